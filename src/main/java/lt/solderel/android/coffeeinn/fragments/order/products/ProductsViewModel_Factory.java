/*
 * Builds ProductsViewModel instances for Dagger from one OrderRepository provider; create is the
 * only way to obtain a factory because the constructor is private.
 */
package lt.solderel.android.coffeeinn.fragments.order.products;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.OrderRepository;

public final class ProductsViewModel_Factory implements Factory<ProductsViewModel> {
  private final Provider<OrderRepository> orderRepoProvider;

  private ProductsViewModel_Factory(Provider<OrderRepository> orderRepoProvider) {
    this.orderRepoProvider = orderRepoProvider;
  }

  @Override
  public ProductsViewModel get() {
    // Asks the provider again on each call and returns a new ProductsViewModel.
    return newInstance(orderRepoProvider.get());
  }

  public static ProductsViewModel_Factory create(Provider<OrderRepository> orderRepoProvider) {
    return new ProductsViewModel_Factory(orderRepoProvider);
  }

  /**
   * Static so the view model can be built directly from a repository without a factory.
   */
  public static ProductsViewModel newInstance(OrderRepository orderRepo) {
    return new ProductsViewModel(orderRepo);
  }
}
