/*
 * Supplies a CaffeineApi to the dependency graph by handing a Retrofit.Builder to
 * AppModule.provideCaffeineApi. create pairs the module with a builder provider. get asks that
 * provider for a builder on every call and routes through the static provideCaffeineApi, which can
 * also be called directly.
 */
package lt.solderel.android.coffeeinn.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.CaffeineApi;

import retrofit2.Retrofit;

public final class AppModule_ProvideCaffeineApiFactory implements Factory<CaffeineApi> {
  private final AppModule module;

  private final Provider<Retrofit.Builder> retrofitProvider;

  private AppModule_ProvideCaffeineApiFactory(AppModule module,
      Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CaffeineApi get() {
    return provideCaffeineApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideCaffeineApiFactory create(AppModule module,
      Provider<Retrofit.Builder> retrofitProvider) {
    return new AppModule_ProvideCaffeineApiFactory(module, retrofitProvider);
  }

  public static CaffeineApi provideCaffeineApi(AppModule instance, Retrofit.Builder retrofit) {
    // A null result from the module throws here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCaffeineApi(retrofit));
  }
}
