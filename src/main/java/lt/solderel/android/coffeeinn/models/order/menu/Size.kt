/*
 * Holds one priced product size; Gson maps the JSON key "id" to sizeId.
 */
package lt.solderel.android.coffeeinn.models.order.menu

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Size(
    @SerializedName("id") val sizeId: String,
    val name: String?,
    val price: Double,
) : Serializable
