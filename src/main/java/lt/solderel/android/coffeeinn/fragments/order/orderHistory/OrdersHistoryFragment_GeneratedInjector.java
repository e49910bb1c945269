/*
 * Declares one method that injects dependencies into a given OrdersHistoryFragment instance.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderHistory;

public interface OrdersHistoryFragment_GeneratedInjector {
  void injectOrdersHistoryFragment(OrdersHistoryFragment ordersHistoryFragment);
}
