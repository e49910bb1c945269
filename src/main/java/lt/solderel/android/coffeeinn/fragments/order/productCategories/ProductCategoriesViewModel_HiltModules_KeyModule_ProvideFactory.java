/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, handing out one shared stateless
 * instance.
 */
package lt.solderel.android.coffeeinn.fragments.order.productCategories;

import dagger.internal.Factory;

public final class ProductCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true from provide.
    return provide();
  }

  public static ProductCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductCategoriesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initializes this holder only on first access, so the single instance is created lazily,
   * exactly once even across threads.
   */
  private static final class InstanceHolder {
    static final ProductCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
