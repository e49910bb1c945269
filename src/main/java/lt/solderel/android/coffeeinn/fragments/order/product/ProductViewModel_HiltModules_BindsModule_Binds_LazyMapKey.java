package lt.solderel.android.coffeeinn.fragments.order.product;

/**
 * This string has to stay equal to ProductViewModel's fully qualified class name.
 */
public final class ProductViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the keyed view model type.
  static ProductViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "lt.solderel.android.coffeeinn.fragments.order.product.ProductViewModel";
}
