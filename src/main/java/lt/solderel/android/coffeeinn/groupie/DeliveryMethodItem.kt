/*
 * Binds one delivery-option row with an icon, a title, the time text and a radio state taken from
 * isSelected, and for Delivery only, an editable parking-space field. Clicks on the row or its
 * radio button only call onClick with this option. isSelected is not changed here, so the caller
 * must update it and rebind. Typed parking text is written back into parkingSpaceText and passed
 * to onParkingSpace, so a later bind can restore it.
 */
package lt.solderel.android.coffeeinn.groupie

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.xwray.groupie.viewbinding.BindableItem
import lt.solderel.android.coffeeinn.databinding.ItemDeliveryMethodBinding
import lt.solderel.android.coffeeinn.R

class DeliveryMethodItem(
    val deliveryType: DeliveryMethod,
    val time: String?,
    var isSelected: Boolean = false,
    var parkingSpaceText: String = "",
    val onClick: (deliveryMethod: DeliveryMethod) -> Unit,
    val onParkingSpace: (text: String) -> Unit
) : BindableItem<ItemDeliveryMethodBinding>() {
    override fun bind(viewBinding: ItemDeliveryMethodBinding, position: Int) {
        viewBinding.root.setOnClickListener { onClick(deliveryType) }
        viewBinding.deliveryMethodImage.setImageDrawable(
            ContextCompat.getDrawable(
                viewBinding.root.context,
                deliveryType.image
            )
        )
        viewBinding.deliveryMethodRadioButton.setOnClickListener { onClick(deliveryType) }
        viewBinding.deliveryMethodTitle.text = viewBinding.root.resources.getString(deliveryType.title)
        viewBinding.deliveryMethodDescription.text = time
        // A selected item checks its radio button, while an unselected one clears the whole group,
        // so a recycled row never keeps an earlier check.
        if (isSelected)
            viewBinding.deliveryMethodRadioButton.isChecked = isSelected
        else
            viewBinding.deliveryMethodRadioGroup.clearCheck()

        (viewBinding.deliveryParkingEditText.tag as? TextWatcher)?.let {
            viewBinding.deliveryParkingEditText.removeTextChangedListener(it)
        }
        if (deliveryType == DeliveryMethod.Delivery) {
            viewBinding.deliveryParkingEditText.isVisible = true
            // The field is visible for Delivery but editable only while that option is selected.
            viewBinding.deliveryParkingEditText.isEnabled = isSelected
            viewBinding.deliveryParkingEditText.setText(parkingSpaceText)
            val watcher = object :
                TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    parkingSpaceText = s.toString()
                    onParkingSpace(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            }
            viewBinding.deliveryParkingEditText.tag = watcher
            viewBinding.deliveryParkingEditText.addTextChangedListener(watcher)

        } else {
            viewBinding.deliveryParkingEditText.setText("")
            viewBinding.deliveryParkingEditText.isVisible = false
            viewBinding.deliveryParkingEditText.isEnabled = false
        }
    }

    override fun initializeViewBinding(view: View): ItemDeliveryMethodBinding {
        return ItemDeliveryMethodBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_delivery_method
    }
}
