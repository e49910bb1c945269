/*
 * Container that wraps a list of cafes under a stores field.
 */
package lt.solderel.android.coffeeinn.models.order.orderCafe

data class OrderCafeList(val stores: List<OrderCafe>)
