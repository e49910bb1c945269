/*
 * Dagger factory for ProfileViewModel. create wraps a repository provider, and each get call asks
 * that provider for a CaffeineRepository and passes it to newInstance, which runs the constructor.
 * Every get call therefore yields a new view model.
 */
package lt.solderel.android.coffeeinn.activities.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.CaffeineRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<CaffeineRepository> caffeineRepositoryProvider;

  private ProfileViewModel_Factory(Provider<CaffeineRepository> caffeineRepositoryProvider) {
    this.caffeineRepositoryProvider = caffeineRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(caffeineRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<CaffeineRepository> caffeineRepositoryProvider) {
    return new ProfileViewModel_Factory(caffeineRepositoryProvider);
  }

  // Usable directly when a repository is already at hand, with no provider involved.
  public static ProfileViewModel newInstance(CaffeineRepository caffeineRepository) {
    return new ProfileViewModel(caffeineRepository);
  }
}
