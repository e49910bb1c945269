/*
 * Logs any value at error level under a tag taken from the source: a String is used as the tag
 * itself, other objects give their class name. Strings log as-is, collections log one line per
 * element between marker lines, and throwables also print their stack trace.
 */
package lt.solderel.android.coffeeinn.utils;

import android.util.Log;

import java.util.Collection;

public class Logger {

    public static void e(Object src, Object msg) {
        String tag = "";

        if (src instanceof String) {
            tag = (String) src;
        } else {
            tag = src.getClass().getSimpleName();
        }

        // Anonymous classes have an empty simple name, so the enclosing class name is used; a null
        // src has already thrown at getClass above.
        if ((tag == null || tag.isEmpty()) && src.getClass().getEnclosingClass() != null) {
            tag = src.getClass().getEnclosingClass().getSimpleName();
        }

        if (msg instanceof String) {
            Log.e(tag, (String) msg);
        } else if (msg instanceof Collection) {
            Log.e(tag, "---print collection---");
            for (Object object : ((Collection) msg)) {
                Log.e(tag, String.valueOf(object));
            }
            Log.e(tag, "---end print collection---");
        } else if (msg instanceof Throwable) {
            Log.e(tag, String.valueOf(msg));
            ((Throwable) msg).printStackTrace();
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
