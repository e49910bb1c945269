/*
 * Describes the ordering REST routes as Retrofit suspend calls. They cover the store list, one
 * store's menu (whole, by category, or narrowed to one product), the order types, and an order's
 * life: create, pay, delete, list and fetch one. Each `{name}` placeholder is filled from the
 * matching `@Path` argument, and `@Body` values are serialized by the converter the Retrofit
 * instance was built with. OrderRepository calls each method through its own `call` wrapper, so
 * callers never see a raw Response.
 */
package lt.solderel.android.coffeeinn.data

import lt.solderel.android.coffeeinn.models.order.OrderPayRequest
import lt.solderel.android.coffeeinn.models.order.OrderRequest
import lt.solderel.android.coffeeinn.models.order.OrderResponse
import lt.solderel.android.coffeeinn.models.order.OrderTypes
import lt.solderel.android.coffeeinn.models.order.menu.Menu
import lt.solderel.android.coffeeinn.models.order.menu.MenuCategory
import lt.solderel.android.coffeeinn.models.order.menu.MenuProduct
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafeList
import lt.solderel.android.coffeeinn.models.order.orderHistory.OrderHistoryResponseItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Ordering endpoints, relative to BuildConfig.ORDER_ENDPOINT. As in CaffeineApi, HTTP error codes
 * come back in the Response instead of being thrown.
 */
interface OrderApi {

    @GET("stores")
    suspend fun getStores(): Response<OrderCafeList>

    /**
     * The whole menu of one store; the two calls below fetch parts of it.
     */
    @GET("stores/{cafeId}/menu")
    suspend fun getMenu(@Path("cafeId") cafeId: String): Response<Menu>

    @GET("stores/{cafeId}/menu/categories")
    suspend fun getMenuCategories(@Path("cafeId") cafeId: String): Response<List<MenuCategory>>

    /**
     * The store id comes first here, while OrderRepository.fetchMenuProducts takes the category id
     * first and swaps them when it calls this.
     */
    @GET("stores/{cafeId}/menu/categories/{categoryId}/products")
    suspend fun getMenuProducts(
        @Path("cafeId") cafeId: String,
        @Path("categoryId") categoryId: String
    ): Response<List<MenuProduct>>

    // The menu cut down to one product and the modifier products it offers.
    @GET("stores/{cafeId}/menu/products/{productId}")
    suspend fun getMenuProduct(
        @Path("cafeId") cafeId: String,
        @Path("productId") productId: String
    ): Response<Menu>

    @GET("order-types")
    suspend fun getOrderTypes(): Response<List<OrderTypes>>

    /**
     * Paying is a separate call that takes the order id this response carries.
     */
    @POST("orders")
    suspend fun createOrder(@Body request: OrderRequest): Response<OrderResponse>

    /**
     * OrderRepository passes the request's own orderId as the path value, so the same id appears
     * in both the URL and the body.
     */
    @POST("orders/{orderId}/pay")
    suspend fun pay(
        @Path("orderId") orderId: String,
        @Body request: OrderPayRequest
    ): Response<OrderResponse>

    /**
     * Any response body is discarded.
     */
    @DELETE("orders/{orderId}")
    suspend fun deleteOrder(@Path("orderId") orderId: String): Response<Unit>

    /**
     * Past orders, each of the same type that getOrder returns for a single order.
     */
    @GET("orders")
    suspend fun getOrderHistory(): Response<List<OrderHistoryResponseItem>>

    @GET("orders/{orderId}")
    suspend fun getOrder(@Path("orderId") orderId: String): Response<OrderHistoryResponseItem>
}
