// Stand-in for the gestures extension of the Mapbox Maps gestures plugin (not served here).
package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.MapView

val MapView.gestures: GesturesPlugin
    get() = gesturesPlugin
