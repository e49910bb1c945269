/*
 * Loads the order history and the store list at the same time, fills each order's store address
 * from the matching store, and publishes the outcome as loading, success or failed states. The
 * fragment collects ordersFlow, and initialize or a direct call to fetchOrderHistoryWithCafes
 * starts each load. Every call launches a new load that emits its own state sequence into the same
 * flow.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderHistory

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import lt.solderel.android.coffeeinn.data.OrderRepository
import lt.solderel.android.coffeeinn.models.order.orderHistory.OrderHistoryResponseItem
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.shareWhileObserved

@HiltViewModel
class OrdersHistoryViewModel @Inject constructor(
    private val orderRepo: OrderRepository,
) : ViewModel() {

    /**
     * Has no replay, so a state emitted while nothing collects this flow is not kept for later
     * collectors.
     */
    private val _ordersFlow = MutableSharedFlow<DataState<List<OrderHistoryResponseItem>>>()
    val ordersFlow: SharedFlow<DataState<List<OrderHistoryResponseItem>>> =
        _ordersFlow.shareWhileObserved(viewModelScope)

    fun initialize() {
        fetchOrderHistoryWithCafes()
    }

    /**
     * Emits loading first, then exactly one success or failed state for this run.
     */
    fun fetchOrderHistoryWithCafes() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                _ordersFlow.emit(DataState.loading())
                try {
                    // Both requests start before either is awaited, so they run concurrently, and
                    // getOrNull turns a failed result into null instead of throwing.
                    val ordersDeferred = async { orderRepo.fetchOrderHistory().getOrNull() }
                    val cafesDeferred = async { orderRepo.fetchStores().getOrNull() }

                    val historyOrders = ordersDeferred.await()
                    val cafesResponse = cafesDeferred.await()
                    val cafes = cafesResponse?.stores

                    // Success needs both lists non-empty, so a user with no orders also gets
                    // failed with an empty message.
                    if (!historyOrders.isNullOrEmpty() && !cafes.isNullOrEmpty()) {
                        // Attach the matching cafe's street and city to each order
                        val ordersWithCafes = historyOrders.map { order ->
                            val cafe = cafes.firstOrNull {
                                it.id == order.storeId
                            }
                            // The order object is changed in place. A store at street "A 1" in
                            // city "B" gives "A 1, B", and an order with no matching storeId gets
                            // "".
                            order.storeAddress =
                                cafe?.let { it.address?.street + ", " + it.address?.city } ?: ""
                            order
                        }
                        _ordersFlow.emit(DataState.success(ordersWithCafes))
                    } else {
                        _ordersFlow.emit(DataState.failed(""))
                    }

                } catch (exception: CancellationException) {
                    // Rethrowing lets cancellation of viewModelScope stop the coroutine instead of
                    // being reported as a failed load.
                    throw exception
                } catch (exception: Exception) {
                    // Any other exception becomes a failed state carrying its message, which is
                    // also logged to Crashlytics.
                    _ordersFlow.emit(DataState.failed(exception.localizedMessage ?: ""))
                    FirebaseCrashlytics.getInstance().log(exception.message.toString())
                }
            }
        }
    }
}
