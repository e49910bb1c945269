/*
 * Carries one CreditCard, stored in a package-private field by the constructor and returned by
 * getCard.
 */
package lt.solderel.android.coffeeinn.events;

import lt.solderel.android.coffeeinn.models.CreditCard;

public class CreditActivateEvent {
    CreditCard card;

    public CreditActivateEvent(CreditCard card) {
        this.card = card;
    }

    public CreditCard getCard() {
        return card;
    }
}
