package lt.solderel.android.coffeeinn.events;

/**
 * Result of a runtime permission request, posted by BaseActivity for the first permission asked.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class PermissionEvent {
    private String permission;
    private boolean granted;

    public PermissionEvent(String permission, boolean granted) {
        this.permission = permission;
        this.granted = granted;
    }

    public boolean isGranted() {
        return granted;
    }
}
