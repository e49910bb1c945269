/*
 * Binds a dialog laid out in a CardView with a close LoadingButton, a message TextView and an
 * image. Inflation flows into bind, which checks the three children in order. It returns a fully
 * populated binding or throws on the first child missing.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class DialogReceivedGiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LoadingButton dialogClose;

  @NonNull
  public final TextView notificationMessageTextView;

  @NonNull
  public final ImageView tooFarImage;

  /**
   * Private: the only caller is bind, after it has found all three children.
   */
  private DialogReceivedGiftBinding(@NonNull CardView rootView,
      @NonNull LoadingButton dialogClose,
      @NonNull TextView notificationMessageTextView, @NonNull ImageView tooFarImage) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.notificationMessageTextView = notificationMessageTextView;
    this.tooFarImage = tooFarImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceivedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the card's XML layout attributes cannot be resolved against a container,
    // and the card is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. addView below attaches, so attachToParent true needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_received_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceivedGiftBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup records its ID and breaks out. The code after the block runs only on that
    // failure path.
    missingId: {
      LoadingButton dialogClose = ViewBindings.findChildViewById(rootView, R.id.dialog_close);
      if (dialogClose == null) {
        id = R.id.dialog_close;
        break missingId;
      }
      TextView notificationMessageTextView = ViewBindings.findChildViewById(rootView, R.id.notificationMessageTextView);
      if (notificationMessageTextView == null) {
        id = R.id.notificationMessageTextView;
        break missingId;
      }
      ImageView tooFarImage = ViewBindings.findChildViewById(rootView, R.id.too_far_image);
      if (tooFarImage == null) {
        id = R.id.too_far_image;
        break missingId;
      }
      // The CardView cast fails with ClassCastException if the layout root is another type.
      return new DialogReceivedGiftBinding((CardView) rootView, dialogClose,
          notificationMessageTextView, tooFarImage);
    }
    // The numeric ID becomes its package:type/name string, so the NullPointerException message
    // identifies which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
