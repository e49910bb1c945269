// Stand-in for the annotations extension of the Mapbox Maps annotation plugin (not served here).
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin
