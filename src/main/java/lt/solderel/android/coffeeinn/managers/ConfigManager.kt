package lt.solderel.android.coffeeinn.managers

import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import java.util.Locale
import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BuildConfig

/**
 * Build-wide settings. The feature flags come from BuildConfig, so the flavor decides what is
 * shown; development mode follows the build type (release: off, so FakeInterceptor passes
 * requests on).
 */
object ConfigManager {

    const val PUBLISHABLE_KEY = "pk_test_placeholder"

    val hasGiftCredits: Boolean = BuildConfig.WITH_GIFTS_CREDITS
    val hasPhoneValidation: Boolean = BuildConfig.WITH_PHONE_VALIDATION
    val hasNewsMapping: Boolean = BuildConfig.WITH_NEWS_MAPPING
    val hasSecurityPin: Boolean = BuildConfig.WITH_SECURITY_PIN
    val hasOrdering: Boolean = BuildConfig.HAS_ORDERING
    val hasScheduling: Boolean = BuildConfig.HAS_ORDER_SCHEDULING
    val hasError500Dialog: Boolean = BuildConfig.ERROR_500_DIALOG

    val defaultMapZoom: Double = 12.0
    // Longitude first, latitude second: the centre of Riga.
    val defaultCafePosition: Pair<Double, Double> = Pair(24.1052, 56.9496)
    val defaultAnimationDuration: Long = 1000L

    // Channel of the ongoing order status notification (OrderNotificationService).
    val channelId: String = "order_status"
    val channelName: String = "Order status"

    // Lowercase English day names, Sunday first, to match Calendar.DAY_OF_WEEK minus one.
    val weekNameList: List<String> =
        listOf("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday")

    // Read on each use, so a backend set after start-up still applies.
    val orderStatusEndpoint: String
        get() = Api.endpoint(BuildConfig.ORDER_ENDPOINT) + "orders/status"

    fun isDevelopment(): Boolean = BuildConfig.DEBUG

    // Google Pay runs against the test environment.
    fun getGooglePayENV(): GooglePayEnvironment = GooglePayEnvironment.Test

    fun getCountryCode(): String = BuildConfig.DEFAULT_LOCALE.uppercase(Locale.ROOT)
}
