/*
 * Registers FindUsViewModel with Hilt in two parts. KeyModule, installed in the activity-retained
 * component, adds the class to Hilt's set of view-model keys. BindsModule, installed in the
 * view-model component, maps that same class key to the FindUsViewModel instance as a ViewModel.
 * Both use LazyClassKey, so the key refers to the class by name.
 */
package lt.solderel.android.coffeeinn.fragments.findUs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FindUsViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules and is not
   * instantiated.
   */
  private FindUsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FindUsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FindUsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FindUsViewModel vm);
  }
}
