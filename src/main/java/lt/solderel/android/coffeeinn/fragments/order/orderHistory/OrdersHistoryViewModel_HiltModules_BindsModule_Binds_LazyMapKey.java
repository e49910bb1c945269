/*
 * Holds the class name string that matches OrdersHistoryViewModel's lazy class key, plus a static
 * field typed as that view model.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderHistory;

public final class OrdersHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OrdersHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "lt.solderel.android.coffeeinn.fragments.order.orderHistory.OrdersHistoryViewModel";
}
