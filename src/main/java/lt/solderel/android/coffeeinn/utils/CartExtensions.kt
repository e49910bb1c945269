/*
 * Mapping helpers that turn display, cart and payment models into the models an order request is
 * built from.
 */
package lt.solderel.android.coffeeinn.utils

import lt.solderel.android.coffeeinn.groupie.PaymentMethodType
import lt.solderel.android.coffeeinn.models.order.Cart
import lt.solderel.android.coffeeinn.models.order.Modifier
import lt.solderel.android.coffeeinn.models.order.OrderPaymentType
import lt.solderel.android.coffeeinn.models.order.OrderRequest
import lt.solderel.android.coffeeinn.models.order.productDisplay.ModifierDisplay

/**
 * A null groupId becomes an empty string and a null price becomes 0.0. The size comes from
 * returnSizeId using the same quantity.
 */
fun ModifierDisplay.toModifier(quantity: Int, price: Double? = null) = Modifier(
    productId = this.id,
    sizeId = returnSizeId(quantity),
    name = this.name,
    quantity = quantity,
    modifierType = this.modifierType,
    groupModifierId = this.groupId ?: "",
    isRequired = this.isRequired,
    price = price ?: 0.0
)

/**
 * Copies the cart's order fields unchanged and adds the caller's note.
 */
fun Cart.toOrderRequest(note: String) = OrderRequest(
    orderTypeId = this.orderTypeId,
    products = this.products,
    storeId = this.storeId,
    deliveryType = this.deliveryType,
    deliveryPoint = this.deliveryPoint,
    note = note
)

/**
 * Any type without its own branch maps to Prepaid.
 */
fun PaymentMethodType.toOrderPaymentType() = when (this) {
    PaymentMethodType.Credit -> {
        OrderPaymentType.Credit
    }

    PaymentMethodType.GPay -> {
        OrderPaymentType.Gpay
    }

    PaymentMethodType.Prepaid -> {
        OrderPaymentType.Prepaid
    }
    else -> {OrderPaymentType.Prepaid}
}

/**
 * With no sizes, the modifier's own sizeId is used. Otherwise count 2 picks the second size and
 * every other count picks the first, for example 3 gives sizes[0]. Count 2 requires at least two
 * sizes.
 */
fun ModifierDisplay.returnSizeId(count: Int) : String? {
    return if (sizes.isEmpty())
        sizeId
    else {
        when (count) {
            1 -> sizes[0].first
            2 -> sizes[1].first
            else -> sizes[0].first
        }
    }
}
