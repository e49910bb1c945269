/*
 * Holds one NotificationBody passed at construction. getBody returns that same object, with no
 * copy or null check.
 */
package lt.solderel.android.coffeeinn.events;

import lt.solderel.android.coffeeinn.models.NotificationBody;

public class InAppNotificationReceivedEvent {

    private NotificationBody body;

    public InAppNotificationReceivedEvent(NotificationBody body) {
        this.body = body;
    }

    public NotificationBody getBody() {
        return body;
    }
}
