/*
 * Dagger factory for the Boolean that KeyModule contributes; get delegates to KeyModule.provide
 * and boxes its true result. create returns one shared instance, built lazily when the nested
 * holder class first loads.
 */
package lt.solderel.android.coffeeinn.activities;

import dagger.internal.Factory;

public final class SendGiftCouponViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SendGiftCouponViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SendGiftCouponViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SendGiftCouponViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendGiftCouponViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
