package lt.solderel.android.coffeeinn.fragments.order.products;

/**
 * This string has to stay equal to ProductsViewModel's fully qualified class name.
 */
public final class ProductsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the keyed view model type.
  static ProductsViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "lt.solderel.android.coffeeinn.fragments.order.products.ProductsViewModel";
}
