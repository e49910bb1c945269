/*
 * Places SearchShopViewModel in two Dagger maps keyed by its class: one entry is the view model,
 * the other is the constant true.
 */
package lt.solderel.android.coffeeinn.fragments.order.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchShopViewModel_HiltModules {
  private SearchShopViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body needed; Dagger uses the existing SearchShopViewModel binding as the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SearchShopViewModel.class)
    public abstract ViewModel binds(SearchShopViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; only the key's presence carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SearchShopViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
