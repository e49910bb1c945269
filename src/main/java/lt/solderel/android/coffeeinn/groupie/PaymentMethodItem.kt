/*
 * Renders one row of a Groupie payment-method list through view binding. bind first restores the
 * shared defaults that a recycled row may carry from another kind of row. It then applies the
 * branch for its PaymentMethodType and wires clicks to the callbacks supplied by the list owner.
 * Selection, card number, balance and points state come from the mutable fields, so the owner
 * changes them and rebinds to update the row.
 */
package lt.solderel.android.coffeeinn.groupie

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.xwray.groupie.viewbinding.BindableItem
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.ItemPaymentMethodBinding
import lt.solderel.android.coffeeinn.models.order.OrderPaymentType
import lt.solderel.android.coffeeinn.utils.dpToPx
import lt.solderel.android.coffeeinn.utils.toOrderPaymentType

/**
 * type picks the branch in bind, and indexInList only decides whether the divider shows. The four
 * callbacks are invoked from click and checkbox listeners.
 */
class PaymentMethodItem(
    val type: PaymentMethodType,
    var cardNumber: String? = null,
    var usesPoints: Boolean = false,
    var isSelected: Boolean,
    var balance: String? = null,
    var indexInList: Int,
    val onSelect: (OrderPaymentType) -> Unit,
    val onChangeClick: () -> Unit,
    val onAddCard: () -> Unit,
    val onUsePointsChecked: (Boolean) -> Unit
) : BindableItem<ItemPaymentMethodBinding>() {

    override fun bind(viewBinding: ItemPaymentMethodBinding, position: Int) {
        viewBinding.apply {
            root.setOnClickListener {
                // The row and the radio button both report the type mapped by toOrderPaymentType.
                // The Add branch later replaces this row listener.
                onSelect.invoke(type.toOrderPaymentType())
            }
            paymentMethodImage.setImageDrawable(
                ContextCompat.getDrawable(
                    root.context,
                    type.image
                )
            )
            // Credit has no title resource, so this is skipped, and its branch fills the title
            // with cardNumber instead.
            type.title?.let {
                paymentMethodTitle.text = root.context.getString(it)
            }
            paymentMethodRadioButton.isChecked = isSelected
            paymentMethodRadioButton.setOnClickListener {
                onSelect.invoke(type.toOrderPaymentType())
            }

            // A recycled row may have been an Add or GPay row: what those change is set back to the
            // layout's state first.
            paymentMethodImage.updateLayoutParams<ViewGroup.LayoutParams> {
                height = 28.dpToPx(root.context)
            }
            paymentMethodImage.imageTintList = null
            paymentMethodTitle.setTextColor(ContextCompat.getColor(root.context, R.color.textPrimary))
            paymentMethodRadioGroup.isVisible = true
            paymentMethodImageContainer.isVisible = true
            gpayIcon.isVisible = false
            paymentMethodUsePoints.isVisible = false
            gapView.isVisible = true

            when (type) {
                PaymentMethodType.Add -> {
                    paymentMethodImage.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = 15.dpToPx(root.context)
                    }
                    paymentMethodRadioGroup.isVisible = false
                    // Add rows have no radio button, and a row click calls onAddCard instead of
                    // selecting.
                    root.setOnClickListener {
                        onAddCard.invoke()
                    }
                    paymentMethodImage.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                root.context,
                                R.color.colorAccent
                            )
                        )
                    paymentMethodTitle.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.colorAccent
                        )
                    )
                }

                PaymentMethodType.Credit -> {
                    paymentMethodTitle.text = cardNumber
                    // The divider is hidden only at indexInList 2. A card at index 2 shows no
                    // divider, while one at index 0 or 1 does.
                    paymentMethodDivider.isVisible = indexInList != 2
                    paymentMethodTitle.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.colorAccent
                        )
                    )
                    paymentMethodChange.isVisible = true
                    paymentMethodChange.setOnClickListener {
                        onChangeClick.invoke()
                    }
                }

                PaymentMethodType.Prepaid -> {
                    paymentMethodDivider.isVisible = indexInList != 2
                    paymentBalance.isVisible = true
                    paymentMethodChange.isGone = true
                    paymentBalance.text = balance
                }

                PaymentMethodType.GPay -> {
                    paymentMethodDivider.isVisible = true
                    paymentBalance.isVisible = false
                    paymentMethodChange.isVisible = false
                    // The points option and the gap follow selection here, then the check below
                    // hides both when usesPoints is false. Both show only when the row is selected
                    // and usesPoints is true; in every other case neither shows.
                    paymentMethodUsePoints.isVisible = isSelected
                    gapView.isVisible = isSelected
                    gpayIcon.isVisible = true
                    // isInvisible keeps the image container's space but does not draw it, while
                    // gpayIcon is shown instead. Setting isVisible to false elsewhere removes a
                    // view's space entirely.
                    paymentMethodImageContainer.isInvisible = true

                    if (!usesPoints) {
                        gapView.isGone = true
                        paymentMethodUsePoints.isGone = true
                    }
                    // Each bind replaces the checkbox listener, which forwards the new checked
                    // state to onUsePointsChecked.
                    paymentMethodUsePointsCheckbox.setOnCheckedChangeListener { _, isOn ->
                        paymentMethodUsePointsCheckbox.isChecked = isOn
                        onUsePointsChecked(isOn)
                    }
                }
            }
        }
    }

    /**
     * Groupie inflates this layout for the item, and initializeViewBinding binds that same view.
     */
    override fun getLayout() = R.layout.item_payment_method

    override fun initializeViewBinding(view: View) = ItemPaymentMethodBinding.bind(view)
}
