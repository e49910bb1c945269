// Stand-in for com.google.android.gms.wallet.button.PayButton (play-services-wallet, not served
// here). Billing: a plain FrameLayout that shows and starts nothing.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PayButton extends FrameLayout {

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
