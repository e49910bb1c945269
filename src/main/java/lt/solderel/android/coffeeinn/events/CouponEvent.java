/*
 * Holds one Option passed to the constructor and returns it unchanged from getOption.
 */
package lt.solderel.android.coffeeinn.events;

import lt.solderel.android.coffeeinn.models.Option;

public class CouponEvent {

    private Option option;

    public CouponEvent(Option option) {
        this.option = option;
    }

    public Option getOption() {
        return option;
    }
}
