// Stand-in for com.mapbox.maps.plugin.annotation.AnnotationPlugin (Mapbox Maps SDK, not served
// here): keeps the point annotation managers of one MapView and passes taps to them.
package com.mapbox.maps.plugin.annotation;

import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager;

import java.util.ArrayList;
import java.util.List;

public class AnnotationPlugin {

    private final List<PointAnnotationManager> managers = new ArrayList<>();

    public PointAnnotationManager addManager(PointAnnotationManager manager) {
        managers.add(manager);
        return manager;
    }

    /** The newest manager lies on top, so it is asked first. */
    public boolean onMapClick(MapboxMap map, float x, float y) {
        for (int i = managers.size() - 1; i >= 0; i--) {
            if (managers.get(i).onMapClick(map, x, y)) {
                return true;
            }
        }
        return false;
    }
}
