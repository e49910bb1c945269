/*
 * Wraps one CreditCard in a package-private, non-final field that the constructor sets and getCard
 * returns.
 */
package lt.solderel.android.coffeeinn.events;

import lt.solderel.android.coffeeinn.models.CreditCard;

public class CreditChangeEvent {
    CreditCard card;

    public CreditChangeEvent(CreditCard card) {
        this.card = card;
    }

    public CreditCard getCard() {
        return card;
    }
}
