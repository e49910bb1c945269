/*
 * Builds OrderStatusViewModel instances for Dagger from two providers, one for OrderRepository and
 * one for the Android Application. The create method stores both providers. Each get call reads
 * both providers and passes the results to newInstance, which calls the view model constructor.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderStatus;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.OrderRepository;

public final class OrderStatusViewModel_Factory implements Factory<OrderStatusViewModel> {
  private final Provider<OrderRepository> orderRepoProvider;

  private final Provider<Application> applicationProvider;

  private OrderStatusViewModel_Factory(Provider<OrderRepository> orderRepoProvider,
      Provider<Application> applicationProvider) {
    this.orderRepoProvider = orderRepoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderStatusViewModel get() {
    // Both providers are asked again on every get, the repository first and then the application.
    // The results go to the constructor in that same order.
    return newInstance(orderRepoProvider.get(), applicationProvider.get());
  }

  public static OrderStatusViewModel_Factory create(Provider<OrderRepository> orderRepoProvider,
      Provider<Application> applicationProvider) {
    return new OrderStatusViewModel_Factory(orderRepoProvider, applicationProvider);
  }

  public static OrderStatusViewModel newInstance(OrderRepository orderRepo, Application app) {
    return new OrderStatusViewModel(orderRepo, app);
  }
}
