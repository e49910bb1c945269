/*
 * Records the view model's fully qualified class name as the string form of the lazy map key, with
 * a typed field that keeps the class referenced.
 */
package lt.solderel.android.coffeeinn.fragments.order.OrderSummary;

public final class OrderSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OrderSummaryViewModel keepFieldType;

  public static String lazyClassKeyName = "lt.solderel.android.coffeeinn.fragments.order.OrderSummary.OrderSummaryViewModel";
}
