/*
 * Time helpers: one expands a range into 15-minute slot labels, the other turns a UTC timestamp
 * with milliseconds into a local display string.
 */
package lt.solderel.android.coffeeinn.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Advances the receiver itself, so afterwards it sits one step past endTime; pass a copy if the
 * start is still needed. For a 10:00 start and a 10:30 end it yields 10:00, 10:15, 10:30, and an
 * end before the start yields an empty list.
 */
fun Calendar.toTimeIntervals(endTime: Calendar): List<String> {
    val timeSlots = mutableListOf<String>()
    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())

    while (this.before(endTime) || this == endTime) {
        timeSlots.add(sdf.format(this.time))
        this.add(Calendar.MINUTE, 15)
    }

    return timeSlots
}

/**
 * Input must match the pattern exactly, including milliseconds and a literal Z; anything else,
 * such as a string without milliseconds, yields "Invalid Date".
 */
fun String.toReadableDateTime(): String {
    return try {
        val utcFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        val localTimeMillis = utcFormat.parse(this)

        val outputFormat = SimpleDateFormat("dd MMM, yyyy HH:mm", Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }

        outputFormat.format(localTimeMillis!!) ?: "Invalid Date"
    } catch (e: Exception) {
        "Invalid Date"
    }
}
