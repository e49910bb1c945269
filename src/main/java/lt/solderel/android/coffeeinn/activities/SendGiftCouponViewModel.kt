/*
 * Loads the gift list and the gift-drink list from the repository on request and publishes each
 * request's progress as DataState values. Each public method launches a coroutine in
 * viewModelScope that first emits loading, then success or failed on its own flow. The screen
 * collects the read-only flows and calls the methods. The two loads share no state and can run in
 * any order.
 */
package lt.solderel.android.coffeeinn.activities

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import lt.solderel.android.coffeeinn.data.CaffeineRepository
import lt.solderel.android.coffeeinn.models.Drink
import lt.solderel.android.coffeeinn.models.Gift
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.shareWhileObserved

@HiltViewModel
class SendGiftCouponViewModel @Inject constructor(
    private val caffeineRepository: CaffeineRepository
) : ViewModel() {

    /**
     * Only this class emits here; observers see the states through drinksFlow.
     */
    private val _drinksFlow = MutableSharedFlow<DataState<List<Drink>>>()
    val drinksFlow: SharedFlow<DataState<List<Drink>>> = _drinksFlow.shareWhileObserved(viewModelScope)

    private val _giftsFlow = MutableSharedFlow<DataState<List<Gift>>>()
    val giftsFlow: SharedFlow<DataState<List<Gift>>> = _giftsFlow.shareWhileObserved(viewModelScope)

    /**
     * Each call starts a new coroutine, so overlapping calls can interleave their loading and
     * result states on giftsFlow.
     */
    fun getGifts() {
        viewModelScope.launch {
            _giftsFlow.emit(DataState.loading())
            try {
                // A null result is reported as failed with the text "null". Exceptions thrown by
                // the call go to the catch block instead.
                val result = caffeineRepository.getGifts().getOrNull()
                if (result != null) _giftsFlow.emit(DataState.success(result)) else _giftsFlow.emit(
                    DataState.failed("null")
                )
            } catch (e: Exception) {
                // Uses an empty message when the exception has no localized one, then writes the
                // raw message to the Crashlytics log.
                _giftsFlow.emit(DataState.failed(e.localizedMessage ?: ""))
                FirebaseCrashlytics.getInstance().log(e.message.toString())
            }
        }
    }

    /**
     * Follows the same steps as getGifts, but for gift drinks on drinksFlow.
     */
    fun getGiftDrinks() {
        viewModelScope.launch {
            _drinksFlow.emit(DataState.loading())
            try {
                val result = caffeineRepository.getGiftDrinks().getOrNull()
                if (result != null) _drinksFlow.emit(DataState.success(result)) else _drinksFlow.emit(
                    DataState.failed("null")
                )
            } catch (e: Exception) {
                _drinksFlow.emit(DataState.failed(e.localizedMessage ?: ""))
                FirebaseCrashlytics.getInstance().log(e.message.toString())
            }
        }
    }
}
