// Stand-in for the scalebar extension of the Mapbox Maps scale bar plugin (not served here).
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

val MapView.scalebar: ScaleBarPlugin
    get() = scaleBarPlugin
