/*
 * Declares one method that injects dependencies into a given OrderHistoryFragment instance.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderHistory;

public interface OrderHistoryFragment_GeneratedInjector {
  void injectOrderHistoryFragment(OrderHistoryFragment orderHistoryFragment);
}
