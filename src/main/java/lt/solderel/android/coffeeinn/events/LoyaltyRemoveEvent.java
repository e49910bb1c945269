/*
 * Bundles a LoyaltyCard with a ColoredProgressBar and a TextView, so a receiver gets the card
 * together with two view references. The constructor sets all three package-private fields, and
 * each getter returns its field as stored, without null checks.
 */
package lt.solderel.android.coffeeinn.events;

import android.widget.TextView;

import lt.solderel.android.coffeeinn.custom.ColoredProgressBar;
import lt.solderel.android.coffeeinn.models.LoyaltyCard;

public class LoyaltyRemoveEvent {
    LoyaltyCard card;
    ColoredProgressBar progress;
    TextView text;

    public LoyaltyRemoveEvent(LoyaltyCard card, ColoredProgressBar progress, TextView text) {
        this.card = card;
        this.progress = progress;
        this.text = text;
    }

    public LoyaltyCard getCard() {
        return card;
    }

    public ColoredProgressBar getProgress() {
        return progress;
    }

    public TextView getText() {
        return text;
    }
}
