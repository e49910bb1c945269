package lt.solderel.android.coffeeinn.fragments.order.products;

/**
 * Same key name as the binds entry. Both must change together if the class moves.
 */
public final class ProductsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the keyed view model type.
  static ProductsViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "lt.solderel.android.coffeeinn.fragments.order.products.ProductsViewModel";
}
