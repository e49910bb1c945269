/*
 * Shows contacts read from a database Cursor in a RecyclerView, and posts a ContactClickEvent on
 * the default EventBus when a row is tapped. The cursor is the only data source: getItemCount
 * returns its row count, and each bind moves the cursor to the bound position and copies four
 * columns into a new Contact. Because of this, the cursor's position is shared state that every
 * bind changes. updateCursor swaps in a new cursor and redraws every row.
 */
package lt.solderel.android.coffeeinn.adapters;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.events.ContactClickEvent;
import lt.solderel.android.coffeeinn.models.Contact;

import org.greenrobot.eventbus.EventBus;

public class ContactsCursorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Cursor cursor;
    private Context context;

    /**
     * Columns are looked up by name on every bind, so the cursor must contain all four; for a
     * missing name, getColumnIndex returns -1.
     */
    String CONTACT_ID = "contact_id";
    String CONTACT_DISPLAY_NAME = "display_name";
    String CONTACT_NUMBER = "data1";
    String CONTACT_PHOTO_URI = "photo_uri";

    public ContactsCursorAdapter(Context context, Cursor cursor) {
        this.cursor = cursor;
        this.context = context;
    }

    /**
     * The new cursor replaces the old one as the count and row source; it must not be null,
     * because getItemCount reads it.
     */
    public void updateCursor(Cursor cursor) {
        this.cursor = cursor;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contact, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // get current data position
        cursor.moveToPosition(position);
        // get data
        Contact contact = new Contact();
        // The cursor was moved to this row just above, so each getString reads this row; a null
        // photo_uri leaves the photo path null.
        contact.setPhotoPath(cursor.getString(cursor.getColumnIndex(CONTACT_PHOTO_URI)));
        contact.setName(cursor.getString(cursor.getColumnIndex(CONTACT_DISPLAY_NAME)));
        contact.setNumber(cursor.getString(cursor.getColumnIndex(CONTACT_NUMBER)));
        contact.setContactId(cursor.getString(cursor.getColumnIndex(CONTACT_ID)));
        // bind
        bindContact((ItemViewHolder) viewHolder, contact);
    }

    @Override
    public int getItemCount() {
        // A cursor must be set before the list is shown, since the row count comes straight from
        // it.
        return cursor.getCount();
    }

    /**
     * Bind contact data to view holder
     * @param viewHolder to be used
     * @param contact object to bind
     */
    private void bindContact(ItemViewHolder viewHolder, Contact contact) {
        // set data
        viewHolder.name.setText(contact.getName());
        viewHolder.number.setText(contact.getNumber());
        // Stays null when the contact has no photo; Glide then shows ic_profile, which is used as
        // both placeholder and error image.
        Uri iconUri = null;
        if (contact.getPhotoPath() != null) {
            iconUri = Uri.parse(contact.getPhotoPath());
        }
        // The mask overlay is shown only over a real photo and is hidden for the default icon.
        viewHolder.mask.setVisibility(iconUri == null ? View.GONE : View.VISIBLE);
        Glide.with(context).load(iconUri).placeholder(R.drawable.ic_profile).error(R.drawable.ic_profile).into(viewHolder.icon);
        // Tagging the row with this contact lets the listener post the contact of whichever row
        // was tapped.
        viewHolder.itemView.setTag(contact);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // get contact from view object
                Contact contact = (Contact) view.getTag();
                // publish event to bus
                EventBus.getDefault().post(new ContactClickEvent(contact));
            }
        });
    }

    /**
     * Caches the row's name, number, photo and mask views, looked up once when the holder is
     * created.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView number;
        ImageView icon;
        ImageView mask;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // get views
            name = itemView.findViewById(R.id.item_contact_name);
            number = itemView.findViewById(R.id.item_contact_number);
            icon = itemView.findViewById(R.id.item_contact_icon);
            mask = itemView.findViewById(R.id.item_contact_mask);
        }
    }
}
