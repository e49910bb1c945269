/*
 * Holds a List of ErrorParam. The constructor keeps the list reference as given and getErrors
 * returns it, so later changes to that list show through.
 */
package lt.solderel.android.coffeeinn.events;

import java.util.List;

import lt.solderel.android.coffeeinn.models.ErrorParam;

public class ParameterErrorEvent {
    private List<ErrorParam> errors;

    public ParameterErrorEvent(List<ErrorParam> errors) {
        this.errors = errors;
    }

    public List<ErrorParam> getErrors() {
        return errors;
    }
}
