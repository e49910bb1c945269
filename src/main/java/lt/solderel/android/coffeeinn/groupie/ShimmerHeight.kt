/*
 * Seven plain constants naming screen sections, with no fields or methods.
 */
package lt.solderel.android.coffeeinn.groupie

enum class ShimmerHeight {
    SearchUI,
    Category,
    Products,
    OrderHistory,
    Modifiers,
    OrdersHistory,
    CreditCards
}
