/*
 * Holds the class name string that matches OrderHistoryViewModel's lazy class key, plus a static
 * field typed as that view model.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderHistory;

public final class OrderHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrderHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "lt.solderel.android.coffeeinn.fragments.order.orderHistory.OrderHistoryViewModel";
}
