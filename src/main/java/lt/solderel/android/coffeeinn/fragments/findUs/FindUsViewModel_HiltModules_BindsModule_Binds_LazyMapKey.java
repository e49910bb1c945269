/*
 * Exposes the fully qualified FindUsViewModel class name as a static string, alongside a static
 * FindUsViewModel field.
 */
package lt.solderel.android.coffeeinn.fragments.findUs;

public final class FindUsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "lt.solderel.android.coffeeinn.fragments.findUs.FindUsViewModel";

  static FindUsViewModel keepFieldType;
}
