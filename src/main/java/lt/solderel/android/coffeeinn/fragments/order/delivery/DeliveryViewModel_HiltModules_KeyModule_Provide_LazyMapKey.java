/*
 * This is the key-module counterpart of the binds marker; it holds the same class name so both
 * entries match.
 */
package lt.solderel.android.coffeeinn.fragments.order.delivery;

public final class DeliveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DeliveryViewModel keepFieldType;

  public static String lazyClassKeyName = "lt.solderel.android.coffeeinn.fragments.order.delivery.DeliveryViewModel";
}
