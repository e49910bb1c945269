/*
 * Broadcasts payment status strings app-wide; with no replay, emitUpdate waits for current
 * collectors and drops values when none are collecting.
 */
package lt.solderel.android.coffeeinn.managers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

// Singleton to hold shared data
object PaymentStatusDataHolder {
    private val _paymentUpdates = MutableSharedFlow<String>()
    val paymentUpdates = _paymentUpdates.asSharedFlow()

    suspend fun emitUpdate(update: String) {
        _paymentUpdates.emit(update)
    }
}
