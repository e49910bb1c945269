// Stand-in for com.mapbox.maps.MapboxMap (Mapbox Maps SDK, not served here). Keeps the camera
// (centre and zoom) and projects coordinates to view pixels with Web Mercator; loads no style.
package com.mapbox.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Point;

public class MapboxMap {

    /** Width in dp of the whole world at zoom 0. */
    private static final double TILE_SIZE = 512;

    private final MapView mapView;
    private Point center = Point.fromLngLat(0.0, 0.0);
    private double zoom = 0.0;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void loadStyleUri(String styleUri) {
        loadStyleUri(styleUri, null);
    }

    /**
     * No style is fetched. The callback runs later on the main thread, as a finished load would
     * call it.
     */
    public void loadStyleUri(String styleUri, final Style.OnStyleLoaded onStyleLoaded) {
        if (onStyleLoaded != null) {
            new Handler(Looper.getMainLooper()).post(() -> onStyleLoaded.onStyleLoaded(new Style()));
        }
    }

    /** Only the values the options hold are changed. */
    public void setCamera(CameraOptions cameraOptions) {
        if (cameraOptions.getCenter() != null) {
            center = cameraOptions.getCenter();
        }
        if (cameraOptions.getZoom() != null) {
            zoom = cameraOptions.getZoom();
        }
    }

    public ScreenCoordinate pixelForCoordinate(Point coordinate) {
        double worldSize = TILE_SIZE * Math.pow(2, zoom) * mapView.getResources().getDisplayMetrics().density;
        double x = (mercatorX(coordinate.longitude()) - mercatorX(center.longitude())) * worldSize;
        double y = (mercatorY(coordinate.latitude()) - mercatorY(center.latitude())) * worldSize;
        return new ScreenCoordinate(mapView.getWidth() / 2.0 + x, mapView.getHeight() / 2.0 + y);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
