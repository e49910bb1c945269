/*
 * Holds one past order as a data record whose properties are all read-only except storeAddress,
 * which has a default and can be reassigned after construction.
 */
package lt.solderel.android.coffeeinn.models.order.orderHistory

import lt.solderel.android.coffeeinn.models.order.Product

/**
 * Of the thirteen properties only type is nullable; equality, hashing and copy come from the data
 * class over all of them, including the products list.
 */
data class OrderHistoryResponseItem(val id: String,
                                    val orderNumber: String,
                                    val type: String?,
                                    val storeId: String,
                                    var storeAddress: String = "",
                                    val totalAmount: Double,
                                    val deliveryType: String,
                                    val deliveryDate: String,
                                    val paymentType: String,
                                    val status: String,
                                    val transactionId: String,
                                    val disputed: Boolean,
                                    val products: List<Product>)
