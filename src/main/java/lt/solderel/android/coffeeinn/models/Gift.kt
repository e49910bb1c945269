/*
 * Gift record whose fields are all nullable and mapped to explicit JSON names. It builds its
 * display label from the attached drink.
 */
package lt.solderel.android.coffeeinn.models

import com.google.gson.annotations.SerializedName

data class Gift(
    @SerializedName("id") val id: String? = null,
    @SerializedName("sentBy") val sentBy: Sender? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("barcode") val barcode: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("drink") val drink: Drink? = null,
    @SerializedName("description") val description: String? = null,
) {
    // Stored in seconds, exposed in milliseconds
    val validTo: Long = 0L
        get() = (field * 1000)

    /**
     * Gives an empty string when there is no drink. It is null only when a drink exists but has no
     * name.
     */
    val formattedString: String?
        get() = if (drink != null) drink.name else ""
}
