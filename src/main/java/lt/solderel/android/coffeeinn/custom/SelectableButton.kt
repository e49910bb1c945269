/*
 * A custom compound view that inflates its layout into itself and reads its starting selected
 * state and label from XML attributes. It then shows selection through the inner view's selected
 * flag and the text colour. The init block applies both values through the public setters, so XML
 * setup and later code calls follow the same path.
 */
package lt.solderel.android.coffeeinn.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.ButtonSelectableBinding

class SelectableButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ButtonSelectableBinding
    private var isSelectedButton: Boolean = false
    private var buttonText: String = ""

    init {

        val inflater = LayoutInflater.from(context)
        // Passing this as the parent attaches the inflated layout directly to this
        // ConstraintLayout.
        binding = ButtonSelectableBinding.inflate(inflater, this)

        // When attrs is null, no values are found and the defaults false and empty text are used.
        val style = context.theme.obtainStyledAttributes(attrs, R.styleable.SelectableButton, 0, 0)
        // Index 0: selected state, index 1: button text
        isSelectedButton = style.getBoolean(0, false)
        buttonText = style.getString(1) ?: ""
        // The typed array must be recycled only after both values have been read.
        style.recycle()

        this.handleSelection(isSelectedButton)
        this.setText(buttonText)
    }

    fun setText(title: String) {
        binding.buttonText.setText(title)
    }

    fun handleSelection(isSelected: Boolean) {
        binding.run {
            isSelectedButton = isSelected

            // This sets the inner view's selected flag, not this layout's own isSelected.
            selectableButton.isSelected = isSelectedButton
            if (isSelectedButton) {
                // Inside run, buttonText means the binding's text view, not the String field with
                // the same name.
                buttonText.setTextColor(
                    ContextCompat.getColor(context, android.R.color.white)
                )
            } else {
                buttonText.setTextColor(
                    ContextCompat.getColor(context, R.color.colorPrimaryDark)
                )
            }
        }
    }

}
