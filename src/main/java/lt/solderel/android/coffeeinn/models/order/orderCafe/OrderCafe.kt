/*
 * Serializable cafe record whose schedule lookups match weekday names case-insensitively in
 * English. isCurrentlyOpen maps today's weekday to a name through ConfigManager.weekNameList, then
 * hands the time check to the matching WorkSchedule.
 */
package lt.solderel.android.coffeeinn.models.order.orderCafe

import java.io.Serializable
import java.util.Calendar
import java.util.Locale

import lt.solderel.android.coffeeinn.managers.ConfigManager

data class OrderCafe(
    val id: String,
    val name: String,
    val contact: String,
    val workSchedules: List<WorkSchedule>,
    val address: Address?,
    val orderTypes: List<String>?
) : Serializable {

    fun getWorkingHoursForDay(day: String): Pair<String, String> {
        val daySchedule = workSchedules.find { it.day?.lowercase(Locale.ENGLISH) == day.lowercase(Locale.ENGLISH) }
        // A day with no schedule entry yields a pair of empty strings rather than null.
        val from = daySchedule?.from ?: ""
        val to = daySchedule?.to ?: ""
        return Pair(from, to)
    }

    val isCurrentlyOpen: Boolean get() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives a zero-based list index;
        // Monday, value 2, reads element 1.
        val todayIndex = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
        val today = workSchedules.firstOrNull { it.day?.lowercase(java.util.Locale.ENGLISH) == ConfigManager.weekNameList[todayIndex - 1] }
        return today?.isCurrentTimeInBetween(today.from, today.to) ?: false
    }
}
