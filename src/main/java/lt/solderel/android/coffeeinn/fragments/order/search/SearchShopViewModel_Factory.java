/*
 * Builds SearchShopViewModel instances for Dagger from three providers: order repository, cart
 * manager and location service. A factory is obtained only through create, because the constructor
 * is private, and each get call resolves all three providers and constructs a new view model.
 * newInstance holds the constructor call so get and direct callers share it.
 */
package lt.solderel.android.coffeeinn.fragments.order.search;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.OrderRepository;
import lt.solderel.android.coffeeinn.managers.CartManager;
import lt.solderel.android.coffeeinn.utils.LocationService;

public final class SearchShopViewModel_Factory implements Factory<SearchShopViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<LocationService> locationServiceProvider;

  private SearchShopViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public SearchShopViewModel get() {
    // Providers are resolved left to right in constructor order; a fresh view model is returned on
    // each call.
    return newInstance(orderRepositoryProvider.get(), cartManagerProvider.get(), locationServiceProvider.get());
  }

  public static SearchShopViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider, Provider<CartManager> cartManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    return new SearchShopViewModel_Factory(orderRepositoryProvider, cartManagerProvider, locationServiceProvider);
  }

  public static SearchShopViewModel newInstance(OrderRepository orderRepository,
      CartManager cartManager, LocationService locationService) {
    // Argument order must stay aligned with the SearchShopViewModel constructor, since three
    // distinct dependency types are passed.
    return new SearchShopViewModel(orderRepository, cartManager, locationService);
  }
}
