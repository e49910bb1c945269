/*
 * Pairs display text with a numeric value; value is a boxed Long, so it can be null.
 */
package lt.solderel.android.coffeeinn.models.directions;

public class DirectionStep {
    String text;
    Long value;

    public String getText() {
        return text;
    }

    public Long getValue() {
        return value;
    }
}
