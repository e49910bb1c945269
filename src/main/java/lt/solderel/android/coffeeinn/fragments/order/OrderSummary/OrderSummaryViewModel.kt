/*
 * Runs one order's checkout from the current cart and reports each stage as a DataState on its own
 * shared flow. initialize captures the cafe and cart, then createOrder starts a chain: on success
 * it stores _order and calls checkPaymentPreferences, which then calls fetchUserPaymentMethods,
 * and that step reads _order.paymentTypes. The lateinit fields are shared state set only by
 * initialize and by request callbacks. The getters and getCards throw if read before those fields
 * are set. payForOrder and cancelOrder need _order from a successful createOrder.
 */
package lt.solderel.android.coffeeinn.fragments.order.OrderSummary

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import lt.solderel.android.coffeeinn.data.CaffeineRepository
import lt.solderel.android.coffeeinn.data.OrderRepository
import lt.solderel.android.coffeeinn.managers.CartManager
import lt.solderel.android.coffeeinn.models.CreditCard
import lt.solderel.android.coffeeinn.models.order.Cart
import lt.solderel.android.coffeeinn.models.order.OrderPayRequest
import lt.solderel.android.coffeeinn.models.order.OrderPaymentType
import lt.solderel.android.coffeeinn.models.order.OrderResponse
import lt.solderel.android.coffeeinn.models.order.UserPaymentMethods
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.shareWhileObserved
import lt.solderel.android.coffeeinn.utils.toOrderRequest

@HiltViewModel
class OrderSummaryViewModel @Inject constructor(
    private val orderRepo: OrderRepository,
    private val cartManager: CartManager,
    internal val caffeineRepo: CaffeineRepository,
) : ViewModel() {
    /**
     * Set only in initialize, so reading cafe before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _cafe: OrderCafe
    /**
     * Assigned only when both the wallet and the cards fetch succeed with non-null values;
     * otherwise getCards throws.
     */
    private lateinit var _cards: List<CreditCard>

    private lateinit var _cart: Cart
    /**
     * First set when createOrder succeeds and replaced by the updated order after a successful
     * payment. The id used by payForOrder and cancelOrder comes from here.
     */
    internal lateinit var _order: OrderResponse

    /**
     * Mirrors the last preference fetched; it stays false when preferences fail or were never
     * loaded.
     */
    var usesLoyalty = false

    /**
     * A MutableSharedFlow built with defaults has no replay, so values emitted while nothing
     * collects it are not kept.
     */
    private val _orderFlow: MutableSharedFlow<DataState<OrderResponse>> = MutableSharedFlow()
    val orderFlow = _orderFlow.shareWhileObserved(viewModelScope)

    internal val _paymentMethodsFlow: MutableSharedFlow<DataState<UserPaymentMethods>> =
        MutableSharedFlow()
    val paymentMethodsFlow = _paymentMethodsFlow.shareWhileObserved(viewModelScope)

    private val _cancelOrderFlow: MutableSharedFlow<DataState<Unit>> = MutableSharedFlow()
    val cancelOrderFlow = _cancelOrderFlow.shareWhileObserved(viewModelScope)

    private val _usesLoyaltyFlow: MutableSharedFlow<DataState<Boolean>> = MutableSharedFlow()
    val usesLoyaltyFlow = _usesLoyaltyFlow.shareWhileObserved(viewModelScope)

    private val _paymentFlow: MutableSharedFlow<DataState<OrderResponse>> = MutableSharedFlow()
    val paymentFlow = _paymentFlow.shareWhileObserved(viewModelScope)


    /**
     * Must be called before any getter or action, since the lateinit fields are set only here and
     * in the request callbacks. Order of work: create order, then payment preferences, then wallet
     * and cards.
     */
    fun initialize(cafe: OrderCafe, note: String) {
        _cafe = cafe
        // Throws NullPointerException at the call site when the manager has no cart, because this
        // runs before any coroutine and its try block. _cart keeps this reference afterwards.
        _cart = cartManager.cart!!
        createOrder(note)
    }

    /**
     * Payment methods are fetched after both a success and a failed Result; only a thrown
     * exception stops the chain here.
     */
    private fun checkPaymentPreferences() {
        viewModelScope.launch {
            try {
                val result = caffeineRepo.fetchPaymentPreferences()
                val preferences = result.getOrNull()
                if (preferences != null) {
                    usesLoyalty = preferences.isUseLoyalty
                    _usesLoyaltyFlow.emit(DataState.success(preferences.isUseLoyalty))
                } else {
                    // A failure whose exception has no message gives failed with an empty string.
                    _usesLoyaltyFlow.emit(DataState.failed(result.exceptionOrNull()?.message.orEmpty()))
                }
                fetchUserPaymentMethods()
            } catch (e: Exception) {
                _usesLoyaltyFlow.emit(DataState.failed(e.localizedMessage.orEmpty()))
                FirebaseCrashlytics.getInstance().log(e.message.toString())
            }
        }
    }


    private fun fetchUserPaymentMethods() {
        viewModelScope.launch {
            _paymentMethodsFlow.emit(DataState.loading())
            try {
                coroutineScope {
                    // Wallet and cards are fetched concurrently
                    val balance = async { caffeineRepo.fetchWallet() }
                    val cards = async { caffeineRepo.fetchCards() }
                    // If either call throws, coroutineScope cancels the other and rethrows into
                    // the catch below.
                    val fetchRes = balance.await()
                    val fetchRes2 = cards.await()

                    // Both Results must succeed; one failure sends the else branch.
                    if (fetchRes.isSuccess && fetchRes2.isSuccess) {
                        val x = fetchRes.getOrNull()
                        val y = fetchRes2.getOrNull()

                        if (x != null && y != null) {
                            _cards = y
                            _paymentMethodsFlow.emit(
                                DataState.success(
                                    UserPaymentMethods(x, y, _order.paymentTypes)
                                )
                            )
                        } else {
                            _paymentMethodsFlow.emit(DataState.failed("Failed to fetch balance"))
                        }
                    } else {
                        // Emits two failures. For example, if the wallet succeeds and cards fail,
                        // the first has an empty message and the second carries the cards error.
                        _paymentMethodsFlow.emit(DataState.failed(fetchRes.exceptionOrNull()?.message.orEmpty()))
                        _paymentMethodsFlow.emit(DataState.failed(fetchRes2.exceptionOrNull()?.message.orEmpty()))
                    }
                }
            } catch (e: java.lang.Exception) {
                _paymentMethodsFlow.emit(DataState.failed(e.localizedMessage.orEmpty()))
                FirebaseCrashlytics.getInstance().log(e.message.toString())
            }
        }
    }

    /**
     * Public, so calling it again replaces _order and reruns the preferences and payment-methods
     * chain.
     */
    fun createOrder(note: String) {
        viewModelScope.launch {
            _orderFlow.emit(DataState.loading())
            try {
                // An uninitialized _cart throws inside the try, so it reaches collectors as failed
                // rather than crashing.
                orderRepo.createOrder(_cart.toOrderRequest(note))
                    .onSuccess {
                        _order = it
                        _orderFlow.emit(DataState.success(it))
                        // Runs after _order is assigned, which fetchUserPaymentMethods needs.
                        checkPaymentPreferences()
                    }
                    .onFailure { _orderFlow.emit(DataState.failed(it.message.orEmpty())) }
            } catch (e: java.lang.Exception) {
                _orderFlow.emit(DataState.failed(e.localizedMessage.orEmpty()))
                FirebaseCrashlytics.getInstance().log(e.message.toString())
            }
        }
    }

    fun payForOrder() {
        viewModelScope.launch {
            _paymentFlow.emit(DataState.loading())
            try {
                // The type is read from _cart, the object captured in initialize. A null type is
                // sent as an empty string. Without a created order, reading _order throws inside
                // the try and becomes a failed emission.
                orderRepo.pay(OrderPayRequest(_order.id, _cart.paymentType.orEmpty()))
                    .onSuccess {
                        _order = it
                        _paymentFlow.emit(DataState.success(it))
                    }
                    .onFailure { _paymentFlow.emit(DataState.failed(it.message.orEmpty())) }
            } catch (e: java.lang.Exception) {
                _paymentFlow.emit(DataState.failed(e.localizedMessage.orEmpty()))
                FirebaseCrashlytics.getInstance().log(e.message.toString())
            }
        }
    }

    /**
     * Selection goes through cartManager; payForOrder reads the type from _cart, not from this
     * call.
     */
    fun setPaymentMethod(type: OrderPaymentType) {
        cartManager.selectPaymentMethod(type)
    }

    fun setGPayWithPoints() {
        cartManager.selectPaymentMethod(OrderPaymentType.GpayWithPoints)
    }

    fun setGPay() {
        cartManager.selectPaymentMethod(OrderPaymentType.Gpay)
    }

    /**
     * Read from cartManager on every access rather than from _cart.
     */
    val cartTotal: Double
        get() = cartManager.getTotalPrice()

    fun clearCart() {
        // Only clears the manager's cart; _cart keeps its reference, so cart still returns it.
        cartManager.cart = null
    }

    val cart: Cart
        get() = _cart

    val cafe: OrderCafe
        get() = _cafe

    fun getCards(): List<CreditCard> {
        return _cards
    }

    fun cancelOrder() {
        viewModelScope.launch {
            _cancelOrderFlow.emit(DataState.loading())
            try {
                // _order is left as it is after deletion; success carries the Unit result.
                orderRepo.deleteOrder(_order.id)
                    .onSuccess { _cancelOrderFlow.emit(DataState.success(it)) }
                    .onFailure { _cancelOrderFlow.emit(DataState.failed(it.message.orEmpty())) }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log(e.message.toString())
                _cancelOrderFlow.emit(DataState.failed(e.localizedMessage.orEmpty()))
            }
        }
    }
}
