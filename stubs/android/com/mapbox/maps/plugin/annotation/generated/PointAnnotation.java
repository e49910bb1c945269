// Stand-in for com.mapbox.maps.plugin.annotation.generated.PointAnnotation (Mapbox Maps SDK, not
// served here): one pin with its id, point, icon and icon scale.
package com.mapbox.maps.plugin.annotation.generated;

import android.graphics.Bitmap;

import com.mapbox.geojson.Point;

public class PointAnnotation {

    private final long id;
    private final Point point;
    final Bitmap iconImage;
    private Double iconSize = 1.0;

    PointAnnotation(long id, Point point, Bitmap iconImage) {
        this.id = id;
        this.point = point;
        this.iconImage = iconImage;
    }

    public long getId() {
        return id;
    }

    public Point getPoint() {
        return point;
    }

    public Double getIconSize() {
        return iconSize;
    }

    public void setIconSize(Double iconSize) {
        this.iconSize = iconSize;
    }
}
