/*
 * A compound counter with plus and minus buttons that keeps an integer between minAmount and
 * maxAmount and mirrors it in a text view. Callers set the range with setAmounts or
 * setProductCounter, then attach listeners. Each click first tries to step the count, then reports
 * the current value.
 */
package lt.solderel.android.coffeeinn.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.ViewCounterBinding
import lt.solderel.android.coffeeinn.utils.toDp

class CounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCounterBinding =
        ViewCounterBinding.inflate(LayoutInflater.from(context), this)

    var counter = 1
    var minAmount = 1
    /**
     * Stays 0 until setAmounts runs, so with the starting count of 1 the plus button cannot step.
     */
    var maxAmount = 0
    var defaultAmount = 0


    /**
     * Toggles only the two buttons; the view's own enabled state is left as it is.
     */
    fun isEnabled(isEnabled: Boolean) {
        binding.counterMinus.isEnabled = isEnabled
        binding.counterPlus.isEnabled = isEnabled
    }

    init {
        setCount(1)
    }

    fun setAddCountListener(onChange: (Int) -> Unit) {
        binding.counterPlus.setOnClickListener {
            addCount()
            // Fires after every click, even when the count sat at a bound and did not change.
            onChange.invoke(counter)
        }
    }

    fun setMinusCountListener(onChange: (Int) -> Unit) {
        binding.counterMinus.setOnClickListener {
            minusCount()
            onChange.invoke(counter)
        }
    }

    fun setCount(count: Int) {
        counter = count
        binding.counterCount.text = count.toString()
    }

    private fun addCount() {
        // Steps only while below the bound, so the count stops exactly at maxAmount; with range 1
        // to 10, a tap at 10 leaves it at 10.
        if (counter < maxAmount) setCount(++counter)
    }

    private fun minusCount() {
        if (counter > minAmount) setCount(--counter)
    }

    /**
     * The default is shown as given, without being checked against min and max.
     */
    fun setAmounts(min: Int, max: Int, default: Int) {
        minAmount = min
        maxAmount = max
        defaultAmount = default
        setCount(default)
    }

    /**
     * Restyles for product screens: a height of 50 passed through toDp, a product background, bold
     * large text, and range 1 to 10 starting at 1.
     */
    fun setProductCounter() {
        binding.counterBackground.apply {
            val params = this.layoutParams
            params.height = 50.toDp()
            this.layoutParams = params
            background = ContextCompat.getDrawable(
                context, R.drawable.background_counter_product
            )
        }
        binding.counterCount.setTextAppearance(R.style.BoldLargeText)
        setAmounts(1, 10, 1)

    }

}
