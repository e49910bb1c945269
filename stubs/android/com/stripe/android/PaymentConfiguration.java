// Stand-in for com.stripe.android.PaymentConfiguration (Stripe, not served here). Billing: the
// key is not kept, since no payment is ever made.
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {

    private PaymentConfiguration() {
    }

    public static void init(Context context, String publishableKey) {
    }
}
