/*
 * Loads the cafe list for the search screen, emits loading, success or failed states through a
 * shared flow, and filters the loaded list by a text query. initialize either uses the passed
 * coordinate or first asks LocationService for the last location; every path then calls getCafes,
 * even when the lookup fails. searchCafes reads _cafes, so it throws until a fetch has succeeded.
 */
package lt.solderel.android.coffeeinn.fragments.order.search

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.data.OrderRepository
import lt.solderel.android.coffeeinn.managers.CartManager
import lt.solderel.android.coffeeinn.models.Coordinate
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.LocationService
import lt.solderel.android.coffeeinn.utils.shareWhileObserved

@HiltViewModel
class SearchShopViewModel @Inject constructor(
  private val orderRepository: OrderRepository,
  private val cartManager: CartManager,
  private val locationService: LocationService,
) : ViewModel() {
  /**
   * A MutableSharedFlow built with defaults has no replay, so states emitted while nothing
   * collects are not kept.
   */
  private val _cafesFlow = MutableSharedFlow<DataState<List<OrderCafe>>>()
  val cafesFlow: SharedFlow<DataState<List<OrderCafe>>> = _cafesFlow.shareWhileObserved(viewModelScope)
  lateinit var _cafes: List<OrderCafe>
  lateinit var _searchedCafes: List<OrderCafe>

  var _myLocation: Coordinate? = null

  fun initialize(location: Coordinate?) {
    if (location == null) {
      getLocation()
    } else {
      _myLocation = location
      getCafes()
    }
  }

  private fun getLocation() {
    viewModelScope.launch {
      // The location callbacks run when the lookup finishes, after the launched coroutine body has
      // already returned.
      locationService.getLastLocation().addOnSuccessListener {
        _myLocation = Coordinate(it.latitude, it.longitude)
        getCafes()
      }.addOnFailureListener {
        // A failed lookup clears the location but still loads cafes.
        _myLocation = null
        getCafes()
      }
    }
  }

  private fun getCafes() {
    viewModelScope.launch {
      _cafesFlow.emit(DataState.loading())
      try {
        orderRepository.fetchStores().let {
          // On a successful Result the stores are cached and emitted; on a failed one its message,
          // or an empty string, becomes the failed state.
          it.getOrNull()?.let { response ->
            _cafes = response.stores
            _cafesFlow.emit(DataState.success(_cafes))
          } ?: _cafesFlow.emit(DataState.failed(it.exceptionOrNull()?.message ?: ""))
        }
      } catch (exception: Exception) {
        // Exceptions thrown by fetchStores itself also end as a failed state.
        _cafesFlow.emit(DataState.failed(exception.localizedMessage ?: ""))
      }
    }
  }

  fun searchCafes(query: String) {
    // Case-insensitive match on street, name or city; null address parts never match, so query
    // "vil" keeps a cafe in city "Vilnius".
    _searchedCafes = _cafes.filter {
      it.address?.street?.contains(query, true) == true ||
          it.name.contains(query, true) ||
          it.address?.city?.contains(query, true) == true
    }
  }

  fun setCartCafeId(id: String) {
    cartManager.handleCartStoreId(id)
  }
}
