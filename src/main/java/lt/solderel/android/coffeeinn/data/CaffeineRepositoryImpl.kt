/*
 * Every fetch goes through call(), which runs one suspending CaffeineApi request and turns its
 * Response into a Result. Only deleteAccountVerification has its own copy of that logic, since it
 * needs no body. Each method makes exactly one request, with no caching or retry.
 */
package lt.solderel.android.coffeeinn.data

import kotlin.coroutines.cancellation.CancellationException
import lt.solderel.android.coffeeinn.models.Cafe
import lt.solderel.android.coffeeinn.models.CreditCard
import lt.solderel.android.coffeeinn.models.DeleteVerificationRequest
import lt.solderel.android.coffeeinn.models.Drink
import lt.solderel.android.coffeeinn.models.Gift
import lt.solderel.android.coffeeinn.models.PaymentPreferences
import lt.solderel.android.coffeeinn.models.Wallet
import retrofit2.HttpException
import retrofit2.Response

/**
 * CaffeineRepository over CaffeineApi: a 2xx reply with a body is a success, and any other reply
 * (as an HttpException) or a network error is a failure.
 */
class CaffeineRepositoryImpl(private val api: CaffeineApi) : CaffeineRepository {

    override suspend fun fetchCafes(): Result<List<Cafe>> = call { api.getCafes() }

    override suspend fun fetchPaymentPreferences(): Result<PaymentPreferences> =
        call { api.getPaymentPreferences() }

    override suspend fun fetchCards(): Result<List<CreditCard>> = call { api.getCreditCards() }

    override suspend fun getGifts(): Result<List<Gift>> = call { api.getGifts() }

    override suspend fun getGiftDrinks(): Result<List<Drink>> = call { api.getGiftDrinks() }

    // An empty reply (204) carries no body, so success here only needs a 2xx code.
    override suspend fun deleteAccountVerification(id: String, verificationType: String): Result<Unit> =
        try {
            val response = api.deletePhoneVerification(DeleteVerificationRequest(id, verificationType))
            if (response.isSuccessful) Result.success(Unit) else Result.failure(HttpException(response))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun fetchWallet(): Result<Wallet> = call { api.getWallet() }

    private suspend fun <T> call(request: suspend () -> Response<T>): Result<T> =
        try {
            val response = request()
            val body = response.body()
            // A 2xx reply with a null body fails here too. HttpException keeps the response, so
            // callers can still read its code.
            if (response.isSuccessful && body != null) Result.success(body)
            else Result.failure(HttpException(response))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
