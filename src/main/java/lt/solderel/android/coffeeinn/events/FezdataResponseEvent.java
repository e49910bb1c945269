/*
 * Wraps an ErrorModel as its response; the constructor stores it and getResponse returns the same
 * reference.
 */
package lt.solderel.android.coffeeinn.events;

import lt.solderel.android.coffeeinn.models.ErrorModel;

public class FezdataResponseEvent {

    private ErrorModel response;

    public FezdataResponseEvent(ErrorModel response) {
        this.response = response;
    }

    public ErrorModel getResponse() {
        return response;
    }
}
