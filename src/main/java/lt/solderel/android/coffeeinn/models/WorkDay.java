/*
 * Holds one day's opening and closing times as decimal hours. It turns them into display strings
 * or an open-now check. Both paths split each value into a whole hour and minutes taken from the
 * fractional part. equals and hashCode use both bounds.
 */
package lt.solderel.android.coffeeinn.models;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

import lt.solderel.android.coffeeinn.R;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class WorkDay {
    public Double getFrom() {
        return from;
    }

    public Double getTo() {
        return to;
    }

    // Hours as decimals, e.g. 1.5 means 1:30
    Double from;
    Double to;

    // A null workDay yields the closed message. A non-null one with a null from or to throws on
    // unboxing.
    public static String formattedHours(WorkDay workDay, Context context) {
        if (workDay != null) {
            // Subtracting the fractional part leaves the whole hour. The fraction times 60,
            // truncated by the int cast, gives the minutes; for example, 9.75 becomes 09 and 45.
            String h1 = String.format(Locale.getDefault(),"%02d", (int) (workDay.from - (workDay.from % 1)));
            String m1 = String.format(Locale.getDefault(), "%02d", (int) ((workDay.from % 1) * 60));
            String h2 = String.format(Locale.getDefault(), "%02d", (int) (workDay.to - (workDay.to % 1)));
            String m2 = String.format(Locale.getDefault(), "%02d", (int) ((workDay.to % 1) * 60));
            return context.getString(
                    R.string.format_cafe_work,
                    context.getString(R.string.format_cafe_hours, h1, m1),
                    context.getString(R.string.format_cafe_hours, h2, m2)
            );
        } else {
            return context.getString(R.string.cafe_closed);
        }
    }

    public static int formatHours(Double value) {
        // Pads to two digits and parses back, so the result is just the truncated hour; for
        // example, 17.5 gives 17.
        return Integer.parseInt(String.format(Locale.getDefault(), "%02d", (int) (value - (value % 1))));
    }

    public static int formatMinutes(Double value) {
        return Integer.parseInt(String.format(Locale.getDefault(), "%02d", (int) ((value % 1) * 60)));
    }

    public static boolean isCurrentTimeInBetween(WorkDay today) {
        if (today == null || today.getFrom() == null || today.getTo() == null)
            return false;


        Calendar time = Calendar.getInstance();
        int hour = time.get(Calendar.HOUR_OF_DAY);
        int minute = time.get(Calendar.MINUTE);

        int sh = formatHours(today.getFrom());
        int sm = formatMinutes(today.getFrom());

        int eh = formatHours(today.getTo());
        int em = formatMinutes(today.getTo());

        // Compare as minutes since midnight
        int start = sh * 60 + sm;
        int end = eh * 60 + em;
        int current = hour * 60 + minute;

        // Both ends are inclusive, and the range never wraps past midnight. For example, 22.0 to
        // 2.0 gives start 1320 and end 120, which no time satisfies.
        return start <= current && current <= end;
    }

    public WorkDay() { }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorkDay workDay = (WorkDay) o;

        // Double.compare unboxes both sides, so a null bound throws here.
        if (Double.compare(workDay.from, from) != 0) return false;
        return Double.compare(workDay.to, to) == 0;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Hashes each bound's bit pattern as Double.hashCode does, so objects that compare equal
        // get equal hashes.
        temp = Double.doubleToLongBits(from);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(to);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
