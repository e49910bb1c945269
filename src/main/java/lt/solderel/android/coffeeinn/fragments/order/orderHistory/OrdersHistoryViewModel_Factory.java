/*
 * Builds OrdersHistoryViewModel instances for Dagger. The create method wraps a provider of
 * OrderRepository. Each get call asks that provider for a repository and hands it to newInstance,
 * which calls the view model constructor.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderHistory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.OrderRepository;

public final class OrdersHistoryViewModel_Factory implements Factory<OrdersHistoryViewModel> {
  private final Provider<OrderRepository> orderRepoProvider;

  private OrdersHistoryViewModel_Factory(Provider<OrderRepository> orderRepoProvider) {
    this.orderRepoProvider = orderRepoProvider;
  }

  @Override
  public OrdersHistoryViewModel get() {
    // The provider is asked again on every get, so each view model gets whatever repository the
    // provider returns at that moment.
    return newInstance(orderRepoProvider.get());
  }

  public static OrdersHistoryViewModel_Factory create(
      Provider<OrderRepository> orderRepoProvider) {
    return new OrdersHistoryViewModel_Factory(orderRepoProvider);
  }

  public static OrdersHistoryViewModel newInstance(OrderRepository orderRepo) {
    return new OrdersHistoryViewModel(orderRepo);
  }
}
