// Stand-in for com.mapbox.maps.MapView (Mapbox Maps SDK, not served here). A plain FrameLayout
// that keeps the camera (MapboxMap) and the plugins the app reads, draws no tiles, and hands a tap
// to the annotation that lies under it. Its location component follows Android's location service.
package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mapbox.maps.plugin.annotation.AnnotationPlugin;
import com.mapbox.maps.plugin.gestures.GesturesPlugin;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin;
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin;

public class MapView extends FrameLayout {

    private final MapboxMap mapboxMap = new MapboxMap(this);
    private final AnnotationPlugin annotationPlugin = new AnnotationPlugin();
    private final GesturesPlugin gesturesPlugin = new GesturesPlugin();
    private final LocationComponentPlugin locationComponentPlugin;
    private final ScaleBarPlugin scaleBarPlugin = new ScaleBarPlugin();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        locationComponentPlugin = new LocationComponentPlugin(context);
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    // Read by the Kotlin extension properties annotations, gestures, location and scalebar.
    public AnnotationPlugin getAnnotationPlugin() {
        return annotationPlugin;
    }

    public GesturesPlugin getGesturesPlugin() {
        return gesturesPlugin;
    }

    public LocationComponentPlugin getLocationComponentPlugin() {
        return locationComponentPlugin;
    }

    public ScaleBarPlugin getScaleBarPlugin() {
        return scaleBarPlugin;
    }

    /**
     * Every touch is taken, as a map takes it; lifting the finger counts as a tap on the
     * annotation under it. A touch listener that consumes the event stops it before this.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            annotationPlugin.onMapClick(mapboxMap, event.getX(), event.getY());
        }
        return true;
    }
}
