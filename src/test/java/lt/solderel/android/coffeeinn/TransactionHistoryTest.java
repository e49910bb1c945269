package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Calendar;
import lt.solderel.android.coffeeinn.activities.TransactionFilterActivity;
import lt.solderel.android.coffeeinn.activities.TransactionHistoryActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The wallet's transaction history, the last 14 days, then the range picked in the filter. */
public class TransactionHistoryTest extends AppTest {

    /** Picks a date in the filter's picker for the row clicked, as many days back as given. */
    private void pickDate(TransactionFilterActivity filter, int rowId, int daysAgo) {
        filter.findViewById(rowId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !picker.isShowing());
    }

    @Test
    public void theListShowsTheLastTwoWeeksThenTheFilteredRange() {
        loggedIn("anna@example.com").findViewById(R.id.transactionHistoryButton).performClick();
        TransactionHistoryActivity history = waitFor(TransactionHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler);
        // Seeded 0.3, 2.1, 5, 9.5 and 20 days ago: the first four are within 14 days.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);

        shadowOf(history).clickMenuItem(R.id.action_filter);
        TransactionFilterActivity filter = waitFor(TransactionFilterActivity.class);
        pickDate(filter, R.id.filter_from, 25);
        pickDate(filter, R.id.filter_to, 3);
        filter.findViewById(R.id.filter_button).performClick();
        shadowOf(history).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

        // From 25 days ago to 3 days ago: the ones of 5, 9.5 and 20 days ago.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        TextView address = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_transaction_address);
        assertEquals("Jomas iela 50, Jurmala", address.getText().toString());
    }
}
