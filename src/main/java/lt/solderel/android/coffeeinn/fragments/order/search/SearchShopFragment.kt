/*
 * Shows a searchable list of cafes and hands the picked one back to the previous screen.
 * setupViews passes the navigation coordinate to the view model, starts collecting cafesFlow and,
 * on each keystroke, asks the view model to search and then rebuilds the rows from _searchedCafes.
 * Both paths go through setupCafes, which turns cafes with an address into SearchResultItem rows.
 * Rows are sorted by distance when location permission is not denied and a location exists,
 * otherwise by name. The binding is only valid between onCreateView and onDestroyView.
 */
package lt.solderel.android.coffeeinn.fragments.order.search

import android.Manifest
import lt.solderel.android.coffeeinn.BaseFragment
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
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
import lt.solderel.android.coffeeinn.databinding.FragmentSearchBinding
import lt.solderel.android.coffeeinn.groupie.SearchResultItem
import lt.solderel.android.coffeeinn.groupie.ShimmerHeight
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe
import lt.solderel.android.coffeeinn.utils.BasicUtils
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.getShimmerItems
import lt.solderel.android.coffeeinn.utils.hideKeyboard
import lt.solderel.android.coffeeinn.utils.removeCharFromDistance
import lt.solderel.android.coffeeinn.utils.setBackStackData

@AndroidEntryPoint(BaseFragment::class)
class SearchShopFragment : Hilt_SearchShopFragment() {
    override fun getScreenTrackerName() = super.getScreenTrackerName()

    companion object {
        // Key under which the chosen cafe is put in the back stack data for the previous screen.
        const val KEY_CAFE = "selected_cafe"
    }

    private var _binding: FragmentSearchBinding? = null
    /**
     * The non-null assertion throws if the binding is used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Zero equals PERMISSION_GRANTED, so until setupViews stores the real check, setupCafes does
     * not treat the permission as denied.
     */
    private var permissionCheck = 0
    private val viewModel: SearchShopViewModel by viewModels()
    private val mAdapter: GroupieAdapter = GroupieAdapter()
    /**
     * A single list is reused: setupCafes clears and refills it, and the adapter is handed the
     * same instance.
     */
    private var mappedShops: MutableList<SearchResultItem> = mutableListOf()
    private val shimmerItems = getShimmerItems(ShimmerHeight.SearchUI)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        // Runs before returning, so every binding access in setupViews sees a non-null binding.
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupViews() {
        handleBottomBar(true)
        arguments?.let { bundle ->
            SearchShopFragmentArgs.fromBundle(bundle).let {
                viewModel.initialize(it.coordinate)
            }
        }
        setupListeners()
        // Clearing the text fires the text watcher, so an empty search runs before navigating up.
        binding.searchCancel.setOnClickListener {
            binding.searchEditText.setText("")
            findNavController().navigateUp()
            binding.root.hideKeyboard()
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // not usable
            }

            override fun onTextChanged(query: CharSequence?, p1: Int, p2: Int, p3: Int) {
                viewModel.searchCafes(query.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
                // Rebuilds the rows from the view model's current search results after every edit.
                setupCafes(viewModel._searchedCafes)
                mAdapter.update(mappedShops)
            }
        })
        binding.searchResults.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        // Placeholder shimmer rows stay until the first setupCafes call replaces them.
        mAdapter.update(shimmerItems)
        // Only PERMISSION_DENIED turns distances off in setupCafes.
        permissionCheck = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @SuppressLint("MissingPermission")
    fun setupCafes(cafeList: List<OrderCafe>) {
        mappedShops.clear()
        // On an empty list only the no-results view is shown and the adapter is not updated here.
        if (cafeList.isNotEmpty()) {
            binding.searchNoResults.visibility = View.GONE
            cafeList.forEach { cafe ->
                if (cafe.address != null) {
                    // The distance is an empty string when permission is denied or no location is
                    // known yet.
                    val distance = if (permissionCheck != PackageManager.PERMISSION_DENIED) {
                        if (viewModel._myLocation != null) {
                            BasicUtils.getDistanceCoordinate(
                                context, viewModel._myLocation!!, cafe.address.latitude, cafe.address.longitude,
                            )
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    // The click stores the cafe id for the cart, returns the cafe under KEY_CAFE,
                    // navigates back and clears the search text.
                    SearchResultItem(
                        title = cafe.name,
                        cafeAddress = getString(
                            R.string.cafe_address,
                            cafe.address.street,
                            cafe.address.postCode ?: "",
                            cafe.address.city,
                        ),
                        distance = distance,
                        onClick = {
                            viewModel.setCartCafeId(cafe.id)
                            setBackStackData(
                                data = cafe,
                                key = KEY_CAFE,
                                doBack = true,
                            )
                            binding.root.hideKeyboard()
                            binding.searchEditText.setText("")
                        },
                    ).also {
                        mappedShops.add(it)
                    }
                }
            }
            if (permissionCheck != PackageManager.PERMISSION_DENIED && viewModel._myLocation != null) {
                // A list with zero or one row needs no sorting.
                if (mappedShops.size > 1) {
                    // Kilometres are put in metres, so 1.50 km sorts after 300 m.
                    mappedShops.sortBy { mappedShop ->
                        mappedShop.distance.removeCharFromDistance().replace(",", ".").toDouble() *
                            (if (mappedShop.distance.contains("km")) 1000 else 1)
                    }
                }
            } else {
                if (mappedShops.size > 1) {
                    // String order is case-sensitive, so upper-case names come before lower-case
                    // ones.
                    mappedShops.sortBy { mappedShop ->
                        mappedShop.title
                    }
                }
            }
            mAdapter.update(mappedShops)
        } else {
            binding.searchNoResults.visibility = View.VISIBLE
        }
    }

    private fun setupListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of an older emission when a new one arrives. The view
            // lifecycle scope stops collection on onDestroyView.
            viewModel.cafesFlow.collectLatest { result ->
                when (result) {
                    is DataState.Loading -> {}
                    is DataState.Success -> {
                        // A Success with null data is ignored, and Loading leaves the current rows
                        // in place.
                        result.data?.let { cafeList ->
                            setupCafes(cafeList)
                        }
                    }
                    is DataState.Failed -> {
                        // A failure only shows its message, and the list keeps its previous rows.
                        Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_search
}
