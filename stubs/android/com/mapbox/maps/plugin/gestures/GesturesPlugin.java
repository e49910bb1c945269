// Stand-in for com.mapbox.maps.plugin.gestures.GesturesPlugin (Mapbox Maps SDK, not served here):
// keeps the gesture settings and move listeners the app gives it; the stand-in map does not pan,
// so the listeners are not called.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.maps.ScreenCoordinate;

import java.util.LinkedHashSet;
import java.util.Set;

public class GesturesPlugin {

    private final Set<OnMoveListener> moveListeners = new LinkedHashSet<>();
    private boolean rotateEnabled = true;
    private ScreenCoordinate focalPoint;

    public boolean getRotateEnabled() {
        return rotateEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    public ScreenCoordinate getFocalPoint() {
        return focalPoint;
    }

    public void setFocalPoint(ScreenCoordinate focalPoint) {
        this.focalPoint = focalPoint;
    }

    public void addOnMoveListener(OnMoveListener listener) {
        moveListeners.add(listener);
    }

    public void removeOnMoveListener(OnMoveListener listener) {
        moveListeners.remove(listener);
    }
}
