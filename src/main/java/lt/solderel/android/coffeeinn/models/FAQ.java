/*
 * Holds one content string, exposed through a single getter.
 */
package lt.solderel.android.coffeeinn.models;

public class FAQ {
    String content;

    public String getContent() {
        return content;
    }
}
