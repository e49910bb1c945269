/*
 * Shows the order summary for a cafe: address, pickup method, today's opening hours, cart subtotal
 * and a list of payment methods, with a checkout button that starts payment. Several view model
 * flows are collected on the view lifecycle; the payment methods flow rebuilds
 * mappedPaymentMethods and pushes it into mAdapter, which is the state the selection callbacks
 * later change. Checkout calls payForOrder, and the paymentFlow result either opens the Google Pay
 * sheet or finishes the order at once. Google Pay's outcome comes back as a status string through
 * PaymentStatusDataHolder, and completion clears the cart, starts order tracking and navigates to
 * the status screen.
 */
package lt.solderel.android.coffeeinn.fragments.order.OrderSummary

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.activities.CreditCardsActivity
import lt.solderel.android.coffeeinn.custom.LoadingButton
import lt.solderel.android.coffeeinn.databinding.FragmentOrderSummaryBinding
import lt.solderel.android.coffeeinn.groupie.PaymentMethodItem
import lt.solderel.android.coffeeinn.groupie.PaymentMethodType
import lt.solderel.android.coffeeinn.groupie.ShimmerHeight
import lt.solderel.android.coffeeinn.groupie.ShimmerItem
import lt.solderel.android.coffeeinn.managers.PaymentStatusDataHolder
import lt.solderel.android.coffeeinn.models.CreditCard
import lt.solderel.android.coffeeinn.models.Wallet
import lt.solderel.android.coffeeinn.models.order.DeliveryType
import lt.solderel.android.coffeeinn.models.order.OrderPaymentType
import lt.solderel.android.coffeeinn.utils.BasicUtils
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.PrefsUtils
import lt.solderel.android.coffeeinn.utils.TrackerUtils
import lt.solderel.android.coffeeinn.utils.getShimmerItems
import lt.solderel.android.coffeeinn.utils.nameToDeliveryType
import lt.solderel.android.coffeeinn.utils.toOrderPaymentType

/**
 * Hilt injects this fragment. The superclass supplies mActivity, handleViewPager and the tracker
 * and layout hooks used below.
 */
@AndroidEntryPoint(BaseBottomSheetFragment::class)
class OrderSummaryFragment : Hilt_OrderSummaryFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is not held after it is
     * destroyed.
     */
    private var _binding: FragmentOrderSummaryBinding? = null
    /**
     * Non-null accessor. Reading it outside the view's lifetime throws a NullPointerException
     * because of the !! operator.
     */
    internal val binding get() = _binding!!
    override fun getScreenTrackerName(): TrackerUtils.ScreenName = TrackerUtils.ScreenName.PAYMENT
    override fun getLayoutId(): Int = R.layout.fragment_order_summary
    private lateinit var googlePayButton: LoadingButton

    internal val viewModel: OrderSummaryViewModel by viewModels()
    internal val mAdapter: GroupieAdapter = GroupieAdapter()
    /**
     * Rows built from the latest payment methods result. The select, points and card callbacks
     * read and change these same instances.
     */
    var mappedPaymentMethods: MutableList<PaymentMethodItem> = mutableListOf()
    /**
     * Location permission result, cached once per view setup and read later when the order
     * completes.
     */
    private var permissionCheck: Int = 0

    /**
     * Placeholder rows shown in the payment list until the payment methods flow succeeds and
     * replaces them.
     */
    private val shimmerItems: List<ShimmerItem> = getShimmerItems(ShimmerHeight.CreditCards)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOrderSummaryBinding.inflate(inflater, container, false)

        // All view wiring happens here, right after inflation, instead of in onViewCreated.
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupViews() {
        // Passes the cafe and note from navigation arguments to the view model before anything
        // reads viewModel.cafe. If there are no arguments, initialize is skipped.
        arguments?.let {
            viewModel.initialize(
                OrderSummaryFragmentArgs.fromBundle(it).cafe,
                OrderSummaryFragmentArgs.fromBundle(it).note
            )
        }
        // Listeners start collecting first. Then the list is attached and filled with
        // placeholders, which a later paymentMethodsFlow success clears and replaces.
        setupListeners()
        setupRecyclerView()
        setupClickListeners()
        setupGeneralInfo()
        mAdapter.update(shimmerItems)
        setupOrderInformation()


        permissionCheck = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        googlePayButton = binding.cartCheckout
        // Checkout is enabled only when the host activity reports that Google Pay is ready.
        googlePayButton.isEnabled = mActivity.isGPReady

        // Runs on the view's lifecycle and suspends collection while the view is below
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            PaymentStatusDataHolder.paymentUpdates
                .collectLatest { paymentStatus ->
                    handleGooglePayPaymentStatus(paymentStatus)
                }
        }
    }

    // Reacts to Google Pay payment status updates
    internal fun handleGooglePayPaymentStatus(status: String) {
        // Any other status string is ignored. "Canceled" and "Failed" only stop the spinner, so
        // the user can press checkout again.
        when (status) {
            "Completed" -> clearOrderAndNavigateToStatus()
            "Canceled", "Failed" -> binding.cartCheckout.setLoading(false)
        }
    }

    private fun setupGeneralInfo() {
        binding.cartCheckout.setText(getString(R.string.common_payment))
        // Postcode falls back to an empty string, while street and city go to the format string as
        // they are.
        binding.summaryLocationAddress.text = getString(
            R.string.cafe_address,
            viewModel.cafe.address?.street,
            viewModel.cafe.address?.postCode.orEmpty(),
            viewModel.cafe.address?.city
        )
        binding.summaryLocationTitle.text = viewModel.cafe.name
        binding.cartSubtotalAmount.text = BasicUtils.formatPrice(context, viewModel.cartTotal)
    }

    private fun setupClickListeners() {
        binding.summaryBack.setOnClickListener {
            // Goes back to product categories for the same cafe id rather than popping the back
            // stack.
            findNavController().navigate(
                OrderSummaryFragmentDirections.actionDeliveryFragmentToProductCategoriesFragment(viewModel.cafe.id)
            )
            handleViewPager(true)
        }

        binding.cartCheckout.setOnClickListener {
            // No result is handled here. The outcome arrives through paymentFlow, which
            // setupPaymentListener collects.
            viewModel.payForOrder()
        }
    }

    private fun setupRecyclerView() {
        binding.cartPaymentRv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
    }

    private fun setupOrderInformation() {
        // A null delivery type becomes an empty string before mapping. The when covers the four
        // DeliveryType values.
        val pickupType = nameToDeliveryType(viewModel.cart.deliveryType.orEmpty())

        when (pickupType) {
            DeliveryType.Store -> binding.summaryPickupTitle.text =
                getString(R.string.delivery_method_counter)

            DeliveryType.Delivery -> binding.summaryPickupTitle.text =
                getString(R.string.delivery_method_delivery_space, viewModel.cart.deliveryPoint)

            DeliveryType.Takeaway -> binding.summaryPickupTitle.text =
                getString(R.string.delivery_method_takeaway)

            DeliveryType.DriveIn -> binding.summaryPickupTitle.text =
                getString(R.string.delivery_method_drive)
        }
        // Day name is taken in English and lowercased whatever the device language. On a Tuesday,
        // Calendar gives "Tuesday", which becomes "tuesday".
        val currentDay =
            Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH)
                ?.lowercase(Locale.ROOT).orEmpty()

        val (from, to) = viewModel.cafe.getWorkingHoursForDay(currentDay)

        // The hours line is set only when both bounds are present. Otherwise the description keeps
        // whatever text it already had.
        if (from.isNotEmpty() && to.isNotEmpty()) {
            binding.summaryPickupDescription.text =
                getString(R.string.delivery_method_time, from, to)
        }
    }

    /**
     * Single selection: an item is selected only if its type maps to the chosen payment type. For
     * example, choosing Prepaid in [GPay, Prepaid, Credit] selects only the Prepaid row. Every row
     * is refreshed at its current adapter position.
     */
    private fun updatePaymentItems(type: OrderPaymentType) {
        mappedPaymentMethods.forEach {
            it.isSelected = it.type.toOrderPaymentType() == type
            mAdapter.notifyItemChanged(mAdapter.getAdapterPosition(it))
        }
    }

    /**
     * Each call launches its own collector on the view lifecycle scope, so all four flows are
     * observed at the same time.
     */
    private fun setupListeners() {
        setupOrderFlowListener()
        setupUserPaymentMethodListener()
        setupPaymentPreferencesListener()
        setupPaymentListener()
    }

    private fun setupCancelOrderFlowListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paymentFlow.collectLatest {
                when (it) {
                    is DataState.Loading -> {
                        binding.cartCheckout.setLoading(true)
                    }

                    is DataState.Success -> {
                        binding.cartCheckout.setLoading(false)
                    }

                    is DataState.Failed -> {
                        binding.cartCheckout.setLoading(false)
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Handles the result of payForOrder. A success first saves the order number and cafe street to
     * preferences. Then it branches on the cart's payment type string.
     */
    private fun setupPaymentListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paymentFlow.collectLatest {
                when (it) {
                    is DataState.Loading -> {
                        binding.cartCheckout.setLoading(true)
                    }

                    is DataState.Success -> {
                        PrefsUtils.setOrderNumber(context, it.data?.orderNumber)
                        PrefsUtils.setOrderAddress(context, viewModel.cafe.address?.street)
                        when (viewModel.cart.paymentType) {
                            "GooglePay" -> {
                                // Opens the Google Pay sheet in euros for the returned payment
                                // intent. The button keeps loading until PaymentStatusDataHolder
                                // reports an outcome.
                                mActivity.googlePayLauncher.presentForPaymentIntent(
                                    it.data?.clientSecret.orEmpty(),
                                    "eur"
                                )
                            }

                            "GooglePayWithPoints" -> {
                                // Send GPay payment for the remainder
                                if (it.data?.amountToPay != null) {
                                    // A non-null amountToPay means points did not cover the order,
                                    // so the rest goes through Google Pay. Otherwise the order is
                                    // already settled and finishes right away.
                                    mActivity.googlePayLauncher.presentForPaymentIntent(
                                        it.data!!.clientSecret.orEmpty(),
                                        "eur"
                                    )
                                } else {
                                    clearOrderAndNavigateToStatus()
                                }
                            }

                            else -> {
                                // Any other payment type needs no further client step and goes
                                // straight to the status screen.
                                clearOrderAndNavigateToStatus()
                            }
                        }
                    }

                    is DataState.Failed -> {
                        binding.cartCheckout.setLoading(false)
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Tracks whether the user pays with loyalty points. Only the Google Pay row's points flag
     * changes, and a null result counts as false.
     */
    private fun setupPaymentPreferencesListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.usesLoyaltyFlow.collectLatest {
                when (it) {
                    is DataState.Loading -> Unit

                    is DataState.Success -> {
                        // If there is no Google Pay row, for example when Google Pay is not ready,
                        // find returns null and nothing changes.
                        mappedPaymentMethods.find { item -> item.type == PaymentMethodType.GPay }?.usesPoints =
                            it.data == true
                    }

                    is DataState.Failed -> Toast.makeText(context, it.message, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Rebuilds the payment rows in the order of allowedPayments. Google Pay and balance rows are
     * inserted at the front, and card rows are appended. For [Credit, Prepaid, Gpay] the list goes
     * [Credit] → [Prepaid, Credit] → [GPay, Prepaid, Credit].
     */
    private fun setupUserPaymentMethodListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paymentMethodsFlow.collectLatest {
                when (it) {
                    is DataState.Loading -> {
                        binding.cartCheckout.setLoading(true)
                    }

                    is DataState.Success -> {
                        // Cleared first so a repeated emission does not duplicate rows.
                        mappedPaymentMethods.clear()
                        it.data?.allowedPayments?.forEach { type ->
                            when (OrderPaymentType.fromString(type)) {
                                OrderPaymentType.Gpay -> {
                                    setupGooglePayPayment()
                                }

                                OrderPaymentType.GpayWithPoints -> {
                                    setupGooglePayWithPointsPayment()
                                }

                                OrderPaymentType.Prepaid -> {
                                    addBalancePaymentMethod(it.data.wallet)
                                }

                                OrderPaymentType.Credit -> {
                                    addCreditCardsPaymentMethod(it.data.cards)
                                }

                                // Unrecognised payment type strings add no row.
                                OrderPaymentType.Unknown -> Unit
                            }
                        }

                        // clear drops the shimmer placeholders or the previous rows, and then the
                        // new list is shown.
                        mAdapter.clear()
                        mAdapter.update(mappedPaymentMethods)

                        // Without Google Pay, the first row is marked selected and a default
                        // method is set. Prepaid is chosen only when the wallet exists, has a
                        // positive balance and the user uses loyalty; otherwise Credit.
                        if (!mActivity.isGPReady) {
                            if (mAdapter.itemCount > 0) {
                                (mAdapter.getItem(0) as PaymentMethodItem).isSelected = true
                            }

                            if (it.data?.wallet != null && it.data.wallet.balance > 0 && viewModel.usesLoyalty) {
                                viewModel.setPaymentMethod(PaymentMethodType.Prepaid.toOrderPaymentType())
                            } else {
                                viewModel.setPaymentMethod(PaymentMethodType.Credit.toOrderPaymentType())
                            }
                        }

                        // Turns off the loading state that began with DataState.Loading, whichever
                        // rows were added.
                        binding.cartCheckout.setLoading(false)
                    }

                    is DataState.Failed -> {
                        binding.cartCheckout.setLoading(false)
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Acts only when Google Pay is ready. It sets the loyalty flag on the adapter's first item,
     * selects it, and switches the view model to the Google Pay with points method.
     */
    internal fun setupGooglePayWithPointsPayment() {
        if (mActivity.isGPReady) {
            (mAdapter.getItem(0) as PaymentMethodItem).usesPoints = viewModel.usesLoyalty
            (mAdapter.getItem(0) as PaymentMethodItem).isSelected = true
            viewModel.setGPayWithPoints()
        }
    }

    /**
     * Acts only when Google Pay is ready. It inserts a preselected Google Pay row at the front.
     * Its points toggle switches the view model between plain Google Pay and Google Pay with
     * points.
     */
    internal fun setupGooglePayPayment() {
        if (mActivity.isGPReady) {
            mappedPaymentMethods.add(
                0,
                PaymentMethodItem(
                    type = PaymentMethodType.GPay,
                    usesPoints = false,
                    isSelected = true,
                    indexInList = 0,
                    onSelect = {
                        updatePaymentItems(it)
                        viewModel.setPaymentMethod(it)
                    },
                    onChangeClick = {
                    },
                    onAddCard = {
                    },
                    onUsePointsChecked = { isUsingPoints ->
                        if (isUsingPoints) {
                            viewModel.setGPayWithPoints()
                        } else {
                            viewModel.setGPay()
                        }
                    }
                )
            )
            // Google Pay without points is the default until the toggle is checked.
            viewModel.setGPay()
        }
    }

    /**
     * Uses the first card flagged as default. With no cards or no default card, it adds an "Add"
     * row that cannot be selected and whose buttons open CreditCardsActivity. Otherwise it adds a
     * selectable Credit row showing the card name.
     */
    internal fun addCreditCardsPaymentMethod(cards: List<CreditCard>?) {
        val defaultCard = cards?.find { it.isDefault }

        if (defaultCard == null) {
            // lastIndex + 1 equals the list size, so the row is appended. With two rows it goes in
            // at index 2.
            mappedPaymentMethods.add(
                mappedPaymentMethods.lastIndex + 1, PaymentMethodItem(
                    type = PaymentMethodType.Add,
                    isSelected = false,
                    indexInList = mappedPaymentMethods.lastIndex + 1,
                    onSelect = {

                    },
                    onChangeClick = {
                        startActivity(Intent(activity, CreditCardsActivity::class.java))
                    },
                    onAddCard = {
                        startActivity(Intent(activity, CreditCardsActivity::class.java))
                    },
                    onUsePointsChecked = {
                    }
                )
            )
        } else {
            mappedPaymentMethods.add(
                mappedPaymentMethods.lastIndex + 1,
                PaymentMethodItem(
                    type = PaymentMethodType.Credit,
                    cardNumber = defaultCard.name,
                    isSelected = false,
                    indexInList = mappedPaymentMethods.lastIndex + 1,
                    onSelect = {
                        updatePaymentItems(it)
                        viewModel.setPaymentMethod(it)
                    },
                    onChangeClick = {
                        startActivity(Intent(activity, CreditCardsActivity::class.java))
                    },
                    onAddCard = {

                    },
                    onUsePointsChecked = {
                    }
                )
            )
        }
    }

    /**
     * A null wallet adds no row. Otherwise the balance is formatted as a price and the row is put
     * at the front, unselected.
     */
    internal fun addBalancePaymentMethod(wallet: Wallet?) {
        wallet?.let {
            val formattedPrice = BasicUtils.formatPrice(context, it.balance)
            mappedPaymentMethods.add(
                0,
                PaymentMethodItem(
                    type = PaymentMethodType.Prepaid,
                    isSelected = false,
                    balance = formattedPrice,
                    indexInList = 0,
                    onSelect = {
                        updatePaymentItems(it)
                        viewModel.setPaymentMethod(it)
                    },
                    onChangeClick = {

                    },
                    onAddCard = {

                    },
                    onUsePointsChecked = {

                    }
                )
            )
        }
    }

    /**
     * Watches order loading. A failure empties the payment list and disables checkout for this
     * view, so payment cannot go ahead.
     */
    private fun setupOrderFlowListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.orderFlow.collectLatest {
                when (it) {
                    is DataState.Loading -> {
                        binding.cartCheckout.setLoading(true)
                    }

                    is DataState.Success -> {
                        binding.cartCheckout.setLoading(false)
                    }

                    is DataState.Failed -> {
                        mAdapter.clear()
                        binding.cartCheckout.setLoading(false)
                        binding.cartCheckout.isEnabled = false
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Finishes a paid order. On API 26 and above, the tracking service starts only if location
     * permission was granted when the view was set up. The cart is then cleared, the tracking
     * worker started and the state set to "Paid" before going to the status screen.
     */
    internal fun clearOrderAndNavigateToStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                mActivity.startOrderTrackingService()
            }
        }
        viewModel.clearCart()
        mActivity.startOrderTrackingWorker()

        mActivity.updateOrderState("Paid")
        // Passes the same "Paid" state to the status fragment that was just given to the activity.
        findNavController().navigate(
            OrderSummaryFragmentDirections.actionOrderSummaryFragmentToOrderStatusFragment(
                "Paid"
            )
        )
    }
}
