/*
 * Produces DeliveryViewModel for Dagger. create captures the order-repository and cart-manager
 * providers. Every get call resolves both providers and passes the values to newInstance, which
 * invokes the constructor.
 */
package lt.solderel.android.coffeeinn.fragments.order.delivery;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.OrderRepository;
import lt.solderel.android.coffeeinn.managers.CartManager;

public final class DeliveryViewModel_Factory implements Factory<DeliveryViewModel> {
  private final Provider<OrderRepository> orderRepoProvider;

  private final Provider<CartManager> cartManagerProvider;

  private DeliveryViewModel_Factory(Provider<OrderRepository> orderRepoProvider,
      Provider<CartManager> cartManagerProvider) {
    this.orderRepoProvider = orderRepoProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public DeliveryViewModel get() {
    return newInstance(orderRepoProvider.get(), cartManagerProvider.get());
  }

  public static DeliveryViewModel_Factory create(Provider<OrderRepository> orderRepoProvider,
      Provider<CartManager> cartManagerProvider) {
    return new DeliveryViewModel_Factory(orderRepoProvider, cartManagerProvider);
  }

  /**
   * The parameter order mirrors the constructor: order repository first, then cart manager.
   */
  public static DeliveryViewModel newInstance(OrderRepository orderRepo, CartManager cartManager) {
    return new DeliveryViewModel(orderRepo, cartManager);
  }
}
