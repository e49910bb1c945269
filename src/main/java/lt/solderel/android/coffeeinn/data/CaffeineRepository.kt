/*
 * A data-access contract in which every operation suspends and wraps its outcome in Result, so
 * callers handle success or failure without catching exceptions.
 */
package lt.solderel.android.coffeeinn.data

import lt.solderel.android.coffeeinn.models.Cafe
import lt.solderel.android.coffeeinn.models.CreditCard
import lt.solderel.android.coffeeinn.models.Drink
import lt.solderel.android.coffeeinn.models.Gift
import lt.solderel.android.coffeeinn.models.PaymentPreferences
import lt.solderel.android.coffeeinn.models.Wallet

interface CaffeineRepository {
    suspend fun fetchCafes(): Result<List<Cafe>>
    suspend fun fetchPaymentPreferences(): Result<PaymentPreferences>
    suspend fun fetchCards(): Result<List<CreditCard>>
    suspend fun getGifts(): Result<List<Gift>>
    suspend fun getGiftDrinks(): Result<List<Drink>>
    /**
     * Takes the id and type as plain strings, while the API call takes a DeleteVerificationRequest
     * body.
     */
    suspend fun deleteAccountVerification(id: String, verificationType: String): Result<Unit>
    suspend fun fetchWallet(): Result<Wallet>
}
