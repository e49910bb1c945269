// Stand-in for com.mapbox.maps.CameraOptions (Mapbox Maps SDK, not served here): a centre and a
// zoom, either of which may be left unset.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public class CameraOptions {

    private final Point center;
    private final Double zoom;

    private CameraOptions(Point center, Double zoom) {
        this.center = center;
        this.zoom = zoom;
    }

    public Point getCenter() {
        return center;
    }

    public Double getZoom() {
        return zoom;
    }

    public static class Builder {

        private Point center;
        private Double zoom;

        public Builder center(Point center) {
            this.center = center;
            return this;
        }

        public Builder zoom(Double zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraOptions build() {
            return new CameraOptions(center, zoom);
        }
    }
}
