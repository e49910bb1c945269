/*
 * Shows one news item that arrives as JSON in the intent, with its title, text, date, image,
 * address and link button. When ConfigManager.hasNewsMapping is set, it also shows a map pinned at
 * the event, obtains the user's location and loads the cafe list, and offers a free-gift claim.
 * Location and cafes arrive on separate asynchronous paths, and both lead to
 * setupDriveWalkDistances. That method only acts once cafes, a location and the map are all
 * present, so whichever path finishes last draws the drive and walk routes. Claiming a gift
 * compares the straight-line distance to the event with the item's allowed distance and then posts
 * the claim. Opening the wallet returns RESULT_OK to the caller and closes the screen.
 */
package lt.solderel.android.coffeeinn.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.selsalix.extensions.bitmapFromDrawableRes

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BaseToolbarActivity
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.custom.AlphaTouchListener
import lt.solderel.android.coffeeinn.custom.LoadingButton
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.databinding.ActivityNewsBinding
import lt.solderel.android.coffeeinn.events.PermissionEvent
import lt.solderel.android.coffeeinn.managers.ConfigManager
import lt.solderel.android.coffeeinn.models.Cafe
import lt.solderel.android.coffeeinn.models.Coordinate
import lt.solderel.android.coffeeinn.models.EventGiftBody
import lt.solderel.android.coffeeinn.models.NewsItem
import lt.solderel.android.coffeeinn.models.directions.GoogleDirections
import lt.solderel.android.coffeeinn.utils.BasicUtils
import lt.solderel.android.coffeeinn.utils.PermissionUtils
import lt.solderel.android.coffeeinn.utils.ViewUtils

import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Response

class NewsActivity: BaseToolbarActivity() {
    lateinit var binding: ActivityNewsBinding
    private var locationRequest: LocationRequest? = null
    private var googleApiClient: GoogleApiClient? = null
    private var myLocation: Location? = null
    /**
     * Each fix replaces myLocation, which the gift check reads later; a new fix does not recompute
     * the route distances.
     */
    private val locationListener = LocationListener { location ->
        myLocation = location
    }
    private var currentPolyline: Polyline? = null
    /**
     * Built from each directions response, one per travel mode, and kept so that setPolyline can
     * be called with either mode.
     */
    var drivePolyOptions: PolylineOptions? = null
    var walkPolyOptions: PolylineOptions? = null
    /**
     * Used as LocationRequest intervals in milliseconds: 60 * 1000 = 60000 ms, so one minute, and
     * 30000 ms as the fastest rate.
     */
    val INTERVAL = 60 * 1000
    val FASTEST_INTERVAL = 30 * 1000
    private var format: SimpleDateFormat? = null
    /**
     * Both collections are cleared together at the start of each successful cafe load.
     */
    val cafes = mutableListOf<Cafe>()
    val markerCafes = hashMapOf<Marker, Cafe>()

    /**
     * Stays null until setupMap runs after the location client connects; code that needs the map
     * checks it for null first.
     */
    var mapboxMap: MapboxMap? = null
    var mapView: MapView? = null
    var newsItem: NewsItem? = null

    override fun getLayoutId() = R.layout.activity_news

    override fun getActivityTitleId() = R.string.title_news

    /**
     * newsItem must be parsed before the setup helpers run, because they all dereference it with
     * !!. If the intent has no "intent_news_data" extra, Gson returns null and the first !!
     * throws.
     */
    override fun setupViews() {
        binding = ActivityNewsBinding.inflate(layoutInflater, rootView, false)
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        rootView.addView(binding.root)
        setContentView(rootView)

        mapView = binding.newsMap
        // The style is loaded here and again in setupMap once the map is in use.
        mapView!!.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/light-v10")
        binding.itemNewsTitle.visibility = View.GONE
        binding.itemNewsTitleBold.visibility = View.VISIBLE
        binding.eventDrive.isSelected = true
        // Kept hidden here; setupMapViews reveals it after the first layout pass, and only when
        // the event has a coordinate.
        binding.newsMapContainer.visibility = View.GONE

        format = SimpleDateFormat(getString(R.string.format_news_date), Locale.getDefault())
        newsItem = Api.getGson().fromJson(intent.getStringExtra("intent_news_data"), NewsItem::class.java)

        binding.itemNewsTitleBold.text = newsItem!!.introduction
        binding.newsDescription.text = newsItem!!.content
        // publishedAt is passed to Date(long), so it is read as epoch milliseconds.
        binding.itemNewsTime.text = format!!.format(Date(newsItem!!.publishedAt))

        setupAddressTexts()
        setupFacebookViews()
        setupImage()
        // The map, location tracking and gift controls exist only behind this flag, so without it
        // myLocation stays null and no cafes load.
        if (ConfigManager.hasNewsMapping) {
            setupMapViews()
            setupFreeCoffeeContainers()
        }

        setupButtons()
    }

    private fun setupButtons() {
        binding.newsFreeCoffeeButton.setOnClickListener {
            checkGiftStatus()
        }
        binding.newsCurrentLocation.setOnClickListener {
            setCameraPosition(false)
        }
        binding.newsShowGift.setOnClickListener {
            openWallet()
        }
        // The two mode buttons act as a pair: selecting one clears the other before its route is
        // drawn.
        binding.eventDrive.setOnClickListener {
            binding.eventWalk.isSelected = false
            binding.eventDrive.isSelected = true
            setPolyline(GoogleDirections.Mode.driving)
        }
        binding.eventWalk.setOnClickListener {
            binding.eventWalk.isSelected = true
            binding.eventDrive.isSelected = false
            setPolyline(GoogleDirections.Mode.walking)
        }
        binding.newsMoreInfo.setOnClickListener {
            onMoreInfoClick()
        }
    }

    private fun setupImage() {
        // A null or empty URL hides the image view instead of showing the placeholder.
        if (newsItem!!.imageUrl != null && newsItem!!.imageUrl.isNotEmpty()) {
            Glide.with(this)
                    .load(newsItem!!.imageUrl)
                    .placeholder(R.drawable.placeholder_news)
                    .into(binding.itemNewsImage)
            binding.itemNewsImage.visibility = View.VISIBLE
        } else {
            binding.itemNewsImage.visibility = View.GONE
        }
    }

    private fun setupFreeCoffeeContainers() {
        // The container shows for AVAILABLE and CLAIMED, while each button matches a single
        // status. For example, CLAIMED shows the container and the show-gift button and hides the
        // claim button.
        binding.newsFreeCoffeeContainer.visibility =
                if (newsItem!!.giftStatus == NewsItem.GiftStatus.NOT_AVAILABLE || newsItem!!.giftStatus == NewsItem.GiftStatus.USED) View.GONE else View.VISIBLE

        binding.newsFreeCoffeeButton.visibility = if (newsItem!!.giftStatus == NewsItem.GiftStatus.AVAILABLE) View.VISIBLE else View.GONE

        binding.newsShowGift.visibility = if (newsItem!!.giftStatus == NewsItem.GiftStatus.CLAIMED) View.VISIBLE else View.GONE
    }

    private fun setupAddressTexts() {
        // All three parts must be present: location, a non-null address and a non-empty address.
        // Otherwise the text and its icon are hidden, and the current-location button keeps the
        // visibility the layout gave it.
        if (newsItem!!.location != null && newsItem!!.location!!.address != null &&  newsItem!!.location!!.address!!.isNotEmpty()) {
            binding.itemNewsLocation.text = newsItem!!.location!!.address
            binding.itemNewsLocation.visibility = View.VISIBLE
            binding.newsCurrentLocation.visibility = View.VISIBLE
        } else {
            binding.itemNewsLocation.visibility = View.GONE
            binding.itemNewsLocationIcon.visibility = View.GONE
        }
    }

    private fun setupMapViews() {
        if (newsItem!!.location?.coordinate != null) {
            // The listener removes itself on its first call, so the container is made visible
            // once, after the views have been laid out.
            rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    rootView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                    binding.newsMapContainer.visibility = View.VISIBLE
                    binding.newsCurrentLocation.setOnTouchListener(AlphaTouchListener())
                }
            })
            ViewUtils.disableParentSwipe(mapView)
            // Without permission, PermissionUtils asks for it, and a granted result comes back
            // through onEvent into setupLocationRequest. Either way, location setup starts only
            // after the permission is held.
            if (ContextCompat.checkSelfPermission(this@NewsActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                PermissionUtils.handleShowPermissions(this, PermissionUtils.PermissionEnum.LOCATION)
            } else {
                setupLocationRequest()
            }
        } else {
            binding.newsMapContainer.visibility = View.GONE
        }
    }

    private fun setupFacebookViews() {
        binding.newsMoreInfo.visibility = if (newsItem!!.fbLink != null && newsItem!!.fbLink.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun setupLocationRequest() {
        // Balanced-power priority, with updates every minute and never more often than every 30
        // seconds.
        locationRequest = LocationRequest()
        locationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        locationRequest!!.interval = INTERVAL.toLong()
        locationRequest!!.fastestInterval = FASTEST_INTERVAL.toLong()
        setupGoogleClient()
        // The cafe request runs alongside the client connection; their results meet in
        // setupDriveWalkDistances.
        loadCafes()
    }

    /**
     * Reached only through onConnected, after setupMapViews has checked that the event coordinate
     * exists, so the !! on the coordinate holds here.
     */
    private fun setupMap() {
        mapView = binding.newsMap
        mapboxMap = mapView!!.getMapboxMap()
        mapboxMap!!.loadStyleUri("mapbox://styles/mapbox/light-v10")
        newsItem?.let {
            val cameraPosition = CameraOptions.Builder()
                .center(Point.fromLngLat(it.location!!.coordinate!!.longitude, it.location!!.coordinate!!.latitude))
                .zoom(13.0)
                .build()
            mapboxMap!!.setCamera(cameraPosition)
        }

        // Returning true consumes every touch on the map, so the user cannot pan or zoom it; only
        // setCameraPosition moves the camera.
        mapView!!.setOnTouchListener { _, _ -> true }
        addMarker()
    }

    private fun addMarker() {
        val annotationApi = mapView?.annotations
        val pointAnnotationManager = annotationApi?.createPointAnnotationManager()
        val bitmapFromDrawableRes = bitmapFromDrawableRes(rootView.context, R.drawable.ic_pin_event)
        // If the pin drawable cannot be turned into a bitmap, no marker is added.
        bitmapFromDrawableRes ?: return
        val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
            .withPoint(Point.fromLngLat(newsItem?.location?.coordinate?.longitude ?: 0.0, newsItem?.location?.coordinate?.latitude ?: 0.0))
            .withIconImage(bitmapFromDrawableRes)
        pointAnnotationManager?.create(pointAnnotationOptions)
    }

    private fun loadCafes() {
        // A successful response replaces the previous cafe list, and null entries in the body are
        // skipped.
        makeCall(Api.services.cafes(), object : MyCallback<MutableList<Cafe>>(this) {
            override fun onSuccessfulResponse(call: Call<MutableList<Cafe>>?, response: Response<MutableList<Cafe>>?) {
                super.onSuccessfulResponse(call, response)
                cafes.clear()
                markerCafes.clear()
                response?.body()?.forEach { cafe ->
                    cafe?.let { cafes.add(it) }
                }
                // If the map is not ready yet, the distances are computed later from
                // getMyLocation, after setupMap has run.
                if (mapboxMap != null) {
                    setupDriveWalkDistances()
                }
            }
        })
    }

    /**
     * With withZoom false the camera is only re-centred and keeps the user's zoom; true also sets
     * zoom 12.0. The location button passes false.
     */
    private fun setCameraPosition(withZoom: Boolean) {
        newsItem!!.let {
            if (it.location!!.coordinate != null) {
                val cameraPosition = CameraOptions.Builder().center(Point.fromLngLat(it.location!!.coordinate!!.longitude, it.location!!.coordinate!!.latitude))
                    .apply {
                        if (withZoom) zoom(12.0)
                    }
                    .build()
                mapboxMap?.setCamera(cameraPosition)
            }
        }
    }

    private fun setupGoogleClient() {
        // The client is built only once and then reused. Connect is called only when it is neither
        // connected nor connecting, so repeated calls do not start a second attempt.
        if (googleApiClient == null) {
            googleApiClient = GoogleApiClient.Builder(this@NewsActivity)
                    .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                        // The map is set up before the location is read, so distances can be
                        // computed as soon as cafes have loaded.
                        override fun onConnected(bundle: Bundle?) {
                            setupMap()
                            getMyLocation()
                        }

                        override fun onConnectionSuspended(i: Int) {}
                    })
                    .addApi(LocationServices.API)
                    .build()
        }
        if (!googleApiClient!!.isConnected) {
            if (!googleApiClient!!.isConnecting) {
                googleApiClient!!.connect()
            }
        }
    }

    /**
     * When the client is missing or not connected, this falls back to setupGoogleClient, whose
     * onConnected calls back in here. A missing permission returns silently. getLastLocation may
     * give null, in which case setupDriveWalkDistances does nothing on this pass.
     */
    private fun getMyLocation() {
        if (googleApiClient != null) {
            if (googleApiClient!!.isConnected) {
                if (ActivityCompat.checkSelfPermission(this@NewsActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    return
                }
                myLocation = LocationServices.FusedLocationApi
                        .getLastLocation(googleApiClient!!)
                LocationServices.FusedLocationApi
                        .requestLocationUpdates(googleApiClient!!, locationRequest!!, locationListener)
                setupDriveWalkDistances()
            } else {
                setupGoogleClient()
            }
        } else {
            setupGoogleClient()
        }
    }

    /**
     * Public, and reached from both the cafe-load callback and getMyLocation. Each guard covers
     * one prerequisite that the other path may not have set yet.
     */
    fun setupDriveWalkDistances() {
        if (cafes.size > 0 && myLocation != null) {
            if (mapboxMap != null && newsItem!!.location!!.coordinate != null) {
                val nearestCafe = getNearestCafe(newsItem!!.location!!.coordinate!!, myLocation!!)
                // Two independent requests go out, one for driving and one for walking, and each
                // fills its own text views.
                setupDistanceTime(nearestCafe, GoogleDirections.Mode.driving, binding.driveDistance, binding.driveTime, newsItem!!.location!!.coordinate!!, myLocation!!)
                setupDistanceTime(nearestCafe, GoogleDirections.Mode.walking, binding.walkDistance, binding.walkTime, newsItem!!.location!!.coordinate!!, myLocation!!)
            }
        }
    }

    private fun setupDistanceTime(
        nearestCafe: Cafe?,
        mode: GoogleDirections.Mode,
        distanceTextView: TextView,
        timeTextView: TextView,
        eventCoordinate: Coordinate,
        myLocation: Location
    ) {
        // The directions service takes "lat,lng" strings, for example "54.68,25.28", with latitude
        // first.
        val origin = "${myLocation.latitude},${myLocation.longitude}"
        val destination = "${eventCoordinate.latitude},${eventCoordinate.longitude}"
        // The nearest cafe becomes a waypoint, so the route goes user, then cafe, then event. When
        // a waypoint is given, the cafe's coordinate must be non-null.
        val wp = if (nearestCafe == null) null else "${nearestCafe.location!!.coordinate!!.latitude},${nearestCafe.location!!.coordinate!!.longitude}"
        val callDirections = Api.services.getDirections("\${GCP_KEY_LV}", origin, destination, wp, mode)
        makeCall(callDirections, object : MyCallback<GoogleDirections>() {
            override fun onSuccessfulResponse(call: Call<GoogleDirections>?, response: Response<GoogleDirections>?) {
                super.onSuccessfulResponse(call, response)
                // An empty route list leaves the distance and time views unchanged.
                if (response!!.body()!!.routes.isNotEmpty()) {
                    var distance = 0L
                    var duration = 0L
                    // With a waypoint there are two legs, user to cafe and cafe to event. For
                    // example, legs of 1200 and 800 give a total distance of 2000.
                    for (leg in response.body()!!.routes[0].legs) {
                        distance += leg.distance.value.toLong()
                        duration += leg.duration.value.toLong()
                    }
                    distanceTextView.text = BasicUtils.formatDistance(this@NewsActivity, distance.toFloat())
                    timeTextView.text = BasicUtils.formatTimeToTravel(duration)
                    // The drive/walk panel appears after the first mode that returns a route.
                    binding.eventDriveWalk.visibility = View.VISIBLE
                    // The route shape comes as an encoded polyline string; PolyUtil decodes it
                    // into points, which are copied into a list for PolylineOptions.
                    val decode = PolyUtil.decode(response.body()!!.routes[0].polyline.points)
                    val positions = java.util.ArrayList<LatLng>()
                    decode.forEach { positions.add(LatLng(it.latitude, it.longitude)) }
                    // Both modes use the accent colour and width 5; only the stored field differs.
                    when (mode) {
                        GoogleDirections.Mode.driving -> {
                            drivePolyOptions = PolylineOptions()
                                    .color(ContextCompat.getColor(this@NewsActivity, R.color.colorAccent))
                                    .width(5f)
                                    .addAll(positions)
                        }
                        GoogleDirections.Mode.walking -> {
                            walkPolyOptions = PolylineOptions()
                                    .color(ContextCompat.getColor(this@NewsActivity, R.color.colorAccent))
                                    .width(5f)
                                    .addAll(positions)
                        }
                    }
                    setPolyline(mode)
                }
            }
        })
    }

    fun setPolyline(mode: GoogleDirections.Mode) {
    }

    /**
     * -1 marks "nothing chosen yet", so the first cafe is always taken. After that only a strictly
     * smaller sum replaces it, and ties keep the earlier cafe. For example, sums of 800, 500 and
     * 500 pick the second cafe. An empty list returns null.
     */
    private fun getNearestCafe(eventCoordinate: Coordinate, myLocation: Location): Cafe? {
        var result: Cafe? = null
        var distance = -1f
        for (cafe in cafes) {
            val difference = distanceToCafeAndEvent(cafe, eventCoordinate, myLocation)
            if (difference < distance || distance == -1f) {
                result = cafe
                distance = difference
            }
        }
        return result
    }

    /**
     * Straight-line detour cost: user to cafe plus cafe to event. Every cafe must have a
     * coordinate, or the !! throws.
     */
    private fun distanceToCafeAndEvent(cafe: Cafe, eventCoordinate: Coordinate, myLocation: Location) =
       BasicUtils.getDistance(myLocation.latitude, myLocation.longitude, cafe.location!!.coordinate!!.latitude, cafe.location!!.coordinate!!.longitude) +
               BasicUtils.getDistance(cafe.location!!.coordinate!!.latitude, cafe.location!!.coordinate!!.longitude, eventCoordinate.latitude, eventCoordinate.longitude)

    /**
     * Straight-line distance from the user to the event, which the gift check compares with
     * newsItem.distance.
     */
    private fun distanceToEvent(eventCoordinate: Coordinate, myLocation: Location) =
        BasicUtils.getDistance(myLocation.latitude, myLocation.longitude, eventCoordinate.latitude, eventCoordinate.longitude)

    /**
     * EventBus delivers the permission result here. A grant starts the same setup as an
     * already-held permission, and a denial does nothing.
     */
    @Subscribe
    fun onEvent(event: PermissionEvent) {
        if (event.isGranted) {
            setupLocationRequest()
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when that package is not installed. Then, or
     * when no app can open the item's link, a fixed web page is opened instead.
     */
    fun onMoreInfoClick() {
        try {
            packageManager.getPackageInfo("com.facebook.katana", 0)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newsItem!!.fbLink)))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePage/")))
        } catch (e: PackageManager.NameNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePage/")))
        }

    }

    /**
     * Disconnecting stops the location client when the activity stops. setupGoogleClient connects
     * again, since it checks isConnected.
     */
    override fun onStop() {
        if (googleApiClient != null) {
            googleApiClient!!.disconnect()
        }
        super.onStop()
    }

    /**
     * Only AVAILABLE can lead to a claim; the other statuses just show a toast.
     */
    private fun checkGiftStatus() {
        when (newsItem!!.giftStatus) {
            NewsItem.GiftStatus.USED -> {
                Toast.makeText(this@NewsActivity, R.string.gift_event_used, Toast.LENGTH_SHORT).show()
            }
            NewsItem.GiftStatus.AVAILABLE -> {
                // A claim needs a known location. If the event has no coordinate, nothing happens.
                // For example, a distance of 350 against an allowed 300 shows the too-far dialog,
                // while 250 goes on to the claim.
                if (myLocation != null) {
                    val coordinate = newsItem!!.location?.coordinate
                    coordinate?.let {
                        val distance = distanceToEvent(it, myLocation!!)
                        if (distance > newsItem!!.distance) {
                            showTooFarDialog()
                        } else {
                            getFreeGift()
                        }
                    }
                } else {
                    Toast.makeText(this@NewsActivity, R.string.gift_enable_gps, Toast.LENGTH_SHORT).show()
                }
            }
            NewsItem.GiftStatus.CLAIMED -> {
                Toast.makeText(this@NewsActivity, R.string.gift_event_claimed, Toast.LENGTH_SHORT).show()
            }
            NewsItem.GiftStatus.NOT_AVAILABLE -> {
                Toast.makeText(this@NewsActivity, R.string.gift_event_not_avalable, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showTooFarDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_too_far)
        // The layout's OK view must be a LoadingButton, or the cast throws.
        val okButton = dialog.findViewById<View>(R.id.too_far_ok) as LoadingButton
        okButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showSuccessGiftDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_success_event_gift)
        val walletButton = dialog.findViewById<View>(R.id.dialog_open_wallet) as LoadingButton
        val closeButton = dialog.findViewById<View>(R.id.dialog_close) as LoadingButton
        walletButton.setOnClickListener {
            dialog.dismiss()
            openWallet()
        }
        closeButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The caller gets RESULT_OK and decides what to open; this screen only closes.
     */
    private fun openWallet() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Only called from checkGiftStatus after myLocation was checked, so the !! holds. The claim
     * carries the user's current coordinates.
     */
    private fun getFreeGift() {
        val eventGiftBody = EventGiftBody(newsItem!!.id, newsItem!!.productId, Coordinate(myLocation!!.latitude, myLocation!!.longitude))
        val call = Api.services.claimEventGift(newsItem!!.giftTypeId, eventGiftBody)
        makeCall(call, object : MyCallback<Void>(binding.newsFreeCoffeeButton) {
            override fun onSuccessfulResponse(call: Call<Void>?, response: Response<Void>?) {
                super.onSuccessfulResponse(call, response)
                // On success the status is changed locally to CLAIMED and the containers are
                // refreshed, which hides the claim button and shows the show-gift button.
                newsItem!!.giftStatus = NewsItem.GiftStatus.CLAIMED
                setupFreeCoffeeContainers()
                showSuccessGiftDialog()
            }
        })
        setupFreeCoffeeContainers()
    }
}
