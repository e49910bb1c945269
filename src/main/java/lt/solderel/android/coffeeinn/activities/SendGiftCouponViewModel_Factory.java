/*
 * Dagger factory that builds SendGiftCouponViewModel instances, each constructed with a
 * CaffeineRepository taken from the stored provider. Instances of the factory come only through
 * create, since the constructor is private, and get builds a new view model on every call.
 */
package lt.solderel.android.coffeeinn.activities;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.CaffeineRepository;

public final class SendGiftCouponViewModel_Factory implements Factory<SendGiftCouponViewModel> {
  private final Provider<CaffeineRepository> caffeineRepositoryProvider;

  private SendGiftCouponViewModel_Factory(
      Provider<CaffeineRepository> caffeineRepositoryProvider) {
    this.caffeineRepositoryProvider = caffeineRepositoryProvider;
  }

  @Override
  public SendGiftCouponViewModel get() {
    // The provider is asked on each call, so whether view models share one repository depends on
    // how that repository is scoped.
    return newInstance(caffeineRepositoryProvider.get());
  }

  public static SendGiftCouponViewModel_Factory create(
      Provider<CaffeineRepository> caffeineRepositoryProvider) {
    return new SendGiftCouponViewModel_Factory(caffeineRepositoryProvider);
  }

  public static SendGiftCouponViewModel newInstance(CaffeineRepository caffeineRepository) {
    return new SendGiftCouponViewModel(caffeineRepository);
  }
}
