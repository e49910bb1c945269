/*
 * Strips the unit from a distance label: "1.2 km" gives "1.2", "350 m" gives "350".
 */
package lt.solderel.android.coffeeinn.utils

fun String.removeCharFromDistance(): String {
    return if (this.contains("km")) {
        this.replace(" km", "")
    } else {
        this.replace(" m", "")
    }
}
