/*
 * Exposes each OrderApi route as a Result so the view models can branch on success or failure.
 * Every method sends its request through `call`, which turns a non-2xx status or a missing body
 * into an IOException that `runCatching` captures. For a failure, `errorMessage` builds the text
 * by reading the server's JSON error body. `fetchMenuProduct` then reshapes the successful menu
 * into a ProductDisplay, and `mapCatching` turns an exception thrown there into a failure as well.
 */
package lt.solderel.android.coffeeinn.data

import com.google.gson.Gson
import java.io.IOException
import lt.solderel.android.coffeeinn.models.ErrorModel
import lt.solderel.android.coffeeinn.models.order.OrderPayRequest
import lt.solderel.android.coffeeinn.models.order.OrderRequest
import lt.solderel.android.coffeeinn.models.order.OrderResponse
import lt.solderel.android.coffeeinn.models.order.OrderTypes
import lt.solderel.android.coffeeinn.models.order.menu.Menu
import lt.solderel.android.coffeeinn.models.order.menu.MenuCategory
import lt.solderel.android.coffeeinn.models.order.menu.MenuProduct
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafeList
import lt.solderel.android.coffeeinn.models.order.orderHistory.OrderHistoryResponseItem
import lt.solderel.android.coffeeinn.models.order.productDisplay.ProductDisplay
import lt.solderel.android.coffeeinn.utils.toProductDisplay
import retrofit2.Response

/**
 * Ordering calls wrapped in Result, like CaffeineRepository: an HTTP error or a network failure
 * becomes a failure whose message is the server's error message when it sends one.
 */
class OrderRepository(private val api: OrderApi) {

    suspend fun fetchStores(): Result<OrderCafeList> = call { api.getStores() }

    suspend fun fetchMenu(cafeId: String): Result<Menu> = call { api.getMenu(cafeId) }

    suspend fun fetchMenuCategories(cafeId: String): Result<List<MenuCategory>> =
        call { api.getMenuCategories(cafeId) }

    /**
     * The argument order is the reverse of OrderApi.getMenuProducts; the swap happens here.
     */
    suspend fun fetchMenuProducts(categoryId: String, cafeId: String): Result<List<MenuProduct>> =
        call { api.getMenuProducts(cafeId, categoryId) }

    // The product comes with its modifier products, which the display is built from.
    suspend fun fetchMenuProduct(productId: String, cafeId: String): Result<ProductDisplay> =
        call { api.getMenuProduct(cafeId, productId) }.mapCatching { it.toProductDisplay(productId) }

    suspend fun fetchOrderTypes(): Result<List<OrderTypes>> = call { api.getOrderTypes() }

    suspend fun createOrder(request: OrderRequest): Result<OrderResponse> =
        call { api.createOrder(request) }

    /**
     * The order id is taken from the request itself, not passed in separately.
     */
    suspend fun pay(request: OrderPayRequest): Result<OrderResponse> =
        call { api.pay(request.orderId, request) }

    suspend fun deleteOrder(orderId: String): Result<Unit> = call { api.deleteOrder(orderId) }

    suspend fun fetchOrderHistory(): Result<List<OrderHistoryResponseItem>> =
        call { api.getOrderHistory() }

    suspend fun fetchOrderHistoryById(orderId: String): Result<OrderHistoryResponseItem> =
        call { api.getOrder(orderId) }

    /**
     * `runCatching` also turns exceptions thrown inside `request()`, such as a failed connection,
     * into a failure. A successful Result therefore always holds a non-null body.
     */
    private suspend fun <T> call(request: suspend () -> Response<T>): Result<T> = runCatching {
        val response = request()
        val body = response.body()
        // A 2xx response without a body is treated like an error status, so the caller never
        // receives a null T.
        if (!response.isSuccessful || body == null) throw IOException(errorMessage(response))
        body
    }

    /**
     * Parses the error body as ErrorModel. If the body is missing, is not JSON, or has no message,
     * the text falls back to the status code: a 503 with an HTML page yields "HTTP 503". The
     * `runCatching` keeps a parse error from replacing the HTTP failure.
     */
    private fun errorMessage(response: Response<*>): String {
        val message = runCatching {
            // OkHttp lets a response body be read only once, so this is the only read of the error
            // body.
            Gson().fromJson(response.errorBody()?.string(), ErrorModel::class.java)?.message
        }.getOrNull()
        return message ?: "HTTP ${response.code()}"
    }
}
