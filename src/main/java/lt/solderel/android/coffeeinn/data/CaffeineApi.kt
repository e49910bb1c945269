/*
 * Retrofit endpoint declarations for cafes, gifts, wallet, payment data and deleting phone
 * verification. Each call is a suspend function that returns the raw Response, so an HTTP error
 * status comes back as an unsuccessful Response instead of being thrown.
 */
package lt.solderel.android.coffeeinn.data

import lt.solderel.android.coffeeinn.models.Cafe
import lt.solderel.android.coffeeinn.models.CreditCard
import lt.solderel.android.coffeeinn.models.DeleteVerificationRequest
import lt.solderel.android.coffeeinn.models.Drink
import lt.solderel.android.coffeeinn.models.Gift
import lt.solderel.android.coffeeinn.models.PaymentPreferences
import lt.solderel.android.coffeeinn.models.Wallet
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP

interface CaffeineApi {

    @GET(
    "api/cafes"
    )
    suspend fun getCafes(): Response<List<Cafe>>

    @GET(
    "api/gift/list"
    )
    suspend fun getGifts(): Response<List<Gift>>

    @GET(
        "api/wallet"
    )
    suspend fun getWallet(): Response<Wallet>


    @GET(
    "api/gift/drinks"
    )
    suspend fun getGiftDrinks(): Response<List<Drink>>

    @GET("api/payment/info")
    suspend fun getPaymentPreferences(): Response<PaymentPreferences>

    @GET("api/payment/bank-cards")
    suspend fun getCreditCards(): Response<List<CreditCard>>

    @HTTP(method = "DELETE", path = "api/profile/verification", hasBody = true)
    suspend fun deletePhoneVerification(
        @Body request: DeleteVerificationRequest
    ): Response<Unit>
}
