package lt.solderel.android.coffeeinn.models.order

import lt.solderel.android.coffeeinn.models.CreditCard
import lt.solderel.android.coffeeinn.models.Wallet

/**
 * Any field may be absent, so callers must handle null wallet, cards or allowedPayments.
 */
data class UserPaymentMethods(
    // Optional wallet information, can be null
    val wallet: Wallet?,

    // Optional list of credit cards, can be null or empty
    val cards: List<CreditCard>?,

    // Optional list of allowed payment types, can be null or empty
    val allowedPayments: List<String>?
)
