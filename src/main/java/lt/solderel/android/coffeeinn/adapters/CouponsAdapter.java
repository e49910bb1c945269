/*
 * Shows a list of Option prices as coupon tiles and posts a CouponEvent on the default EventBus
 * when a tile is tapped. Each price is shown with a euro sign, and a zero fractional part is
 * dropped. Holders are reused across positions. For that reason each bind sets the bottom margin
 * again: 10 for the last row, and the margin captured from the layout for every other row.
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

import lt.solderel.android.coffeeinn.databinding.ItemCouponBinding;
import lt.solderel.android.coffeeinn.events.CouponEvent;
import lt.solderel.android.coffeeinn.models.Option;

import org.greenrobot.eventbus.EventBus;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.ViewHolder> {

    private List<Option> items;
    private Context context;

    public CouponsAdapter(Context context, List<Option> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemCouponBinding binding = ItemCouponBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Option option = items.get(position);
        // Splits the price text at the decimal point: 5.0 gives ["5", "0"] and shows "5€", while
        // 5.5 gives ["5", "5"] and shows the full "5.5€".
        String[] priceObject = option.getPrice().toString().split("\\.");
        if (priceObject[1].equals("0")) {
            viewHolder.binding.itemCouponValue.setText(priceObject[0] + "\u20ac");
        } else {
            viewHolder.binding.itemCouponValue.setText(option.getPrice().toString() + "\u20ac");
        }
        // The option is kept as the tag so the tap posts the option bound to this reused view.
        viewHolder.itemView.setTag(option);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // post event bus event
                EventBus.getDefault().post(new CouponEvent((Option) view.getTag()));
            }
        });
        // if this is last item
        if (position == items.size() - 1) {
            // increase margin on the bottom
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            // The value is in raw pixels, because it is written directly into the layout params.
            layoutParams.bottomMargin = 10;
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            // Restores the normal margin on a holder that earlier sat at the last position.
            layoutParams.bottomMargin = viewHolder.defaultBottomMargin;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        ItemCouponBinding binding;
        /**
         * Bottom margin read right after inflation, before any bind changes it, so it can be
         * restored on reuse.
         */
        int defaultBottomMargin;

        public ViewHolder(@NonNull ItemCouponBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultBottomMargin = ((ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams()).bottomMargin;
        }
    }
}
