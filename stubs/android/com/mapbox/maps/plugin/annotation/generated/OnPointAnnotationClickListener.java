// Stand-in for com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener (Mapbox
// Maps SDK, not served here). Returning true consumes the click.
package com.mapbox.maps.plugin.annotation.generated;

public interface OnPointAnnotationClickListener {
    boolean onAnnotationClick(PointAnnotation annotation);
}
