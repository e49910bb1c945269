/*
 * Typed getters and setters over the app's default SharedPreferences, each pair sharing one string
 * key. Setters use apply(), so the in-memory value changes at once and reaches disk in the
 * background; a getter called right afterwards sees the new value. Missing keys give null for
 * strings, false for booleans and lv for the language.
 */
package lt.solderel.android.coffeeinn.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

public class PrefsUtils {

    /**
     * Suffixes for notification setting keys, combined as notification_ plus the value, e.g.
     * notification_news.
     */
    public static String NOTIFICATION_NEWS = "news";
    public static String NOTIFICATION_NEARBY = "nearby";
    public static String NOTIFICATION_OFFERS = "offers";
    public static String NOTIFICATION_FRIENDS = "friends";

    public static String getCurrentLanguage(Context ctx) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        // The key is languageA; until setCurrentLanguage runs, this reports lv.
        return sharedPref.getString("languageA", "lv");
    }

    public static void setCurrentLanguage(Context ctx, String lang) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString("languageA", lang);
        editor.apply();
    }

    /**
     * Null means no token has been stored yet.
     */
    public static String getAccessToken(Context ctx) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sharedPref.getString("access_token", null);
    }

    public static void setAccessToken(Context ctx, String access_token) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString("access_token", access_token);
        editor.apply();
    }

    /**
     * Null until a barcode has been stored.
     */
    public static String getCurrentBarcode(Context ctx) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sharedPref.getString("barcode", null);
    }

    public static void setCurrentBarcode(Context ctx, String barcode) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString("barcode", barcode);
        editor.apply();
    }

    public static boolean getNotificationSettings(Context ctx, String type) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Key is notification_ plus type, e.g. notification_offers; every type reads as off until
        // set.
        return sharedPref.getBoolean("notification_" + type, false);
    }

    /**
     * Argument order differs from the getter: the flag comes before the type.
     */
    public static void setNotificationSettings(Context ctx, boolean enable, String type) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putBoolean("notification_" + type, enable);
        editor.apply();
    }

    /**
     * Stores the Uri as text for getTempMediaUri, which CameraUtils reads as its fallback image; a
     * null uri throws on toString.
     */
    public static void setTempMediaUri(Context ctx, Uri uri) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString("temp_media_uri", uri.toString());
        editor.apply();
    }

    public static Uri getTempMediaUri(Context ctx) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Reads the key twice; null when absent, otherwise the stored text parsed back into a Uri.
        if (sharedPref.getString("temp_media_uri", null) != null) {
            return Uri.parse(sharedPref.getString("temp_media_uri", null));
        }
        return null;
    }

    /**
     * The PIN code as stored text, or null if never set; whether the PIN is on is a separate flag
     * under pin_on.
     */
    public static String getPinCode(Context ctx) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sharedPref.getString("pin_code", null);
    }

    public static void setPinCode(Context ctx, String pinCode) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString("pin_code", pinCode);
        editor.apply();
    }

    public static boolean isPinOn(Context ctx) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Reads false until setPinOn has stored a value.
        return sharedPref.getBoolean("pin_on", false);
    }

    public static void setPinOn(Context ctx, boolean isOn) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putBoolean("pin_on", isOn);
        editor.apply();
    }

    public static String getOrderAddress(Context ctx) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Order address and number are plain strings, with null meaning none has been stored.
        return sharedPref.getString("order_address", null);
    }

    public static void setOrderAddress(Context ctx, String address) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString("order_address", address);
        editor.apply();
    }

    public static String getOrderNumber(Context ctx) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sharedPref.getString("order_number", null);
    }

    public static void setOrderNumber(Context ctx, String number) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString("order_number", number);
        editor.apply();
    }


}
