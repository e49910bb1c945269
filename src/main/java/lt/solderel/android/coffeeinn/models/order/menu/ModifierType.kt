/*
 * Names the two kinds a modifier can be: CoffeeBeans or Default.
 */
package lt.solderel.android.coffeeinn.models.order.menu

enum class ModifierType {
    CoffeeBeans,
    Default
}
