/*
 * Lets the user pick a start and end day for the transaction history and returns them to the
 * caller. The range arrives as millisecond extras "start_date" and "end_date" and is copied into
 * two Calendars. Date picker dialogs edit it, each bounded by the other end. The filter button
 * sends it back under the same keys with RESULT_OK. The binding must exist before setupDays runs,
 * since it writes the labels and listeners.
 */
package lt.solderel.android.coffeeinn.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import lt.solderel.android.coffeeinn.BaseToolbarActivity;
import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.databinding.ActivityLoyaltyFilterBinding;

public class TransactionFilterActivity extends BaseToolbarActivity {

    private ActivityLoyaltyFilterBinding binding;
    /**
     * Labels use the full month name in the device locale, a two-digit day and a four-digit year,
     * so day 5 shows as 05.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());

    /**
     * Working copies of the range. The pickers change only year, month and day, so the incoming
     * time of day is kept through to the result.
     */
    private Calendar filterStartDate;
    private Calendar filterEndDate;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getActivityTitleId() {
        return R.string.title_loyalty_filter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loyalty_filter;
    }

    @Override
    protected void setupViews() {
        binding = ActivityLoyaltyFilterBinding.inflate(getLayoutInflater(), rootView, false);

        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        rootView.addView(binding.getRoot());
        setContentView(rootView);

        setupDays();

        binding.filterButton.setOnClickListener(v -> onFilterClick());
    }

    private void setupDays() {
        filterStartDate = Calendar.getInstance();
        // A missing extra falls back to the current time, so without extras both ends start at
        // now.
        filterStartDate.setTimeInMillis(getIntent().getLongExtra("start_date", Calendar.getInstance().getTimeInMillis()));
        filterEndDate = Calendar.getInstance();
        filterEndDate.setTimeInMillis(getIntent().getLongExtra("end_date", Calendar.getInstance().getTimeInMillis()));
        binding.filterFromText.setText(dateFormat.format(filterStartDate.getTime()));
        binding.filterToText.setText(dateFormat.format(filterEndDate.getTime()));
        binding.filterFrom.setOnClickListener(this::onDateClick);
        binding.filterTo.setOnClickListener(this::onDateClick);
    }

    /**
     * Both rows share this handler and branch on view id, and any other id does nothing. Each
     * dialog opens on the current value, and its listener writes back to the same Calendar and
     * label.
     */
    protected void onDateClick(View v) {
        int id = v.getId();
        if (id == R.id.filter_from) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    filterStartDate.set(Calendar.YEAR, year);
                    filterStartDate.set(Calendar.MONTH, month);
                    filterStartDate.set(Calendar.DATE, dayOfMonth);
                    binding.filterFromText.setText(dateFormat.format(filterStartDate.getTime()));
                }
            }, filterStartDate.get(Calendar.YEAR), filterStartDate.get(Calendar.MONTH), filterStartDate.get(Calendar.DAY_OF_MONTH));

            // The start picker stops one day before the end instant. With the end at noon on the
            // 10th, the latest start offered is noon on the 9th, so the 9th can still be picked.
            datePickerDialog.getDatePicker().setMaxDate(filterEndDate.getTimeInMillis() - (24 * 60 * 60 * 1000));
            datePickerDialog.show();
        } else if (id == R.id.filter_to) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    filterEndDate.set(Calendar.YEAR, year);
                    filterEndDate.set(Calendar.MONTH, month);
                    filterEndDate.set(Calendar.DATE, dayOfMonth);
                    binding.filterToText.setText(dateFormat.format(filterEndDate.getTime()));
                }
            }, filterEndDate.get(Calendar.YEAR), filterEndDate.get(Calendar.MONTH), filterEndDate.get(Calendar.DAY_OF_MONTH));
            // The end cannot be set earlier than one day after the start. 86,400,000 ms still
            // fits in an int.
            datePickerDialog.getDatePicker().setMinDate(filterStartDate.getTimeInMillis() + (24 * 60 * 60 * 1000));
            datePickerDialog.show();
        }
    }

    /**
     * Returns the range as epoch milliseconds under the keys it was read from, then closes.
     * Leaving by back sends no RESULT_OK, so the caller keeps its old range.
     */
    protected void onFilterClick() {
        Intent data = new Intent();
        data.putExtra("start_date", filterStartDate.getTimeInMillis());
        data.putExtra("end_date", filterEndDate.getTimeInMillis());
        setResult(RESULT_OK, data);
        finish();
    }
}
