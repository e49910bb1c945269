/*
 * Holds two Dagger modules keyed by SendGiftCouponViewModel. BindsModule adds the view model to a
 * map of ViewModel bindings. KeyModule adds a true Boolean under the same lazy class key to a map
 * of flags.
 */
package lt.solderel.android.coffeeinn.activities;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SendGiftCouponViewModel_HiltModules {
  private SendGiftCouponViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SendGiftCouponViewModel.class)
    public abstract ViewModel binds(SendGiftCouponViewModel sendGiftCouponViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SendGiftCouponViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
