/*
 * Shows news items, each with its introduction text, an optional address with icon, a Glide-loaded
 * image and a publish time. A tap on a row posts a NewsClickEvent on the default EventBus. The
 * date pattern comes from a string resource and the default locale; it is built once in the
 * constructor and shared by every bind. The publish value is passed to Date as epoch milliseconds.
 * Each bind sets every visibility both ways, so a reused holder keeps no state from another item.
 */
package lt.solderel.android.coffeeinn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.events.NewsClickEvent;
import lt.solderel.android.coffeeinn.models.NewsItem;

import org.greenrobot.eventbus.EventBus;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private List<NewsItem> items;
    private Context context;
    /**
     * One shared SimpleDateFormat, which is not thread-safe; it is used only from binds, which
     * RecyclerView runs on the main thread.
     */
    private SimpleDateFormat format;

    public NewsAdapter(Context context, List<NewsItem> items) {
        this.items = items;
        this.context = context;
        // init other variables
        this.format = new SimpleDateFormat(context.getString(R.string.format_news_date), Locale.getDefault());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_news, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // set title
        viewHolder.title.setVisibility(View.VISIBLE);
        // Only the plain title is used; the bold variant is hidden on every bind.
        viewHolder.titleBold.setVisibility(View.GONE);
        viewHolder.title.setText(items.get(position).getIntroduction());
        // set address
        if (items.get(position).getLocation().getAddress() != null && !items.get(position).getLocation().getAddress().isEmpty()) {
            viewHolder.location.setText(items.get(position).getLocation().getAddress());
            viewHolder.location.setVisibility(View.VISIBLE);
            viewHolder.locationIcon.setVisibility(View.VISIBLE);
        } else {
            // no address
            viewHolder.location.setVisibility(View.GONE);
            viewHolder.locationIcon.setVisibility(View.GONE);
        }
        // set image
        Glide.with(context).load(items.get(position).getImageUrl()).placeholder(R.drawable.placeholder_news).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.image);
        // set time
        viewHolder.time.setText(format.format(new Date(items.get(position).getPublishedAt())));
        // set click listener
        viewHolder.itemView.setTag(items.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // post event bus event
                EventBus.getDefault().post(new NewsClickEvent((NewsItem)view.getTag()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        /**
         * Present in the layout but hidden on every bind by this adapter.
         */
        TextView titleBold;
        TextView location;
        ImageView locationIcon;
        TextView time;
        ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // get views
            title = itemView.findViewById(R.id.item_news_title);
            titleBold = itemView.findViewById(R.id.item_news_title_bold);
            location = itemView.findViewById(R.id.item_news_location);
            locationIcon = itemView.findViewById(R.id.item_news_location_icon);
            time = itemView.findViewById(R.id.item_news_time);
            image = itemView.findViewById(R.id.item_news_image);
        }
    }
}
