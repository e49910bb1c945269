/*
 * Supplies an OrderRepository built from an OrderApi by AppModule.provideOrderRepository. create
 * pairs the module with an API provider. get asks that provider for the API on each call and
 * passes it through the static helper.
 */
package lt.solderel.android.coffeeinn.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.OrderApi;
import lt.solderel.android.coffeeinn.data.OrderRepository;

public final class AppModule_ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
  private final AppModule module;

  private final Provider<OrderApi> apiProvider;

  private AppModule_ProvideOrderRepositoryFactory(AppModule module,
      Provider<OrderApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderRepository get() {
    return provideOrderRepository(module, apiProvider.get());
  }

  public static AppModule_ProvideOrderRepositoryFactory create(AppModule module,
      Provider<OrderApi> apiProvider) {
    return new AppModule_ProvideOrderRepositoryFactory(module, apiProvider);
  }

  public static OrderRepository provideOrderRepository(AppModule instance, OrderApi api) {
    // A null repository from the module is rejected here with an exception, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderRepository(api));
  }
}
