/*
 * Single entry point through which an implementing component injects a ProductsFragment.
 */
package lt.solderel.android.coffeeinn.fragments.order.products;

public interface ProductsFragment_GeneratedInjector {
  void injectProductsFragment(ProductsFragment productsFragment);
}
