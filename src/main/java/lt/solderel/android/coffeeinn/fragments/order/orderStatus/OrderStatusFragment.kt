/*
 * Shows an order's progress by sliding and recolouring a Lottie wave animation. The status comes
 * first from the navigation arguments and then from statuses emitted by
 * StatusWorkerDataHolder.workUpdates. setupViews starts the looping animations and moves the wave
 * to its starting offset. It then passes the argument status to handleOrderStatus and to the view
 * model, and collects updates while the view is started. handleOrderStatus maps each
 * OrderStatusNotificationState to one step method, which animates the wave's translation and, for
 * finishing or canceled states, swaps the time views and title.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderStatus

import android.os.Bundle
import lt.solderel.android.coffeeinn.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.RenderMode
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.FragmentOrderStatusBinding
import lt.solderel.android.coffeeinn.liveActivity.OrderStatusNotificationState
import lt.solderel.android.coffeeinn.managers.StatusWorkerDataHolder
import lt.solderel.android.coffeeinn.utils.animateVisibility
import lt.solderel.android.coffeeinn.utils.changeLottieColor
import lt.solderel.android.coffeeinn.utils.DummyData
import lt.solderel.android.coffeeinn.utils.TrackerUtils
import lt.solderel.android.coffeeinn.utils.toOrderStatusNotificationState

/**
 * The annotation names BaseFragment as the superclass behind Hilt_OrderStatusFragment, which is
 * how the BaseFragment hooks overridden below, such as getLayoutId and setupViews, reach this
 * class.
 */
@AndroidEntryPoint(BaseFragment::class)
class OrderStatusFragment : Hilt_OrderStatusFragment() {

    private val viewModel: OrderStatusViewModel by viewModels()

    private var _binding: FragmentOrderStatusBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so
     * callbacks that may run later copy it into a local first.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Pixel offsets for the wave's ViewPropertyAnimator translations; a smaller Y moves it
         * higher, so the wave climbs from 320 to 80 to -260 as the order advances, while X changes
         * from 30 to -60 only at the finish or cancel position.
         */
        private const val PAID_Y = 380f
        private const val PAID_X = 30f
        private const val PREPARING_Y = 80f
        private const val CONFIRMED_Y = PAID_Y.minus(60) //320f
        private const val READY_Y = -260f
        private const val READY_X = -60f
        private const val DURATION = 1500L
    }

    override fun getScreenTrackerName() = TrackerUtils.ScreenName.ORDER_STATUS

    override fun getLayoutId() = R.layout.fragment_order_status

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentOrderStatusBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released; reading binding
        // after this throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun setupViews() {
        // Hides the bottom bar and view pager for this screen; the close button turns the pager
        // back on before leaving.
        handleBottomBar(false)
        handleViewPager(false)
        hideOrderFAB(true)

        checkIfNotificationsEnabled()

        setupAnimations()

        // Without arguments, neither the initial status animation nor viewModel.initialize runs,
        // so viewModel.status and isFromHome stay as the view model set them.
        arguments?.let {
            // The argument status is animated before the view model stores it; handleOrderStatus
            // does not read the view model.
            handleOrderStatus(OrderStatusFragmentArgs.fromBundle(it).orderStatus)
            viewModel.initialize(
                DummyData.dummyAddress,
                DummyData.dummyOrerNumber,
                OrderStatusFragmentArgs.fromBundle(it).isFromHome,
                OrderStatusFragmentArgs.fromBundle(it).orderStatus,
            )
        }

        binding.closeOrderStatus.setText(getString(R.string.order_status_close))
        binding.closeOrderStatus.setOnClickListener {
            // The when is an expression over the enum with no else, so a new
            // OrderStatusNotificationState value fails compilation until it joins one group; READY
            // through SENT pass true, while CONFIRMED and PAID pass false.
            hideOrderFAB(
                when (viewModel.status.toOrderStatusNotificationState()) {
                    OrderStatusNotificationState.READY,
                    OrderStatusNotificationState.CANCELED,
                    OrderStatusNotificationState.DELIVERED,
                    OrderStatusNotificationState.PREPARED,
                    OrderStatusNotificationState.SENT,
                    -> true
                    OrderStatusNotificationState.CONFIRMED,
                    OrderStatusNotificationState.PAID,
                    -> false
                },
            )
            handleViewPager(true)
            // When not opened from home, closing moves forward to the find-us destination; when
            // opened from home, it pops back instead.
            if (!viewModel.isFromHome) {
                findNavController().navigate(
                    OrderStatusFragmentDirections.actionOrderStatusFragmentToFindUsFragment(),
                )
            } else {
                findNavController().navigateUp()
            }
        }

        // Collection pauses while the view is below STARTED, and collectLatest cancels an
        // unfinished handler when a newer status arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            StatusWorkerDataHolder.workUpdates.collectLatest {
                // Only a status that differs from viewModel.status is animated, so an emission
                // equal to the stored status does not replay its step; nothing in this fragment
                // updates viewModel.status itself.
                if (it != viewModel.status) {
                    handleOrderStatus(it)
                }
            }
        }
    }

    private fun checkIfNotificationsEnabled() {
        val manager = NotificationManagerCompat.from(requireContext())
        manager.areNotificationsEnabled()
    }

    private fun setupTestingClickListeners() {
        with(binding) {
            // Makes the three step controls visible and wires each to one step method, so the
            // confirmed, preparing and finish animations can be triggered without a status update.
            prepingStart.visibility = View.VISIBLE
            prepingMid.visibility = View.VISIBLE
            prepingFinish.visibility = View.VISIBLE
            prepingStart.setOnClickListener {
                lifecycleScope.launch {
                    setupConfirmedStep()
                }
            }
            prepingMid.setOnClickListener {
                lifecycleScope.launch {
                    setupPreparingStep()
                }
            }
            prepingFinish.setOnClickListener {
                lifecycleScope.launch {
                    setupFinish()
                }
            }
        }
    }

    private fun setupAnimations() {
        with(binding) {
            lottieAnimationWave.playAnimation()
            topSunAnimation.playAnimation()
            flyingBeanAnimation.playAnimation()
            coffeeGrinderAnimation.playAnimation()

            lottieAnimationWave.setRenderMode(RenderMode.HARDWARE)
            lottieAnimationWave.enableMergePathsForKitKatAndAbove(true)

            // Initial placement: the wave eases to X 30 and Y 320 over 1500 ms, and later steps
            // animate from this point.
            lottieAnimationWave
                .animate()
                .setInterpolator(AccelerateDecelerateInterpolator())
                .translationY(CONFIRMED_Y)
                .translationX(PAID_X)
                .setDuration(DURATION)
                .start()

            waveAnimationListener()
        }
    }

    internal fun handleOrderStatus(status: String) {
        // CONFIRMED moves the wave on to the preparing height, Y 80. PAID leaves it at the 320 set
        // by setupAnimations. SENT, PREPARED, READY and DELIVERED all end in setupFinish, and
        // CANCELED goes to setupCanceled.
        when (status.toOrderStatusNotificationState()) {
            OrderStatusNotificationState.CONFIRMED -> {
                setupPreparingStep()
            }
            OrderStatusNotificationState.PAID -> {
            }
            OrderStatusNotificationState.SENT,
            OrderStatusNotificationState.PREPARED,
            -> {
                setupFinish()
            }
            OrderStatusNotificationState.READY,
            OrderStatusNotificationState.DELIVERED,
            -> {
                setupFinish()
            }
            OrderStatusNotificationState.CANCELED -> {
                setupCanceled()
            }
        }
    }

    internal fun setupConfirmedStep() {
        // Animates only Y, back to 320, leaving any X offset from an earlier step in place.
        binding.lottieAnimationWave.animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .translationY(CONFIRMED_Y)
            .setDuration(DURATION)
            .start()

        waveAnimationListener()
    }

    internal fun setupPreparingStep() {
        // Animates only Y, to 80, so X keeps the 30 from setupAnimations.
        binding.lottieAnimationWave.animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .translationY(PREPARING_Y)
            .setDuration(DURATION)
            .start()

        waveAnimationListener()
    }

    internal fun setupFinish() {
        // Captured so the end action still works if the view is destroyed mid-animation
        val binding = binding
        // The recolour happens before the move, so the wave is already green as it rises to (-60,
        // -260).
        binding.lottieAnimationWave
            .changeLottieColor(R.color.order_green)
        binding.lottieAnimationWave
            .animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .translationY(READY_Y)
            .translationX(READY_X)
            .setDuration(DURATION)
            .withEndAction {
                binding.lottieAnimationWave.pauseAnimation()
                binding.timeTick.animateVisibility(true)
                binding.timeMain.animateVisibility(false)
                binding.timeDescription.animateVisibility(false)
            }.start()

        waveAnimationListener()
        // Set at once, so the title changes while the wave is still moving.
        binding.orderStatusTitle.text = getString(R.string.order_status_complete)
    }

    private fun setupCanceled() {
        // Follows the same path as setupFinish but with the error colour, the timeCanceled view
        // and the canceled title; the end action uses this local rather than the nullable-backed
        // property.
        val binding = binding
        binding.lottieAnimationWave
            .changeLottieColor(R.color.error)
        binding.lottieAnimationWave
            .animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .translationY(READY_Y)
            .translationX(READY_X)
            .setDuration(DURATION)
            .withEndAction {
                binding.lottieAnimationWave.pauseAnimation()
                binding.timeCanceled.animateVisibility(true)
                binding.timeMain.animateVisibility(false)
                binding.timeDescription.animateVisibility(false)
            }.start()

        waveAnimationListener()
        binding.orderStatusTitle.text = getString(R.string.order_status_canceled)
    }

    // Loops the wave animation back to its start once it reaches frame 420
    fun waveAnimationListener() {
        // The update listener fires on every animation frame for as long as the wave runs,
        // possibly after onDestroyView, so it holds this local binding instead of reading the
        // property each time.
        val binding = binding
        binding.lottieAnimationWave
            .addAnimatorUpdateListener {
                if (binding.lottieAnimationWave.frame == 420) {
                    binding.lottieAnimationWave.frame = 1
                }
            }
    }
}
