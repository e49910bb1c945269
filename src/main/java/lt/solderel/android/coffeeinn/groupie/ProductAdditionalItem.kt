/*
 * A Groupie row that shows either a section header or one selectable modifier option, depending on
 * isHeader. A header row only shows the separator with its title. An option row sets up the
 * checkbox, the row click, the amount counter and the title and price text. The chosen state lives
 * in _isChecked, so a recycled view gets it back on each bind. A row click flips the checkbox,
 * whose listener runs handleCheckboxChange. That method updates the counter and reports onSelected
 * or onDeSelected with the current count, while counter taps report through onCountChange.
 */
package lt.solderel.android.coffeeinn.groupie

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.ItemAdditionalBinding
import lt.solderel.android.coffeeinn.models.order.menu.ModifierType
import lt.solderel.android.coffeeinn.utils.BasicUtils

class ProductAdditionalItem(
    var isHeader: Boolean = false,
    var additionalGroupId: String,
    var groupId: String,
    val modifierId: String,
    val modifierSizeId: String,
    var isRequired: Boolean,
    var _isChecked: Boolean,
    val title: String,
    val description: String,
    val price: String,
    val minAmount: Int,
    val maxAmount: Int,
    val defaultAmount: Int,
    val sizes: List<Pair<String, Double>> = listOf(),
    var selectedSize: Pair<String, Double>?,
    val modifierType: ModifierType,
    val onCountChange: (Int) -> Unit,
    val onSelected: (Int) -> Unit,
    val onDeSelected: (Int) -> Unit
) : BindableItem<ItemAdditionalBinding>() {
    override fun bind(viewBinding: ItemAdditionalBinding, position: Int) {
        if (!this.isHeader) {
            viewBinding.separatorGroup.visibility = View.GONE
            viewBinding.modifierGroup.visibility = View.VISIBLE
            this.setupCheckbox(viewBinding)
            this.setupRootClickListener(viewBinding)
            this.setupCounter(viewBinding)
            this.setupMainDetails(viewBinding)
        } else {
            with(viewBinding) {
                separatorGroup.visibility = View.VISIBLE
                modifierGroup.visibility = View.GONE
                separatorTitle.text = title
            }
        }
    }

    private fun setupCheckbox(binding: ItemAdditionalBinding) {
        // A required modifier is always on, so its checkbox is disabled and the row click below
        // ignores it.
        binding.additionalCheckbox.isEnabled = !isRequired
        // The old listener is removed before restoring the state, so setting isChecked on a
        // recycled view doesn't fire a stale callback or report a selection that nobody made.
        binding.additionalCheckbox.setOnCheckedChangeListener(null)
        binding.additionalCheckbox.isChecked = _isChecked

        binding.additionalCheckbox.setOnCheckedChangeListener { _, isChecked ->
            this.handleCheckboxChange(binding, isChecked)
        }
    }

    private fun setupRootClickListener(binding: ItemAdditionalBinding) {
        binding.root.setOnClickListener {
            if (!this.isRequired) {
                // This flips the checkbox instead of calling handleCheckboxChange directly, so
                // both ways of toggling go through the checked-change listener.
                binding.additionalCheckbox.isChecked = !_isChecked
            }
        }
    }

    private fun handleCheckboxChange(binding: ItemAdditionalBinding, isChecked: Boolean) {
        this._isChecked = isChecked
        // The checkbox already holds this value when called from its listener, so this doesn't
        // fire the listener again.
        binding.additionalCheckbox.isChecked = isChecked
        // The counter is only shown for checked modifiers whose amount can actually vary
        binding.additionalCounter.visibility =
            if (!isChecked || (minAmount == 0 && maxAmount == 1) || (minAmount == 0 && maxAmount == 0)) View.GONE else View.VISIBLE
        // For example, min 1 and max 3 shows the counter once checked, while min 0 and max 1 is a
        // plain on/off choice and keeps it hidden.
        binding.additionalCounter.isEnabled(isChecked)
        if (isChecked) onSelected(binding.additionalCounter.counter)
        else {
            // The count is reset before reporting, so onDeSelected always receives 1, not the last
            // chosen amount.
            binding.additionalCounter.setCount(1)
            onDeSelected(binding.additionalCounter.counter)
        }
    }

    private fun setupCounter(binding: ItemAdditionalBinding) {
        // This uses the same visibility rule as handleCheckboxChange, but reads the stored
        // _isChecked, because the listener doesn't run during bind.
        binding.additionalCounter.visibility =
            if (!_isChecked || (minAmount == 0 && maxAmount == 1) || (minAmount == 0 && maxAmount == 0)) View.GONE else View.VISIBLE
        binding.additionalCounter.setAmounts(minAmount, maxAmount, defaultAmount)
        binding.additionalCounter.isEnabled(_isChecked)
        // Both the plus and minus buttons report through the same onCountChange callback.
        binding.additionalCounter.setAddCountListener(onCountChange)
        binding.additionalCounter.setMinusCountListener(onCountChange)
    }

    private fun setupMainDetails(binding: ItemAdditionalBinding) {
        binding.additionalTitle.text = title
        binding.additionalDescription.visibility =
            if (description.isEmpty()) View.GONE else View.VISIBLE
        binding.additionalDescription.text = description
        binding.additionalPrice.text = price

        // When a size is selected, its price replaces the price text passed in.
        if (this.selectedSize != null)
            binding.additionalPrice.text = binding.root.context.getString(R.string.price,
                BasicUtils.formatPrice(binding.root.context, selectedSize!!.second))

        when (modifierType) {
            ModifierType.CoffeeBeans -> {
                binding.additionalExtraPrice.visibility = View.VISIBLE
                // CoffeeBeans needs at least two entries in sizes, because it reads sizes[1].
                binding.additionalExtraPrice.text =
                    binding.root.context.getString(R.string.additional_item_extra,
                        BasicUtils.formatPrice(binding.root.context, sizes[1].second))
                // This overwrites the description text, but the description's visibility was
                // already decided from the original description above.
                binding.additionalDescription.text =
                    binding.root.context.getString(R.string.additional_item_standard_dose, "1")
            }
            ModifierType.Default -> {
                // INVISIBLE keeps the extra-price space in the layout, unlike GONE.
                binding.additionalExtraPrice.visibility = View.INVISIBLE
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemAdditionalBinding =
        ItemAdditionalBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_additional
}
