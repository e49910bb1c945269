/*
 * Supplies an OrderNotificationService from AppModule.provideOrderNotificationService, which takes
 * no arguments. The factory therefore keeps only the module. Each get calls the module again, and
 * a null result throws instead of being returned.
 */
package lt.solderel.android.coffeeinn.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.solderel.android.coffeeinn.managers.OrderNotificationService;

public final class AppModule_ProvideOrderNotificationServiceFactory implements Factory<OrderNotificationService> {
  private final AppModule module;

  private AppModule_ProvideOrderNotificationServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OrderNotificationService get() {
    return provideOrderNotificationService(module);
  }

  public static AppModule_ProvideOrderNotificationServiceFactory create(AppModule module) {
    return new AppModule_ProvideOrderNotificationServiceFactory(module);
  }

  public static OrderNotificationService provideOrderNotificationService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderNotificationService());
  }
}
