/*
 * Supplies a second OkHttpClient, the one returned by AppModule.provideOkHttpClientForSSE.
 * AppModule_ProvideOkHttpClientFactory also builds an OkHttpClient from a Context but calls a
 * different module method. This factory and that one therefore produce separately configured
 * clients of the same type.
 */
package lt.solderel.android.coffeeinn.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientForSSEFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideOkHttpClientForSSEFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClientForSSE(module, contextProvider.get());
  }

  public static AppModule_ProvideOkHttpClientForSSEFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideOkHttpClientForSSEFactory(module, contextProvider);
  }

  public static OkHttpClient provideOkHttpClientForSSE(AppModule instance, Context context) {
    // A null client from the module raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientForSSE(context));
  }
}
