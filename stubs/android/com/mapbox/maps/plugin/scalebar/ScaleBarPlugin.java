// Stand-in for com.mapbox.maps.plugin.scalebar.ScaleBarPlugin (Mapbox Maps SDK, not served here):
// keeps whether the scale bar is on; none is drawn.
package com.mapbox.maps.plugin.scalebar;

public class ScaleBarPlugin {

    private boolean enabled = true;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
