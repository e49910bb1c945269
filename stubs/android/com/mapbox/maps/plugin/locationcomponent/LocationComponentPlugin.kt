// Stand-in for the Mapbox Maps location component plugin (not served here): keeps its settings
// and position listeners. It has no location source, so it reports no position.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView

class LocationComponentSettings {
    var enabled: Boolean = false
}

class LocationComponentPlugin {
    private val settings = LocationComponentSettings()
    private val positionListeners = LinkedHashSet<OnIndicatorPositionChangedListener>()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.add(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.remove(listener)
    }
}

val MapView.location: LocationComponentPlugin
    get() = locationComponentPlugin
