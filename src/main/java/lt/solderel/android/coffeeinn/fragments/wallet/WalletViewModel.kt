/*
 * Loads gifts and payment preferences from the repository and publishes each as a DataState stream
 * for the wallet screen. Each getter launches a coroutine in viewModelScope that emits loading
 * first, then either success or failed. Screens collect the public SharedFlows, so the screen must
 * call a getter to trigger a load.
 */
package lt.solderel.android.coffeeinn.fragments.wallet

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import lt.solderel.android.coffeeinn.data.CaffeineRepository
import lt.solderel.android.coffeeinn.models.Gift
import lt.solderel.android.coffeeinn.models.PaymentPreferences
import lt.solderel.android.coffeeinn.utils.CaffeineSharedPrefs
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.shareWhileObserved

@HiltViewModel
class WalletViewModel @Inject constructor(
    private val caffeineRepository: CaffeineRepository,
    private val sharedPrefs: CaffeineSharedPrefs
) : ViewModel() {
    /**
     * Created with the default replay of zero, so a value emitted while nothing collects is
     * dropped rather than stored.
     */
    private val _giftsFlow = MutableSharedFlow<DataState<List<Gift>>>()

    val giftsFlow: SharedFlow<DataState<List<Gift>>> =
        _giftsFlow.shareWhileObserved(viewModelScope)

    fun getGifts() {
        viewModelScope.launch {
            _giftsFlow.emit(DataState.loading())
            try {
                // A null from getOrNull, whether from a failed result or a null value, becomes
                // failed("null"); only thrown exceptions reach the catch block.
                caffeineRepository.getGifts().getOrNull()
                    ?.let { _giftsFlow.emit(DataState.success(it)) }
                    ?: _giftsFlow.emit(DataState.failed("null"))
            } catch (e: Exception) {
                // With no localized message, the failure reason is an empty string.
                _giftsFlow.emit(DataState.failed(e.localizedMessage ?: ""))
                FirebaseCrashlytics.getInstance().log(e.message.toString())
            }
        }
    }

    private val _paymentPreferences = MutableSharedFlow<DataState<PaymentPreferences>>()

    val paymentPreferences: SharedFlow<DataState<PaymentPreferences>> =
        _paymentPreferences.shareWhileObserved(viewModelScope)

    /**
     * Mirrors getGifts, so each repeated call restarts the loading-then-result sequence.
     */
    fun getPaymentPreferences() {
        viewModelScope.launch {
            _paymentPreferences.emit(DataState.loading())
            try {
                caffeineRepository.fetchPaymentPreferences().getOrNull()
                    ?.let { _paymentPreferences.emit(DataState.success(it)) }
                    ?: _paymentPreferences.emit(DataState.failed("null"))
            } catch (e: Exception) {
                _paymentPreferences.emit(DataState.failed(e.localizedMessage ?: ""))
                FirebaseCrashlytics.getInstance().log(e.message.toString())
            }
        }
    }
}
