/*
 * Holds redirect, success and failure URL strings with getters only; nothing in this class assigns
 * them.
 */
package lt.solderel.android.coffeeinn.models;

public class CreditCardRequest {

    String redirectUrl;
    String successUrl;
    String failureUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public String getFailureUrl() {
        return failureUrl;
    }
}
