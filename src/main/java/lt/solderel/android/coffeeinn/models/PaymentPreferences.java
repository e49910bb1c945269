/*
 * Holds two payment choices, bank card and loyalty, set by the constructor. It also holds two
 * flags saying whether any loyalty or bank card exists. The constructor never sets those flags, so
 * on objects built with it they read false.
 */
package lt.solderel.android.coffeeinn.models;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class PaymentPreferences {
    public boolean isUseBankCard() {
        return useBankCard;
    }

    public boolean isUseLoyalty() {
        return useLoyalty;
    }

    public boolean isAnyLoyaltyCard() {
        return anyLoyaltyCard;
    }

    public boolean isAnyBankCard() {
        return anyBankCard;
    }

    private boolean useBankCard;
    private boolean useLoyalty;
    private boolean anyLoyaltyCard;
    private boolean anyBankCard;

    public PaymentPreferences(boolean useBankCard, boolean useLoyalty) {
        this.useBankCard = useBankCard;
        this.useLoyalty = useLoyalty;
    }
}
