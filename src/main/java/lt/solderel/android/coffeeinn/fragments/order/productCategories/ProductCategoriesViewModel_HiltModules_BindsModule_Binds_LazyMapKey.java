package lt.solderel.android.coffeeinn.fragments.order.productCategories;

/**
 * Must stay equal to ProductCategoriesViewModel's fully qualified class name if that class is
 * renamed or moved.
 */
public final class ProductCategoriesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the keyed view model type.
  static ProductCategoriesViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "lt.solderel.android.coffeeinn.fragments.order.productCategories.ProductCategoriesViewModel";
}
