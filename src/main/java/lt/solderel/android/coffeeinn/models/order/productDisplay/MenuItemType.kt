/*
 * Turns a loose type string into a menu item kind.
 */
package lt.solderel.android.coffeeinn.models.order.productDisplay

import java.util.Locale

enum class MenuItemType {
    DISH,
    MODIFIER,
    UNKNOWN;

    companion object {
        fun fromString(type: String?): MenuItemType {
            // Case is ignored under Locale.ROOT, so "Dish" gives DISH; null or any other text
            // gives UNKNOWN.
            return when (type?.lowercase(Locale.ROOT)) {
                "dish" -> DISH
                "modifier" -> MODIFIER
                else -> UNKNOWN
            }
        }
    }
}
