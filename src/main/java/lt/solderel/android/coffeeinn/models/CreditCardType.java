package lt.solderel.android.coffeeinn.models;

/**
 * A card type offered when adding a card. toString gives the name, which the type spinner shows.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class CreditCardType {
    String id;
    String name;

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
