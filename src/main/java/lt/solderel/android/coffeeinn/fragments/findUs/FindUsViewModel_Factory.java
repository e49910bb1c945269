/*
 * Dagger Factory that builds a FindUsViewModel from an OrderRepository and a CartManager. create
 * stores the two providers, and each get call pulls values from both and passes them to
 * newInstance, which calls the constructor.
 */
package lt.solderel.android.coffeeinn.fragments.findUs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.OrderRepository;
import lt.solderel.android.coffeeinn.managers.CartManager;

public final class FindUsViewModel_Factory implements Factory<FindUsViewModel> {
  private final Provider<OrderRepository> orderRepoProvider;

  private final Provider<CartManager> cartManagerProvider;

  /**
   * Private, so create is the only way to obtain a factory from outside this class.
   */
  private FindUsViewModel_Factory(Provider<OrderRepository> orderRepoProvider,
      Provider<CartManager> cartManagerProvider) {
    this.orderRepoProvider = orderRepoProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public FindUsViewModel get() {
    // Both providers are queried on every call and nothing is cached here, so each call yields a
    // new FindUsViewModel. Whether the repository and manager are shared depends on the providers'
    // scoping.
    return newInstance(orderRepoProvider.get(), cartManagerProvider.get());
  }

  public static FindUsViewModel_Factory create(Provider<OrderRepository> orderRepoProvider,
      Provider<CartManager> cartManagerProvider) {
    return new FindUsViewModel_Factory(orderRepoProvider, cartManagerProvider);
  }

  public static FindUsViewModel newInstance(OrderRepository orderRepo, CartManager cartManager) {
    return new FindUsViewModel(orderRepo, cartManager);
  }
}
