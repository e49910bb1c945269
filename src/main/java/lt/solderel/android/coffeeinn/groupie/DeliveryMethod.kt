/*
 * Lists the selectable delivery options, each pairing a drawable id with a string id; Counter and
 * Takeaway share the same counter icon.
 */
package lt.solderel.android.coffeeinn.groupie

import lt.solderel.android.coffeeinn.R

enum class DeliveryMethod(val image: Int, val title: Int) {
    Counter(R.drawable.ic_delivery_counter, R.string.delivery_method_counter),
    Takeaway(R.drawable.ic_delivery_counter, R.string.delivery_method_takeaway),
    DriveIn(R.drawable.ic_delivery_drive_in, R.string.delivery_method_drive),
    Delivery(R.drawable.ic_delivery_parking, R.string.delivery_method_delivery)
}
