// Stand-in for com.bosphere.fadingedgelayout.FadingEdgeLayout (FadingEdgeLayout, not served here):
// a plain FrameLayout that fades no edges.
package com.bosphere.fadingedgelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FadingEdgeLayout extends FrameLayout {

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
