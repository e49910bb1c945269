/*
 * Binds the activity_send_gift_details layout, whose root is a LinearLayout, to eight typed child
 * views. The inflate overloads build the tree and pass its root to bind; bind resolves every child
 * by id in a fixed order and throws on the first one it cannot find. Only after all eight lookups
 * succeed does the private constructor store the references, so every public field of a binding is
 * non-null.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class ActivitySendGiftDetailsBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftDetailsIcon;

  @NonNull
  public final TextView giftDetailsName;

  @NonNull
  public final TextView giftDetailsNote;

  @NonNull
  public final HighlightEditText giftDetailsNumber;

  @NonNull
  public final TextView giftDetailsPrice;

  @NonNull
  public final LoadingButton giftDetailsSend;

  @NonNull
  public final LinearLayout giftDetailsSizes;

  @NonNull
  public final RecyclerView recycler;

  private ActivitySendGiftDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView giftDetailsIcon, @NonNull TextView giftDetailsName,
      @NonNull TextView giftDetailsNote, @NonNull HighlightEditText giftDetailsNumber,
      @NonNull TextView giftDetailsPrice, @NonNull LoadingButton giftDetailsSend,
      @NonNull LinearLayout giftDetailsSizes, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.giftDetailsIcon = giftDetailsIcon;
    this.giftDetailsName = giftDetailsName;
    this.giftDetailsNote = giftDetailsNote;
    this.giftDetailsNumber = giftDetailsNumber;
    this.giftDetailsPrice = giftDetailsPrice;
    this.giftDetailsSend = giftDetailsSend;
    this.giftDetailsSizes = giftDetailsSizes;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendGiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendGiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_gift_details, parent, false);
    // attachToParent true needs a non-null parent; attaching after inflation keeps the returned
    // tree rooted at this layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendGiftDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and lands on the error path with id set to the view
    // that was not found.
    missingId: {
      id = R.id.gift_details_icon;
      ImageView giftDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftDetailsIcon == null) {
        break missingId;
      }

      id = R.id.gift_details_name;
      TextView giftDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (giftDetailsName == null) {
        break missingId;
      }

      id = R.id.gift_details_note;
      TextView giftDetailsNote = ViewBindings.findChildViewById(rootView, id);
      if (giftDetailsNote == null) {
        break missingId;
      }

      id = R.id.gift_details_number;
      HighlightEditText giftDetailsNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftDetailsNumber == null) {
        break missingId;
      }

      id = R.id.gift_details_price;
      TextView giftDetailsPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftDetailsPrice == null) {
        break missingId;
      }

      id = R.id.gift_details_send;
      LoadingButton giftDetailsSend = ViewBindings.findChildViewById(rootView, id);
      if (giftDetailsSend == null) {
        break missingId;
      }

      id = R.id.gift_details_sizes;
      LinearLayout giftDetailsSizes = ViewBindings.findChildViewById(rootView, id);
      if (giftDetailsSizes == null) {
        break missingId;
      }

      // The send-gift layout also uses the recycler id; the search covers only this rootView's
      // descendants, so the two layouts do not interfere.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, unlike the RelativeLayout roots of the other
      // screens; another type makes this cast throw.
      return new ActivitySendGiftDetailsBinding((LinearLayout) rootView, giftDetailsIcon,
          giftDetailsName, giftDetailsNote, giftDetailsNumber, giftDetailsPrice, giftDetailsSend,
          giftDetailsSizes, recycler);
    }
    // With gift_details_icon found but gift_details_name missing, id holds gift_details_name and
    // that name goes into the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
