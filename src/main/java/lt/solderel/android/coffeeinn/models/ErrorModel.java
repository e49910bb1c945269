/*
 * Error payload holding a numeric code, a message, a reference string and a list of ErrorParam
 * entries, each tying a parameter to its own message.
 */
package lt.solderel.android.coffeeinn.models;

import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class ErrorModel {
    int code;
    String message;
    String reference;
    List<ErrorParam> errors;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getReference() {
        return reference;
    }

    public List<ErrorParam> getErrors() {
        return errors;
    }
}
