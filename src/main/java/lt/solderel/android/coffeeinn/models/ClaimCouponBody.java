/*
 * Holds one gift id, set in the constructor and read through a getter.
 */
package lt.solderel.android.coffeeinn.models;

public class ClaimCouponBody {
    String giftId;

    public ClaimCouponBody(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftId() {
        return giftId;
    }
}
