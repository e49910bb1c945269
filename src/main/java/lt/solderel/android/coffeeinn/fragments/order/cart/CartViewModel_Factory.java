/*
 * Supplies CartViewModel to Dagger. create stores the CartManager provider. Each get resolves that
 * provider and builds a new view model through newInstance.
 */
package lt.solderel.android.coffeeinn.fragments.order.cart;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.managers.CartManager;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<CartManager> cartManagerProvider;

  private CartViewModel_Factory(Provider<CartManager> cartManagerProvider) {
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public CartViewModel get() {
    return newInstance(cartManagerProvider.get());
  }

  public static CartViewModel_Factory create(Provider<CartManager> cartManagerProvider) {
    return new CartViewModel_Factory(cartManagerProvider);
  }

  public static CartViewModel newInstance(CartManager cartManager) {
    return new CartViewModel(cartManager);
  }
}
