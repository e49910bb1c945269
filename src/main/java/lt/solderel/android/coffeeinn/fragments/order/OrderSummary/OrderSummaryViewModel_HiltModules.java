/*
 * Registers OrderSummaryViewModel in two map multibindings under the same lazy class key.
 * BindsModule maps the key to the instance, typed as ViewModel. KeyModule maps the same key to
 * true.
 */
package lt.solderel.android.coffeeinn.fragments.order.OrderSummary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrderSummaryViewModel_HiltModules {
  private OrderSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrderSummaryViewModel.class)
    public abstract ViewModel binds(OrderSummaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is the constant true, so this entry only marks that the class key is registered.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OrderSummaryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
