/*
 * A button-like layout that cross-fades between a text label and a progress indicator while work
 * runs, with an optional icon and a cart-quantity badge. Its look comes from AppAttr XML
 * attributes, which are read into private fields during construction and then applied by init,
 * with defaults for missing values. setLoading and setEnabled share the isLoading flag. While
 * loading, the view is disabled, and the enabled-state dimming is skipped so the fade animations
 * control the alpha.
 */
package lt.solderel.android.coffeeinn.custom

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import java.util.Locale
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.LoadingButtonBinding

class LoadingButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val FADE_DURATION = 300
    }

    private val binding = LoadingButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These initializers run before the init block because they come first in the class; moving
     * them below init would reset the values bindAttributes stores.
     */
    private var progressbarColor: Int = 0
    private var text: String? = null
    private var upperCase = false

    private var textSize = 0
    private var textColor: ColorStateList? = null
    private var backgroundDrawable: Drawable? = null
    private var icon: Drawable? = null
    private var isLoading: Boolean = false

    fun setLoading(loading: Boolean) {
        // isLoading is set before isEnabled so the overridden setEnabled sees the new state and
        // does not dim on top of the fade.
        isLoading = loading
        isEnabled = !loading
        // Over FADE_DURATION ms the text fades out and the progress fades in, or the reverse; the
        // icon is not faded.
        binding.loadingButtonText.animate()
            .alpha((if (loading) 0 else 1).toFloat())
            .setDuration(FADE_DURATION.toLong())
            .start()
        binding.loadingButtonProgress.animate()
            .alpha((if (loading) 1 else 0).toFloat())
            .setDuration(FADE_DURATION.toLong())
            .start()
    }

    init {
        // Must run first, because every step below reads the fields it fills.
        this.bindAttributes(context, attrs)

        binding.loadingButtonProgress.setProgressColor(this.progressbarColor)
        binding.loadingButtonProgress.alpha = 0f
        binding.loadingButtonText.text =
            if (upperCase) text?.uppercase(Locale.getDefault()) else text
        binding.loadingButtonText.alpha = 1f

        // A value of 0 means no size attribute was given; the value is already in pixels, hence
        // COMPLEX_UNIT_PX.
        if (this.textSize > 0) {
            binding.loadingButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        if (textColor != null) {
            binding.loadingButtonText.setTextColor(textColor)
        } else {
            binding.loadingButtonText.setTextColor(Color.WHITE)
        }

        background =
            backgroundDrawable ?: ResourcesCompat.getDrawable(
                resources,
                R.drawable.button_black,
                null
            )

        // Animates child layout changes, such as the cart badge becoming visible.
        layoutTransition = LayoutTransition()

        binding.loadingButtonIcon.setImageDrawable(icon)

        binding.loadingButtonCartQuantity.visibility = View.GONE

    }

    private fun bindAttributes(context: Context, attrs: AttributeSet?) {
        // Attributes are read by index into R.styleable.AppAttr, so each number must match that
        // styleable's entry order; the array is recycled in finally even if a read throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AppAttr, 0, 0)

        try {
            text = typedArray.getString(4)
            backgroundDrawable = typedArray.getDrawable(1)

            upperCase = typedArray.getBoolean(8, false)

            icon = typedArray.getDrawable(2)

            textSize = typedArray.getDimensionPixelSize(6, 0)
            textColor = typedArray.getColorStateList(5)
            progressbarColor = typedArray.getColor(3, Color.WHITE)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Applies the same upperCase flag as init but does not update the stored text field.
     */
    fun setText(text: String) {
        if (upperCase) {
            binding.loadingButtonText.text = text.uppercase(Locale.getDefault())
        } else {
            binding.loadingButtonText.text = text
        }
    }

    /**
     * Shows the badge for any size, including 0.
     */
    fun setCartSize(size: Int) {
        binding.loadingButtonCartQuantity.visibility = View.VISIBLE
        binding.loadingButtonCartQuantity.text = size.toString()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // When disabled, the text and icon drop to half alpha and the root to 0.8; enabling
        // restores 1.
        if (!isLoading) {
            binding.loadingButtonText.alpha = if (enabled) 1f else .5f
            binding.loadingButtonIcon.alpha = if (enabled) 1f else .5f
            binding.root.alpha = if (!enabled) 0.8f else 1f
        }
    }

}
