/*
 * Shows loyalty card numbers, formatted with spaces by BasicUtils, and lets each row ask for its
 * own removal. A tap on remove posts a LoyaltyRemoveEvent on the default EventBus. The event
 * carries the card together with that row's progress bar and remove label, so the receiver can act
 * on the row's views. The adapter never changes the list; the caller does that and refreshes the
 * adapter.
 */
package lt.solderel.android.coffeeinn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.AlphaTouchListener;
import lt.solderel.android.coffeeinn.custom.ColoredProgressBar;
import lt.solderel.android.coffeeinn.events.LoyaltyRemoveEvent;
import lt.solderel.android.coffeeinn.models.LoyaltyCard;
import lt.solderel.android.coffeeinn.utils.BasicUtils;

import org.greenrobot.eventbus.EventBus;

public class LoyaltyCardAdapter extends RecyclerView.Adapter<LoyaltyCardAdapter.ViewHolder> {

    private Context context;
    private List<LoyaltyCard> items;

    public LoyaltyCardAdapter(Context context, List<LoyaltyCard> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loyalty_card, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // final so the click listener below captures this bind's card; the listener is replaced on
        // each bind, so reuse never reports an older card.
        final LoyaltyCard card = items.get(i);
        viewHolder.number.setText(BasicUtils.formatCodeWithSpaces(card.getCardNumber()));
        // The holder is kept on the remove view so the click reads this row's views from the tag
        // instead of capturing them.
        viewHolder.remove.setTag(viewHolder);
        // A new touch listener replaces any earlier one on every bind.
        viewHolder.remove.setOnTouchListener(new AlphaTouchListener());
        viewHolder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // get view holder
                final ViewHolder viewHolder = (ViewHolder) view.getTag();
                // post event bus event
                EventBus.getDefault().post(new LoyaltyRemoveEvent(card, viewHolder.progress, viewHolder.remove));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView number;
        TextView remove;
        ColoredProgressBar progress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // get views
            number = itemView.findViewById(R.id.item_loyalty_number);
            remove = itemView.findViewById(R.id.item_loyalty_remove);
            progress = itemView.findViewById(R.id.item_loyalty_progress);
        }
    }
}
