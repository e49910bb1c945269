/*
 * Hilt bindings that build the network stack and the shared ordering objects. Two OkHttpClients
 * add the stored bearer token to each request. The unnamed client also runs FakeInterceptor and
 * backs a Retrofit.Builder, which each API provider points at its own base URL. The repositories,
 * the location service and the builder are unscoped, so every injection gets a new instance. The
 * cart, the notification service and the SSE client are created once per app.
 */
package lt.solderel.android.coffeeinn.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BuildConfig
import lt.solderel.android.coffeeinn.FakeInterceptor
import lt.solderel.android.coffeeinn.data.CaffeineApi
import lt.solderel.android.coffeeinn.data.CaffeineRepository
import lt.solderel.android.coffeeinn.data.CaffeineRepositoryImpl
import lt.solderel.android.coffeeinn.data.OrderApi
import lt.solderel.android.coffeeinn.data.OrderRepository
import lt.solderel.android.coffeeinn.managers.CartManager
import lt.solderel.android.coffeeinn.managers.OrderNotificationService
import lt.solderel.android.coffeeinn.managers.SSEClient
import lt.solderel.android.coffeeinn.utils.LocationService
import lt.solderel.android.coffeeinn.utils.PrefsUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * App-wide bindings for the coroutine APIs and the ordering state. The cart, the SSE client and
 * the order notification service are singletons because several screens share them. The SSE
 * client is named, as two OkHttpClients are bound; it keeps SSEClient's timeouts (3 s connect,
 * 10 min read).
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * Interceptors run in the order they are added, so FakeInterceptor sees requests that already
     * carry the Authorization header.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(@ApplicationContext context: Context): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(bearerToken(context))
            .addInterceptor(FakeInterceptor(context))
            .build()

    /**
     * This client has only the token interceptor; FakeInterceptor is not added here.
     */
    @Provides
    @Singleton
    @Named("sse")
    fun provideOkHttpClientForSSE(@ApplicationContext context: Context): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(bearerToken(context))
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .build()

    /**
     * Unscoped, so each API provider gets its own builder, and the baseUrl set for one API does
     * not change the builder used for the other.
     */
    @Provides
    fun provideRetrofitBuilder(okHttpClient: OkHttpClient): Retrofit.Builder =
        Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Api.getGson()))

    /**
     * CaffeineApi and OrderApi share the same OkHttpClient and Gson and differ only in base URL.
     */
    @Provides
    fun provideCaffeineApi(retrofit: Retrofit.Builder): CaffeineApi =
        retrofit.baseUrl(Api.endpoint(BuildConfig.ENDPOINT)).build().create(CaffeineApi::class.java)

    @Provides
    fun provideOrderApi(retrofit: Retrofit.Builder): OrderApi =
        retrofit.baseUrl(Api.endpoint(BuildConfig.ORDER_ENDPOINT)).build().create(OrderApi::class.java)

    /**
     * Unscoped: each injection point gets a new repository wrapping the same kind of API.
     */
    @Provides
    fun provideCaffeineRepository(api: CaffeineApi): CaffeineRepository = CaffeineRepositoryImpl(api)

    @Provides
    fun provideOrderRepository(api: OrderApi): OrderRepository = OrderRepository(api)

    @Provides
    @Singleton
    fun provideCartManager(): CartManager = CartManager()

    /**
     * Unscoped: each injection point gets its own LocationService.
     */
    @Provides
    fun provideLocationService(@ApplicationContext context: Context): LocationService =
        LocationService(context)

    @Provides
    @Singleton
    fun provideOrderNotificationService(): OrderNotificationService = OrderNotificationService()

    @Provides
    @Singleton
    fun provideSSEClient(@ApplicationContext context: Context): SSEClient = SSEClient(context)

    // The stored token is read on every request, so a login or logout applies at once.
    private fun bearerToken(context: Context) = Interceptor { chain ->
        val token = PrefsUtils.getAccessToken(context)
        // With no stored token the request goes out unchanged. Otherwise `header()` replaces any
        // Authorization value the request already had instead of adding a second one.
        val request = chain.request()
        chain.proceed(
            if (token == null) request
            else request.newBuilder().header("Authorization", "Bearer $token").build()
        )
    }
}
