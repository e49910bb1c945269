/*
 * Shows cafes as pins on a Mapbox map, centers the camera on the user or on a default position,
 * and opens a sliding detail card for a tapped cafe. Cafe data comes from the view model's shops
 * flow. Each success rebuilds the cafe list, sorts it by distance from the last known user
 * position and draws one marker per cafe, while failures are requested again a bounded number of
 * times. Markers map back to cafes through an index table built in creation order, so a tap finds
 * its cafe, enlarges the icon, eases the camera there and fills the card. A cafe picked on the
 * search screen comes back through back-stack data and is opened as if its marker were tapped.
 */
package lt.solderel.android.coffeeinn.fragments.findUs

import android.Manifest
import lt.solderel.android.coffeeinn.BaseFragment
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.LocationRequest
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.MapAnimationOptions.Companion.mapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.scalebar.scalebar
import com.selsalix.extensions.bitmapFromDrawableRes
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.custom.AlphaTouchListener
import lt.solderel.android.coffeeinn.databinding.CafeTimeBinding
import lt.solderel.android.coffeeinn.databinding.FragmentFindUsBinding
import lt.solderel.android.coffeeinn.events.PermissionEvent
import lt.solderel.android.coffeeinn.managers.ConfigManager
import lt.solderel.android.coffeeinn.models.Coordinate
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe
import lt.solderel.android.coffeeinn.utils.DataState
import lt.solderel.android.coffeeinn.utils.PermissionUtils
import lt.solderel.android.coffeeinn.utils.TrackerUtils
import lt.solderel.android.coffeeinn.utils.ViewUtils
import lt.solderel.android.coffeeinn.utils.addSwipeDetector
import lt.solderel.android.coffeeinn.utils.animateDialogDown
import lt.solderel.android.coffeeinn.utils.animateDialogUp
import lt.solderel.android.coffeeinn.utils.getBackStackData
import lt.solderel.android.coffeeinn.utils.getWorkDayIntervals
import lt.solderel.android.coffeeinn.utils.openGoogleMaps
import org.greenrobot.eventbus.Subscribe

/**
 * With the Hilt Gradle plugin, this form of the annotation generates Hilt_FindUsFragment as a
 * subclass of BaseFragment, so the fragment gets injection and the BaseFragment behavior.
 */
@AndroidEntryPoint(BaseFragment::class)
class FindUsFragment : Hilt_FindUsFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_find_us

    override fun getScreenTrackerName() = TrackerUtils.ScreenName.FIND_US

    private val viewModel: FindUsViewModel by viewModels()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentFindUsBinding? = null

    private var locationRequest: LocationRequest? = null

    var mapView: MapView? = null

    /**
     * Cafes from the latest successful load, kept sorted nearest-first whenever a user position is
     * known; marker creation walks this order.
     */
    internal val cafes: MutableList<OrderCafe> = mutableListOf()

    /**
     * Marker options in creation order; a cafe's position in this list is its key in
     * annotationList.
     */
    var cafeList: MutableList<PointAnnotationOptions> = mutableListOf()

    /**
     * Maps a marker's position in cafeList to its cafe, so onAnnotationClick can resolve a tapped
     * marker only while annotation ids match those positions.
     */
    private val annotationList: HashMap<Int, OrderCafe> = HashMap()
    private var isOpen = false
    private var openAnnotation: PointAnnotation? = null
    /**
     * Last position reported by the location indicator; it stays frozen after a drag removes the
     * listener, until setCameraPosition adds it back.
     */
    private var myLocation: Point? = null

    override val applySystemBarInsets = false

    /**
     * Holds the result of the permission check, or PERMISSION_GRANTED once a granted
     * PermissionEvent arrives; setCameraPosition uses it to pick between the default position and
     * the user's position.
     */
    private var permissionCheck = 0
    private var retryAmount = 0

    private val onIndicatorPositionChangedListener = OnIndicatorPositionChangedListener {
        myLocation = it
    }

    /**
     * Starting a drag stops position tracking so the camera no longer follows the user; the
     * finger-to-map link is restored only through setCameraPosition.
     */
    private val onMoveListener = object : OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {
            onCameraTrackingDismissed()
        }

        override fun onMove(detector: MoveGestureDetector): Boolean {
            return false
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {}
    }

    internal var pointAnnotationManager: PointAnnotationManager? = null
    internal var isCafeFromSearchSelected = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFindUsBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        mapView = null
        pointAnnotationManager = null
        openAnnotation = null
    }

    /**
     * Order matters: setupMap must assign mapView before the swipe guard and camera code use it,
     * and the permission check must run before setCameraPosition reads permissionCheck.
     */
    override fun setupViews() {
        handleBottomBar(true)
        mActivity.enableViewPagerSwipe()
        setupMap()
        setupListeners()
        listenForResults()
        setupEdgeToEdgeInsets()
        mapView?.let { ViewUtils.disableParentSwipe(it) }

        permissionCheck = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.handleShowPermissions(mActivity, PermissionUtils.PermissionEnum.LOCATION)
        }

        setupFragment()
        setCameraPosition()
        setupButtons()

        // The card starts hidden and appears only when setupCafe animates it up.
        binding.cafeDialog.root.isInvisible = true
    }

    /**
     * Applied only on Android 10 and later. Each margin is the system inset plus a fixed dp gap,
     * for example a 66 px status bar at density 2.75 gives 66 + 44 = 110 px. The insets are
     * returned unconsumed so children still receive them.
     */
    private fun setupEdgeToEdgeInsets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                val density = resources.displayMetrics.density
                val searchBarParams = binding.searchBar.layoutParams as ConstraintLayout.LayoutParams
                searchBarParams.topMargin = statusBarInsets.top + (16 * density).toInt()
                binding.searchBar.layoutParams = searchBarParams
                val currentLocationParams = binding.findCurrentLocation.layoutParams as ConstraintLayout.LayoutParams
                currentLocationParams.bottomMargin = navigationBarsInsets.bottom + (20 * density).toInt()
                binding.findCurrentLocation.layoutParams = currentLocationParams
                insets
            }
        }
    }

    private fun setupGesturesListener() {
        mapView?.gestures?.addOnMoveListener(onMoveListener)
    }

    private fun onCameraTrackingDismissed() {
        mapView?.location?.removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
        mapView?.gestures?.removeOnMoveListener(onMoveListener)
    }

    /**
     * Turns on the map's location puck and starts copying its position into myLocation.
     */
    private fun initLocationComponent() {
        val locationComponentPlugin = mapView?.location
        locationComponentPlugin?.updateSettings {
            this.enabled = true
        }
        locationComponentPlugin?.addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
    }

    private fun setupButtons() {
        binding.apply {
            findCurrentLocation.setOnTouchListener(AlphaTouchListener())
            findCurrentLocation.setOnClickListener {
                setCameraPosition()
            }
            searchBar.setOnClickListener {
                // When no position has been reported yet, the search screen receives 0.0, 0.0 as
                // the user's coordinate.
                findNavController()
                        .navigate(
                                FindUsFragmentDirections.actionFindUsFragmentToSearchFragment(
                                        Coordinate(
                                                myLocation?.latitude() ?: 0.0,
                                                myLocation?.longitude() ?: 0.0
                                        )
                                )
                        )
            }
        }
    }

    private fun setupFragment() {
        // Builds a request with balanced power accuracy; it is rebuilt whenever permission is
        // granted.
        locationRequest = LocationRequest()
        locationRequest?.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    }

    /**
     * Sorts cafes in place by straight-line distance from myLocation, nearest first, using element
     * 0 of Location.distanceBetween, which is the distance in meters. Nothing happens when no
     * position is known or the list is empty. A cafe without an address is measured at 0.0, 0.0.
     */
    internal fun sortCafes() {
        myLocation?.let { myLocation ->
            if (cafes.size > 0) {
                Collections.sort(cafes) { lhs: OrderCafe, rhs: OrderCafe ->

                    val distanceResultsLHS = FloatArray(3)
                    Location.distanceBetween(
                            myLocation.latitude(),
                            myLocation.longitude(),
                            lhs.address?.latitude ?: 0.0,
                            lhs.address?.longitude ?: 0.0,
                            distanceResultsLHS
                    )
                    val distanceLHS = distanceResultsLHS[0]

                    val distanceResultsRHS = FloatArray(3)
                    Location.distanceBetween(
                            myLocation.latitude(),
                            myLocation.longitude(),
                            rhs.address?.latitude ?: 0.0,
                            rhs.address?.longitude ?: 0.0,
                            distanceResultsRHS
                    )
                    val distanceRHS = distanceResultsRHS[0]

                    distanceLHS.compareTo(distanceRHS)
                }
            }
        }
    }

    /**
     * Creates a new annotation manager on each call and wires marker taps to onAnnotationClick.
     * Markers are built only when that manager reports no annotations. Both lookup lists are
     * cleared first so that marker keys start again at 0 and match creation order.
     */
    internal fun setupCafesOnMap() {
        pointAnnotationManager = mapView?.annotations?.createPointAnnotationManager()
        pointAnnotationManager?.addClickListener(OnPointAnnotationClickListener { annotation ->
            onAnnotationClick(annotation)
        })
        if (pointAnnotationManager?.annotations?.isEmpty() == true) {
            cafeList.clear()
            annotationList.clear()
            cafes.forEach { cafe ->
                addMarker(
                        cafe = cafe,
                        icon = if (cafe.isCurrentlyOpen) {
                            // Open cafes get the normal pin and closed ones the grey pin.
                            R.drawable.ic_pin
                        } else {
                            R.drawable.ic_greypin
                        }
                )
            }
            pointAnnotationManager?.create(cafeList)
        }
    }

    private fun addMarker(cafe: OrderCafe, icon: Int) {
        // If the drawable cannot become a bitmap, the cafe gets no marker and no key, so later
        // markers shift down by one position. The third marker that is actually added gets key 2.
        bitmapFromDrawableRes(requireContext(), icon)?.let { bitmap ->
            val marker = PointAnnotationOptions()
                    .withPoint(Point.fromLngLat(cafe.address?.longitude ?: 0.0, cafe.address?.latitude ?: 0.0))
                    .withIconImage(bitmap)
            cafeList.add(marker)
            // The key is read after the add, so it equals the new marker's index.
            annotationList.put(cafeList.size - 1, cafe)
        }
    }

    /**
     * Closes any card that is already open before showing the tapped cafe. Taps on markers with no
     * cafe entry do nothing. The listener returns true in every case.
     */
    internal fun onAnnotationClick(annotation: PointAnnotation): Boolean {
        annotationList[annotation.id.toInt()]?.let { cafe ->
            if (isOpen) {
                closeOpenedDialog()
            }
            setupCafe(
                    cafe = cafe,
                    annotation = annotation
            )
        }
        return true
    }

    /**
     * The indicator listener is attached first, and the 300 ms pause lets it deliver a position
     * into myLocation before the camera moves. Without permission the camera goes to the default
     * cafe position.
     */
    private fun setCameraPosition() {
        viewLifecycleOwner.lifecycleScope.launch {
            mapView?.location?.addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
            delay(300)
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                centerCameraToAnnotation()
            } else {
                centerToUserLocation()
            }
            // A drag removes the move and indicator listeners, so both are added again here.
            setupGesturesListener()
        }
    }

    private fun setupMap() {
        mapView = binding.findMapFindUs
        // Once the style loads, cafes are requested only if no markers were built before. The
        // fragment instance, and so these lists, can outlive a destroyed view, which avoids a
        // reload when returning to this screen.
        mapView!!.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/light-v10") { _ ->
            if (cafeList.isEmpty() && annotationList.isEmpty()) {
                viewModel.initialize()
            }
            initLocationComponent()
            setupGesturesListener()
        }
        mapView!!.scalebar.enabled = false
        mapView!!.gestures.rotateEnabled = false
    }

    /**
     * Marks a card as open, grows the marker icon from 1.0 to 1.2, and eases the camera to the
     * cafe after a 400 ms delay. It then resets and animates the card up and fills in its fields.
     */
    private fun setupCafe(cafe: OrderCafe, annotation: PointAnnotation) = binding.apply {
        isOpen = true
        updateMapIconSize(1.0, 1.2, annotation)
        focusOnCafe(cafe, 400)
        openAnnotation = annotation

        pointAnnotationManager?.update(annotation)
        // An empty click listener makes the card clickable, so taps on it do not fall through to
        // the map underneath.
        cafeDialog.root.setOnClickListener { }

        cafeDialog.root.isInvisible = true
        // The card is pushed down by its own height and made transparent so that animateDialogUp
        // starts from off-screen.
        cafeDialog.root.translationY = cafeDialog.root.height.toFloat()
        cafeDialog.root.alpha = 0f
        cafeDialog.root.animateDialogUp()

        // Swiping the card away undoes the open state the same way closeOpenedDialog does, but
        // leaves the card animation to the swipe detector.
        cafeDialog.root.addSwipeDetector {
            cafeDialog.shopWorkingHoursContainer.removeAllViews()
            updateMapIconSize(1.2, 1.0, annotation)
            isOpen = false
        }

        cafeDialog.shopClose.setOnClickListener {
            closeOpenedDialog()
        }

        cafeDialog.shopOrderButton.isGone = true
        cafeDialog.shopNavigateButton.setOnClickListener {
            requireContext().openGoogleMaps(cafe)
        }
        cafeDialog.shopPhone.text = cafe.contact
        cafeDialog.shopTitle.text = cafe.name
        // Missing address parts are formatted as empty strings rather than "null".
        cafeDialog.shopAddress.text = getString(R.string.cafe_address, cafe.address?.street
                ?: "", cafe.address?.postCode
                ?: "", cafe.address?.city
                ?: "")

        setupIsWorking(cafe)
        setupWorkHours(cafe)
    }

    /**
     * The cart's shop id is stored before navigating, so the product screen opens for this cafe.
     */
    private fun orderFromCafe(cafe: OrderCafe) {
        viewModel.setCartShopId(cafe.id)
        findNavController()
                .navigate(
                        FindUsFragmentDirections.actionFindUsFragmentToProductCategoriesFragment(
                                cafe = cafe.id
                        )
                )
    }

    /**
     * For a closed cafe, the working icon is hidden and the address is pulled left to line up with
     * the title with no start margin.
     */
    private fun setupIsWorking(cafeWorkDays: OrderCafe) = binding.apply {
        val isWorking = cafeWorkDays.isCurrentlyOpen
        cafeDialog.shopWorkingIcon.isVisible = isWorking
        if (!isWorking) {
            cafeDialog.shopAddress.updateLayoutParams<ConstraintLayout.LayoutParams> {
                startToStart = cafeDialog.shopTitle.id
                marginStart = 0
            }
        }
    }

    /**
     * Clears earlier rows and adds one row per day interval. A single leading zero is dropped from
     * the hours text, so "08:00 - 20:00" shows as "8:00 - 20:00".
     */
    private fun setupWorkHours(cafeWorkDays: OrderCafe) {
        binding.apply {
            cafeDialog.shopWorkingHoursContainer.removeAllViews()

            val intervals = cafeWorkDays.workSchedules.getWorkDayIntervals(requireContext())
            val container = cafeDialog.shopWorkingHoursContainer
            intervals.forEach { (day, hours) ->
                val itemBinding = CafeTimeBinding.inflate(layoutInflater, container, false)
                itemBinding.cafeTimeDay.text = day
                itemBinding.cafeTimeHours.text = if (hours.startsWith("0")) {
                    hours.drop(1)
                } else {
                    hours
                }
                container.addView(itemBinding.root)
            }
        }
    }

    /**
     * Runs for 300 ms with an overshoot, so the icon briefly passes the end size before settling.
     * Each frame writes the size and pushes the annotation to the manager.
     */
    private fun updateMapIconSize(startSize: Double, endSize: Double, annotation: PointAnnotation) {
        ValueAnimator.ofFloat(startSize.toFloat(), endSize.toFloat()).apply {
            setObjectValues(startSize, endSize)
            duration = 300L
            interpolator = OvershootInterpolator(2f)
            addUpdateListener {
                annotation.iconSize = (it.animatedValue as Float).toDouble()
                pointAnnotationManager?.update(annotation)
            }
        }.run {
            start()
        }
    }

    /**
     * Each missing coordinate falls back on its own to ConfigManager.defaultCafePosition, which is
     * read as longitude first and latitude second. With no cafe given, this centers on the default
     * position.
     */
    private fun centerCameraToAnnotation(
            cafe: OrderCafe? = null,
            zoom: Double = ConfigManager.defaultMapZoom
    ) {
        val lng = cafe?.address?.longitude ?: ConfigManager.defaultCafePosition.first
        val lat = cafe?.address?.latitude ?: ConfigManager.defaultCafePosition.second
        centerCamera(
                position = Point.fromLngLat(lng, lat),
                zoom = zoom,
                animationDuration = ConfigManager.defaultAnimationDuration
        )
    }

    /**
     * Does nothing while there is no map view. Otherwise it eases the camera to the position and
     * zoom over the given duration.
     */
    private fun centerCamera(position: Point, zoom: Double, animationDuration: Long) {
        mapView?.getMapboxMap()?.let { mapboxMap ->
            val cameraOptions = CameraOptions.Builder()
                    .center(position)
                    .zoom(zoom)
                    .build()
            mapboxMap.easeTo(
                    cameraOptions,
                    mapAnimationOptions {
                        duration(animationDuration)
                    }
            )
        }
    }

    /**
     * Shrinks the icon of the last opened marker back to 1.0 and slides the card down.
     * openAnnotation is kept, so a later close shrinks that same marker.
     */
    private fun closeOpenedDialog() = binding.apply {
        cafeDialog.shopWorkingHoursContainer.removeAllViews()
        cafeDialog.root.animateDialogDown()
        openAnnotation?.let { annotation ->
            updateMapIconSize(1.2, 1.0, annotation)
        }
        isOpen = false
    }

    /**
     * Called by EventBus when a permission result is posted. The camera is moved only while a view
     * exists, because setCameraPosition uses viewLifecycleOwner, which throws when there is no
     * view.
     */
    @Subscribe
    fun onEvent(event: PermissionEvent) {
        if (event.isGranted) {
            permissionCheck = PackageManager.PERMISSION_GRANTED
            setupFragment()
            if (view != null) {
                setCameraPosition()
            }
        }
    }

    private fun listenForResults() {
        // Finds markers whose coordinates exactly equal the returned cafe's address and opens each
        // match as if it were tapped. The default position is used only when no cafe has been
        // selected from search.
        getBackStackData<OrderCafe>(R.id.findUsFragment, "selected_cafe") { cafe ->
            viewLifecycleOwner.lifecycleScope.launch {
                pointAnnotationManager?.annotations?.forEach { annotation ->
                    if (annotation.point.latitude() == cafe.address?.latitude
                            && annotation.point.longitude() == cafe.address?.longitude) {
                        onAnnotationClick(annotation)
                        isCafeFromSearchSelected = true
                    }
                }
                if (!isCafeFromSearchSelected) {
                    centerCameraToAnnotation()
                }
            }
        }
    }

    private fun setupListeners() {
        // collectLatest cancels a pending retry delay when the flow emits a new state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shopsFlow.collectLatest {
                when (it) {
                    is DataState.Loading -> {
                        // No loading state is shown
                    }
                    is DataState.Success -> {
                        retryAmount = 0
                        // The list is rebuilt from scratch on each success, and null entries in
                        // the response are skipped.
                        cafes.clear()
                        it.data?.forEach { cafe ->
                            cafe?.let(cafes::add)
                        }

                        sortCafes()
                        // Markers are drawn only while a map view exists; otherwise the sorted
                        // cafes wait for setupMap's style callback path.
                        if (mapView != null) {
                            setupCafesOnMap()
                        }
                    }
                    is DataState.Failed -> {
                        // A failed load is requested again a limited number of times
                        if (retryAmount < RETRY_TIMES) {
                            // With RETRY_TIMES at 3, failures 1 to 3 each request the data again
                            // after 2 seconds. A fourth failure in a row is left alone, and the
                            // counter resets only after a success.
                            retryAmount++
                            delay(RETRY_DELAY)
                            viewModel.initialize()
                        }
                    }
                }
            }
        }
    }

    /**
     * The camera move is delayed so it runs after the marker and card animations have started; the
     * default delay is 1000 ms.
     */
    private fun focusOnCafe(cafe: OrderCafe, delay: Long = 1000) {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(delay)
            centerCameraToAnnotation(cafe)
        }
    }

    /**
     * Falls back to the default cafe position when no user position has been reported yet.
     */
    private fun centerToUserLocation() {
        myLocation?.let { myLocation ->
            centerCamera(
                    position = myLocation,
                    zoom = ConfigManager.defaultMapZoom,
                    animationDuration = ConfigManager.defaultAnimationDuration
            )
        } ?: kotlin.run {
            centerCameraToAnnotation()
        }
    }

    companion object {

        /**
         * Maximum number of consecutive reloads after failures, and the pause in milliseconds
         * before each one.
         */
        private const val RETRY_TIMES = 3
        private const val RETRY_DELAY = 2000L

    }
}
