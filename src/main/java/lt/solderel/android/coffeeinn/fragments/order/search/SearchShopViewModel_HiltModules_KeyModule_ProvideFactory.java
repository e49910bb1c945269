/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean through one shared instance.
 */
package lt.solderel.android.coffeeinn.fragments.order.search;

import dagger.internal.Factory;

public final class SearchShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide.
    return provide();
  }

  public static SearchShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchShopViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initializes this holder on first access only, creating the single instance lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    static final SearchShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
