// Stand-in for the Mapbox Maps location component plugin (not served here): keeps its settings
// and position listeners, and draws no puck. Once enabled it follows Android's location service
// as the plugin's default provider follows the device: the newest GPS or network fix, then each
// GPS update, handed to the listeners. Without the location permission it reports nothing.
package com.mapbox.maps.plugin.locationcomponent

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

class LocationComponentSettings {
    var enabled: Boolean = false
}

class LocationComponentPlugin(private val context: Context) {
    private val settings = LocationComponentSettings()
    private val positionListeners = LinkedHashSet<OnIndicatorPositionChangedListener>()
    private var position: Point? = null
    private val updates = LocationListener { report(it) }

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        val wasEnabled = settings.enabled
        settings.block()
        if (settings.enabled && !wasEnabled) follow()
    }

    /** A listener added after a fix hears the current position at once. */
    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.add(listener)
        position?.let { listener.onIndicatorPositionChanged(it) }
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.remove(listener)
    }

    private fun follow() {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
                ?.let { report(it) }
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, updates, Looper.getMainLooper())
        } catch (e: SecurityException) {
            // no permission: no position
        }
    }

    private fun report(location: Location) {
        val point = Point.fromLngLat(location.longitude, location.latitude)
        position = point
        positionListeners.toList().forEach { it.onIndicatorPositionChanged(point) }
    }
}

val MapView.location: LocationComponentPlugin
    get() = locationComponentPlugin
