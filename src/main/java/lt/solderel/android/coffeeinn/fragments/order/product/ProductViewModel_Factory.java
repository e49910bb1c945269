/*
 * Builds ProductViewModel instances for Dagger by pairing an OrderRepository provider with a
 * CartManager provider. The constructor is private, so create is the only way to obtain a factory.
 */
package lt.solderel.android.coffeeinn.fragments.order.product;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.OrderRepository;
import lt.solderel.android.coffeeinn.managers.CartManager;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<OrderRepository> orderRepoProvider;

  private final Provider<CartManager> cartManagerProvider;

  private ProductViewModel_Factory(Provider<OrderRepository> orderRepoProvider,
      Provider<CartManager> cartManagerProvider) {
    this.orderRepoProvider = orderRepoProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public ProductViewModel get() {
    // Each call asks both providers again and returns a new view model, so sharing depends on how
    // those providers are scoped.
    return newInstance(orderRepoProvider.get(), cartManagerProvider.get());
  }

  public static ProductViewModel_Factory create(Provider<OrderRepository> orderRepoProvider,
      Provider<CartManager> cartManagerProvider) {
    return new ProductViewModel_Factory(orderRepoProvider, cartManagerProvider);
  }

  /**
   * Static so callers holding concrete dependencies can build the view model without a factory;
   * argument order follows the constructor.
   */
  public static ProductViewModel newInstance(OrderRepository orderRepo, CartManager cartManager) {
    return new ProductViewModel(orderRepo, cartManager);
  }
}
