package lt.solderel.android.coffeeinn.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * An indeterminate spinner whose colour can be set from code (LoadingButton passes its
 * progress colour attribute). The platform progress bar style is the default, so the spinner
 * drawable is there without any attribute in the layout.
 */
class ColoredProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
    }

    fun setProgressColor(color: Int) {
        indeterminateTintList = ColorStateList.valueOf(color)
    }
}
