/*
 * Loads one past order for display by chaining three OrderRepository calls: the store list, then
 * the order by id, then the menu of the order's store. Each step runs in its own viewModelScope
 * coroutine and starts the next only after it succeeds. Progress and errors are published on three
 * shared flows. The lateinit fields carry data between steps and back the lookup getters, which
 * throw if read before their step has set them.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderHistory

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.data.OrderRepository
import lt.solderel.android.coffeeinn.models.order.menu.Menu
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe
import lt.solderel.android.coffeeinn.models.order.orderHistory.OrderHistoryResponseItem
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.shareWhileObserved

@HiltViewModel
class OrderHistoryViewModel @Inject constructor(
    private val orderRepo: OrderRepository,
) : ViewModel() {

    /**
     * Gets loading from fetchOrder, then either failed or, only from fetchMenu, success with the
     * stored order.
     */
    private val _orderFlow = MutableSharedFlow<DataState<OrderHistoryResponseItem>>()
    val orderFlow: SharedFlow<DataState<OrderHistoryResponseItem>> = _orderFlow.shareWhileObserved(viewModelScope)

    private val _cafesFlow = MutableSharedFlow<DataState<List<OrderCafe>>>()
    val cafesFlow: SharedFlow<DataState<List<OrderCafe>>> = _cafesFlow.shareWhileObserved(viewModelScope)

    private val _menuFlow = MutableSharedFlow<DataState<Menu>>()
    val menuFlow: SharedFlow<DataState<Menu>> = _menuFlow.shareWhileObserved(viewModelScope)

    /**
     * These are filled in chain order: _orderId by initialize, _cafes by getCafes, _cafeId and
     * _order by fetchOrder, and _menu by fetchMenu.
     */
    private lateinit var _cafeId: String
    private lateinit var _cafes: List<OrderCafe>
    private lateinit var _menu: Menu
    private lateinit var _orderId: String
    private lateinit var _order: OrderHistoryResponseItem

    /**
     * Starts a fixed chain: cafes, then the order, then its cafe's menu. Each step launches the
     * next only after its own success, so a failure stops the chain and later flows never emit.
     */
    fun initialize(orderId: String){
        _orderId = orderId
        getCafes()
    }

    private fun fetchOrder(orderId: String){
        viewModelScope.launch {
            _orderFlow.emit(DataState.loading())

            try {
                // getOrNull turns a failed Result into null, so this path emits a fixed message
                // and drops the exception text that the other steps pass on.
                val result = orderRepo.fetchOrderHistoryById(orderId).getOrNull()
                if (result == null){
                    _orderFlow.emit(DataState.failed("Failed"))
                    return@launch
                }
                // fetchMenu reads _cafeId, so it must be set before the menu is requested.
                _cafeId = result.storeId
                // The menu needs the order's cafe, so the order is emitted once the menu is in.
                _order = result
                fetchMenu()
            } catch (error: Exception) {
                _orderFlow.emit(DataState.failed(error.localizedMessage ?: ""))
                // error.message can be null, and toString then logs the text "null".
                FirebaseCrashlytics.getInstance().log(error.message.toString())
            }
        }
    }

    private fun getCafes(){
        viewModelScope.launch {
            _cafesFlow.emit(DataState.loading())

            try {
                val result = orderRepo.fetchStores()
                val cafes = result.getOrNull()

                if (cafes == null){
                    _cafesFlow.emit(DataState.failed(result.exceptionOrNull()?.message ?: ""))
                    return@launch
                }

                // The order is requested only after the store list is stored, so getCafeName has
                // data by the time the order succeeds.
                _cafes = cafes.stores
                fetchOrder(_orderId)

            } catch (error: Exception) {
                _cafesFlow.emit(DataState.failed(error.localizedMessage ?: ""))
                FirebaseCrashlytics.getInstance().log(error.message.toString())
            }
        }
    }

    private fun fetchMenu() {
        viewModelScope.launch {
            _menuFlow.emit(DataState.loading())
            try {
                // The store id comes from the fetched order, not from the store list.
                val result = orderRepo.fetchMenu(_cafeId)
                val menu = result.getOrNull()

                if (menu == null){
                    _menuFlow.emit(DataState.failed(result.exceptionOrNull()?.message ?: ""))
                    return@launch
                }

                // Set before the order is emitted, so once orderFlow reports success,
                // getSizeLabel() and getImage() can read the menu.
                _menu = menu
                _orderFlow.emit(DataState.success(_order))

            } catch (error: Exception) {
                _menuFlow.emit(DataState.failed(error.localizedMessage ?: ""))
                FirebaseCrashlytics.getInstance().log(error.message.toString())

            }
        }
    }

    /**
     * Returns an empty string when no size matches, whereas getImage returns null for an unknown
     * product.
     */
    fun getSizeLabel(sizeId: String) : String{
        return _menu.sizes.find {
            it.sizeId == sizeId
        }?.name ?: ""
    }

    fun getImage(productId: String) : String?{
        return _menu.products.find {
            it.id == productId
        }?.image
    }

    /**
     * Throws until fetchOrder has received an order.
     */
    fun getCafeId() : String{
        return  _cafeId
    }

    /**
     * The list is searched three times, once per part. A matching store with parts A, B and C
     * gives "A, B, C". An unknown id gives "null, null, null" because the templates print null.
     */
    fun getCafeName(cafeId: String) : String{
        val street = _cafes.find { it.id == cafeId }?.address?.street
        val postCode = _cafes.find { it.id == cafeId }?.address?.postCode
        val city =  _cafes.find { it.id == cafeId }?.address?.city
        return "$street, $postCode, $city"
    }
}
