/*
 * Holds a news id, a product id and a Coordinate, all fixed by the constructor; it exposes no
 * getters.
 */
package lt.solderel.android.coffeeinn.models;

@SuppressWarnings("unused")
public class EventGiftBody {
    private String newsId;
    private String productId;
    private Coordinate coordinate;

    public EventGiftBody(String newsId, String productId, Coordinate coordinate) {
        this.newsId = newsId;
        this.productId = productId;
        this.coordinate = coordinate;
    }
}
