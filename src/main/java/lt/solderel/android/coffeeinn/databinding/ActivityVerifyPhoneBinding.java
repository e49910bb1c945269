/*
 * Gives typed access to the phone verification layout: a RelativeLayout root holding a label, a
 * LoadingButton and a HighlightEditText. Both inflate overloads end in bind. bind resolves the
 * three children in a fixed order and builds the binding only once all are found, so every public
 * field is non-null after construction.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class ActivityVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final LoadingButton verifyButton;

  @NonNull
  public final HighlightEditText verifyPhoneEdit;

  private ActivityVerifyPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView phoneLabel, @NonNull LoadingButton verifyButton,
      @NonNull HighlightEditText verifyPhoneEdit) {
    this.rootView = rootView;
    this.phoneLabel = phoneLabel;
    this.verifyButton = verifyButton;
    this.verifyPhoneEdit = verifyPhoneEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup record its ID and jump straight to the error
    // path. Reaching the return means all three lookups succeeded.
    missingId: {
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, R.id.phone_label);
      if (phoneLabel == null) {
        id = R.id.phone_label;
        break missingId;
      }
      LoadingButton verifyButton = ViewBindings.findChildViewById(rootView, R.id.verify_button);
      if (verifyButton == null) {
        id = R.id.verify_button;
        break missingId;
      }
      // This is the last lookup. If the label and button are both missing, only phone_label is
      // reported, because checks stop at the first null.
      HighlightEditText verifyPhoneEdit = ViewBindings.findChildViewById(rootView, R.id.verify_phone_edit);
      if (verifyPhoneEdit == null) {
        id = R.id.verify_phone_edit;
        break missingId;
      }
      // The cast assumes the layout root is a RelativeLayout; any other root type makes this throw
      // ClassCastException.
      return new ActivityVerifyPhoneBinding((RelativeLayout) rootView, phoneLabel, verifyButton,
          verifyPhoneEdit);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view, for example the verify_button entry when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
