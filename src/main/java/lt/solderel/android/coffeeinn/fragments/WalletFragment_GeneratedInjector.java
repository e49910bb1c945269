/*
 * Interface with a single method taking a WalletFragment, with no implementation here.
 */
package lt.solderel.android.coffeeinn.fragments;

public interface WalletFragment_GeneratedInjector {
  void injectWalletFragment(WalletFragment walletFragment);
}
