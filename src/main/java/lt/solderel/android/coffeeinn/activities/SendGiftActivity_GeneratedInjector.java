/*
 * Declares the single method that injects dependencies into a SendGiftActivity instance.
 */
package lt.solderel.android.coffeeinn.activities;

public interface SendGiftActivity_GeneratedInjector {
  void injectSendGiftActivity(SendGiftActivity sendGiftActivity);
}
