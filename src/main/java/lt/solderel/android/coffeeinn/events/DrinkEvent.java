/*
 * Carries a single Drink given to the constructor and returned by getDrink.
 */
package lt.solderel.android.coffeeinn.events;

import lt.solderel.android.coffeeinn.models.Drink;

public class DrinkEvent {

    private Drink drink;

    public DrinkEvent(Drink drink) {
        this.drink = drink;
    }

    public Drink getDrink() {
        return drink;
    }
}
