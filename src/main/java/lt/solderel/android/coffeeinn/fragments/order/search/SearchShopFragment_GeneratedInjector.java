/*
 * Single entry point through which an implementing component injects a SearchShopFragment.
 */
package lt.solderel.android.coffeeinn.fragments.order.search;

public interface SearchShopFragment_GeneratedInjector {
  void injectSearchShopFragment(SearchShopFragment searchShopFragment);
}
