/*
 * Shows the details of one cafe, which arrives as a JSON string in the launching intent.
 * setupViews decodes that cafe and then fills in the address, the phone number, a grouped weekly
 * hours list and an open/closed indicator, and it wires the ride and navigation buttons to
 * external apps. setupMap runs from onCreate after the superclass call. It centers a static map on
 * the cafe and drops a pin, and it reads both binding and cafe, so setupViews must have filled
 * them first.
 */
package lt.solderel.android.coffeeinn.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.selsalix.extensions.bitmapFromDrawableRes

import java.util.Calendar

import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BaseToolbarActivity
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.ActivityCafeBinding
import lt.solderel.android.coffeeinn.models.Cafe
import lt.solderel.android.coffeeinn.models.WorkDay
import lt.solderel.android.coffeeinn.utils.BasicUtils

class CafeActivity : BaseToolbarActivity() {

    private lateinit var binding: ActivityCafeBinding

    /**
     * Filled by setupViews from the intent extra. Most methods dereference it with !!, so they may
     * only run after it has been parsed.
     */
    var cafe: Cafe? = null
    var mapView: MapView? = null

    override fun setupViews() {
        // The view is inflated against rootView without attaching it, so that the next lines can
        // add it to rootView explicitly.
        binding = ActivityCafeBinding.inflate(layoutInflater, rootView, false)
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        rootView.addView(binding.root)
        setContentView(rootView)

        val cafeData = intent.getStringExtra("intent_cafe_data")
        // The intent extra holds a JSON-encoded Cafe, which is decoded with the shared Gson
        // instance.
        cafe = Api.gson.fromJson(cafeData, Cafe::class.java)

        setupWorkHours()
        binding.cafeAddress.text = cafe!!.location.address
        binding.cafeNumber.text = cafe!!.contactNumber
        setupIsWorking()

        // The ride button stays hidden, but its click handler is still attached.
        with (binding.cafeRide) {
            visibility = View.GONE
            setOnClickListener { onRideClick() }
        }
        binding.cafeNavigate.setOnClickListener { onNavigateClick() }
    }

    /**
     * Sets the working icon to green only when the current time lies strictly between today's
     * opening and closing times. Otherwise, or when today has no hours, the icon is gray.
     */
    private fun setupIsWorking() {
        // Ordered to match Calendar.DAY_OF_WEEK, which starts on Sunday
        val workDays = arrayListOf<WorkDay?>().apply {
            add(cafe!!.workSchedule.sunday)
            add(cafe!!.workSchedule.monday)
            add(cafe!!.workSchedule.tuesday)
            add(cafe!!.workSchedule.wednesday)
            add(cafe!!.workSchedule.thursday)
            add(cafe!!.workSchedule.friday)
            add(cafe!!.workSchedule.saturday)
        }

        val now = Calendar.getInstance()

        val today = now.get(Calendar.DAY_OF_WEEK)

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives the list
        // index. Monday is 2 and maps to index 1. A day with no hours (null) is closed.
        val workday = workDays[today - 1]
            ?: return binding.cafeWorkingIcon.setImageResource(R.drawable.circle_gray)

        // Hours are stored as fractional values, e.g. 8.5 means 08:30
        val startTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, (workday.from - workday.from % 1).toInt())
            set(Calendar.MINUTE, ((workday.from % 1) * 60).toInt())
        }
        // An example: to = 17.75 gives hour 17 and minute 45. All other fields, such as the date
        // and seconds, are kept from the current time.
        val endTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, (workday.to - workday.to % 1).toInt())
            set(Calendar.MINUTE, ((workday.to % 1) * 60).toInt())
        }

        // Both comparisons are strict, and both times fall on today's date. If the hours run past
        // midnight, so that the closing time is earlier than the opening time, the result is
        // always false.
        val currentlyOpened = now.after(startTime) && now.before(endTime)

        binding.cafeWorkingIcon.setImageResource(if (currentlyOpened) R.drawable.circle_green else R.drawable.circle_gray)
    }

    /**
     * Builds one row per run of consecutive days with equal hours. The list starts on Monday, so
     * day numbers 1 to 7 are shown as Roman numerals.
     */
    private fun setupWorkHours() {
        val workDays = arrayListOf<WorkDay>().apply {
            add(cafe!!.workSchedule.monday)
            add(cafe!!.workSchedule.tuesday)
            add(cafe!!.workSchedule.wednesday)
            add(cafe!!.workSchedule.thursday)
            add(cafe!!.workSchedule.friday)
            add(cafe!!.workSchedule.saturday)
            add(cafe!!.workSchedule.sunday)
        }

        // Consecutive days with equal hours are grouped into a single row
        var currentStartIndex = 0
        for (currentEndIndex in workDays.indices) {
            // An example: if Monday to Friday are equal and Saturday and Sunday each differ,
            // indices 0 to 3 continue. The rows are then I–V, VI and VII.
            if (currentEndIndex + 1 < workDays.size && BasicUtils.equals(workDays[currentEndIndex], workDays[currentEndIndex + 1]))
                continue

            // The container is looked up again for every row.
            val container = findViewById<LinearLayout>(R.id.cafe_time_container)

            val view = layoutInflater.inflate(R.layout.cafe_time, container, false)

            val days = if (currentStartIndex == currentEndIndex) {
                BasicUtils.convertToRoman(currentEndIndex + 1)
            } else {
                getString(R.string.format_cafe_work, BasicUtils.convertToRoman(currentStartIndex + 1), BasicUtils.convertToRoman(currentEndIndex + 1))
            }

            view.findViewById<TextView>(R.id.cafe_time_day).text = days
            // Every day in the group has the same hours, so the first day's hours stand for the
            // whole row.
            view.findViewById<TextView>(R.id.cafe_time_hours).text = WorkDay.formattedHours(workDays[currentStartIndex], this)

            container.addView(view)

            // The next group begins right after the day that just closed this one.
            currentStartIndex = currentEndIndex + 1
        }
    }

    fun onRideClick() {
        try {
            // getPackageInfo throws NameNotFoundException when the Uber app is not installed. In
            // that case the catch block opens the web sign-up page instead.
            packageManager.getPackageInfo("com.ubercab", PackageManager.GET_ACTIVITIES)
            val coffeeInName = cafe!!.title
            val coffeeInLatitude = cafe!!.location.coordinate.latitude
            val coffeeInLongitude = cafe!!.location.coordinate.longitude
            // The pickup is the user's current location, and the cafe's title and coordinates
            // become the dropoff.
            val url = "uber://?action=setPickup&pickup=my_location&pickup[nickname]=My Location&dropoff[nickname]=$coffeeInName&dropoff[latitude]=$coffeeInLatitude&dropoff[longitude]=$coffeeInLongitude"
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            startActivity(intent)
        } catch (e: PackageManager.NameNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://m.uber.com/sign-up"))
            startActivity(intent)
        }
    }

    fun onNavigateClick() {
        // The navigation query is "latitude,longitude" taken from the cafe's coordinate.
        val gmmIntentUri = Uri.parse("google.navigation:q=${cafe!!.location.coordinate.latitude},${cafe!!.location.coordinate.longitude}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // The intent is limited to the Google Maps app. If no activity there handles it, nothing
        // opens.
        mapIntent.setPackage("com.google.android.apps.maps")
        try {
            startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun setupMap() {
        mapView = binding.cafeMap
        val mapboxMap = mapView!!.getMapboxMap()
        // The map loads a fixed light style from the Mapbox style URI.
        mapboxMap.loadStyleUri("mapbox://styles/mapbox/light-v10")

        // If cafe is null, the camera is not moved.
        cafe?.let {
            val cameraOptions = CameraOptions.Builder()
                    .center(
                            Point.fromLngLat(
                                    it.location.coordinate.longitude,
                                    it.location.coordinate.latitude
                            )
                    )
                    .zoom(13.0)
                    .build()
            mapboxMap.setCamera(cameraOptions)
        }

        // The map is static, so touch events are consumed
        mapView!!.setOnTouchListener { _, _ -> true }

        addMarker()
    }

    private fun addMarker() {
        val annotationMgr = mapView?.annotations
        val pointAnnotationManager = annotationMgr?.createPointAnnotationManager()

        // The pin color comes from Cafe.isCurrentlyOpen, which is evaluated apart from the working
        // icon in setupIsWorking.
        val markerResource =
            if (Cafe.isCurrentlyOpen(cafe?.workSchedule)) R.drawable.ic_pin else R.drawable.ic_greypin
        val marker = bitmapFromDrawableRes(rootView.context, markerResource)
        // If the drawable cannot be turned into a bitmap, no marker is added.
        marker?.let {
            val options = PointAnnotationOptions()
                    .withPoint(
                            Point.fromLngLat(
                                    cafe?.location?.coordinate?.longitude ?: 0.0,
                                    cafe?.location?.coordinate?.latitude ?: 0.0
                            )
                    )
                    .withIconImage(it)
            pointAnnotationManager?.create(options)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupMap()
    }

    override fun getActivityTitleId(): Int = R.string.app_name

    override fun getLayoutId(): Int = R.layout.activity_cafe
}
