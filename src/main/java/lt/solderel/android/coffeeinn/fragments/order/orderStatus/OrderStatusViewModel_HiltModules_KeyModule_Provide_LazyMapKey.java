/*
 * Holds the class name string that matches OrderStatusViewModel's lazy class key, plus a static
 * field typed as that view model.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderStatus;

public final class OrderStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrderStatusViewModel keepFieldType;

  public static String lazyClassKeyName = "lt.solderel.android.coffeeinn.fragments.order.orderStatus.OrderStatusViewModel";
}
