// Stand-in for com.mapbox.maps.Style (Mapbox Maps SDK, not served here): the loaded style handed
// to OnStyleLoaded; it holds nothing, since no style is fetched.
package com.mapbox.maps;

public class Style {

    Style() {
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
