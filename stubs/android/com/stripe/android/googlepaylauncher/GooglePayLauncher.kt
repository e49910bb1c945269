// Stand-in for com.stripe.android.googlepaylauncher.GooglePayLauncher (Stripe, not served here).
// Billing that answers unpaid: Google Pay is reported ready, so the app offers it, but every
// payment attempt ends as Failed, so none completes. Both answers arrive later on the main thread,
// as real ones would.
package com.stripe.android.googlepaylauncher

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity

@Suppress("UNUSED_PARAMETER")
class GooglePayLauncher(
    activity: ComponentActivity,
    config: Config,
    readyCallback: (Boolean) -> Unit,
    private val resultCallback: (Result) -> Unit
) {
    init {
        Handler(Looper.getMainLooper()).post { readyCallback(true) }
    }

    fun presentForPaymentIntent(clientSecret: String, currencyCode: String) {
        Handler(Looper.getMainLooper()).post {
            resultCallback(Result.Failed(IllegalStateException("Google Pay is not available")))
        }
    }

    class Config(
        val environment: GooglePayEnvironment,
        val merchantCountryCode: String,
        val merchantName: String
    )

    sealed class Result {
        object Completed : Result()
        object Canceled : Result()
        class Failed(val error: Throwable) : Result()
    }
}
