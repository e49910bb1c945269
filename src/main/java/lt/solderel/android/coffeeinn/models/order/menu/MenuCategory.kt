/*
 * Names a menu category; Gson reads image from the JSON key imageUrl, and it may be null.
 */
package lt.solderel.android.coffeeinn.models.order.menu

import com.google.gson.annotations.SerializedName

data class MenuCategory(
    val id: String,
    val name: String,
    @SerializedName("imageUrl")
    val image: String? = null
)
