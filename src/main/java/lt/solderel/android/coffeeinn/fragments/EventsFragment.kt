/*
 * Shows news items both as a scrolling list and as pin markers on a Mapbox map, with two tabs that
 * slide the list over the map. News is fetched in batches through Api.services.news, and each
 * successful response fills the shared items list, refreshes the adapter and, while a map view
 * exists, rebuilds the markers from that same list. The camera follows the user through an
 * indicator listener, and the first pan removes that listener so the user can move freely; the
 * current-location button adds it again. The recycler, its scroll paging and the buttons are set
 * up only once location permission is held, either at once or when a granted PermissionEvent
 * arrives.
 */
package lt.solderel.android.coffeeinn.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.selsalix.extensions.bitmapFromDrawableRes

import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BaseFragment
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.adapters.NewsAdapter
import lt.solderel.android.coffeeinn.custom.AlphaTouchListener
import lt.solderel.android.coffeeinn.custom.EndlessRecyclerScrollListener
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.databinding.FragmentEventsBinding
import lt.solderel.android.coffeeinn.events.PermissionEvent
import lt.solderel.android.coffeeinn.models.NewsItem
import lt.solderel.android.coffeeinn.utils.PermissionUtils
import lt.solderel.android.coffeeinn.utils.TrackerUtils
import lt.solderel.android.coffeeinn.utils.ViewUtils

import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Response

class EventsFragment : BaseFragment() {

    companion object {
        /**
         * Used both as the number of items asked for per call and as the step added to the offset,
         * so the offsets go 0, 100, 200.
         */
        private const val NEWS_AMOUNT = 100
    }

    private var _binding: FragmentEventsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!
    var mapView: MapView? = null
    var mapboxMap: MapboxMap? = null

    private var googleApiClient: GoogleApiClient? = null
    private var myLocation: Location? = null
    private var locationRequest: LocationRequest? = null

    /**
     * Sent as the page of every request: an item offset, as in NewsFragment. Each successful load
     * advances it by NEWS_AMOUNT, so the next load asks for the following items.
     */
    private var currentNewsPage: Long = 0

    /**
     * Backs the adapter and is the source for the markers; it is cleared when the page at offset 0
     * loads.
     */
    val items: MutableList<NewsItem> = mutableListOf()
    private val news: MutableList<NewsItem> = mutableListOf()
    /**
     * Maps a marker's position in newsMarkers to its news item, because items without a coordinate
     * are skipped and the two indexes can differ.
     */
    val markerItems: HashMap<Int, NewsItem> = HashMap()
    /**
     * Holds the options handed to the annotation manager in a single create call.
     */
    var newsMarkers = mutableListOf<PointAnnotationOptions>()
    /**
     * Created lazily in setupEventsOnMap and dropped in onDestroyView, so a new map view gets its
     * own manager.
     */
    private var eventsAnnotationManager: PointAnnotationManager? = null
    /**
     * Keeps loadNews from starting a second request while one is in flight. A successful response
     * with an adapter clears it, and so does a failure, which also lets the next scroll ask again.
     */
    private var loadingNews: Boolean = false
    /**
     * Calls loadNews when the list is scrolled near its end, and is told through loadFailed when a
     * load fails.
     */
    private var scrollListener: EndlessRecyclerScrollListener? = null

    private var adapter: NewsAdapter? = null

    override fun getScreenTrackerName() = TrackerUtils.ScreenName.EVENTS

    override fun getLayoutId() = R.layout.fragment_events

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentEventsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Listeners are removed before mapView is nulled, because onCameraTrackingDismissed
        // reaches them through mapView and would do nothing once it is null.
        onCameraTrackingDismissed()
        mapView = null
        eventsAnnotationManager = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * setupMap runs first because the later steps use mapView. The adapter is built over items
     * before setupFragment, because setupRecycler attaches it and loadNews ignores responses while
     * it is null.
     */
    override fun setupViews() {
        setupMap()
        calls = mutableListOf()
        ViewUtils.disableParentSwipe(mapView)
        binding.findTabList.performClick()
        adapter = NewsAdapter(context, items)

        // Without the permission, the recycler, loading and buttons wait until onEvent receives a
        // granted PermissionEvent.
        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            // request permission
            PermissionUtils.handleShowPermissions(mActivity,
                PermissionUtils.PermissionEnum.LOCATION)
        } else {
            setupFragment()
        }

        // Selects the list tab and slides the list back into view, so the screen starts on the
        // list.
        onTabClick(binding.findTabList)
        setCameraPosition(true)
    }

    private fun setupFragment() {
        locationRequest = LocationRequest().apply {
        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
     }

        setupRecycler()
        loadNews()
        setupButtons()
    }

    private fun setupButtons() {
        binding.apply {
            // Each tab passes its own view, and onTabClick picks its branch by the view's id.
            findTabList.setOnClickListener { onTabClick(binding.findTabList) }
            findTabMap.setOnClickListener { onTabClick(binding.findTabMap) }
            findCurrentLocation.run {
                setOnTouchListener(AlphaTouchListener())
                setOnClickListener {
                    // Attaches location tracking again after a pan has removed it.
                    setCameraPosition(true)
                }
            }
        }
    }

    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.findList.apply {
            this.layoutManager = layoutManager
            scrollListener = object : EndlessRecyclerScrollListener(layoutManager) {
                // The page argument is not used; the offset comes from currentNewsPage.
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    loadNews()
                }
            }
            addOnScrollListener(scrollListener!!)
            // The qualifier is needed because inside apply a bare adapter would mean the
            // RecyclerView's own adapter.
            adapter = this@EventsFragment.adapter
        }
    }

    fun loadNews() {
        if (!loadingNews) {
            loadingNews = true

            // Captured before the call, so the callback compares against and advances from the
            // offset that was actually requested.
            val page = currentNewsPage
            val call = Api.services.news(page, NEWS_AMOUNT)
            makeCall(call, object : MyCallback<List<NewsItem>>(context) {
                override fun onSuccessfulResponse(call: Call<List<NewsItem>>?, response: Response<List<NewsItem>>?) {
                    super.onSuccessfulResponse(call, response)
                    // When adapter is null the body is ignored and loadingNews is left set.
                    if (adapter != null) {
                        loadingNews = false
                        // The first page replaces the list and later pages are appended to it. Null
                        // entries in the body are skipped.
                        if (page == 0L) items.clear()

                        (response?.body() as List<NewsItem?>?)?.let { innerItems ->
                            for (item in innerItems) {
                                item?.let {
                                    items.add(it)
                                }
                            }
                        }
                        // From 0 it goes to 100, and from 100 to 200; it advances by the full step
                        // even when the body was shorter or empty.
                        currentNewsPage = page + NEWS_AMOUNT
                        adapter?.notifyDataSetChanged()
                        // Markers are rebuilt only while the fragment still holds a map view.
                        if (mapView != null) {
                            setupEventsOnMap()
                        }
                    }
                }

                // Only non-successful HTTP statuses are handled here. They clear the flag and
                // notify the scroll listener, so a later scroll can ask again.
                override fun onResponse(call: Call<List<NewsItem>>, response: Response<List<NewsItem>>) {
                    super.onResponse(call, response)
                    if (!response.isSuccessful) {
                        loadingNews = false
                        scrollListener?.loadFailed()
                    }
                }

                // A network or conversion failure resets the same state as a bad status.
                override fun onFailure(call: Call<List<NewsItem>>, t: Throwable) {
                    super.onFailure(call, t)
                    loadingNews = false
                    scrollListener?.loadFailed()
                }
            })
        }
    }

    /**
     * Reuses one PointAnnotationManager for the current map view and replaces its annotations with
     * a marker for every item in the list.
     */
    private fun setupEventsOnMap() {
        // Create an instance of the Annotation API and get the PointAnnotationManager.
        if (eventsAnnotationManager == null) {
            // The click listener is added only when the manager is created, so it is registered
            // once per map view.
            eventsAnnotationManager = mapView?.annotations?.createPointAnnotationManager()
            // Handle clicks on the annotations.
            eventsAnnotationManager?.addClickListener(OnPointAnnotationClickListener { annotation -> onAnnotationClick(annotation) })
        }

        // Clearing all three together keeps the keys in markerItems aligned with positions in
        // newsMarkers, starting again from 0.
        eventsAnnotationManager?.deleteAll()
        newsMarkers.clear()
        markerItems.clear()

        // Collect a marker for every event that has a coordinate, then add them to the map.
        for (news in items) {
            if (news.location?.coordinate != null) {
                addMarker(news)
            }
        }

        eventsAnnotationManager?.create(newsMarkers)
    }

    /**
     * Returning true marks the annotation click as handled.
     */
    private fun onAnnotationClick(annotation: PointAnnotation): Boolean {
         return true
    }

      private fun setupMap() {
          mapView = binding.findMapEvents
          // The callback runs once the style has loaded. Its loadNews does not duplicate a request
          // that is already in flight, because loadingNews guards it. Location and gesture setup
          // wait for the style.
          mapView?.getMapboxMap()?.loadStyleUri("mapbox://styles/mapbox/light-v10") {
              // Setup the location tracking.
              loadNews()
              initLocationComponent()
              setupGesturesListener()
              GesturesSettings().rotateEnabled = false
          }
          // Turns rotation off on the map view's own gestures plugin, which applies at once.
          mapView?.gestures?.rotateEnabled = false
    }

    /**
     * Both branches attach the indicator listener so the camera follows the user; they differ only
     * in zoom, 12 or 0. The move listener is added again so the next pan stops tracking.
     */
    private fun setCameraPosition(withZoom: Boolean) {
        if (withZoom) {
            mapView?.apply {
                location.apply {
                    addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
                }
            }
            mapView?.getMapboxMap()?.setCamera(
                CameraOptions.Builder()
                    .zoom(12.0) // Sets the zoom
                    .build()
            )
        } else {
            mapView?.apply {
                location.apply {
                    addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
                }
            }
            mapView?.getMapboxMap()?.setCamera(
                CameraOptions.Builder()
                    .zoom(0.0) // Sets the zoom
                    .build()
            )
        }
        setupGesturesListener()
    }

    private fun onTabClick(v: View) {
        // The map tab slides the list left by translateX to reveal the map, and the list tab
        // slides it back to 0.
        val translateX = ViewUtils.getAmountOfScreen(activity, 1f, false)

        when (v.id) {
            R.id.find_tab_list -> {
                binding.findList.animate()
                    .translationX(0f)
                    .start()
                binding.findTabMap.isSelected = false
                binding.findTabList.isSelected = true
            }

            R.id.find_tab_map -> {
                binding.findList.animate()
                    .translationX(-translateX)
                    .start()
                binding.findTabMap.isSelected = true
                binding.findTabList.isSelected = false
            }
        }
    }

    /**
     * Stops camera tracking and removes the move listener itself. It runs on the first drag and in
     * onDestroyView.
     */
    private fun onCameraTrackingDismissed() {
        mapView?.apply {
            location
                .removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
            gestures.removeOnMoveListener(onMoveListener)
        }
    }

    /**
     * On each location update this recenters the camera and sets the gesture focal point to that
     * location's pixel, so zoom gestures pivot on the user.
     */
    private val onIndicatorPositionChangedListener =
        OnIndicatorPositionChangedListener {
            mapView?.getMapboxMap()?.setCamera(CameraOptions.Builder().center(it).build())
            mapView?.gestures?.focalPoint = mapView?.getMapboxMap()?.pixelForCoordinate(it)
        }

    private fun initLocationComponent() {
        // Needs mapView, which setupMap assigns before it loads the style that triggers this call.
        val locationComponent = mapView!!.location
        locationComponent.updateSettings {
            enabled = true
        }
        locationComponent.addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
    }

    private fun addMarker(news: NewsItem) {
        // Add the marker image to map
        bitmapFromDrawableRes(
            requireContext(),
            R.drawable.ic_pin_event
        )?.let {
            newsMarkers.add(PointAnnotationOptions()
                .withPoint(Point.fromLngLat(news.location.coordinate.longitude, news.location.coordinate.latitude))
                .withIconImage(it))

            // The key is the index of the option that was just appended: size minus one.
            markerItems.put(newsMarkers.size - 1, news)
        }
    }

    private fun setupGesturesListener() {
        mapView?.gestures?.addOnMoveListener(onMoveListener)
    }

    private val onMoveListener = object : OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {
            onCameraTrackingDismissed()
        }

        // Returning false lets the map carry on with its normal panning.
        override fun onMove(detector: MoveGestureDetector): Boolean {
            return false
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {
            // no impl
        }
    }

    /**
     * A granted result runs setupFragment; a denial leaves the recycler and buttons unset.
     */
    @Subscribe
    fun onEvent(event: PermissionEvent) {
        if (event.isGranted) {
            setupFragment()
        }
    }
}
