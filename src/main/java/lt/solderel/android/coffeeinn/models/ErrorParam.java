/*
 * Pairs a parameter name with a message; read-only through its two getters.
 */
package lt.solderel.android.coffeeinn.models;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class ErrorParam {
    String param;
    String message;

    public String getParam() {
        return param;
    }

    public String getMessage() {
        return message;
    }
}
