/*
 * Singleton Factory that returns KeyModule's boolean result. create always hands back the one
 * instance held by InstanceHolder. That instance is created when the holder class is first
 * accessed.
 */
package lt.solderel.android.coffeeinn.fragments.findUs;

import dagger.internal.Factory;

public final class FindUsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FindUsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FindUsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FindUsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FindUsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
