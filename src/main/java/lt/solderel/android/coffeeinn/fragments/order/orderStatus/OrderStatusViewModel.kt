/*
 * Holds the order status screen's store address, order number, isFromHome flag and status, which
 * initialize sets together and the getters then read.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderStatus

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application

import androidx.lifecycle.ViewModel

import javax.inject.Inject

import lt.solderel.android.coffeeinn.data.OrderRepository

@HiltViewModel
class OrderStatusViewModel @Inject constructor(
  private val orderRepo: OrderRepository,
  private val application: Application
) : ViewModel() {
  /**
   * Both lateinit fields make getStoreAddress and getOrderNumber throw
   * UninitializedPropertyAccessException if they run before initialize. isFromHome and status fall
   * back to false and an empty string instead.
   */
  private lateinit var _storeAddress: String
  private lateinit var _orderNumber: String
  private var _isFromHome: Boolean = false
  private var _status: String = ""

  fun initialize(storeAddress: String, orderNumber: String, isFromHome: Boolean, status: String) {
    this._storeAddress = storeAddress
    this._orderNumber = orderNumber
    this._isFromHome = isFromHome
    this._status = status
  }

  fun getStoreAddress() = _storeAddress

  fun getOrderNumber() = _orderNumber

  val isFromHome get() = _isFromHome

  val status get() = _status
}
