/*
 * Supplies an SSEClient by passing a Context to AppModule.provideSSEClient. create stores the
 * module and a Context provider. get reads the Context on each call and goes through the static
 * provideSSEClient.
 */
package lt.solderel.android.coffeeinn.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.managers.SSEClient;

public final class AppModule_ProvideSSEClientFactory implements Factory<SSEClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideSSEClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SSEClient get() {
    return provideSSEClient(module, contextProvider.get());
  }

  public static AppModule_ProvideSSEClientFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSSEClientFactory(module, contextProvider);
  }

  public static SSEClient provideSSEClient(AppModule instance, Context context) {
    // Throws if the module yields null, so the graph never hands out a null SSEClient.
    return Preconditions.checkNotNullFromProvides(instance.provideSSEClient(context));
  }
}
