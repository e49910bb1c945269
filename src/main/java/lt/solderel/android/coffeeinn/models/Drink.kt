/*
 * Every field is optional. Gson reads the JSON key isClaimable into claimable, which defaults to
 * false.
 */
package lt.solderel.android.coffeeinn.models

import com.google.gson.annotations.SerializedName

data class Drink(
    val name: String? = null,
    val type: String? = null,
    val imageType: String? = null,
    val options: List<Option>? = null,
    val option: Option? = null,
    @SerializedName("isClaimable")
    val claimable: Boolean = false
)
