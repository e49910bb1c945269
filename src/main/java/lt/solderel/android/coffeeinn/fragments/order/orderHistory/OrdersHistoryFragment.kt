/*
 * Shows the user's past orders as a list. When the view is created it initializes the view model,
 * fills the list with shimmer placeholder rows and collects the view model's order flow for as
 * long as the view exists. A successful result replaces the placeholders with one row per order,
 * latest delivery date first. An empty result or a failure shows the no-results view instead, and
 * a failure also shows a toast. Tapping a row opens that order's detail by its id, and the back
 * button navigates up; both paths clear the adapter and the mapped list before leaving.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderHistory

import android.os.Bundle
import lt.solderel.android.coffeeinn.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.FragmentOrdersHistoryBinding
import lt.solderel.android.coffeeinn.groupie.OrdersHistoryItem
import lt.solderel.android.coffeeinn.groupie.ShimmerHeight
import lt.solderel.android.coffeeinn.models.order.orderHistory.OrderHistoryResponseItem
import lt.solderel.android.coffeeinn.utils.BasicUtils
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.TrackerUtils
import lt.solderel.android.coffeeinn.utils.getShimmerItems
import lt.solderel.android.coffeeinn.utils.toReadableDateTime

@AndroidEntryPoint(BaseFragment::class)
class OrdersHistoryFragment : Hilt_OrdersHistoryFragment() {
    private var _binding: FragmentOrdersHistoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!
    private val viewModel: OrdersHistoryViewModel by viewModels()

    private var mAdapter: GroupieAdapter = GroupieAdapter()
    /**
     * Placeholder rows that stay visible until a successful result clears them.
     */
    private val shimmerItems = getShimmerItems(ShimmerHeight.OrdersHistory)
    /**
     * Backing list for the adapter; the navigation paths empty it so rows are rebuilt on return.
     */
    private val mappedOrders: MutableList<OrdersHistoryItem> = mutableListOf()

    override fun getScreenTrackerName(): TrackerUtils.ScreenName? =
        super.getScreenTrackerName()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrdersHistoryBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field, so it is detached here to keep it from holding on to
        // the destroyed RecyclerView.
        binding.ordersRv.adapter = null
        _binding = null
    }

    override fun setupViews() {
        viewModel.initialize()
        setupListeners()
        with(binding) {
            ordersBack.setOnClickListener {
                mAdapter.clear()
                mappedOrders.clear()
                findNavController().navigateUp()
            }
            with(ordersRv) {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
            // Shows placeholders right away; mapOrders clears them when data arrives.
            mAdapter.update(shimmerItems)
        }
    }

    private fun mapOrders(data: List<OrderHistoryResponseItem>) {
        // Removes the shimmer rows first, so an empty result leaves only the no-results view
        // visible.
        mAdapter.clear()
        if (data.isEmpty()) {
            binding.orderHistoryNoResults.visibility = View.VISIBLE
            return
        }
        // Sorts by the natural order of deliveryDate, reversed, so the order with the greatest
        // date comes first.
        data.sortedByDescending {
            it.deliveryDate
        }.forEach { item ->
            mappedOrders.add(
                OrdersHistoryItem(
                    address = item.storeAddress,
                    date = item.deliveryDate.toReadableDateTime(),
                    price = BasicUtils.formatPrice(context, item.totalAmount),
                    id = item.id,
                    onClick = {
                        findNavController().navigate(
                            OrdersHistoryFragmentDirections.actionOrdersHistoryToOrderHistory(
                                item.id
                            )
                        )
                        // Reset adapter
                        mAdapter.clear()
                        mappedOrders.clear()
                    }
                )
            )
        }
        mAdapter.update(mappedOrders)
    }

    private fun setupListeners() {
        // Tied to the view lifecycle so collection stops before _binding is set to null, and no
        // callback touches a null binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.ordersFlow.collectLatest { dataState ->
                when (dataState) {
                    is DataState.Loading -> {
                    }
                    is DataState.Success -> {
                        // A success whose data is null maps nothing, so the shimmer rows stay on
                        // screen.
                        dataState.data?.let {
                            mapOrders(it)
                        }
                    }
                    is DataState.Failed -> {
                        // The adapter is not cleared here, so the placeholder rows stay behind the
                        // no-results view.
                        Toast.makeText(context, dataState.message, Toast.LENGTH_SHORT).show()
                        binding.orderHistoryNoResults.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_orders_history
}
