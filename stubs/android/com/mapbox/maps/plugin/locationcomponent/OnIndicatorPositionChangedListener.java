// Stand-in for com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener (Mapbox
// Maps SDK, not served here).
package com.mapbox.maps.plugin.locationcomponent;

import com.mapbox.geojson.Point;

public interface OnIndicatorPositionChangedListener {
    void onIndicatorPositionChanged(Point point);
}
