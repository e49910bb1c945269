/*
 * Stateless helpers for unit conversion, Roman numerals, distances and display strings. The two
 * distance-to-text methods measure with Location.distanceBetween and pass the metres to
 * formatDistance, which picks kilometres or metres and fills a string resource. Price formatting
 * works the same way through format_wallet.
 */
package lt.solderel.android.coffeeinn.utils;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.util.TypedValue;

import com.mapbox.geojson.Point;

import java.util.Locale;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.models.Coordinate;

public class BasicUtils {

    /**
     * applyDimension returns a float that the cast truncates toward zero, e.g. 10 dp at density
     * 1.5 gives 15 px.
     */
    public static int dp2px(Resources resource, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resource.getDisplayMetrics());
    }

    /**
     * Inverse of dp2px without rounding: 15 px at density 1.5 gives 10.0.
     */
    public static float px2dp(Resources resource, float px) {
        return px / resource.getDisplayMetrics().density;
    }

    /**
     * Two nulls count as equal; otherwise the first argument's equals decides.
     */
    public static boolean equals(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }


    /**
     * Greedy conversion over descending values; zero gives an empty string. The table has no CD,
     * XL or IV, so a quotient of 4 is written as the symbol followed by the next larger one.
     */
    public static String convertToRoman(int x) {
        String q = "";
        String[] symbols = new String[]{"M", "CM", "D", "C", "XC", "L", "X", "IX", "V", "I"};
        int[] values = new int[]{1000, 900, 500, 100, 90, 50, 10, 9, 5, 1};

        StringBuilder result = new StringBuilder();

        for (int i = 0; i < values.length; i++) {
            int q1 = x / values[i];

            if (q1 != 0) {
                if (q1 == 4 && i > 0) {
                    result.append(symbols[i] + symbols[i - 1]);
                } else {
                    // Builds q1 NUL chars and replaces each with the symbol, so q1 = 3 with C
                    // gives CCC.
                    q = new String(new char[q1]).replace("\0", symbols[i]);
                    result.append(q);
                }
                // Only the remainder goes on to smaller symbols: 1994 becomes 994 after M, then 94
                // after CM, giving MCMXCIV in the end.
                x = x % values[i];
            }
        }

        return result.toString();
    }

    /**
     * Returns metres between the two points; distanceBetween writes the distance into results[0],
     * so a one-element array is enough.
     */
    public static float getDistance(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0];
    }

    /**
     * Measures from the given position to the cafe Point; a null Point yields the unknown-distance
     * string instead of a number.
     */
    public static String getDistance(Context ctx, Point cafeLocation, double latitude, double longitude) {
        if (cafeLocation != null) {
            float[] results = new float[1];
            Location.distanceBetween(latitude, longitude, cafeLocation.latitude(), cafeLocation.longitude(), results);

            return formatDistance(ctx, results[0]);
        }
        return ctx.getResources().getString(R.string.error_distance_unknown);
    }

    /**
     * Same as the Point overload but reads latitude and longitude from a Coordinate.
     */
    public static String getDistanceCoordinate(Context ctx, Coordinate cafeLocation, double latitude, double longitude) {
        if (cafeLocation != null) {
            float[] results = new float[1];
            Location.distanceBetween(latitude, longitude, cafeLocation.getLatitude(), cafeLocation.getLongitude(), results);
            return formatDistance(ctx, results[0]);
        }
        return ctx.getResources().getString(R.string.error_distance_unknown);
    }

    public static String formatDistance(Context ctx, float distance) {
        // Only distances strictly above 1000 switch to kilometres, so 1000 m shows as 1000.00 m
        // and 1500 m as 1.50 km; the decimal separator follows the default locale.
        if (distance > 1000) {
            String kmDistance = String.format(Locale.getDefault(), "%.2f", (distance / 1000));
            return ctx.getString(R.string.format_distance, kmDistance, ctx.getString(R.string.general_kilometers));
        }
        return ctx.getString(R.string.format_distance, String.format(Locale.getDefault(), "%.2f", distance), ctx.getString(R.string.general_meters));
    }

    public static String formatPrice(Context context, double price) {
        // Two decimals, so 3.5 becomes 3.50 before it is placed into format_wallet together with
        // the currency string.
        return context.getString(R.string.format_wallet, String.format("%.2f", price), context.getString(R.string.currency));
    }

    public static String formatPriceWithSign(Context context, double price) {
        // Zero counts as positive; the magnitude is formatted, so -2.5 becomes "- " followed by
        // the formatted 2.50.
        String preSign = price >= 0 ? "+" : "-";
        return preSign + " " + formatPrice(context, Math.abs(price));
    }

    /**
     * Inserts at index 5 before index 1 so the first insert does not shift the second: ABCDEFG
     * becomes ABCDE FG, then A BCDE FG. Text shorter than 5 chars throws
     * StringIndexOutOfBoundsException.
     */
    public static String formatCodeWithSpaces(String originalText) {
        StringBuilder result = new StringBuilder(originalText);
        result.insert(5, " ");
        result.insert(1, " ");

        return result.toString();
    }

    public static String formatTimeToTravel(long seconds) {
        final int hour = 3600;
        final int minute = 60;

        // The long is cast to int, then split into hours, minutes and leftover seconds: 3725 gives
        // 1 h, rest 125, 2 min, 5 s.
        int seconds_total = (int) seconds;
        int hours = seconds_total / hour;
        int rest = seconds_total - hours * 3600;
        int minutes = rest / minute;
        int sec = rest - minutes * 60;

        // Only the largest units show: seconds alone below one minute, minutes alone below one
        // hour, otherwise hours and minutes with the seconds dropped, so 3725 prints 1h 2min.
        if (hours == 0 && minutes == 0) {
            return sec + "s";
        } else if (hours == 0) {
            return minutes + "min";
        } else {
            return hours + "h " + minutes + "min";
        }
    }
}
