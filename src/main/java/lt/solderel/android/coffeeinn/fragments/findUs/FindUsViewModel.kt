/*
 * Loads the cafe list for the find-us screen and passes store choices on to CartManager.
 * initialize starts fetchShops, which emits a loading state and then either a success holding the
 * stores or a failure into a private MutableSharedFlow. Views collect shopsFlow, which is built
 * from that flow through shareWhileObserved in viewModelScope.
 */
package lt.solderel.android.coffeeinn.fragments.findUs

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.data.OrderRepository
import lt.solderel.android.coffeeinn.managers.CartManager
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.shareWhileObserved

@HiltViewModel
class FindUsViewModel @Inject constructor(
    private val orderRepo: OrderRepository,
    private val cartManager: CartManager
) : ViewModel() {

    private val _shopsFlow = MutableSharedFlow<DataState<List<OrderCafe>>>()
    val shopsFlow: SharedFlow<DataState<List<OrderCafe>>> = _shopsFlow.shareWhileObserved(viewModelScope)

    fun initialize() {
        fetchShops()
    }

    private fun fetchShops() {
        // Runs in viewModelScope, so the fetch is cancelled when the ViewModel is cleared; each
        // initialize call starts another independent fetch.
        viewModelScope.launch {
            _shopsFlow.emit(DataState.loading())
            try {
                // A null from getOrNull becomes failed("null") instead of an exception, so both
                // failure paths end in a failed state.
                orderRepo.fetchStores().getOrNull()?.let {
                    _shopsFlow.emit(DataState.success(it.stores))
                } ?: _shopsFlow.emit(DataState.failed("null"))
            } catch (error: Exception) {
                // Falls back to an empty message when the exception has no localized message.
                _shopsFlow.emit(DataState.failed(error.localizedMessage ?: ""))
                FirebaseCrashlytics.getInstance().log(error.message.toString())
            }
        }
    }

    /**
     * Passes the id through unchanged; no check is made here that the id is among the fetched
     * stores.
     */
    fun setCartShopId(storeId: String) {
        cartManager.handleCartStoreId(storeId)
    }
}
