/*
 * Supplies a LocationService by passing a Context to AppModule.provideLocationService. create
 * stores the module and a Context provider. get resolves both through the static
 * provideLocationService, which throws if the module yields null.
 */
package lt.solderel.android.coffeeinn.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.utils.LocationService;

public final class AppModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideLocationServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationService get() {
    // The Context is pulled from its provider on each get rather than captured in create, so the
    // factory itself never holds a Context.
    return provideLocationService(module, contextProvider.get());
  }

  public static AppModule_ProvideLocationServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLocationServiceFactory(module, contextProvider);
  }

  public static LocationService provideLocationService(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationService(context));
  }
}
