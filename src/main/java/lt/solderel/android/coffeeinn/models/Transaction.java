/*
 * Describes one transaction: address, date, amount, cashback and the payment types used. Each
 * PaymentType constant carries a label resource, and getIcon picks a drawable from the payment
 * list. getDate scales the stored seconds by 1000 to milliseconds.
 */
package lt.solderel.android.coffeeinn.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lt.solderel.android.coffeeinn.R;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class Transaction {
    // The JSON string Bank maps to CREDIT, the one case where the serialised name differs from the
    // constant name.
    public enum PaymentType {
        @SerializedName("Cash")
        CASH(R.string.transaction_cash),
        @SerializedName("Loyalty")
        LOYALTY(R.string.transaction_loyalty),
        @SerializedName("Bank")
        CREDIT(R.string.transaction_credit),
        @SerializedName("Gift")
        GIFT(R.string.gift_gift);

        private int stringResource;

        PaymentType(int stringResource) {
            this.stringResource = stringResource;
        }

        public int getStringResource() {
            return stringResource;
        }
    }

    public String getAddress() {
        return address;
    }

    String address;

    public long getDate() {
        return date * 1000;
    }

    public double getAmount() {
        return amount;
    }

    public double getCashBack() {
        return cashback;
    }

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    // Returns the mixed icon for a null or empty list, for more than one type, for a null first
    // entry and for GIFT. A single CASH, LOYALTY or CREDIT entry gets its own icon. For example,
    // [CASH] gives the cash icon, while [CASH, LOYALTY] gives the mixed one.
    public int getIcon() {
        if (paymentTypes != null) {
            if (paymentTypes.size() > 1) return R.drawable.ic_transaction_mix;
            else if (paymentTypes.size() > 0) {
                if (paymentTypes.get(0) != null) {
                    switch (paymentTypes.get(0)) {
                        case CASH:
                            return R.drawable.ic_transaction_cash;
                        case LOYALTY:
                            return R.drawable.ic_transaction_loyalty;
                        case CREDIT:
                            return R.drawable.ic_transaction_credit;
                        default:
                            return R.drawable.ic_transaction_mix;
                    }
                }
            }
        }
        return R.drawable.ic_transaction_mix;
    }

    long date;
    double amount;
    double cashback;
    List<PaymentType> paymentTypes;
}
