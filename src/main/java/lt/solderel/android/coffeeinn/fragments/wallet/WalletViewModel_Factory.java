/*
 * Builds WalletViewModel instances for Dagger. create stores two providers, and each get call
 * pulls one value from each provider and passes both to newInstance, which calls the
 * WalletViewModel constructor. Whether those values are shared or fresh on each call depends on
 * how the providers are scoped, not on this class.
 */
package lt.solderel.android.coffeeinn.fragments.wallet;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.CaffeineRepository;
import lt.solderel.android.coffeeinn.utils.CaffeineSharedPrefs;

public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<CaffeineRepository> caffeineRepositoryProvider;

  private final Provider<CaffeineSharedPrefs> sharedPrefsProvider;

  /**
   * Private, so instances come only through create.
   */
  private WalletViewModel_Factory(Provider<CaffeineRepository> caffeineRepositoryProvider,
      Provider<CaffeineSharedPrefs> sharedPrefsProvider) {
    this.caffeineRepositoryProvider = caffeineRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public WalletViewModel get() {
    // The repository is read before the prefs, matching the constructor's parameter order.
    return newInstance(caffeineRepositoryProvider.get(), sharedPrefsProvider.get());
  }

  public static WalletViewModel_Factory create(
      Provider<CaffeineRepository> caffeineRepositoryProvider,
      Provider<CaffeineSharedPrefs> sharedPrefsProvider) {
    return new WalletViewModel_Factory(caffeineRepositoryProvider, sharedPrefsProvider);
  }

  public static WalletViewModel newInstance(CaffeineRepository caffeineRepository,
      CaffeineSharedPrefs sharedPrefs) {
    return new WalletViewModel(caffeineRepository, sharedPrefs);
  }
}
