/*
 * Bundles a CreditCard with a ColoredProgressBar and a TextView, so a receiver gets the card
 * together with two view references. All three are set in the constructor and read back through
 * separate getters, with no null checks.
 */
package lt.solderel.android.coffeeinn.events;

import android.widget.TextView;

import lt.solderel.android.coffeeinn.custom.ColoredProgressBar;
import lt.solderel.android.coffeeinn.models.CreditCard;

public class CreditRemoveEvent {
    CreditCard card;
    ColoredProgressBar progress;
    TextView text;

    public CreditRemoveEvent(CreditCard card, ColoredProgressBar progress, TextView text) {
        this.card = card;
        this.progress = progress;
        this.text = text;
    }

    public CreditCard getCard() {
        return card;
    }

    public ColoredProgressBar getProgress() {
        return progress;
    }

    public TextView getText() {
        return text;
    }
}
