// Stand-in for com.mapbox.maps.plugin.gestures.generated.GesturesSettings (Mapbox Maps SDK, not
// served here): a free-standing settings value.
package com.mapbox.maps.plugin.gestures.generated;

public class GesturesSettings {

    private boolean rotateEnabled = true;

    public boolean getRotateEnabled() {
        return rotateEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }
}
