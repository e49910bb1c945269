/*
 * One day's opening hours, with the day read from the JSON key "when" by Gson, plus a check of
 * whether the current time falls between two HH:mm strings. The check parses both times, moves
 * them onto today's date, then adjusts for closing after midnight and for early-morning hours
 * before comparing. Companion helpers format hours into a localized string and compare two
 * schedules by their times alone.
 */
package lt.solderel.android.coffeeinn.models.order.orderCafe

import android.content.Context

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import lt.solderel.android.coffeeinn.R

data class WorkSchedule(
    @SerializedName("when") val day: String?,
    val from: String?,
    val to: String?
) : Serializable {

    /**
     * Both bounds are exclusive, so the exact opening or closing minute counts as closed.
     */
    fun isCurrentTimeInBetween(from: String?, to: String?): Boolean {
        from ?: return false
        to ?: return false

        // A parsed time lands on the epoch date, so the year, month and day are copied from now
        // below.
        val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val currentTime = Calendar.getInstance()

        return try {
            val fromTime = Calendar.getInstance().apply {
                // This return leaves the whole method with false, not just the apply block.
                time = dateFormat.parse(from) ?: return false
                set(Calendar.YEAR, currentTime.get(Calendar.YEAR))
                set(Calendar.MONTH, currentTime.get(Calendar.MONTH))
                set(Calendar.DAY_OF_MONTH, currentTime.get(Calendar.DAY_OF_MONTH))
            }

            val toTime = Calendar.getInstance().apply {
                time = dateFormat.parse(to) ?: return false
                set(Calendar.YEAR, currentTime.get(Calendar.YEAR))
                set(Calendar.MONTH, currentTime.get(Calendar.MONTH))
                set(Calendar.DAY_OF_MONTH, currentTime.get(Calendar.DAY_OF_MONTH))
            }

            // Closing time past midnight belongs to the next day
            if (toTime.before(fromTime)) {
                // For example, 18:00 to 02:00 becomes 18:00 today to 02:00 tomorrow.
                toTime.add(Calendar.DAY_OF_MONTH, 1)
            }

            // Early morning before opening counts as part of the previous day's hours
            if (currentTime.before(fromTime) && currentTime.get(Calendar.HOUR_OF_DAY) < 12) {
                // For example, at 01:00 with hours of 18:00 to 02:00, now moves to 01:00 tomorrow
                // and falls inside the range.
                currentTime.add(Calendar.DAY_OF_MONTH, 1)
            }

            currentTime.after(fromTime) && currentTime.before(toTime)
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

    companion object {
        /**
         * A null day is shown with the closed text.
         */
        fun formattedHours(workday: WorkSchedule?, context: Context) : String {
            return if (workday != null) {
                context.getString(R.string.format_cafe_work, workday.from, workday.to)
            } else {
                context.getString(R.string.cafe_closed)
            }
        }

        /**
         * The day is ignored, so schedules for different weekdays with equal hours compare equal.
         */
        fun equals(ws1: WorkSchedule, ws2: WorkSchedule): Boolean {
            return ws1.from == ws2.from && ws1.to == ws2.to
        }
    }
}
