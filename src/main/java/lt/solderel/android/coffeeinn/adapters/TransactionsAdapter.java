/*
 * Shows a read-only list of transactions with no click handling. Each row shows the amount and
 * cash back formatted by BasicUtils.formatPriceWithSign, the address, an icon resource, the
 * payment type names joined by commas, and a date and time. The date and time use two locale-aware
 * patterns taken from string resources. Both formatters are built once in the constructor and
 * reused for every bind. Every optional field is set on each bind, so reused rows never keep an
 * earlier transaction's values.
 */
package lt.solderel.android.coffeeinn.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.models.Transaction;
import lt.solderel.android.coffeeinn.utils.BasicUtils;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.ViewHolder> {

    private Context context;
    private List<Transaction> items;
    /**
     * Day pattern; its output gets an upper-case first letter before it is shown.
     */
    private SimpleDateFormat format;
    /**
     * Time-of-day pattern, applied to the same timestamp as the date.
     */
    private SimpleDateFormat timeFormat;

    public TransactionsAdapter(Context context, List<Transaction> items) {
        this.context = context;
        this.items = items;
        // init other variables
        this.format = new SimpleDateFormat(context.getString(R.string.format_transactions_date), Locale.getDefault());
        this.timeFormat = new SimpleDateFormat(context.getString(R.string.format_transactions_time), Locale.getDefault());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Transaction transaction = items.get(position);
        viewHolder.total.setText(BasicUtils.formatPriceWithSign(context, transaction.getAmount()));
        // set address
        viewHolder.address.setText(transaction.getAddress());
        // set cash back
        if (transaction.getCashBack() == 0.0) {
            viewHolder.cashBack.setVisibility(View.INVISIBLE);
            viewHolder.bonusIcon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.cashBack.setVisibility(View.VISIBLE);
            viewHolder.cashBack.setText(BasicUtils.formatPriceWithSign(context, transaction.getCashBack()));
            viewHolder.bonusIcon.setVisibility(View.VISIBLE);
        }
        // set icon
        viewHolder.icon.setImageResource(transaction.getIcon());
        // set types
        if (transaction.getPaymentTypes() != null) {
            List<String> types = new ArrayList<>();
            for (Transaction.PaymentType type : transaction.getPaymentTypes()) {
                types.add(context.getString(type.getStringResource()));
            }
            viewHolder.types.setText(TextUtils.join(", ", types));
        } else {
            viewHolder.types.setText("");
        }
        // set date and time
        String originalDate = format.format(new Date(transaction.getDate()));
        // Upper-cases only the first character in the default locale, so a text starting "t"
        // becomes "T…"; the formatted date must be non-empty for substring(0, 1).
        String capitalisedDate = originalDate.substring(0, 1).toUpperCase() + originalDate.substring(1); // first character uppercase
        viewHolder.date.setText(capitalisedDate);
        // Same timestamp, rendered with the time pattern.
        viewHolder.time.setText(timeFormat.format(new Date(transaction.getDate())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView total;
        TextView address;
        TextView cashBack;
        TextView types;
        ImageView icon;
        ImageView bonusIcon;
        TextView date;
        TextView time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // get views
            total = itemView.findViewById(R.id.item_transaction_total);
            address = itemView.findViewById(R.id.item_transaction_address);
            cashBack = itemView.findViewById(R.id.item_transaction_cashback);
            types = itemView.findViewById(R.id.item_transaction_types);
            icon = itemView.findViewById(R.id.item_transaction_icon);
            bonusIcon = itemView.findViewById(R.id.item_transaction_bonus_icon);
            date = itemView.findViewById(R.id.item_transaction_date);
            time = itemView.findViewById(R.id.item_transaction_time);
        }
    }
}
