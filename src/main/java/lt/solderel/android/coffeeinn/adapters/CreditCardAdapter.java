/*
 * Lists the user's credit cards, showing each card's name and type. The default card gets bold
 * text and a checked radio button. Row actions become events on the default EventBus: checking the
 * radio posts CreditActivateEvent, tapping remove posts CreditRemoveEvent with the row's progress
 * bar and remove label, and tapping the row posts CreditChangeEvent. The adapter never changes the
 * list or any card itself. A new state shows only after the data is updated and the adapter is
 * refreshed.
 */
package lt.solderel.android.coffeeinn.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.AlphaTouchListener;
import lt.solderel.android.coffeeinn.custom.ColoredProgressBar;
import lt.solderel.android.coffeeinn.events.CreditActivateEvent;
import lt.solderel.android.coffeeinn.events.CreditChangeEvent;
import lt.solderel.android.coffeeinn.events.CreditRemoveEvent;
import lt.solderel.android.coffeeinn.models.CreditCard;

import org.greenrobot.eventbus.EventBus;

public class CreditCardAdapter extends RecyclerView.Adapter<CreditCardAdapter.ViewHolder> {

    private List<CreditCard> items;
    private Context context;

    public CreditCardAdapter(Context context, List<CreditCard> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_credit_card, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Declared final so the listeners below capture this card; every bind replaces all three
        // listeners, so a reused holder reports only its current card.
        final CreditCard card = items.get(i);
        viewHolder.number.setText(card.getName());
        viewHolder.type.setText(card.getType().toString());
        if (card.isDefault()) {
            viewHolder.number.setTypeface(null, Typeface.BOLD);
        } else {
            viewHolder.number.setTypeface(null, Typeface.NORMAL);
        }
        // Cleared before setChecked, so restoring a reused row's checked state does not post a
        // CreditActivateEvent.
        viewHolder.active.setOnCheckedChangeListener(null);
        viewHolder.active.setChecked(card.isDefault());
        viewHolder.active.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Posted whatever the new checked value is; the card is the one captured at bind
                // time.
                EventBus.getDefault().post(new CreditActivateEvent(card));
            }
        });
        // The holder is stored on the remove view so the click can pass this row's own progress
        // bar and remove label to the event receiver.
        viewHolder.remove.setTag(viewHolder);
        viewHolder.remove.setOnTouchListener(new AlphaTouchListener());
        viewHolder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ViewHolder viewHolder = (ViewHolder) view.getTag();
                // The receiver gets the live views, so it can change this row while removal is
                // handled elsewhere.
                EventBus.getDefault().post(new CreditRemoveEvent(card, viewHolder.progress, viewHolder.remove));
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CreditChangeEvent(card));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView number;
        TextView type;
        TextView remove;
        ColoredProgressBar progress;
        RadioButton active;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // get views
            number = itemView.findViewById(R.id.item_credit_name);
            type = itemView.findViewById(R.id.item_credit_type);
            remove = itemView.findViewById(R.id.item_credit_remove);
            progress = itemView.findViewById(R.id.item_credit_progress);
            active = itemView.findViewById(R.id.item_credit_active);
        }
    }
}
