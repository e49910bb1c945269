// Stand-in for createPointAnnotationManager of the Mapbox Maps annotation plugin (not served
// here): the new manager is kept by the plugin, so taps reach it.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.maps.plugin.annotation.AnnotationPlugin

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager =
    addManager(PointAnnotationManager())
