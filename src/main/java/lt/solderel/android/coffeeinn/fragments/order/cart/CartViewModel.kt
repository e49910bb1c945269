package lt.solderel.android.coffeeinn.fragments.order.cart

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import lt.solderel.android.coffeeinn.managers.CartManager
import lt.solderel.android.coffeeinn.models.order.Cart
import lt.solderel.android.coffeeinn.models.order.Product
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe

/**
 * [ViewModel] for [CartFragment].
 *
 * @property cartManager Manager for handling cart operations.
 */
@HiltViewModel
class CartViewModel @Inject constructor(
    private val cartManager: CartManager
) :
        ViewModel() {
    /**
     * Reading cafe before any initialize call with a non-null cafe throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _cafe: OrderCafe
    val cafe: OrderCafe
        get() = _cafe

    private lateinit var _cart: Cart
    val cart: Cart
        get() = _cart

    /**
     * Read from cartManager on every access, never cached.
     */
    val subTotalPrice: Double
        get() = cartManager.totalPrice

    /**
     * A null cafe keeps the previous cafe and store id but still refreshes the cart.
     */
    fun initialize(cafe: OrderCafe?) {
        if (cafe != null) {
            _cafe = cafe
            // Runs before the cart is read, so it picks up any change made for this cafe id.
            cartManager.handleCartStoreId(cafe.id)
        }
        _cart = cartManager.cart!!
    }

    /**
     * Wrapper for [CartManager.updateInCartQuantity].
     */
    fun updateQuantity(productId: String, quantity: Int) {
        cartManager.updateInCartQuantity(productId, quantity)
    }

    /**
     * Wrapper for [CartManager.removeFromCart].
     */
    fun removeProduct(product: Product) {
        cartManager.removeFromCart(product)
    }
}
