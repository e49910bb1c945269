/*
 * Loads one cafe and its menu categories for the ordering screen, and publishes each as DataState
 * updates (loading, then success or failed) on two shared flows. initialize reads the cart from
 * CartManager right away, so cart is ready when initialize returns. The cafe and menu loads run as
 * separate coroutines in viewModelScope, so cafe can be read only after the cafe load succeeds.
 * Cart counts and store id changes go straight to CartManager.
 */
package lt.solderel.android.coffeeinn.fragments.order.productCategories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import lt.solderel.android.coffeeinn.data.OrderRepository
import lt.solderel.android.coffeeinn.managers.CartManager
import lt.solderel.android.coffeeinn.models.order.Cart
import lt.solderel.android.coffeeinn.models.order.menu.MenuCategory
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.shareWhileObserved

@HiltViewModel
class ProductCategoriesViewModel
@Inject constructor(
    private val orderRepo: OrderRepository,
    private val cartManager: CartManager
) : ViewModel() {

    // Set by fetchCafe and fetchCart; reading cafe or cart before they are set throws
    // UninitializedPropertyAccessException.
    private lateinit var _cafe: OrderCafe
    private lateinit var _cart: Cart

    private val _menuFlow = MutableSharedFlow<DataState<List<MenuCategory>>>()
    val menuFlow: SharedFlow<DataState<List<MenuCategory>>> = _menuFlow.shareWhileObserved(viewModelScope)

    private val _cafeFlow = MutableSharedFlow<DataState<OrderCafe>>()
    val cafeFlow: SharedFlow<DataState<OrderCafe>> = _cafeFlow.shareWhileObserved(viewModelScope)

    // The cafe and menu loads are launched independently, so their results can arrive in either
    // order.
    fun initialize(cafeId: String) {
        fetchCafe(cafeId)
        fetchCart()
        fetchMenu(cafeId)
    }

    private fun fetchCart() {
        // If CartManager has no cart, this throws NullPointerException out of initialize.
        _cart = cartManager.cart!!
    }

    private fun fetchCafe(cafeId: String) {
        viewModelScope.launch {
            _cafeFlow.emit(DataState.loading())

            try {
                val res = orderRepo.fetchStores()

                val stores = res
                    .getOrNull()

                if (stores != null) {
                    // If the id is not in the store list, !! throws NullPointerException, and the
                    // catch below turns it into a failed state.
                    _cafe = stores.stores.find { it.id == cafeId }!!
                    _cafeFlow.emit(DataState.success(_cafe))
                } else {
                    // A failed Result carries its exception; if it has no message, the state gets
                    // an empty string.
                    _cafeFlow.emit(DataState.failed(res.exceptionOrNull()?.message ?: ""))
                }
            } catch (ex: Exception) {
                _cafeFlow.emit(DataState.failed(ex.localizedMessage ?: ""))
            }
        }
    }

    private fun fetchMenu(cafeId: String) {
        viewModelScope.launch {
            _menuFlow.emit(DataState.loading())

            try {
                val res = orderRepo.fetchMenuCategories(cafeId)
                val menu = res.getOrNull()
                if (menu != null) {
                    _menuFlow.emit(DataState.success(menu))
                } else {
                    _menuFlow.emit(DataState.failed(res.exceptionOrNull()?.message ?: ""))
                }
            } catch (ex: Exception) {
                _menuFlow.emit(DataState.failed(ex.localizedMessage ?: ""))
            }
        }
    }

    fun inCartQuantity(): Int = cartManager.totalProducts

    fun resetView() {
        viewModelScope.launch {
            // Emits initial on the menu flow only; nothing is emitted on the cafe flow.
            _menuFlow.emit(DataState.initial())
        }
    }

    // Valid only after cafeFlow has emitted success.
    val cafe: OrderCafe get() = _cafe
    val cart: Cart get() = _cart

    fun setCafeId(id: String) {
        cartManager.handleCartStoreId(id)
    }
}
