/*
 * Holds one news entry read with Gson: location, text and image fields, two timestamps and gift
 * details. Timestamps are stored in seconds and returned in milliseconds. The nested GiftCondition
 * and GiftType objects stay private and are read only through getDistance, getGiftTypeId and
 * getProductId. giftStatus is the only field with a setter.
 */
package lt.solderel.android.coffeeinn.models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class NewsItem {
    public Location getLocation() {
        return location;
    }

    public long getPublishedAt() {
        // Multiplies the stored seconds by 1000 to get milliseconds; for example, 1500 becomes
        // 1500000. getEventDate follows the same rule.
        return publishedAt * 1000;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFbLink() { return fbLink; }

    // Gson matches the lowercase JSON strings in SerializedName to these constants. A string not
    // in this list leaves giftStatus null.
    public enum GiftStatus {
        @SerializedName("notavailable")
        NOT_AVAILABLE,
        @SerializedName("available")
        AVAILABLE,
        @SerializedName("claimed")
        CLAIMED,
        @SerializedName("used")
        USED
    }

    Location location;
    long publishedAt;
    long eventDate;
    String id;
    String introduction;
    String content;
    String imageUrl;
    String fbLink;
    private GiftCondition giftCondition;
    private GiftType giftType;
    GiftStatus giftStatus;

    public void setGiftStatus(GiftStatus giftStatus) {
        this.giftStatus = giftStatus;
    }

    public GiftStatus getGiftStatus() {
        return giftStatus;
    }

    public String getId() {
        return id;
    }

    public long getEventDate() {
        return eventDate * 1000;
    }

    // Unboxes the nested Float, so a missing giftCondition, place or distance throws
    // NullPointerException instead of returning a default.
    public float getDistance() {
        return this.giftCondition.place.distance;
    }

    public String getGiftTypeId() {
        return this.giftType.id;
    }

    public String getProductId() {
        // Prefers the default product's id and falls back to the gift type's own id. For example,
        // gift type A with no default product yields A. giftType itself must be non-null.
        if(this.giftType.defaultProduct != null && this.giftType.defaultProduct.id != null) {
            return this.giftType.defaultProduct.id;
        }

        return this.giftType.id;
    }

    // Private shapes for the nested gift JSON, filled by field name and read only by the getters
    // above.
    private static class GiftCondition {
        private class Place {
            Float distance;
        }
        Place place;
    }

    private static class GiftType {
        private class DefaultProduct {
            String id;
        }

        String id;
        DefaultProduct defaultProduct;
    }
}
