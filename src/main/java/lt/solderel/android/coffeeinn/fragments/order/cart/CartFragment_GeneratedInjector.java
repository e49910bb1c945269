/*
 * Declares the injection method that Hilt's component implements to fill CartFragment's injected
 * members.
 */
package lt.solderel.android.coffeeinn.fragments.order.cart;

public interface CartFragment_GeneratedInjector {
  void injectCartFragment(CartFragment cartFragment);
}
