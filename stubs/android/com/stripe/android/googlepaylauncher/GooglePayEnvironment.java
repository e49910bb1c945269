// Stand-in for com.stripe.android.googlepaylauncher.GooglePayEnvironment (Stripe, not served here).
package com.stripe.android.googlepaylauncher;

public enum GooglePayEnvironment {
    Production,
    Test
}
