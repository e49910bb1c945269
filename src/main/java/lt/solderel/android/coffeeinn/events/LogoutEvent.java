/*
 * Declares an empty class with no fields, constructor arguments or methods.
 */
package lt.solderel.android.coffeeinn.events;

public class LogoutEvent {
}
