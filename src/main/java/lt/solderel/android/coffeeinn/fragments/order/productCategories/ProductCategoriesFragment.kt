/*
 * Shows a cafe's menu categories as a tappable list, with a header naming the cafe and a
 * go-to-cart button. When the view is created, setupViews hands the cafe to the view model and
 * shows shimmer placeholders. It then starts collecting two view-model flows. Menu results replace
 * the placeholders with one item per category, and cafe results fill in the header and cart
 * button. Tapping a category opens its products and then calls resetView on the view model. The
 * adapter and the category list are fragment fields, so they outlive each view; the binding exists
 * only between onCreateView and onDestroyView.
 */
package lt.solderel.android.coffeeinn.fragments.order.productCategories

import android.os.Bundle
import lt.solderel.android.coffeeinn.BaseFragment
import android.util.Log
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
import lt.solderel.android.coffeeinn.databinding.FragmentProductCategoriesBinding
import lt.solderel.android.coffeeinn.groupie.ProductCategoryItem
import lt.solderel.android.coffeeinn.groupie.ShimmerHeight
import lt.solderel.android.coffeeinn.groupie.ShimmerItem
import lt.solderel.android.coffeeinn.models.order.menu.MenuCategory
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.TrackerUtils
import lt.solderel.android.coffeeinn.utils.getShimmerItems

/**
 * Hilt injects this fragment, and the annotation names BaseFragment as the superclass it
 * ultimately extends through Hilt_ProductCategoriesFragment.
 */
@AndroidEntryPoint(BaseFragment::class)
class ProductCategoriesFragment : Hilt_ProductCategoriesFragment() {

    private var _binding: FragmentProductCategoriesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callers touching views must
     * run while the view exists.
     */
    private val binding get() = _binding!!
    private val viewModel: ProductCategoriesViewModel by viewModels()
    private val mAdapter = GroupieAdapter()
    private val mappedCategories = mutableListOf<ProductCategoryItem>()
    /**
     * Built once per fragment and reused as the list's loading state each time a view is created.
     */
    private val shimmerItems: List<ShimmerItem> = getShimmerItems(ShimmerHeight.Category)

    override fun getScreenTrackerName(): TrackerUtils.ScreenName {
        return TrackerUtils.ScreenName.CATEGORIES
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProductCategoriesBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it stops it from holding the
        // destroyed RecyclerView.
        binding.categoriesList.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun setupViews() {
        // A pending reorder store id is applied once and then cleared, so a later view creation
        // does not apply it again.
        if (!mActivity.orderAgainStoreId.isNullOrEmpty()) {
            mActivity.orderAgainStoreId?.let {
                viewModel.setCafeId(it)
            }
            mActivity.orderAgainStoreId = null
        }
        mActivity.disableViewPagerSwipe()
        handleBottomBar(true)
        arguments?.let {
            val cafe = ProductCategoriesFragmentArgs.fromBundle(it).cafe
            viewModel.initialize(cafe)

        }

        setupListeners()

        binding.apply {
            categoriesList.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = mAdapter
            }
            shopAddressShimmer.startShimmer()
            shopTitleShimmer.startShimmer()
            // Placeholders stay until a successful menu result replaces them in
            // mapToCategoryItems; Loading and Failed leave them showing.
            mAdapter.update(shimmerItems)
            shopChangeButton.setOnClickListener {
                findNavController().navigate(
                    ProductCategoriesFragmentDirections.actionProductCategoriesFragmentToFindUsFragment()
                )
            }
            categoriesGoToCart.setOnClickListener {
                findNavController().navigate(
                    ProductCategoriesFragmentDirections.actionProductCategoriesFragmentToCartFragment(
                        viewModel.cafe
                    )
                )
            }
        }
    }

    private fun setupCafe() {
        with(binding) {
            shopTitle.text = viewModel.cafe.name
            // A missing post code becomes an empty string, while street and city are passed
            // through as they are.
            shopAddress.text = getString(
                R.string.cafe_address,
                viewModel.cafe.address?.street,
                viewModel.cafe.address?.postCode.orEmpty(),
                viewModel.cafe.address?.city
            )
            shopAddressShimmer.stopShimmer()
            shopTitleShimmer.stopShimmer()
            shopAddressShimmer.visibility = View.GONE
            shopTitleShimmer.visibility = View.GONE
            // The cart shortcut appears only when the cart holds at least one product; the badge
            // shows inCartQuantity.
            categoriesGoToCart.visibility = if (viewModel.cart.products.isEmpty()) View.GONE else View.VISIBLE
            categoriesGoToCart.setCartSize(viewModel.inCartQuantity())
        }
    }

    private fun navigateToProducts(title: String, catId: String) {
        findNavController().navigate(
            ProductCategoriesFragmentDirections.actionProductCategoriesFragmentToProductsFragment(
                viewModel.cafe, title, catId
            )
        )
        // Runs right after navigation is requested, while this fragment is being replaced.
        viewModel.resetView()
    }

    private fun mapToCategoryItems(categories: List<MenuCategory>) {
        // Cleared first so that every new menu emission rebuilds the list rather than appending
        // duplicates.
        mappedCategories.clear()
        categories.forEach { category ->
            mappedCategories += ProductCategoryItem(
                category.image,
                category.name
            ) {
                // Each item captures its own category, so a tap passes that category's name as the
                // title and its id.
                navigateToProducts(category.name, category.id)
            }
        }
        // Clearing before update drops the shimmer items, leaving only the category rows.
        mAdapter.clear()
        mAdapter.update(mappedCategories)
    }

    private fun setupListeners() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and never
        // reaches a null binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.menuFlow.collectLatest { result ->
                when (result) {
                    is DataState.Success -> result.data?.let { mapToCategoryItems(it) }
                    is DataState.Failed -> {
                        Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                        Log.d("JONAS", result.message.toString())
                    }
                    is DataState.Loading -> {
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cafeFlow.collectLatest { result ->
                when (result) {
                    is DataState.Success -> setupCafe()
                    is DataState.Failed -> {
                        Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                    }
                    is DataState.Loading -> {
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_categories
    }
}
