/*
 * Binds the gift success dialog: close and open-wallet LoadingButtons plus an image, under a
 * CardView root. The inflate overloads inflate dialog_success_event_gift and delegate to bind.
 * bind is the only way to the private constructor and fails fast on the first absent view, so the
 * three view fields are never null.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class DialogSuccessEventGiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The public final fields are assigned once in the constructor and never change after that.
   */
  @NonNull
  public final LoadingButton dialogClose;

  @NonNull
  public final LoadingButton dialogOpenWallet;

  @NonNull
  public final ImageView tooFarImage;

  private DialogSuccessEventGiftBinding(@NonNull CardView rootView,
      @NonNull LoadingButton dialogClose, @NonNull LoadingButton dialogOpenWallet,
      @NonNull ImageView tooFarImage) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogOpenWallet = dialogOpenWallet;
    this.tooFarImage = tooFarImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessEventGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessEventGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only shapes layout parameters during
    // inflation; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_success_event_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessEventGiftBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order dialog_close, dialog_open_wallet, too_far_image, and the first
    // one that returns null ends the block.
    missingId: {
      id = R.id.dialog_close;
      LoadingButton dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_open_wallet;
      LoadingButton dialogOpenWallet = ViewBindings.findChildViewById(rootView, id);
      if (dialogOpenWallet == null) {
        break missingId;
      }

      id = R.id.too_far_image;
      ImageView tooFarImage = ViewBindings.findChildViewById(rootView, id);
      if (tooFarImage == null) {
        break missingId;
      }

      // The CardView cast fails with a ClassCastException if the layout root is some other view
      // type.
      return new DialogSuccessEventGiftBinding((CardView) rootView, dialogClose, dialogOpenWallet,
          tooFarImage);
    }
    // For a missing image the message ends in "<package>:id/too_far_image", the resource name of
    // the ID held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
