/*
 * Models a cafe with its contact number, location and weekly schedule, and implements
 * Serializable. Opening status is found by choosing today's WorkDay from the device calendar and
 * passing it to WorkDay.isCurrentTimeInBetween.
 */
package lt.solderel.android.coffeeinn.models

import java.io.Serializable
import java.util.Calendar

class Cafe(
    var id: String,
    var title: String,
    var contactNumber: String,
    var location: Location,
    var workSchedule: WorkSchedule
) : Serializable {

    companion object {
        /**
         * A null schedule counts as closed. The day comes from Calendar.getInstance(), which uses
         * the device's default time zone. For example, the monday entry is checked only while it
         * is Monday on the device. The else branch only makes the when exhaustive.
         */
        fun isCurrentlyOpen(workSchedule: WorkSchedule?): Boolean {

            if (workSchedule == null) return false

            val today = Calendar.getInstance()
            val dayOfWeek = today.get(Calendar.DAY_OF_WEEK)

            return when (dayOfWeek) {
                Calendar.SUNDAY -> WorkDay.isCurrentTimeInBetween(workSchedule.sunday)
                Calendar.MONDAY -> WorkDay.isCurrentTimeInBetween(workSchedule.monday)
                Calendar.TUESDAY -> WorkDay.isCurrentTimeInBetween(workSchedule.tuesday)
                Calendar.WEDNESDAY -> WorkDay.isCurrentTimeInBetween(workSchedule.wednesday)
                Calendar.THURSDAY -> WorkDay.isCurrentTimeInBetween(workSchedule.thursday)
                Calendar.FRIDAY -> WorkDay.isCurrentTimeInBetween(workSchedule.friday)
                Calendar.SATURDAY -> WorkDay.isCurrentTimeInBetween(workSchedule.saturday)
                else -> false
            }
        }
    }

    /**
     * Sunday comes first, so index 0 is Sunday and index 6 is Saturday, which is DAY_OF_WEEK minus
     * one.
     */
    fun cafeWorkDays(): List<WorkDay> {
        return listOf(
            workSchedule.sunday, workSchedule.monday,
            workSchedule.tuesday, workSchedule.wednesday,
            workSchedule.thursday, workSchedule.friday,
            workSchedule.saturday
        )
    }
}
