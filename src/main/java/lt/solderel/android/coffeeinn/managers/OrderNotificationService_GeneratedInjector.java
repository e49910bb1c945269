/*
 * Declares one method that injects dependencies into a given OrderNotificationService.
 */
package lt.solderel.android.coffeeinn.managers;

public interface OrderNotificationService_GeneratedInjector {
  void injectOrderNotificationService(OrderNotificationService orderNotificationService);
}
