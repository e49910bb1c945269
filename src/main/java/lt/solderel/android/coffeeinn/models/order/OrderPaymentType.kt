/*
 * Names the payment methods an order can use, with conversion to and from their text names.
 */
package lt.solderel.android.coffeeinn.models.order

enum class OrderPaymentType {
    Credit,
    Prepaid,
    Gpay,
    GpayWithPoints,
    Unknown;

    companion object {
        /**
         * The match is exact and case-sensitive, so any other text, including "Unknown", gives
         * Unknown.
         */
        fun fromString(type: String): OrderPaymentType =
                when (type) {
                    "Prepaid" -> Prepaid
                    "Credit" -> Credit
                    "GooglePay" -> Gpay
                    "GooglePayWithPoints" -> GpayWithPoints
                    else -> Unknown
                }
    }

    /**
     * The result depends only on the argument, not on the receiver; fromString reads each result
     * back as the same value.
     */
    fun toTypeString(type: OrderPaymentType): String =
        when(type) {
            Prepaid -> "Prepaid"
            Credit -> "Credit"
            Gpay -> "GooglePay"
            GpayWithPoints -> "GooglePayWithPoints"
            Unknown -> ""
        }
}
