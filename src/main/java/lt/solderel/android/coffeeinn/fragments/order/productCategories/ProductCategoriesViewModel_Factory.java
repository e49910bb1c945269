/*
 * Builds ProductCategoriesViewModel instances for Dagger from an OrderRepository provider and a
 * CartManager provider. Callers obtain a factory through create, since the constructor is private,
 * and then call get whenever a view model is needed.
 */
package lt.solderel.android.coffeeinn.fragments.order.productCategories;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.OrderRepository;
import lt.solderel.android.coffeeinn.managers.CartManager;

public final class ProductCategoriesViewModel_Factory implements Factory<ProductCategoriesViewModel> {
  private final Provider<OrderRepository> orderRepoProvider;

  private final Provider<CartManager> cartManagerProvider;

  private ProductCategoriesViewModel_Factory(Provider<OrderRepository> orderRepoProvider,
      Provider<CartManager> cartManagerProvider) {
    this.orderRepoProvider = orderRepoProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public ProductCategoriesViewModel get() {
    // Resolves both providers on every call and constructs a fresh view model, so two calls yield
    // two instances.
    return newInstance(orderRepoProvider.get(), cartManagerProvider.get());
  }

  public static ProductCategoriesViewModel_Factory create(
      Provider<OrderRepository> orderRepoProvider, Provider<CartManager> cartManagerProvider) {
    return new ProductCategoriesViewModel_Factory(orderRepoProvider, cartManagerProvider);
  }

  /**
   * Static helper shared by get; argument order must match the ProductCategoriesViewModel
   * constructor or the dependencies would be swapped.
   */
  public static ProductCategoriesViewModel newInstance(OrderRepository orderRepo,
      CartManager cartManager) {
    return new ProductCategoriesViewModel(orderRepo, cartManager);
  }
}
