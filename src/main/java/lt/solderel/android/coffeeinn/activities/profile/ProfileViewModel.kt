/*
 * Reports the outcome of deleting an account's phone verification as a stream of DataState values.
 * Each deleteVerification call starts its own coroutine in viewModelScope. That coroutine emits
 * loading, waits for the repository, then emits exactly one success or failed value, so a
 * collector of verificationDelete sees loading followed by a result.
 */
package lt.solderel.android.coffeeinn.activities.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.data.CaffeineRepository
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.shareWhileObserved

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val caffeineRepository: CaffeineRepository
) : ViewModel() {

    /**
     * No replay is configured, so a value emitted while no collector is active is not kept for
     * later collectors.
     */
    private val _verificationDelete = MutableSharedFlow<DataState<Unit>>()
    val verificationDelete: SharedFlow<DataState<Unit>> = _verificationDelete.shareWhileObserved(viewModelScope)

    fun deleteVerification(number: String) {
        viewModelScope.launch {
            _verificationDelete.emit(DataState.loading())
            try {
                caffeineRepository.deleteAccountVerification(number, "phone").let {
                    if (it.isSuccess) {
                        _verificationDelete.emit(DataState.success(Unit))
                    } else {
                        _verificationDelete.emit(DataState.failed(it.exceptionOrNull()?.message.orEmpty()))
                    }
                }
            } catch (exception: Exception) {
                // Exceptions that are thrown, rather than returned as a failed result, end up
                // here. Crashlytics receives the raw message, which becomes the text "null" when
                // the exception has none.
                _verificationDelete.emit(DataState.failed(exception.localizedMessage.orEmpty()))
                FirebaseCrashlytics.getInstance().log(exception.message.toString())
            }
        }
    }
}
