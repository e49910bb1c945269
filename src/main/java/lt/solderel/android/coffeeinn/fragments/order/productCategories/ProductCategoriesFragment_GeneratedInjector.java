/*
 * Single entry point through which an implementing component injects a ProductCategoriesFragment.
 */
package lt.solderel.android.coffeeinn.fragments.order.productCategories;

public interface ProductCategoriesFragment_GeneratedInjector {
  void injectProductCategoriesFragment(ProductCategoriesFragment productCategoriesFragment);
}
