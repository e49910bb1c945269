/*
 * Adds ProductCategoriesViewModel to two Dagger maps under the same class key: one entry holds the
 * view model, the other holds true.
 */
package lt.solderel.android.coffeeinn.fragments.order.productCategories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProductCategoriesViewModel_HiltModules {
  private ProductCategoriesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding method has no body, so Dagger reuses the existing ProductCategoriesViewModel
     * binding as the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProductCategoriesViewModel.class)
    public abstract ViewModel binds(ProductCategoriesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; only presence of the key carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ProductCategoriesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
