/*
 * Wraps a device token and always tags it with the fixed platform string Firebase.
 */
package lt.solderel.android.coffeeinn.models;

public class NotificationTokenBody {
    String token;
    String platform;

    public NotificationTokenBody(String token) {
        this.token = token;
        this.platform = "Firebase";
    }
}
