/*
 * Bundles a menu's groups, categories, sizes and products; groups and categories may be null.
 */
package lt.solderel.android.coffeeinn.models.order.menu

data class Menu(
    val groups: List<Group>?,
    val categories: List<MenuCategory>?,
    val sizes: List<Size>,
    val products: List<MenuProduct> = emptyList(),
)
