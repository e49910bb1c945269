/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. The get method boxes the true returned
 * by provide, and create returns one shared instance.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderHistory;

import dagger.internal.Factory;

public final class OrdersHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrdersHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrdersHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class delays building the shared instance until create first reads it. Java class
   * initialization makes that first creation thread-safe.
   */
  private static final class InstanceHolder {
    static final OrdersHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrdersHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
