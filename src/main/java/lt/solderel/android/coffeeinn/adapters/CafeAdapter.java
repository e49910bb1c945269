/*
 * Binds a caller-owned list of Cafe objects into a RecyclerView. Each row shows the title, the
 * address and a distance from the user's point, and a tap posts a CafeClickEvent on the default
 * EventBus. The user's point is shared state set through setMyLocation. It is read once when a row
 * is bound, to build the distance text, and again when the row is tapped, to fill the event. A new
 * point therefore changes tap events at once, but the shown distances change only after the rows
 * are rebound.
 */
package lt.solderel.android.coffeeinn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.geojson.Point;

import java.util.List;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.events.CafeClickEvent;
import lt.solderel.android.coffeeinn.models.Cafe;
import lt.solderel.android.coffeeinn.utils.BasicUtils;

import org.greenrobot.eventbus.EventBus;

public class CafeAdapter extends RecyclerView.Adapter<CafeAdapter.ViewHolder> {

    private List<Cafe> items;
    private Context context;
    /**
     * User's point; stays null until setMyLocation is called, so binds and taps must cope with
     * null.
     */
    private Point myLocation;

    public CafeAdapter(Context context, List<Cafe> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cafe, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Cafe cafe = items.get(position);
        viewHolder.title.setText(cafe.getTitle());
        viewHolder.address.setText(cafe.getLocation().getAddress());
        // Distance text is computed only here, from myLocation as it is at bind time and the
        // cafe's coordinate.
        viewHolder.distance.setText(BasicUtils.getDistance(context, myLocation, cafe.getLocation().getCoordinate().getLatitude(), cafe.getLocation().getCoordinate().getLongitude()));
        // Storing the cafe as the row tag lets the tap listener read the cafe currently bound to
        // this reused view.
        viewHolder.itemView.setTag(cafe);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // post event bus event
                if (myLocation == null) {
                    EventBus.getDefault().post(new CafeClickEvent((Cafe) view.getTag(), 0.0, 0.0));
                } else {
                    EventBus.getDefault().post(new CafeClickEvent((Cafe) view.getTag(), myLocation.latitude(), myLocation.longitude()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView address;
        TextView distance;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // get views
            title = itemView.findViewById(R.id.item_cafe_title);
            address = itemView.findViewById(R.id.item_cafe_address);
            distance = itemView.findViewById(R.id.item_cafe_distance);
        }
    }

    /**
     * Only stores the point; call notifyDataSetChanged afterwards if visible distances should be
     * redrawn.
     */
    public void setMyLocation(Point myLocation) {
        this.myLocation = myLocation;
    }
}
