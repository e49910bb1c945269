/*
 * Builds OrderHistoryViewModel instances for Dagger. The create method wraps a provider of
 * OrderRepository. Each get call asks that provider for a repository and passes it to newInstance,
 * which calls the view model constructor.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderHistory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.OrderRepository;

public final class OrderHistoryViewModel_Factory implements Factory<OrderHistoryViewModel> {
  private final Provider<OrderRepository> orderRepoProvider;

  private OrderHistoryViewModel_Factory(Provider<OrderRepository> orderRepoProvider) {
    this.orderRepoProvider = orderRepoProvider;
  }

  @Override
  public OrderHistoryViewModel get() {
    // The provider is asked again on every get, so each view model gets whatever repository the
    // provider returns at that moment.
    return newInstance(orderRepoProvider.get());
  }

  public static OrderHistoryViewModel_Factory create(
      Provider<OrderRepository> orderRepoProvider) {
    return new OrderHistoryViewModel_Factory(orderRepoProvider);
  }

  public static OrderHistoryViewModel newInstance(OrderRepository orderRepo) {
    return new OrderHistoryViewModel(orderRepo);
  }
}
