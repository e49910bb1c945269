/*
 * Carries a promotion type: Gift, TopUp or Discount. With no SerializedName annotations, the JSON
 * value must match a constant name exactly.
 */
package lt.solderel.android.coffeeinn.models;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class PromotionResponse {
    public PromotionType getPromoType() {
        return promoType;
    }

    public void setPromoType(PromotionType promoType) {
        this.promoType = promoType;
    }

    public enum PromotionType {
        Gift,
        TopUp,
        Discount
    }

    PromotionType promoType;
}
