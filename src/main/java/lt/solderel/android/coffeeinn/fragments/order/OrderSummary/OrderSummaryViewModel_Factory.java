/*
 * Builds OrderSummaryViewModel instances for Dagger. create captures three providers. Each get
 * call pulls one value from each provider in constructor order and hands them to newInstance,
 * which calls the constructor directly.
 */
package lt.solderel.android.coffeeinn.fragments.order.OrderSummary;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.CaffeineRepository;
import lt.solderel.android.coffeeinn.data.OrderRepository;
import lt.solderel.android.coffeeinn.managers.CartManager;

public final class OrderSummaryViewModel_Factory implements Factory<OrderSummaryViewModel> {
  /**
   * The factory keeps providers rather than resolved values, so whether a dependency is shared or
   * fresh depends on what each provider returns.
   */
  private final Provider<OrderRepository> orderRepoProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<CaffeineRepository> caffeineRepoProvider;

  private OrderSummaryViewModel_Factory(Provider<OrderRepository> orderRepoProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<CaffeineRepository> caffeineRepoProvider) {
    this.orderRepoProvider = orderRepoProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.caffeineRepoProvider = caffeineRepoProvider;
  }

  @Override
  public OrderSummaryViewModel get() {
    return newInstance(orderRepoProvider.get(), cartManagerProvider.get(), caffeineRepoProvider.get());
  }

  public static OrderSummaryViewModel_Factory create(Provider<OrderRepository> orderRepoProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<CaffeineRepository> caffeineRepoProvider) {
    return new OrderSummaryViewModel_Factory(orderRepoProvider, cartManagerProvider, caffeineRepoProvider);
  }

  /**
   * The argument order must match the constructor: order repository, then cart manager, then
   * caffeine repository.
   */
  public static OrderSummaryViewModel newInstance(OrderRepository orderRepo,
      CartManager cartManager, CaffeineRepository caffeineRepo) {
    return new OrderSummaryViewModel(orderRepo, cartManager, caffeineRepo);
  }
}
