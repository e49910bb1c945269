/*
 * Supplies a Retrofit.Builder configured by AppModule.provideRetrofitBuilder around an
 * OkHttpClient. The API factories in this document take a Retrofit.Builder provider. get obtains a
 * client from its provider every time and calls the static helper, which throws if the module
 * returns null.
 */
package lt.solderel.android.coffeeinn.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private AppModule_ProvideRetrofitBuilderFactory(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // A builder is a mutable object, so whether callers share one depends on how this factory's
    // result is scoped.
    return provideRetrofitBuilder(module, okHttpClientProvider.get());
  }

  public static AppModule_ProvideRetrofitBuilderFactory create(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideRetrofitBuilderFactory(module, okHttpClientProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(AppModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(okHttpClient));
  }
}
