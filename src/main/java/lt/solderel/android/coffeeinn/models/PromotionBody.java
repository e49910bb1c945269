/*
 * Holds one promotion code string, set by the constructor and read through its getter.
 */
package lt.solderel.android.coffeeinn.models;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class PromotionBody {
    String promotionCode;

    public PromotionBody(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionCode() {
        return promotionCode;
    }
}
