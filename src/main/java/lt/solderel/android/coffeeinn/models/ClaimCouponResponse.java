/*
 * Holds a single code string with a getter and a setter.
 */
package lt.solderel.android.coffeeinn.models;

public class ClaimCouponResponse {
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
