/*
 * Shows the details of one past order. setupViews passes the order id from the fragment arguments
 * to the view model, then collects the view model's order flow. Until data arrives the list holds
 * shimmer placeholders and the order-again button shows as loading. A successful result fills the
 * header, delivery, payment and price labels and replaces the placeholders with read-only product
 * rows. All view access goes through binding, which is valid only between onCreateView and
 * onDestroyView.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.BaseFragment
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.FragmentOrderHistoryBinding
import lt.solderel.android.coffeeinn.groupie.CartProductItem
import lt.solderel.android.coffeeinn.groupie.ShimmerHeight
import lt.solderel.android.coffeeinn.groupie.ShimmerItem
import lt.solderel.android.coffeeinn.models.order.DeliveryType
import lt.solderel.android.coffeeinn.models.order.OrderPaymentType
import lt.solderel.android.coffeeinn.models.order.OrderStatus
import lt.solderel.android.coffeeinn.models.order.Product
import lt.solderel.android.coffeeinn.models.order.orderHistory.OrderHistoryResponseItem
import lt.solderel.android.coffeeinn.utils.BasicUtils
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.getShimmerItems
import lt.solderel.android.coffeeinn.utils.handleShimmerEffect
import lt.solderel.android.coffeeinn.utils.nameToDeliveryType
import lt.solderel.android.coffeeinn.utils.nameToOrderStatus
import lt.solderel.android.coffeeinn.utils.nameToPaymentType
import lt.solderel.android.coffeeinn.utils.toReadableDateTime

@AndroidEntryPoint(BaseFragment::class)
class OrderHistoryFragment : Hilt_OrderHistoryFragment() {

    override fun getLayoutId() = R.layout.fragment_order_history
    private var _binding: FragmentOrderHistoryBinding? = null
    /**
     * Throws if read before inflation or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    private val viewModel: OrderHistoryViewModel by viewModels()

    /**
     * Holds the shimmer placeholders first, then the product rows built by mapOrderProducts.
     */
    private var mAdapter = GroupieAdapter()

    /**
     * Reused for every emission and cleared each time, so rows from an earlier result never
     * remain.
     */
    private val mappedProducts = mutableListOf<CartProductItem>()

    private val shimmerItems: List<ShimmerItem> = getShimmerItems(ShimmerHeight.OrderHistory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentOrderHistoryBinding.inflate(inflater, container, false)

        // Must come after _binding is assigned, because setupViews and the collector it starts
        // read binding.
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so the binding is dropped here to release
        // the old views.
        _binding = null
    }

    override fun setupViews() {
        // If there are no arguments, initialize is not called at all.
        arguments?.let {
            viewModel.initialize(OrderHistoryFragmentArgs.fromBundle(it).orderId)
        }

        // The collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        setupListeners()
        binding.orderBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.orderProductsRv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        binding.orderOrderAgain.setOnClickListener {
            mActivity.navigateToOrderScreen(viewModel.getCafeId())
        }
        // Placeholders stay until mapOrderInfo replaces them.
        mAdapter.update(shimmerItems)
        handleShimmer(true)
    }

    /**
     * Turns the shimmer off before filling anything, so the real labels and rows become visible
     * together. A status that maps to Cancelled shows the cancelled text in the error colour in
     * place of the order number.
     */
    private fun mapOrderInfo(data: OrderHistoryResponseItem) {
        handleShimmer(false)
        mapOrderProducts(data.products)
        when (nameToOrderStatus(data.status)) {
            OrderStatus.Cancelled -> {
                binding.orderNumber.text = getString(R.string.order_history_cancelled)
                binding.orderNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.error))
            }
            else -> {
                binding.orderNumber.text = getString(R.string.order_number, data.orderNumber)
            }
        }

        // A when used as an expression must be exhaustive, so every DeliveryType value needs a
        // branch here.
        binding.orderDeliveryMethod.text = when (nameToDeliveryType(data.deliveryType)) {
            DeliveryType.Delivery -> getString(R.string.delivery_method_delivery)
            DeliveryType.Takeaway -> getString(R.string.delivery_method_takeaway)
            DeliveryType.Store -> getString(R.string.delivery_method_counter)
            DeliveryType.DriveIn -> getString(R.string.delivery_method_drive)
        }
        // The same totalAmount is formatted for both the order total and the payment total.
        binding.orderTotal.text = BasicUtils.formatPrice(context, data.totalAmount)
        binding.orderPaymentTotal.text = BasicUtils.formatPrice(context, data.totalAmount)
        binding.orderTitle.text = viewModel.getCafeName(data.storeId)
        // Unknown payment types get an empty title, while the icon below falls back to the balance
        // icon.
        binding.orderPaymentMethodTitle.text = when (nameToPaymentType(data.paymentType)) {
            OrderPaymentType.Prepaid -> getString(R.string.common_prepaid)
            OrderPaymentType.Gpay, OrderPaymentType.GpayWithPoints -> getString(R.string.common_google_pay)
            OrderPaymentType.Credit -> getString(R.string.common_credit)
            OrderPaymentType.Unknown -> ""
        }
        binding.orderPaymentMethodImage.setImageDrawable(
            when(nameToPaymentType(data.paymentType)){
                OrderPaymentType.Prepaid -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_balance)
                OrderPaymentType.Gpay, OrderPaymentType.GpayWithPoints -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_google_pay)
                OrderPaymentType.Credit -> ContextCompat.getDrawable(requireContext(), R.drawable.stripe_ic_card_visa)
                OrderPaymentType.Unknown -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_balance)
            }
        )

        binding.orderDeliveryTime.text = data.deliveryDate.toReadableDateTime()
    }

    /**
     * Shows or hides both shimmer groups and starts or stops their effect. It also sets the
     * order-again button's loading state, so the button is in loading mode whenever placeholders
     * are shown.
     */
    private fun handleShimmer(isShimmering: Boolean) {
        binding.apply {
            topShimmerGroup.visibility = if (isShimmering) View.VISIBLE else View.GONE
            bottomShimmerGroup.visibility = if (isShimmering) View.VISIBLE else View.GONE
            topShimmerGroup.handleShimmerEffect(isShimmering)
            bottomShimmerGroup.handleShimmerEffect(isShimmering)
            orderOrderAgain.setLoading(isShimmering)
        }
    }

    /**
     * Clearing first means a repeated Success replaces the list instead of appending to it. The
     * section labels are revealed here for the same reason.
     */
    private fun mapOrderProducts(products: List<Product>) {
        mAdapter.clear()
        mappedProducts.clear()
        binding.apply {
            orderTotalLabel.visibility = View.VISIBLE
            orderDeliveryMethodLabel.visibility = View.VISIBLE
            orderDeliveryTimeLabel.visibility = View.VISIBLE
            orderPaymentMethodImageContainer.visibility = View.VISIBLE
        }
        products.map {
            // A null sizeId is passed to getSizeLabel as an empty string.
            val sizeId = it.sizeId.orEmpty()
            val imageUrl = viewModel.getImage(it.productId)
            // The no-op callbacks and isInHistory = true make the rows display-only.
            CartProductItem(
                productId = it.productId,
                title = it.name,
                desc = it.returnDescription(viewModel.getSizeLabel(sizeId)),
                img = imageUrl,
                price = BasicUtils.formatPrice(context, it.price),
                count = it.quantity,
                onChangeClick = {},
                onCounterChange = {},
                onRemoveClick = {},
                isInHistory = true
            )
        }.also {
            mappedProducts.addAll(it)
        }

        // The adapter was cleared above, so this update shows every mapped product.
        mAdapter.update(mappedProducts)
    }

    private fun setupListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels work for an older value when a newer one arrives.
            viewModel.orderFlow.collectLatest {
                when (it) {
                    is DataState.Success -> {
                        // A Success with null data is ignored, and the shimmer keeps running.
                        it.data?.let(::mapOrderInfo)
                    }
                    is DataState.Failed -> {
                        // On failure only a toast appears, and the placeholders and loading button
                        // stay as they are.
                        Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show()
                    }
                    is DataState.Loading -> {
                        // Nothing to do
                    }
                }
            }
        }
    }
}
