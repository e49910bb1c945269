/*
 * Declares the member-injection method that Hilt's generated component implements to fill
 * OrderSummaryFragment.
 */
package lt.solderel.android.coffeeinn.fragments.order.OrderSummary;

public interface OrderSummaryFragment_GeneratedInjector {
  void injectOrderSummaryFragment(OrderSummaryFragment orderSummaryFragment);
}
