/*
 * Holds one terms string, exposed through a single getter.
 */
package lt.solderel.android.coffeeinn.models;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class Terms {
    public String getTerms() {
        return terms;
    }

    String terms;
}
