/*
 * Shows the user's transactions for a date range, fourteen days back by default, and lets a filter
 * screen change that range. setupViews builds the list, seeds the range, then fetches. The fetch
 * sends the range as epoch seconds and replaces the shared list with the reply. The menu hands the
 * current range to TransactionFilterActivity, and a RESULT_OK reply overwrites both Calendars and
 * fetches again.
 */
package lt.solderel.android.coffeeinn.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lt.solderel.android.coffeeinn.Api;
import lt.solderel.android.coffeeinn.BaseToolbarActivity;
import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.adapters.TransactionsAdapter;
import lt.solderel.android.coffeeinn.custom.MyCallback;
import lt.solderel.android.coffeeinn.databinding.ActivityListBinding;
import lt.solderel.android.coffeeinn.models.Transaction;

import retrofit2.Call;
import retrofit2.Response;

public class TransactionHistoryActivity extends BaseToolbarActivity {

    /**
     * Handed to the adapter by reference, so the adapter sees changes made in place and only needs
     * a notify.
     */
    private final List<Transaction> transactions = new ArrayList<>();
    private static final int REQUEST_LOYALTY_FILTER = 420;

    private ActivityListBinding binding;
    private TransactionsAdapter adapter;

    /**
     * The range sent to the server, and also the values passed to and returned from the filter
     * screen.
     */
    private Calendar filterStartDate;
    private Calendar filterEndDate;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getActivityTitleId() {
        return R.string.wallet_balance_history;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void setupViews() {
        binding = ActivityListBinding.inflate(getLayoutInflater());
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        rootView.addView(binding.getRoot());
        setContentView(rootView);

        // Must run before loadHistory, which reads both Calendars. The adapter must also exist
        // before the reply arrives, since the callback notifies it.
        setupDays();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        adapter = new TransactionsAdapter(this, transactions);
        binding.recycler.setAdapter(adapter);

        setupEmptyFields();

        loadHistory();
    }

    private void setupDays() {
        filterEndDate = Calendar.getInstance();
        filterStartDate = Calendar.getInstance();
        // Start is fourteen days back with hour, minute and second zeroed, so the window opens at
        // the start of that day. The end stays at the current instant.
        filterStartDate.add(Calendar.DATE, -14);
        filterStartDate.set(Calendar.HOUR_OF_DAY, 0);
        filterStartDate.set(Calendar.MINUTE, 0);
        filterStartDate.set(Calendar.SECOND, 0);
    }

    void setupEmptyFields() {
        binding.imageEmpty.setImageResource(R.drawable.ic_transaction_empty);
        binding.imageEmptyText.setText(R.string.transaction_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void loadHistory() {
        // Milliseconds become whole seconds by integer division, e.g. 1,700,000,000,999 ms sends
        // 1,700,000,000.
        makeCall(Api.services.transactions(filterStartDate.getTimeInMillis() / 1000L, filterEndDate.getTimeInMillis() / 1000L), new MyCallback<List<Transaction>>() {
            @Override
            public void onSuccessfulResponse(Call<List<Transaction>> call, Response<List<Transaction>> response) {
                super.onSuccessfulResponse(call, response);

                // A null body and an empty list both count as no data and show the empty image and
                // text instead of the list.
                final boolean hasData = (response.body() != null && response.body().size() > 0);
                binding.recycler.setVisibility(hasData ? View.VISIBLE : View.GONE);
                binding.imageEmpty.setVisibility(hasData ? View.GONE : View.VISIBLE);
                binding.imageEmptyText.setVisibility(hasData ? View.GONE : View.VISIBLE);
                // Cleared before refilling so rows from an earlier range never mix with the new
                // ones.
                transactions.clear();
                if (hasData) {
                    transactions.addAll(response.body());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.transactions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            Intent intent = new Intent(this, TransactionFilterActivity.class);
            // The filter screen reads these same two keys as its starting values.
            intent.putExtra("start_date", filterStartDate.getTimeInMillis());
            intent.putExtra("end_date", filterEndDate.getTimeInMillis());
            startActivityForResult(intent, REQUEST_LOYALTY_FILTER);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_LOYALTY_FILTER) {
            if (resultCode == RESULT_OK) {
                // Only a RESULT_OK reply changes the range, and a cancelled filter leaves range
                // and list as they were. A missing extra sets that end to now.
                filterStartDate.setTimeInMillis(data.getLongExtra("start_date", Calendar.getInstance().getTimeInMillis()));
                filterEndDate.setTimeInMillis(data.getLongExtra("end_date", Calendar.getInstance().getTimeInMillis()));
                loadHistory();
            }
        }
    }
}
