/*
 * Shows the order step where the customer picks how an order reaches them for one cafe, then
 * passes the choice to the order summary screen. setupViews initializes the view model with the
 * cafe from the navigation arguments, shows shimmer placeholders and starts collecting
 * orderTypeFlow. Each successful emission is rebuilt by mapDeliveryItems into DeliveryMethodItem
 * rows. Row clicks go through handleDeliveryMethodSelection, which keeps the takeaway checkbox,
 * the row highlight and the view model's delivery type in step. The apply button checks that
 * delivery type and the cart's delivery point before navigating, and the optional delivery-time
 * dialog only toggles its own radio buttons and chip group.
 */
package lt.solderel.android.coffeeinn.fragments.order.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import lt.solderel.android.coffeeinn.BaseFragment
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.FragmentDeliveryBinding
import lt.solderel.android.coffeeinn.groupie.DeliveryMethod
import lt.solderel.android.coffeeinn.groupie.DeliveryMethodItem
import lt.solderel.android.coffeeinn.groupie.ShimmerHeight
import lt.solderel.android.coffeeinn.managers.ConfigManager
import lt.solderel.android.coffeeinn.models.order.DeliveryType
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.addSwipeDetector
import lt.solderel.android.coffeeinn.utils.animateDialogDown
import lt.solderel.android.coffeeinn.utils.animateDialogUp
import lt.solderel.android.coffeeinn.utils.getShimmerItems
import lt.solderel.android.coffeeinn.utils.nameToDeliveryType
import lt.solderel.android.coffeeinn.utils.TrackerUtils

@AndroidEntryPoint(BaseFragment::class)
class DeliveryFragment : Hilt_DeliveryFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! operator.
     */
    private var _binding: FragmentDeliveryBinding? = null
    private val binding get() = _binding!!
    override fun getLayoutId() = R.layout.fragment_delivery
    private val viewModel by viewModels<DeliveryViewModel>()
    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the RecyclerView.
     */
    private val mAdapter = GroupieAdapter()
    /**
     * Lowercase English weekday name, for example "monday", computed once when the fragment is
     * constructed. It is the key passed to getWorkingHoursForDay, and a null result is replaced by
     * an empty string at each call site.
     */
    private val today = Calendar.getInstance().getDisplayName(
        Calendar.DAY_OF_WEEK,
        Calendar.LONG,
        Locale.ENGLISH
    )?.lowercase()
    /**
     * Placeholder rows that stay in the adapter until the first successful orderTypeFlow emission
     * replaces them.
     */
    private val shimmerItems = getShimmerItems(ShimmerHeight.Modifiers)
    /**
     * Selectable method rows, the same objects handed to the adapter, so updateDeliveryItems can
     * look up each one's adapter position. Takeaway never gets a row here and is shown through a
     * separate container.
     */
    private val deliveryMethods = mutableListOf<DeliveryMethodItem>()

    override fun getScreenTrackerName() = TrackerUtils.ScreenName.DELIVERY

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeliveryBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is detached while binding is still readable; _binding is cleared only after
        // super.onDestroyView.
        binding.deliveryMethodRv.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun setupViews() {
        // viewModel.cafe is read several lines below, so initialization comes first; with no
        // arguments this call is skipped.
        arguments?.let { viewModel.initialize(DeliveryFragmentArgs.fromBundle(it).cafe) }
        viewModel.cafe.getWorkingHoursForDay(today ?: "")

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed
        // together with the binding.
        setupListeners()

        binding.deliveryMethodRv.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        // The time dialog starts hidden; setupDeliveryTimeDialog later slides it in.
        binding.deliveryTimeDialog.root.isInvisible = true
        mAdapter.update(shimmerItems)

        // Without scheduling, the delivery-time container gets no click listener, so the dialog
        // cannot be opened.
        if (ConfigManager.hasScheduling) {
            binding.deliveryTimeContainer.setOnClickListener { setupDeliveryTimeDialog() }
        }

        // Only the Delivery type requires a cart delivery point; null or "" shows a toast and
        // stays on this screen, while every other type goes straight to the summary.
        binding.deliveryMethodApply.setOnClickListener {
            if (viewModel.deliveryType == DeliveryType.Delivery) {
                if (!viewModel.cart.deliveryPoint.isNullOrEmpty()) {
                    navigateToOrderSummary()
                } else {
                    Toast.makeText(
                        context,
                        R.string.delivery_no_parking_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                navigateToOrderSummary()
            }
        }

        // Back leads to the cafe's product categories and passes only the cafe id.
        binding.deliveryBack.setOnClickListener {
            findNavController().navigate(
                DeliveryFragmentDirections.actionDeliveryFragmentToProductCategoriesFragment(
                    viewModel.cafe.id
                )
            )
            handleViewPager(true)
        }

        binding.deliveryChange.setOnClickListener {
            findNavController().navigate(
                DeliveryFragmentDirections.actionProductDeliveryFragmentToFindUsFragment()
            )
            handleViewPager(true)
        }

        // Only a checked state updates the view model; unchecking leaves the current type
        // unchanged, and navigateToOrderSummary reads the checkbox again anyway.
        binding.productTakeAwayCheckbox.setOnCheckedChangeListener { _, isChecked ->
            binding.productTakeAwayCheckbox.isChecked = isChecked
            if (isChecked) {
                viewModel.updateDeliveryMethod(DeliveryType.Takeaway)
            }
        }

        // Default type until rows arrive; mapDeliveryItems replaces it by selecting the first row
        // when one exists.
        viewModel.updateDeliveryMethod(DeliveryType.Takeaway)

        binding.deliveryShopName.text = viewModel.cafe.name
        // A missing post code is passed as an empty string.
        binding.deliveryAddress.text = getString(
            R.string.cafe_address,
            viewModel.cafe.address?.street,
            viewModel.cafe.address?.postCode ?: "",
            viewModel.cafe.address?.city
        )
    }

    /**
     * Picking DriveIn, for example, disables the checkbox, highlights only the DriveIn row and
     * sets DeliveryType.DriveIn. Counter maps to DeliveryType.Store.
     */
    private fun handleDeliveryMethodSelection(type: DeliveryMethod) {
        handleTakeawayButton(type)
        when (type) {
            DeliveryMethod.Counter -> {
                updateDeliveryItems(type)
                viewModel.updateDeliveryMethod(DeliveryType.Store)
            }
            DeliveryMethod.Delivery -> {
                updateDeliveryItems(type)
                viewModel.updateDeliveryMethod(DeliveryType.Delivery)
            }
            DeliveryMethod.DriveIn -> {
                updateDeliveryItems(type)
                viewModel.updateDeliveryMethod(DeliveryType.DriveIn)
            }
            DeliveryMethod.Takeaway -> {
                updateDeliveryItems(type)
                viewModel.updateDeliveryMethod(DeliveryType.Takeaway)
            }
        }
    }

    /**
     * Runs before the type update in handleDeliveryMethodSelection, because checking a previously
     * unchecked box fires its listener, which sets Takeaway; the update that follows then replaces
     * it. The box is editable only for Counter.
     */
    private fun handleTakeawayButton(type: DeliveryMethod) {
        binding.productTakeAwayCheckbox.run {
            isEnabled = type == DeliveryMethod.Counter
            isChecked = true
        }
    }

    /**
     * Clears the selection and parking text on every other row and marks the matching row
     * selected, notifying each change by the row's current adapter position.
     */
    private fun updateDeliveryItems(type: DeliveryMethod) {
        val oldDeliveryTypes = deliveryMethods.filter { it.deliveryType != type }

        oldDeliveryTypes.forEach {
            it.parkingSpaceText = ""
            it.isSelected = false
            mAdapter.notifyItemChanged(mAdapter.getAdapterPosition(it))
        }


        deliveryMethods.find { it.deliveryType == type }?.let {
            it.isSelected = true
            mAdapter.notifyItemChanged(mAdapter.getAdapterPosition(it))
        }
    }

    /**
     * Each opening resets the dialog to ASAP, places it one full height below its resting spot
     * with zero alpha and animates it up. Listeners are reassigned on every opening, replacing the
     * previous ones.
     */
    private fun setupDeliveryTimeDialog() {
        handleDeliveryTime(DeliveryTimeType.ASAP)

        // An empty click listener makes the dialog root clickable, so taps on it do not reach the
        // views beneath.
        binding.deliveryTimeDialog.root.setOnClickListener {}

        binding.deliveryTimeDialog.root.isInvisible = true
        binding.deliveryTimeDialog.root.run {
            translationY = height.toFloat()
            alpha = 0f
            animateDialogUp()
        }

        binding.deliveryTimeDialog.root.addSwipeDetector()

        binding.deliveryTimeDialog.deliveryTimeClose.setOnClickListener {
            binding.deliveryTimeDialog.root.animateDialogDown()
        }

        binding.deliveryTimeDialog.deliveryTimeAsap.setOnClickListener {
            handleDeliveryTime(DeliveryTimeType.ASAP)
        }

        binding.deliveryTimeDialog.deliveryTimeScheduleContainer.setOnClickListener {
            handleDeliveryTime(DeliveryTimeType.SCHEDULE)
        }

        // The two radio buttons sit in separate groups, so each listener unchecks the other by
        // hand and shows the time chips only for scheduling.
        binding.deliveryTimeDialog.deliveryTimeAsapRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.deliveryTimeDialog.deliveryTimeScheduleRadioButton.isChecked = false
                binding.deliveryTimeDialog.deliveryTimesChipGroup.visibility = View.GONE
            }
        }

        binding.deliveryTimeDialog.deliveryTimeScheduleRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.deliveryTimeDialog.deliveryTimeAsapRadioButton.isChecked = false
                binding.deliveryTimeDialog.deliveryTimesChipGroup.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Checks one option and clears the other group; the chip group is visible only for SCHEDULE.
     */
    private fun handleDeliveryTime(type: DeliveryTimeType) {
        when (type) {
            DeliveryTimeType.ASAP -> {
                binding.deliveryTimeDialog.apply {
                    deliveryTimeScheduleRadioGroup.clearCheck()
                    deliveryTimeAsapRadioButton.isChecked = true
                    deliveryTimesChipGroup.visibility = View.GONE
                }
            }
            DeliveryTimeType.SCHEDULE -> {
                binding.deliveryTimeDialog.apply {
                    deliveryTimeAsapRadioGroup.clearCheck()
                    deliveryTimeScheduleRadioButton.isChecked = true
                    deliveryTimesChipGroup.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Rebuilds rows from pairs, using only the second value, which nameToDeliveryType maps.
     * Takeaway adds no row and only reveals the takeaway container. DriveIn, Store and Delivery
     * each add a row showing the two values returned by getWorkingHoursForDay, and only the
     * Delivery row forwards parking-space input. For example, types Takeaway and Store give one
     * Counter row, selected automatically, plus the visible container.
     */
    internal fun mapDeliveryItems(data: List<Pair<String, String>>) {
        mAdapter.clear()
        deliveryMethods.clear()
        val currentDay = viewModel.cafe.getWorkingHoursForDay(today ?: "")

        for ((_, type) in data) {
            when (nameToDeliveryType(type)) {
                DeliveryType.Takeaway -> {
                    binding.deliveryTakeawayContainer.visibility = View.VISIBLE
                }
                DeliveryType.DriveIn -> deliveryMethods.add(
                    DeliveryMethodItem(
                        DeliveryMethod.DriveIn,
                        getString(
                            R.string.delivery_method_time,
                            currentDay.first,
                            currentDay.second
                        ),
                        false,
                        onClick = ::handleDeliveryMethodSelection,
                        onParkingSpace = {}
                    )
                )
                DeliveryType.Store -> deliveryMethods.add(
                    DeliveryMethodItem(
                        DeliveryMethod.Counter,
                        getString(
                            R.string.delivery_method_time,
                            currentDay.first,
                            currentDay.second
                        ),
                        false,
                        onClick = ::handleDeliveryMethodSelection,
                        onParkingSpace = {}
                    )
                )
                DeliveryType.Delivery -> deliveryMethods.add(
                    DeliveryMethodItem(
                        DeliveryMethod.Delivery,
                        getString(
                            R.string.delivery_method_time,
                            currentDay.first,
                            currentDay.second
                        ),
                        false,
                        onClick = ::handleDeliveryMethodSelection,
                        onParkingSpace = ::handleParkingLotSpaceInput
                    )
                )
            }
        }

        mAdapter.clear()

        // Only takeaway may be offered, leaving no selectable method
        deliveryMethods.firstOrNull()?.let {
            // Preselecting the first row runs the full selection path, so the view model's type
            // follows the list, for example DriveIn when DriveIn comes first.
            it.isSelected = true
            handleDeliveryMethodSelection(it.deliveryType)
        }

        // Rows enter the adapter only here, after their selection flags are set, so they bind in
        // their selected state.
        mAdapter.update(deliveryMethods)
    }

    /**
     * Parking-space text typed into the Delivery row goes straight to the view model.
     */
    private fun handleParkingLotSpaceInput(space: String) {
        viewModel.addParkingLotSpace(space)
    }

    private fun navigateToOrderSummary() {
        // The checkbox overrides the chosen type only while enabled, which happens only for
        // Counter, so a checked Counter order leaves as Takeaway.
        if (binding.productTakeAwayCheckbox.isChecked && binding.productTakeAwayCheckbox.isEnabled) {
            viewModel.updateDeliveryMethod(DeliveryType.Takeaway)
        }
        with(findNavController()) {
            // The note text is read into the action here, while the binding still exists.
            val action = DeliveryFragmentDirections.actionDeliveryFragmentToOrderSummaryFragment(
                viewModel.cafe,
                binding.noteEditText.text.toString()
            )

            viewModel.onNavigated()
            navigate(action)
        }
    }

    private fun setupListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished handler when a newer state arrives. Loading
            // keeps the shimmer, a Success with null data changes nothing, and Failed only shows a
            // toast with its message.
            viewModel.orderTypeFlow.collectLatest {
                when (it) {
                    is DataState.Loading -> Unit
                    is DataState.Success -> {
                        it.data?.let { data ->
                            mapDeliveryItems(data)
                        }
                    }
                    is DataState.Failed -> Toast.makeText(
                        context,
                        it.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * The two modes of the time dialog, handled by handleDeliveryTime.
     */
    enum class DeliveryTimeType {
        ASAP, SCHEDULE
    }
}
