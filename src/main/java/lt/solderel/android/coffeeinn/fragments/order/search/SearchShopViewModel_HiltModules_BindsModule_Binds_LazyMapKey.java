package lt.solderel.android.coffeeinn.fragments.order.search;

/**
 * This string has to stay equal to SearchShopViewModel's fully qualified class name.
 */
public final class SearchShopViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the keyed view model type.
  static SearchShopViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "lt.solderel.android.coffeeinn.fragments.order.search.SearchShopViewModel";
}
