/*
 * RecyclerView adapter over the LanguageItem list given to it: onCreateViewHolder inflates one row
 * binding per holder, and onBindViewHolder fills the label, sets the tick by comparing the item's
 * locale with the stored language, and wires the tap to post on the default EventBus. The adapter
 * never changes the list or the stored language itself, so after a language change the screen has
 * to notify it before the ticks move.
 */
package lt.solderel.android.coffeeinn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lt.solderel.android.coffeeinn.databinding.ItemLanguageBinding;
import lt.solderel.android.coffeeinn.events.LanguageChangedEvent;
import lt.solderel.android.coffeeinn.models.LanguageItem;
import lt.solderel.android.coffeeinn.utils.PrefsUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the offered languages with a tick on the one stored in preferences. A tap posts
 * LanguageChangedEvent; the screen decides whether anything changes.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    private Context context;
    private List<LanguageItem> items;

    public LanguageAdapter(Context context, List<LanguageItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToParent is false because RecyclerView adds the row to the list itself.
        return new ViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final LanguageItem item = items.get(i);
        viewHolder.binding.itemLanguageLabel.setText(item.getName());
        // The stored language is read at bind time, and INVISIBLE keeps the tick's space, so the
        // labels line up in every row.
        viewHolder.binding.itemLanguageTick.setVisibility(
                item.getLocale().equals(PrefsUtils.getCurrentLanguage(context)) ? View.VISIBLE : View.INVISIBLE);
        viewHolder.binding.itemLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new LanguageChangedEvent(item));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ItemLanguageBinding binding;

        ViewHolder(@NonNull ItemLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
