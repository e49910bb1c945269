/*
 * Supplies a CartManager by calling AppModule.provideCartManager, which takes no dependencies, so
 * the factory holds only the module. Each get call invokes the module method again. Any sharing of
 * one instance must therefore come from the module itself or from a scoped wrapper around this
 * factory.
 */
package lt.solderel.android.coffeeinn.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.solderel.android.coffeeinn.managers.CartManager;

public final class AppModule_ProvideCartManagerFactory implements Factory<CartManager> {
  private final AppModule module;

  private AppModule_ProvideCartManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CartManager get() {
    return provideCartManager(module);
  }

  public static AppModule_ProvideCartManagerFactory create(AppModule module) {
    return new AppModule_ProvideCartManagerFactory(module);
  }

  public static CartManager provideCartManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartManager());
  }
}
