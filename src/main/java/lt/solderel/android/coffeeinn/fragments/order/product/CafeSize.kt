/*
 * Lists the cafe sizes S, M and L, plus None.
 */
package lt.solderel.android.coffeeinn.fragments.order.product

enum class CafeSize {
  S,
  M,
  L,
  None
}
