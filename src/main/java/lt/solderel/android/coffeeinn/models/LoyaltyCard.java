package lt.solderel.android.coffeeinn.models;

/**
 * A loyalty card, identified by its number. promotionCode is sent only when a card is added.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class LoyaltyCard {
    String cardNumber;
    String promotionCode;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
}
