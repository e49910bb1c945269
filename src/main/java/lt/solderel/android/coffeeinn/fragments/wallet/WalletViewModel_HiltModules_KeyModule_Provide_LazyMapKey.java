/*
 * Records the fully qualified WalletViewModel class name used as KeyModule's lazy map key.
 */
package lt.solderel.android.coffeeinn.fragments.wallet;

public final class WalletViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WalletViewModel keepFieldType;

  public static String lazyClassKeyName = "lt.solderel.android.coffeeinn.fragments.wallet.WalletViewModel";
}
