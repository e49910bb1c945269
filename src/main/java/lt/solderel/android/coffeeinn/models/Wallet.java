/*
 * Holds a balance and a barcode string, read through getters with no setters.
 */
package lt.solderel.android.coffeeinn.models;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class Wallet {
    public double getBalance() {
        return balance;
    }

    public String getBarcode() {
        return barcode;
    }

    double balance;
    String barcode;
}
