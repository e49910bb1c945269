/*
 * Declares the method that Hilt's component implements to inject DeliveryFragment's members.
 */
package lt.solderel.android.coffeeinn.fragments.order.delivery;

public interface DeliveryFragment_GeneratedInjector {
  void injectDeliveryFragment(DeliveryFragment deliveryFragment);
}
