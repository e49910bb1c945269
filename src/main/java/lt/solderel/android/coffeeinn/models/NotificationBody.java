/*
 * Pairs a notification Category with a message string; both are fixed by the constructor and
 * exposed through getters. Gson matches Category against the SerializedName strings. These equal
 * the constant names, so the JSON text must match their capitalisation exactly.
 */
package lt.solderel.android.coffeeinn.models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class NotificationBody {

    // A category string outside this list deserialises to null, so getCategory can return null.
    public enum Category {
        @SerializedName("CafeNearBy")
        CafeNearBy,
        @SerializedName("CoffeeForFriend")
        CoffeeForFriend,
        @SerializedName("FreeCoffee")
        FreeCoffee,
        @SerializedName("Voice")
        Voice,
        @SerializedName("NewTransaction")
        NewTransaction,
        @SerializedName("News")
        News,
        @SerializedName("Gift")
        Gift,
        @SerializedName("Topup")
        Topup,
        @SerializedName("Discount")
        Discount,
        @SerializedName("PromotionActivationFailed")
        PromotionActivationFailed,
        @SerializedName("OrderStatusUpdated")
        OrderStatusUpdated,
        @SerializedName("PaymentCardActivateSuccess")
        PaymentCardActivateSuccess
    }

    Category category;
    String message;

    public Category getCategory() {
        return category;
    }

    public String getMessage() {
        return message;
    }

    public NotificationBody(Category category, String message) {
        this.category = category;
        this.message = message;
    }
}
