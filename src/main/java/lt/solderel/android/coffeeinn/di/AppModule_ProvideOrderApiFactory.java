/*
 * Supplies an OrderApi by handing a Retrofit.Builder to AppModule.provideOrderApi. This mirrors
 * the CaffeineApi factory, which takes the same kind of builder provider. get fetches a builder on
 * every call and routes through the static provideOrderApi.
 */
package lt.solderel.android.coffeeinn.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.OrderApi;

import retrofit2.Retrofit;

public final class AppModule_ProvideOrderApiFactory implements Factory<OrderApi> {
  private final AppModule module;

  private final Provider<Retrofit.Builder> retrofitProvider;

  private AppModule_ProvideOrderApiFactory(AppModule module,
      Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderApi get() {
    return provideOrderApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideOrderApiFactory create(AppModule module,
      Provider<Retrofit.Builder> retrofitProvider) {
    return new AppModule_ProvideOrderApiFactory(module, retrofitProvider);
  }

  public static OrderApi provideOrderApi(AppModule instance, Retrofit.Builder retrofit) {
    // checkNotNullFromProvides turns a null module result into an immediate exception.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderApi(retrofit));
  }
}
