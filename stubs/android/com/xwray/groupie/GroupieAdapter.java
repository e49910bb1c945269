// Stand-in for com.xwray.groupie.GroupieAdapter (Groupie, not served here): a RecyclerView adapter
// over a flat list of items. The layout id is the view type; update diffs the new list against
// the old one with the items' isSameAs and hasSameContentAs.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds a flat list of items, where Groupie's adapter also takes nested groups. The layout id
 * serves as the view type, where Groupie asks each item's getViewType. A new holder comes from the
 * first item that has that layout.
 */
public class GroupieAdapter extends RecyclerView.Adapter<GroupieViewHolder> {

    private final List<Item<?>> items = new ArrayList<>();

    public void update(@NonNull Collection<? extends Item<?>> newItems) {
        final List<Item<?>> oldList = new ArrayList<>(items);
        final List<Item<?>> newList = new ArrayList<>(newItems);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                Item<?> oldItem = oldList.get(oldPosition);
                Item<?> newItem = newList.get(newPosition);
                return oldItem.getLayout() == newItem.getLayout() && newItem.isSameAs(oldItem);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return newList.get(newPosition).hasSameContentAs(oldList.get(oldPosition));
            }
        });
        items.clear();
        items.addAll(newList);
        diff.dispatchUpdatesTo(this);
    }

    public void clear() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    @NonNull
    public Item<?> getItem(int position) {
        return items.get(position);
    }

    /** -1 when the item is not in the adapter. */
    public int getAdapterPosition(@NonNull Item<?> item) {
        return items.indexOf(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @NonNull
    @Override
    public GroupieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        for (Item<?> item : items) {
            if (item.getLayout() == viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return item.createViewHolder(itemView);
            }
        }
        throw new IllegalStateException("No item has layout " + viewType);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull GroupieViewHolder holder, int position) {
        ((Item) items.get(position)).bind(holder, position);
    }
}
