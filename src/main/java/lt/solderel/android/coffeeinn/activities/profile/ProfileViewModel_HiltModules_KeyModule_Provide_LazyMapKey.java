/*
 * Holds ProfileViewModel's qualified name as KeyModule's map key, with a typed field referencing
 * the class.
 */
package lt.solderel.android.coffeeinn.activities.profile;

public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "lt.solderel.android.coffeeinn.activities.profile.ProfileViewModel";
}
