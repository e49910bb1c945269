/*
 * Holds four boolean notification switches: special offers, news, cafe nearby and coffee for a
 * friend. Each has its own setter and is-getter. As primitive fields, all four start false on a
 * new instance, so any switch not set explicitly reads as off.
 */
package lt.solderel.android.coffeeinn.models;

@SuppressWarnings("unused")
public class NotificationSettings {
    boolean specialOffers;
    boolean news;
    boolean cafeNearBy;
    boolean coffeeForFriend;

    public void setCafeNearBy(boolean cafeNearBy) {
        this.cafeNearBy = cafeNearBy;
    }

    public void setCoffeeForFriend(boolean coffeeForFriend) {
        this.coffeeForFriend = coffeeForFriend;
    }

    public void setNews(boolean news) {
        this.news = news;
    }

    public void setSpecialOffers(boolean specialOffers) {
        this.specialOffers = specialOffers;
    }

    public boolean isCafeNearBy() {
        return cafeNearBy;
    }

    public boolean isCoffeeForFriend() {
        return coffeeForFriend;
    }

    public boolean isNews() {
        return news;
    }

    public boolean isSpecialOffers() {
        return specialOffers;
    }
}
