/*
 * Shared keys and numbers: intent extra names, push payload field names, a request code, an order
 * status value and a PIN attempt limit. Each string is matched exactly as a key or value, so the
 * sender and the receiver must use the same constant.
 */
package lt.solderel.android.coffeeinn.utils;

public class Constants {

    /**
     * Compared as a status string; the value is Paid.
     */
    public static final String ORDER_STATUS_CONFIRMED = "Paid";
    /**
     * Extra names for passing three URL strings between screens through intents.
     */
    public static final String INTENT_CARD_URL = "fezdata_url";
    public static final String INTENT_CARD_SUCCESS_URL = "fezdata_success_url";
    public static final String INTENT_CARD_FAILURE_URL = "fezdata_failure_url";

    //Push notifications
    public static final String NOTIFICATION_MESSAGE = "message";
    /**
     * Field names read from a push notification payload.
     */
    public static final String NOTIFICATION_CATEGORY = "category";

    public static final String NOTIFICATION_MESSAGE_ORDER_STATUS = "status";

    //Intent data
    public static final String INTENT_EMAIL = "intent_email";
    public static final String INTENT_PHONE = "intent_phone";
    public static final String INTENT_ORDER_ID = "order_id";
    public static final String INTENT_STORE_NAME = "store_name";
    public static final String INTENT_IS_UPDATE = "is_update";
    public static final String INTENT_OPEN_TAB = "tab_to_open";
    public static final String INTENT_CAFE_DATA = "intent_cafe_data";
    public static final String INTENT_GIFT_TYPE = "gift_type";
    public static final String INTENT_NEWS_DATA = "intent_news_data";
    public static final String INTENT_CAFE_COORDS = "intent_cafe_coords";
    public static final String INTENT_ADD_NEW_CARD = "load_add_new_card_dialog";
    public static final String INTENT_OPEN_ORDER_STATUS = "open_order_status";
    /**
     * A separate key from INTENT_OPEN_ORDER_STATUS, so an extra stored under one is not found
     * under the other.
     */
    public static final String INTENT_OPEN_ORDER_STATUS_TEST = "open_order_status_TEST";
    public static final String INTENT_FACEBOOK_USER = "user";
    public static final String INTENT_COUPON = "coupon_to_send";
    public static final String INTENT_DRINK = "drink_to_send";
    public static final String INTENT_START_DATE = "start_date";
    public static final String INTENT_END_DATE = "end_date";
    public static final String INTENT_GIFT = "intent_gift";

    //Request codes
    public static final int REQUEST_NEWS = 42;

    /**
     * Maximum number of PIN attempts, as a plain count.
     */
    public static final int PIN_TOTAL_ATTEMPTS = 4;
}
