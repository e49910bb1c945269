/*
 * Shows the current cart order and lets the user edit it before checkout. On view creation the
 * cafe from the arguments goes to the view model, each cart product is mapped into a list item
 * whose callbacks call back into this fragment, and the adapter and subtotal are filled. Removal
 * goes through a slide-up dialog that updates the view model, the local item list, the adapter and
 * the subtotal. The item list and adapter outlive the view, so every path that leaves the screen
 * clears them before the next setupViews rebuilds them.
 */
package lt.solderel.android.coffeeinn.fragments.order.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.FragmentCartBinding
import lt.solderel.android.coffeeinn.BaseFragment
import lt.solderel.android.coffeeinn.groupie.CartProductItem
import lt.solderel.android.coffeeinn.models.order.Product
import lt.solderel.android.coffeeinn.utils.addSwipeDetector
import lt.solderel.android.coffeeinn.utils.animateDialogDown
import lt.solderel.android.coffeeinn.utils.animateDialogUp
import lt.solderel.android.coffeeinn.utils.BasicUtils
import lt.solderel.android.coffeeinn.utils.TrackerUtils

@AndroidEntryPoint(BaseFragment::class)
class CartFragment : Hilt_CartFragment() {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * through the non-null assertion.
     */
    private var _binding: FragmentCartBinding? = null
    private val binding get() = _binding!!
    private val viewModel: CartViewModel by viewModels()
    /**
     * Both are fragment fields that survive onDestroyView, and mapCartProducts appends rather than
     * replaces, so they must be emptied before the next rebuild or items appear twice.
     */
    private val mAdapter = GroupieAdapter()
    private val mappedCartProducts = mutableListOf<CartProductItem>()

    override fun getScreenTrackerName(): TrackerUtils.ScreenName = TrackerUtils.ScreenName.CART

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated before setupViews because setupViews reads binding throughout.
        _binding = FragmentCartBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }


    override fun onDestroyView() {
        // Detaching lets the long-lived adapter drop its hold on the RecyclerView of the destroyed
        // view.
        binding.cartProducts.adapter = null
        super.onDestroyView()
        _binding = null
    }


    override fun setupViews() {
        // Both are switched off here; navigateToProductCategories passes true to handleViewPager
        // again before leaving.
        handleBottomBar(false)
        handleViewPager(false)

        // With no arguments the view model is not initialized; a bundle lacking "cafe" makes
        // fromBundle throw IllegalArgumentException.
        arguments?.let {
            viewModel.initialize(CartFragmentArgs.fromBundle(it).cafe)
        }

        // The list must be filled before the adapter is updated with it; the subtotal is read from
        // the view model afterwards.
        mapCartProducts()
        mAdapter.update(mappedCartProducts)
        updateTotalPrice()

        binding.apply {
            cartBack.setOnClickListener {
                navigateToProductCategories()
            }

            cartProducts.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = mAdapter
            }

            cartOrderMore.setOnClickListener {
                navigateToProductCategories()
            }

            cartCheckout.setOnClickListener {
                // Emptiness is taken from the view model's cart, and the button stays disabled for
                // the rest of this view.
                if (viewModel.cart.products.isEmpty()) {
                    binding.cartCheckout.isEnabled = false
                    Toast.makeText(context, R.string.common_empty_cart, Toast.LENGTH_SHORT).show()
                } else {
                    findNavController().navigate(
                            CartFragmentDirections.actionCartFragmentToDeliveryFragment(
                                    viewModel.cafe
                            )
                    )
                    // Clearing after navigating means a return to this screen rebuilds the items
                    // from the view model.
                    clearViewOnNavigate()
                }
            }

            // Kept invisible until setupRemoveDialog slides it up for a product.
            removeDialog.root.visibility = View.INVISIBLE
        }
    }


    /**
     * Called on every remove click, so the button listeners are replaced each time and always
     * capture the product just chosen.
     */
    private fun setupRemoveDialog(product: Product) {
        binding.apply {
            // Start hidden below its own height so it can slide up
            removeDialog.root.translationY = removeDialog.root.height.toFloat()
            removeDialog.root.alpha = 0f

            removeDialog.root.animateDialogUp()
            removeDialog.root.addSwipeDetector()

            removeDialog.removeClose.setOnClickListener {
                removeDialog.root.animateDialogDown()
            }

            removeDialog.removeRemoveButton.setOnClickListener {
                viewModel.removeProduct(product)

                // Item productId was filled from the product's inCartId, so matching on inCartId
                // finds the row for this cart entry.
                mappedCartProducts.find { item ->
                    item.productId == product.inCartId
                }.also {
                    mappedCartProducts.remove(it)
                    mAdapter.update(mappedCartProducts)
                }

                removeDialog.root.animateDialogDown()
                updateTotalPrice()

                // Emptiness is judged by the local item list here, not the view model's cart.
                if (mappedCartProducts.isEmpty()) {
                    cartCheckout.isEnabled = false
                    Toast.makeText(context, R.string.common_empty_cart, Toast.LENGTH_LONG).show()
                }
            }

            removeDialog.removeKeepButton.setOnClickListener {
                removeDialog.root.animateDialogDown()
            }
        }
    }

    /**
     * mapTo appends one item per cart product; if mapping throws, the message is logged to
     * Crashlytics and the items already mapped stay in the list. Edit navigates with isEdit true
     * and the product's inCartId, then clears the list and adapter; a counter change updates the
     * view model and refreshes only the subtotal, not the item's price text.
     */
    private fun mapCartProducts() {
        try {
            viewModel.cart.products.mapTo(mappedCartProducts) { product ->
                CartProductItem(
                        productId = product.inCartId,
                        img = product.image,
                        title = product.name,
                        desc = product.returnDescription(),
                        price = BasicUtils.formatPrice(context, product.getProductPrice()),
                        count = product.quantity,
                        onChangeClick = {
                            findNavController().navigate(
                                    CartFragmentDirections.actionCartFragmentToProductFragment(
                                            productId = product.productId,
                                            cafe = viewModel.cafe,
                                            inCartProductId = product.inCartId,
                                            isEdit = true
                                    )
                            )

                            mappedCartProducts.clear()
                            mAdapter.clear()
                        },
                        onRemoveClick = {
                            setupRemoveDialog(product)
                        },
                        onCounterChange = { newQuantity ->
                            viewModel.updateQuantity(product.inCartId, newQuantity)
                            updateTotalPrice()
                        }
                )
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message.toString())
        }
    }

    /**
     * The subtotal comes from the view model, so it reflects removals and quantity changes made
     * there.
     */
    private fun updateTotalPrice() {
        binding.cartSubtotalAmount.text =
                BasicUtils.formatPrice(context, viewModel.subTotalPrice)
    }

    /**
     * Only the cafe id is passed on, not the whole cafe.
     */
    private fun navigateToProductCategories() {
        findNavController().navigate(
                CartFragmentDirections.actionCartFragmentToProductCategoriesFragment(viewModel.cafe.id)
        )
        handleViewPager(true)
        clearViewOnNavigate()
    }

    private fun clearViewOnNavigate() {
        mappedCartProducts.clear()
        mAdapter.clear()
    }

    override fun getLayoutId(): Int = R.layout.fragment_cart
}
