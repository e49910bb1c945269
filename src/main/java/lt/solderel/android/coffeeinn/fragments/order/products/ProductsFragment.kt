/*
 * Shows a category's menu products as a list with a search bar, and opens a product's detail
 * screen when a row is tapped. setupViews passes the navigation arguments to the view model. It
 * then starts collecting the products flow for the view's lifetime and shows shimmer placeholders
 * until the first successful state arrives. mapProducts turns each product list, whether full or
 * searched, into adapter rows. Search text goes to the view model, and the rows are rebuilt from
 * its searched list after every edit.
 */
package lt.solderel.android.coffeeinn.fragments.order.products

import android.os.Bundle
import lt.solderel.android.coffeeinn.BaseFragment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.FragmentProductsBinding
import lt.solderel.android.coffeeinn.groupie.ProductItem
import lt.solderel.android.coffeeinn.groupie.ShimmerHeight
import lt.solderel.android.coffeeinn.groupie.ShimmerItem
import lt.solderel.android.coffeeinn.models.order.menu.MenuProduct
import lt.solderel.android.coffeeinn.utils.BasicUtils
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.TrackerUtils
import lt.solderel.android.coffeeinn.utils.getShimmerItems
import lt.solderel.android.coffeeinn.utils.hideKeyboard

@AndroidEntryPoint(BaseFragment::class)
class ProductsFragment : Hilt_ProductsFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentProductsBinding? = null
    private val binding get() = _binding!!
    override fun getLayoutId(): Int = R.layout.fragment_products
    override fun getScreenTrackerName(): TrackerUtils.ScreenName = TrackerUtils.ScreenName.PRODUCTS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductsBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives each view, so it is detached here to
        // unregister it from the RecyclerView being destroyed.
        binding.productsRv.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun setupViews() {
        handleBottomBar(true)
        // When the fragment has no arguments, initialize is skipped and the view model keeps
        // whatever cafe, title and category it already had.
        arguments?.let { mBundle ->
            viewModel.initialize(
                cafe = ProductsFragmentArgs.fromBundle(mBundle).cafe,
                title = ProductsFragmentArgs.fromBundle(mBundle).title,
                categoryId = ProductsFragmentArgs.fromBundle(mBundle).categoryId
            )
        }
        setupListeners()

        binding.productsRv.apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            adapter = mAdapter
        }
        // These placeholders stay through Loading states until a Success state reaches
        // mapProducts, which clears the adapter.
        mAdapter.update(shimmerList)
        binding.productsCategoryTitle.text = viewModel.title
        // Navigates up to the parent screen.
        binding.productsCategoryTitle.setOnClickListener {
            findNavController().navigateUp()
            binding.root.hideKeyboard()
        }
        binding.productsSearchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.productsSearchCancel.visibility =
                    if (s.toString().isEmpty()) View.GONE else View.VISIBLE
                viewModel.searchProducts(s.toString())
            }

            // TextWatcher calls onTextChanged before this method, so searchProducts has already
            // been called with the new text when the rows are rebuilt from searchedProducts.
            override fun afterTextChanged(s: Editable?) {
                mapProducts(viewModel.searchedProducts)
            }

        })
        binding.productsSearchCancel.setOnClickListener {
            binding.root.hideKeyboard()
            mapProducts(viewModel.products)
            binding.productsSearchCancel.visibility = View.GONE
            // Setting the text fires the watcher again, which calls searchProducts("") and then
            // maps searchedProducts, so the list shown ends up being that result.
            binding.productsSearchBar.setText("")
        }
    }

    private fun setupListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of an older state when a newer one arrives. Loading
            // leaves the current rows in place, and Failed shows a toast without changing them.
            viewModel.productsFlow.collectLatest { mState ->
                when (mState) {
                    is DataState.Loading -> {

                    }
                    is DataState.Success -> {
                        // A Success state with null data is ignored, and the shimmer or earlier
                        // rows stay visible.
                        mState.data?.let { mapProducts(it) }
                    }
                    is DataState.Failed -> {
                        Toast.makeText(context, mState.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun navigateToProduct(productId: String) {
        findNavController().navigate(
            ProductsFragmentDirections.actionProductsFragmentToProductFragment(
                productId, viewModel.cafe
            )
        )
        binding.root.hideKeyboard()
        // The adapter is emptied when leaving. On return the view is recreated and setupViews
        // shows the shimmer again.
        viewModel.resetView()
        mAdapter.clear()
    }


    private fun mapProducts(mProducts: List<MenuProduct>) {
        mappedProducts.clear()
        if (mProducts.isNotEmpty()) {
            mProducts.map { product ->
                val price = if (product.price > 0.0) {
                    product.price
                } else {
                    if (!product.sizes.isNullOrEmpty()) product.sizes[0].price else 0.0
                }
                val mAdapterProduct = ProductItem(
                    product.image,
                    product.name,
                    product.description ?: "",
                    BasicUtils.formatPrice(context, price),
                    product.outOfStock
                ) {
                    navigateToProduct(product.id)
                }
                mappedProducts.add(mAdapterProduct)
            }
            binding.searchNoResults.visibility = View.GONE
        } else {
            // Also shown when the full, unsearched product list is empty.
            binding.searchNoResults.visibility = View.VISIBLE
        }
        // All current rows, including shimmer, are removed before the newly mapped rows are added.
        mAdapter.clear()
        mAdapter.update(mappedProducts)
    }

    /**
     * Created with the fragment and kept across view recreation, so its rows must be cleared or
     * replaced for each new view.
     */
    private val mAdapter: GroupieAdapter = GroupieAdapter()
    /**
     * A reused buffer: mapProducts clears it before every rebuild.
     */
    private val mappedProducts = mutableListOf<ProductItem>()
    private val shimmerList: List<ShimmerItem> = getShimmerItems(ShimmerHeight.Products)
    private val viewModel: ProductsViewModel by viewModels()

}
