/*
 * Sends screen views to Google Analytics through the app's tracker. Each fragment reports which
 * ScreenName it is. trackBaseFragmentScreen then sets that name on the shared tracker and sends a
 * screen-view hit. The tracker keeps the name it was given, so later hits sent through it are also
 * attributed to this screen.
 */
package lt.solderel.android.coffeeinn.utils

import com.google.android.gms.analytics.HitBuilders
import lt.solderel.android.coffeeinn.App
import lt.solderel.android.coffeeinn.BaseFragment

object TrackerUtils {

    /**
     * Does nothing for fragments without a screenTrackerName. Otherwise it sets the screen name
     * and sends a screen view hit.
     */
    fun trackBaseFragmentScreen(baseFragment: BaseFragment, app: App) {
        if (baseFragment.getScreenTrackerName() != null) {
            val tracker = app.getTracker()
            // getScreenTrackerName is called a second time here, and the !! relies on it still
            // returning the same non-null value.
            tracker.setScreenName(baseFragment.getScreenTrackerName()!!.screenName)
            tracker.send(HitBuilders.ScreenViewBuilder().build())
        }
    }

    /**
     * The string, not the constant name, is sent as the screen name, so editing a label changes
     * how that screen shows up in reports.
     */
    enum class ScreenName(val screenName: String) {
        WALLET("Wallet Screen"),
        EVENTS("Events Screen"),
        NEWS("News Screen"),
        FIND_US("Find Us Screen"),
        GIFT("Gift Screen"),
        SETTINGS("Settings Screen"),
        CATEGORIES("Categories Screen"),
        PRODUCTS("Products Screen"),
        PRODUCT("Product Screen"),
        CART("Cart Screen"),
        DELIVERY("Delivery Screen"),
        PAYMENT("Payment Screen"),
        ORDER_STATUS("Order status Screen")
    }
}
