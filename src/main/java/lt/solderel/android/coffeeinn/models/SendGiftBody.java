/*
 * Groups a phone number, product id and gift id for sending a gift. All three are fixed by the
 * constructor, in that order, and read back through getters.
 */
package lt.solderel.android.coffeeinn.models;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class SendGiftBody {
    String phoneNumber;
    String productId;
    String giftId;

    public SendGiftBody(String phoneNumber, String productId, String giftId) {
        this.phoneNumber = phoneNumber;
        this.productId = productId;
        this.giftId = giftId;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProductId() {
        return productId;
    }

}
