/*
 * Holds the state of the delivery step of an order. initialize stores the cart and cafe, then
 * loads order types and publishes loading, then success or failure, on orderTypeFlow. The order
 * type whose id equals the cafe's last order type id becomes (id, delivery type name) pairs, which
 * updateDeliveryMethod searches by name to send an id to the cart manager. onNavigated clears
 * these lists and emits an initial state, so initialize must run again before the next use.
 */
package lt.solderel.android.coffeeinn.fragments.order.delivery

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
import lt.solderel.android.coffeeinn.models.order.Cart
import lt.solderel.android.coffeeinn.models.order.DeliveryType
import lt.solderel.android.coffeeinn.models.order.OrderTypes
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.shareWhileObserved

@HiltViewModel
class DeliveryViewModel @Inject constructor(
    private val orderRepo: OrderRepository,
    private val cartManager: CartManager
) : ViewModel() {
    /**
     * Set only by initialize; reading cafe or cart before that throws.
     */
    private lateinit var _cafe: OrderCafe
    private lateinit var _cart: Cart
    val cafe: OrderCafe get() = _cafe
    val cart: Cart get() = _cart

    /**
     * Set only by updateDeliveryMethod; reading deliveryType earlier throws.
     */
    private lateinit var selectedDeliveryType: DeliveryType
    val deliveryType: DeliveryType get() = selectedDeliveryType

    private val _orderTypeFlow = MutableSharedFlow<DataState<List<Pair<String, String>>>>()
    val orderTypeFlow: SharedFlow<DataState<List<Pair<String, String>>>> =
        _orderTypeFlow.shareWhileObserved(viewModelScope)

    private var _orderTypeId: String = ""

    // Pairs of (order type id, delivery type name)
    private val _orderTypes = mutableListOf<Pair<String, String>>()
    private val requiredTypes = mutableListOf<OrderTypes>()

    fun initialize(cafe: OrderCafe) {
        // Throws if the cart manager returns no cart.
        _cart = cartManager.getCart()!!
        _cafe = cafe

        fetchOrderTypes()
    }

    private fun fetchOrderTypes() {
        viewModelScope.launch {
            _orderTypeFlow.emit(DataState.loading())
            try {
                orderRepo
                    .fetchOrderTypes()
                    .onSuccess { data ->
                        _orderTypeId = _cafe.orderTypes?.last() ?: ""
                        val type = data.firstOrNull {
                            it.id == _cafe.orderTypes?.last()
                        }

                        if (type != null) requiredTypes.add(type)

                        // Only the first required type is expanded, so a stale entry left from an
                        // earlier fetch would win.
                        requiredTypes.firstOrNull()?.let { mapOrderTypes(it) }
                        _orderTypeFlow.emit(DataState.success(_orderTypes))
                    }
                    .onFailure {
                        _orderTypeFlow.emit(DataState.failed(it.message ?: ""))
                    }
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().log(ex.message.toString())
                _orderTypeFlow.emit(DataState.failed(ex.localizedMessage ?: ""))
            }
        }
    }

    private fun mapOrderTypes(data: OrderTypes) {
        for (type in data.deliveryTypes) {
            _orderTypes.add(Pair(_orderTypeId, type))
        }
    }

    fun updateDeliveryMethod(type: DeliveryType) {
        selectedDeliveryType = type

        cartManager.selectDeliveryType(type)

        // Example: with pairs ("7", "PICKUP"), choosing a type named PICKUP sends "7"; a name with
        // no pair sends an empty id.
        val deliveryType = _orderTypes.firstOrNull {
            it.second == type.name
        }

        cartManager.updateOrderTypeId(deliveryType?.first ?: "")
    }

    fun addParkingLotSpace(space: String?) {
        cartManager.updateParkingLotSpace(space)
    }

    fun onNavigated() {
        // Clearing keeps a later fetch from duplicating pairs or mapping an older order type.
        _orderTypes.clear()
        requiredTypes.clear()

        reset()
    }

    private fun reset() {
        // Emitted in a coroutine, so collectors see the reset after onNavigated returns.
        viewModelScope.launch {
            _orderTypeFlow.emit(DataState.initial())
        }
    }
}
