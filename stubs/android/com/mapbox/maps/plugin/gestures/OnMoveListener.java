// Stand-in for com.mapbox.maps.plugin.gestures.OnMoveListener (Mapbox Maps SDK, not served here).
// MoveGestureDetector comes from the served mapbox-android-gestures.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.android.gestures.MoveGestureDetector;

public interface OnMoveListener {
    void onMoveBegin(MoveGestureDetector detector);

    boolean onMove(MoveGestureDetector detector);

    void onMoveEnd(MoveGestureDetector detector);
}
