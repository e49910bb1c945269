/*
 * Lists the four payment-method row kinds, each with a drawable and an optional title string
 * resource.
 */
package lt.solderel.android.coffeeinn.groupie

import lt.solderel.android.coffeeinn.R

enum class PaymentMethodType(val image: Int, val title: Int? = null) {
    GPay(R.drawable.ic_google_pay, R.string.common_google_pay),
    Credit(R.drawable.ic_mastercard),
    Add(R.drawable.ic_add, R.string.common_add_card),
    Prepaid(R.drawable.ic_balance, R.string.common_prepaid)
}
