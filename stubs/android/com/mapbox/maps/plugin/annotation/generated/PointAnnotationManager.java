// Stand-in for com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager (Mapbox Maps
// SDK, not served here). Keeps its annotations in creation order with ids 0, 1, 2... and hands a
// tap on an icon to the click listeners; it draws nothing.
package com.mapbox.maps.plugin.annotation.generated;

import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.ScreenCoordinate;

import java.util.ArrayList;
import java.util.List;

public class PointAnnotationManager {

    private final List<PointAnnotation> annotations = new ArrayList<>();
    private final List<OnPointAnnotationClickListener> clickListeners = new ArrayList<>();
    private long nextId = 0;

    public PointAnnotation create(PointAnnotationOptions options) {
        PointAnnotation annotation = new PointAnnotation(nextId++, options.point, options.iconImage);
        annotations.add(annotation);
        return annotation;
    }

    public List<PointAnnotation> create(List<PointAnnotationOptions> options) {
        List<PointAnnotation> created = new ArrayList<>();
        for (PointAnnotationOptions option : options) {
            created.add(create(option));
        }
        return created;
    }

    public List<PointAnnotation> getAnnotations() {
        return new ArrayList<>(annotations);
    }

    /** Ids go on counting after this, as new annotations get ids no earlier one had. */
    public void deleteAll() {
        annotations.clear();
    }

    /** The annotation already holds its new values, and nothing is drawn, so there is no work. */
    public void update(PointAnnotation annotation) {
    }

    public void addClickListener(OnPointAnnotationClickListener listener) {
        clickListeners.add(listener);
    }

    /**
     * Finds the topmost annotation whose icon (centred on its point, scaled by iconSize) covers
     * the tap and offers it to the listeners until one consumes it.
     */
    public boolean onMapClick(MapboxMap map, float x, float y) {
        for (int i = annotations.size() - 1; i >= 0; i--) {
            PointAnnotation annotation = annotations.get(i);
            if (annotation.iconImage == null) {
                continue;
            }
            ScreenCoordinate pixel = map.pixelForCoordinate(annotation.getPoint());
            double halfWidth = annotation.iconImage.getWidth() * annotation.getIconSize() / 2;
            double halfHeight = annotation.iconImage.getHeight() * annotation.getIconSize() / 2;
            if (Math.abs(x - pixel.getX()) <= halfWidth && Math.abs(y - pixel.getY()) <= halfHeight) {
                for (OnPointAnnotationClickListener listener : new ArrayList<>(clickListeners)) {
                    if (listener.onAnnotationClick(annotation)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }
}
