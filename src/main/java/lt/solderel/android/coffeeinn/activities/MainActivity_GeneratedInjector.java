/*
 * Declares one method that receives a MainActivity to inject into.
 */
package lt.solderel.android.coffeeinn.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
