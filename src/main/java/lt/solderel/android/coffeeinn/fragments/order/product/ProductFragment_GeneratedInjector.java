/*
 * Single entry point through which an implementing component injects a ProductFragment.
 */
package lt.solderel.android.coffeeinn.fragments.order.product;

public interface ProductFragment_GeneratedInjector {
  void injectProductFragment(ProductFragment productFragment);
}
