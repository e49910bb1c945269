/*
 * Loads the menu products for one category of a cafe and reports progress to observers through a
 * shared flow of DataState values. initialize must run first, because it fills the lateinit fields
 * that the fetch and the getters read. The fetch emits loading, then success or failed, and caches
 * the list for local search. searchProducts filters that cached list without emitting, and
 * resetView pushes an initial state.
 */
package lt.solderel.android.coffeeinn.fragments.order.products

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import lt.solderel.android.coffeeinn.data.OrderRepository
import lt.solderel.android.coffeeinn.models.order.menu.MenuProduct
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.shareWhileObserved

@HiltViewModel
class ProductsViewModel @Inject constructor(private val orderRepo: OrderRepository) : ViewModel() {
    /**
     * These lateinit fields are assigned only in initialize, so reading cafe or title before that
     * call throws.
     */
    private lateinit var _cafe: OrderCafe
    val cafe: OrderCafe
        get() = _cafe

    private lateinit var _title: String
    val title: String
        get() = _title
    private lateinit var _categoryId: String

    /**
     * Assigned only after a successful fetch; until then searchProducts throws.
     */
    lateinit var products: List<MenuProduct>
        private set
    lateinit var searchedProducts: List<MenuProduct>
        private set

    /**
     * With no replay, values emitted while nothing collects are lost, and emit suspends until
     * current collectors take the value.
     */
    private val _productsFlow: MutableSharedFlow<DataState<List<MenuProduct>>> = MutableSharedFlow()
    val productsFlow: SharedFlow<DataState<List<MenuProduct>>> =
        _productsFlow.shareWhileObserved(viewModelScope)

    fun initialize(cafe: OrderCafe, title: String, categoryId: String) {
        _cafe = cafe
        _title = title
        _categoryId = categoryId
        fetchProducts()
    }

    private fun fetchProducts() {
        viewModelScope.launch {
            // Loading goes out before the repository call, so observers can show progress first.
            _productsFlow.emit(DataState.loading())
            try {
                // A failed Result emits failed with its message, or empty text if it has none; a
                // thrown exception is handled below and also logged.
                orderRepo.fetchMenuProducts(_categoryId, _cafe.id).also {
                    val list = it.getOrNull()
                    if (list != null) {
                        products = list
                        _productsFlow.emit(DataState.success(list))
                    } else _productsFlow.emit(DataState.failed(it.exceptionOrNull()?.message ?: ""))
                }
            } catch (e: Exception) {
                _productsFlow.emit(DataState.failed(e.localizedMessage ?: ""))
                FirebaseCrashlytics.getInstance().log(e.message.toString())
            }
        }
    }

    /**
     * Case-insensitive match on name or description, so "lat" matches "Latte"; a null description
     * never matches. The result is stored, not emitted.
     */
    fun searchProducts(query: String) {
        searchedProducts = products.filter { product ->
            product.name.contains(query, ignoreCase = true) ||
                    product.description?.contains(query, ignoreCase = true) == true
        }
    }

    /**
     * Emits initial so observers can drop the last shown state.
     */
    fun resetView() {
        viewModelScope.launch {
            _productsFlow.emit(DataState.initial())
        }
    }
}
