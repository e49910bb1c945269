package lt.solderel.android.coffeeinn.models;

/**
 * A saved bank card. type is the card type's name as the server gives it; typeId is sent when a
 * card is created, and paymentLimit caps a single payment.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class CreditCard {
    String id;
    String name;
    String type;
    String typeId;
    boolean isDefault;
    double paymentLimit;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setPaymentLimit(double paymentLimit) {
        this.paymentLimit = paymentLimit;
    }
}
