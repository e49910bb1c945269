/*
 * Opening-hours helpers over weekly schedule lists, where a list index stands for a day.
 */
package lt.solderel.android.coffeeinn.utils

import android.content.Context
import java.util.Calendar
import lt.solderel.android.coffeeinn.models.WorkDay
import lt.solderel.android.coffeeinn.models.order.orderCafe.WorkSchedule

/**
 * Index 0 is Sunday, because Calendar.SUNDAY is 1. A missing or null entry for today counts as
 * closed.
 */
fun List<WorkDay?>.isCafeOpen(): Boolean {
    val currentDate = Calendar.getInstance()

    // DAY_OF_WEEK is 1-based while the list is 0-based
    val todaysWorkDay = this.getOrNull(currentDate.get(Calendar.DAY_OF_WEEK) -1) ?: return false

    // Decimal hours split into hour and minute, for example 9.5 gives 09:30. Seconds and
    // milliseconds stay those of now, on today's date.
    val from = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, todaysWorkDay.from.toInt())
        set(Calendar.MINUTE, (todaysWorkDay.from % 1 * 60).toInt())
    }

    val to = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, todaysWorkDay.to.toInt())
        set(Calendar.MINUTE, (todaysWorkDay.to % 1 * 60).toInt())
    }

    // Both bounds are strict. A closing time earlier than the opening time, such as past midnight,
    // always yields false.
    return currentDate.after(from) && currentDate.before(to)
}

/**
 * Merges runs of consecutive equal schedules, labelled by BasicUtils.convertToRoman of 1-based
 * positions. For example, equal entries 1 to 5 give label(1)-label(5), with the hours of the run's
 * first entry.
 */
fun List<WorkSchedule>.getWorkDayIntervals(context: Context): List<Pair<String, String>> {
    val intervals: MutableList<Pair<String, String>> = mutableListOf()
    if (isNotEmpty()) {
        var i = 0
        while (i < this@getWorkDayIntervals.size) {
            val intervalStart = i
            while (i + 1 < this@getWorkDayIntervals.size &&  WorkSchedule.equals(this@getWorkDayIntervals[i], this@getWorkDayIntervals[i + 1])){
                i++
            }

            val intervalDays = if (intervalStart == i) {
                BasicUtils.convertToRoman(i + 1)
            } else {
                BasicUtils.convertToRoman(intervalStart + 1) + "-" + BasicUtils.convertToRoman(i + 1)
            }

            intervals.add(intervalDays to WorkSchedule.formattedHours(this@getWorkDayIntervals[intervalStart], context))

            i++
        }
    }

    return intervals
}
