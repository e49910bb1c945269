/*
 * Pairs the view model type with its fully qualified name, which serves as a string map key.
 */
package lt.solderel.android.coffeeinn.activities;

public final class SendGiftCouponViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SendGiftCouponViewModel keepFieldType;

  public static String lazyClassKeyName = "lt.solderel.android.coffeeinn.activities.SendGiftCouponViewModel";
}
