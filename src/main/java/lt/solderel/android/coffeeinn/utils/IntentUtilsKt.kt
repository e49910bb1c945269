@file:JvmName("IntentUtilsKt")

package lt.solderel.android.coffeeinn.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe

// This extension function opens Google Maps to show navigation to a given cafe.
// The cafe's location is specified by its latitude and longitude coordinates.
fun Context.openGoogleMaps(cafe: OrderCafe) {
    // Get the cafe's latitude and longitude.
    val lat = cafe.address?.latitude
    // A null address puts the text "null,null" in the query.
    val lng = cafe.address?.longitude

    // Create a URI with the latitude and longitude in the "google.navigation" scheme.
    val uri = Uri.parse("google.navigation:q=$lat,$lng")

    // Create an Intent with the "android.intent.action.VIEW" action and the URI.
    val intent = Intent(Intent.ACTION_VIEW, uri)

    // Set the Intent's package to "com.google.android.apps.maps", which is the package for the Google Maps app.
    intent.`package` = "com.google.android.apps.maps"

    // Start the Intent.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No app in that package can handle the intent; nothing to open.
    }
}
