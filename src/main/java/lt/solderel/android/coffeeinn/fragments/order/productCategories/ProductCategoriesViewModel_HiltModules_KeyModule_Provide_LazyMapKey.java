package lt.solderel.android.coffeeinn.fragments.order.productCategories;

/**
 * Must match the binds entry's key name and ProductCategoriesViewModel's fully qualified class
 * name.
 */
public final class ProductCategoriesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the keyed view model type.
  static ProductCategoriesViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "lt.solderel.android.coffeeinn.fragments.order.productCategories.ProductCategoriesViewModel";
}
