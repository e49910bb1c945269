/*
 * Serializable value holding postal fields and map coordinates; only postCode has a default.
 */
package lt.solderel.android.coffeeinn.models.order.orderCafe

import java.io.Serializable

data class Address(
    val street: String?,
    val city: String?,
    val postCode: String? = "",
    val state: String?,
    val longitude: Double,
    val latitude: Double
) : Serializable
