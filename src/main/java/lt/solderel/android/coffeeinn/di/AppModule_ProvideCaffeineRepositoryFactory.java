/*
 * Supplies a CaffeineRepository built from a CaffeineApi by AppModule.provideCaffeineRepository.
 * get fetches the API from its provider on each call and passes it through the static helper.
 * Whether that API is shared or new depends on how the provider is bound.
 */
package lt.solderel.android.coffeeinn.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.CaffeineApi;
import lt.solderel.android.coffeeinn.data.CaffeineRepository;

public final class AppModule_ProvideCaffeineRepositoryFactory implements Factory<CaffeineRepository> {
  private final AppModule module;

  private final Provider<CaffeineApi> apiProvider;

  private AppModule_ProvideCaffeineRepositoryFactory(AppModule module,
      Provider<CaffeineApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CaffeineRepository get() {
    return provideCaffeineRepository(module, apiProvider.get());
  }

  public static AppModule_ProvideCaffeineRepositoryFactory create(AppModule module,
      Provider<CaffeineApi> apiProvider) {
    return new AppModule_ProvideCaffeineRepositoryFactory(module, apiProvider);
  }

  public static CaffeineRepository provideCaffeineRepository(AppModule instance, CaffeineApi api) {
    // checkNotNullFromProvides throws if the module returns null, so callers of get never receive
    // a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideCaffeineRepository(api));
  }
}
