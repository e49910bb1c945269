/*
 * Declares the single method that injects dependencies into a SendGiftCouponActivity instance.
 */
package lt.solderel.android.coffeeinn.activities;

public interface SendGiftCouponActivity_GeneratedInjector {
  void injectSendGiftCouponActivity(SendGiftCouponActivity sendGiftCouponActivity);
}
