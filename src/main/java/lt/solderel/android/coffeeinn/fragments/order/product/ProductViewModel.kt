/*
 * Holds the editable state of one menu product while the user configures it, then hands the result
 * to the cart. initialize must run first: in edit mode it loads the matching cart entry, then it
 * stores the cafe and starts fetchProduct. fetchProduct emits loading and then success or failure
 * on productFlow, and on success it builds _product either fresh from the display data or as a
 * copy of the cart entry. The size, modifier and quantity calls then mutate _product in place,
 * taking prices from the fetched ProductDisplay, from _sizes or from the registered _modifiers.
 * Many members read lateinit fields, so calling them before a successful fetch throws.
 */
package lt.solderel.android.coffeeinn.fragments.order.product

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
import lt.solderel.android.coffeeinn.models.order.Product
import lt.solderel.android.coffeeinn.models.order.menu.ModifierType
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe
import lt.solderel.android.coffeeinn.models.order.productDisplay.GroupModifierDisplay
import lt.solderel.android.coffeeinn.models.order.productDisplay.ModifierDisplay
import lt.solderel.android.coffeeinn.models.order.productDisplay.ProductDisplay
import lt.solderel.android.coffeeinn.models.order.productDisplay.SizeDisplay
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.shareWhileObserved
import lt.solderel.android.coffeeinn.utils.toModifier

@HiltViewModel
class ProductViewModel @Inject constructor(
    private val orderRepo: OrderRepository,
    private val cartManager: CartManager
) : ViewModel() {
    private lateinit var _cafe: OrderCafe

    /**
     * The product being configured; only createProduct sets it, and every size, modifier and
     * quantity call mutates it in place.
     */
    private lateinit var _product: Product
    private lateinit var _cart: Cart
    /**
     * The cart entry being edited, set only in edit mode; isChanged compares it with the cart's
     * current entry.
     */
    private lateinit var _cartProduct: Product

    /**
     * Stays false unless initialize receives a non-null inCartProductId, so an edit flag without a
     * cart id is ignored.
     */
    private var _isEdit: Boolean = false
    val isEdit: Boolean get() = _isEdit

    private lateinit var _productData: ProductDisplay
    /**
     * Fallback size list, consulted only when the fetched product carries no sizes; filled through
     * setupSizeIds.
     */
    private lateinit var _sizes: List<SizeDisplay>

    private val _productFlow: MutableSharedFlow<DataState<ProductDisplay>> = MutableSharedFlow()
    val productFlow: SharedFlow<DataState<ProductDisplay>> = _productFlow.shareWhileObserved(viewModelScope)

    /**
     * Empty for a new product; passed with _isEdit to CartManager.addToCart.
     */
    private var _inCartProductId = ""

    private val _groupModifiers = mutableListOf<GroupModifierDisplay>()
    /**
     * Modifiers registered by the caller; changeModifierPrice looks up per-size prices here by id.
     */
    private val _modifiers = mutableListOf<ModifierDisplay>()

    val modifiers get() = _modifiers
    val product: Product get() = _product
    val cartProduct: Product get() = _cartProduct

    val cafe: OrderCafe get() = _cafe

    fun initialize(productId: String, inCartProductId: String?, isEdit: Boolean, cafe: OrderCafe) {
        if (inCartProductId != null) {
            _inCartProductId = inCartProductId
            _isEdit = isEdit
        }

        // Edit mode requires both a cart and an entry with the given in-cart id; both lookups use
        // !!, so either missing throws.
        if (_isEdit) {
            _cart = cartManager.getCart()!!
            _cartProduct = _cart.products.find { it.inCartId == inCartProductId }!!.returnProduct()
        }
        _cafe = cafe

        // Must come after _cafe is set, because fetchProduct reads _cafe.id.
        fetchProduct(productId)
    }

    /**
     * An unmatched size gives an empty size id and keeps the current price. Modifier prices are
     * not updated here; changeModifierPrice does that.
     */
    fun selectSize(size: CafeSize) {
        _product.sizeId = returnSizeId(size)
        _product.sizeLabel = returnSizeLabel(size)
        _product.price = returnSizePrice(size)
    }

    fun addModifier(modifierDisplay: ModifierDisplay, count: Int) {

        val tempModifierDisplay: ModifierDisplay

        // Coffee beans: only one bean modifier is kept, sized by the selected count
        if (modifierDisplay.modifierType == ModifierType.CoffeeBeans) {
            // Any bean modifier with this id is dropped first, so switching bean size replaces the
            // entry instead of adding a second one.
            removeBeanModifier(modifierDisplay.id)
            tempModifierDisplay =
                if (count == 1) {
                    modifierDisplay.copy(sizeId = modifierDisplay.firstSizeId)
                } else {
                    modifierDisplay.copy(sizeId = modifierDisplay.secondSizeId)
                }
        } else {
            tempModifierDisplay = modifierDisplay
        }

        val modifier =
            tempModifierDisplay.toModifier(count, returnModifierPrice(tempModifierDisplay, count))

        // An entry is identified by product id plus size id, so the same modifier at another size
        // counts as a separate entry.
        val cartTemp =
            _product.modifiers.filter { it.productId == modifier.productId && it.sizeId == modifier.sizeId }

        if (cartTemp.isEmpty()) {
            _product.addModifier(modifier)
        } else {
            // For an existing entry the quantity is overwritten with count, not added to, and its
            // stored price is left unchanged.
            _product.modifiers.firstOrNull { it.productId == modifier.productId && it.sizeId == modifier.sizeId }?.quantity =
                count
        }
    }

    fun removeModifier(modifierDisplay: ModifierDisplay, count: Int) {
        // Rebuilds a modifier value from the display data, priced for count, and hands it to
        // Product.removeModifier.
        val modifier =
            modifierDisplay.toModifier(count, returnModifierPrice(modifierDisplay, count))
        _product.removeModifier(modifier)
    }

    fun addProductToCart() {
        cartManager.addToCart(_product, _isEdit, _inCartProductId)
    }

    private fun fetchProduct(productId: String) {
        viewModelScope.launch {
            _productFlow.emit(DataState.loading())
            try {
                val result = orderRepo.fetchMenuProduct(productId, _cafe.id)

                // createProduct runs before _productData is stored and success is emitted, so
                // observers reacting to success can already use the size and modifier methods.
                result.getOrNull()?.let {
                    createProduct(it)
                    _productData = it
                    _productFlow.emit(DataState.success(it))
                } ?: run {
                    // A failed Result emits its exception message, or an empty string when there
                    // is none.
                    _productFlow.emit(DataState.failed(result.exceptionOrNull()?.localizedMessage.orEmpty()))
                }

            } catch (e: Exception) {
                // Exceptions from the repository call are also reported as failed and logged to
                // Crashlytics.
                _productFlow.emit(DataState.failed(e.localizedMessage.orEmpty()))

                FirebaseCrashlytics.getInstance().log(e.message.toString())
            }


        }
    }

    private fun createProduct(data: ProductDisplay) {
        if (!_isEdit) {
            // For example, a price of 0 with a first size costing 2.5 gives 2.5, and no sizes
            // gives 0.0. A new product starts with quantity 1 and no modifiers.
            val price = if (data.price > 0)
                data.price
            else if (!data.sizes.isNullOrEmpty())
                data.sizes[0].price
            else
                0.0

            val sizeId = if (data.sizes != null && data.sizes.isNotEmpty())
                data.sizes[0].sizeId
            else
                ""

            _product = Product(
                data.productId,
                data.image,
                sizeId,
                data.name,
                price,
                1,
                mutableListOf()
            )
        } else {
            // Edit mode starts from copy() of the cart entry, not the entry itself.
            _product = _cartProduct.copy()
        }
    }

    fun setupSizeIds(sizes: List<SizeDisplay>?) {
        // Null or empty input stores an empty list, so _sizes is initialized either way.
        if (!sizes.isNullOrEmpty()) {
            _sizes = sizes
        } else {
            _sizes = listOf()
        }
    }

    private fun returnSizeId(size: CafeSize): String {
        // The fetched product's own sizes take priority, and _sizes is used only when they are
        // null or empty. Needs _productData, so it throws before a successful fetch.
        return if (_productData.sizes.isNullOrEmpty())
            _sizes.firstOrNull { it.cafeSize == size }?.sizeId.orEmpty()
        else
            _productData.sizes?.firstOrNull { it.cafeSize == size }?.sizeId.orEmpty()
    }

    private fun returnSizePrice(size: CafeSize): Double {
        return if (_productData.sizes.isNullOrEmpty())
            // With no matching size, the product's current price is kept.
            _sizes.firstOrNull { it.cafeSize == size }?.price ?: _product.price
        else
            _productData.sizes?.firstOrNull { it.cafeSize == size }?.price ?: _product.price
    }

    private fun returnSizeLabel(size: CafeSize): String {
        // Fixed display labels per cup size; None gives an empty label.
        return when (size) {
            CafeSize.S -> "Mažas puodelis"
            CafeSize.M -> "Vidutinis puodelis"
            CafeSize.L -> "Didelis puodelis"
            CafeSize.None -> ""
        }
    }

    fun returnSizeCafe(): CafeSize {
        // Maps the cart entry's size id back to a cup size using only _sizes, so setupSizeIds must
        // have run; no match gives None.
        return _sizes.firstOrNull { it.sizeId == _cartProduct.sizeId }?.cafeSize ?: CafeSize.None
    }

    fun returnCartProductModifierList() = _cartProduct.modifiers


    /**
     * False when the cart is missing or empty. Otherwise true when _cartProduct differs from the
     * cart entry with _inCartProductId, including when no such entry exists.
     */
    fun isChanged(): Boolean =
        if (cartManager.getCart()?.products.isNullOrEmpty()) {
            false
        } else {
            _cartProduct != cartManager.getCart()!!.products.firstOrNull { it.inCartId == _inCartProductId }

        }


    fun totalProductPrice(): Double {
        return _product.getTotalProductPrice()
    }

    fun manageProductQuantity(quantity: Int) {
        _product.quantity = quantity
    }

    /**
     * Beans: count 1 uses the first size price, otherwise the second. Other modifiers with
     * per-size prices use the pair whose first element equals the product's size id, so sizes
     * [("s1",0.3),("s2",0.5)] with size "s2" give 0.5. No match, or a null price, gives 0.0.
     */
    fun returnModifierPrice(modifier: ModifierDisplay, count: Int): Double {
        return if (modifier.modifierType == ModifierType.CoffeeBeans) {
            if (count == 1)
                modifier.firstSizePrice
            else
                modifier.secondSizePrice
        } else {
            if (modifier.sizes.isNotEmpty()) {
                modifier.sizes.firstOrNull { it.first == _product.sizeId }?.second
            } else {
                modifier.price
            }
        } ?: 0.0
    }

    fun removeBeanModifier(beanId: String) {
        _product.removeCoffeeBean(beanId)
    }

    fun addToGroupModifiers(group: GroupModifierDisplay) {
        _groupModifiers.add(group)
    }

    fun addToModifiers(mod: ModifierDisplay) {
        _modifiers.add(mod)
    }

    /**
     * Sums quantities, not entries; two modifiers in the group with quantities 1 and 2 give 3.
     */
    fun getGroupModCount(id: String): Int {
        var count = 0
        _product.modifiers.filter { it.groupModifierId == id }.forEach {
            count += it.quantity
        }
        return count
    }

    /**
     * Meant to follow selectSize. Bean modifiers keep their own size. A sized modifier with no
     * price for the new size becomes 0.0, and modifiers that are unregistered or have no sizes
     * stay unchanged.
     */
    fun changeModifierPrice() {
        val nSizeId = _product.sizeId

        // Re-price sized modifiers after the product size changes
        _product.modifiers.forEach {
            if (it.modifierType != ModifierType.CoffeeBeans) {
                _modifiers.firstOrNull { mod -> mod.id == it.productId }?.sizes?.let { sizes ->
                    if (sizes.isNotEmpty()) {
                        it.price = sizes.firstOrNull { sz -> sz.first == nSizeId }?.second ?: 0.0
                        it.sizeId = nSizeId
                    }
                }
            }
        }

    }
}
