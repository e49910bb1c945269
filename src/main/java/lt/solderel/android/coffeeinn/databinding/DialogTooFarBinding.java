/*
 * Binds the too-far dialog, which holds one image and one LoadingButton under a CardView root.
 * inflate delegates to bind, and bind checks both views before it builds the binding. If either
 * view is absent it throws a NullPointerException that names the missing ID.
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

public final class DialogTooFarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView tooFarImage;

  @NonNull
  public final LoadingButton tooFarOk;

  private DialogTooFarBinding(@NonNull CardView rootView, @NonNull ImageView tooFarImage,
      @NonNull LoadingButton tooFarOk) {
    this.rootView = rootView;
    this.tooFarImage = tooFarImage;
    this.tooFarOk = tooFarOk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTooFarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the CardView root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTooFarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach here; attachment happens only through the conditional
    // addView.
    View root = inflater.inflate(R.layout.dialog_too_far, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTooFarBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups run; if too_far_image is absent, too_far_ok is never searched for.
    missingId: {
      id = R.id.too_far_image;
      ImageView tooFarImage = ViewBindings.findChildViewById(rootView, id);
      if (tooFarImage == null) {
        break missingId;
      }

      id = R.id.too_far_ok;
      LoadingButton tooFarOk = ViewBindings.findChildViewById(rootView, id);
      if (tooFarOk == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView.
      return new DialogTooFarBinding((CardView) rootView, tooFarImage, tooFarOk);
    }
    // id still holds the ID from the lookup that failed, and that ID is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
