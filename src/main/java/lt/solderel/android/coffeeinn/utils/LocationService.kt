package lt.solderel.android.coffeeinn.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Last known device location, read from Android's LocationManager (the newest of the GPS and
 * network fixes) rather than the Play services fused client, so it works without Play services.
 * The task fails when there is no fix or the location permission is missing.
 */
class LocationService(private val context: Context) {

    @SuppressLint("MissingPermission")
    fun getLastLocation(): Task<Location> {
        val source = TaskCompletionSource<Location>()
        try {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val latest = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
            if (latest != null) source.setResult(latest)
            else source.setException(IllegalStateException("No last known location"))
        } catch (e: Exception) {
            source.setException(e)
        }
        return source.task
    }
}
