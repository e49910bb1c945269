/*
 * Declares one method that injects dependencies into a given OrderStatusFragment instance.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderStatus;

public interface OrderStatusFragment_GeneratedInjector {
  void injectOrderStatusFragment(OrderStatusFragment orderStatusFragment);
}
