/*
 * Gives typed access to the activity_confirm_email layout, a RelativeLayout holding a
 * LoadingButton, a HighlightEditText for the code and two TextViews. inflate builds the tree and
 * passes its root to bind, which looks up confirm_button, confirm_code, confirm_label and
 * confirm_resend in that order. A binding is returned only when all four exist; otherwise an
 * exception reports the first absent view.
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

public final class ActivityConfirmEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingButton confirmButton;

  @NonNull
  public final HighlightEditText confirmCode;

  @NonNull
  public final TextView confirmLabel;

  @NonNull
  public final TextView confirmResend;

  private ActivityConfirmEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingButton confirmButton, @NonNull HighlightEditText confirmCode,
      @NonNull TextView confirmLabel, @NonNull TextView confirmResend) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmCode = confirmCode;
    this.confirmLabel = confirmLabel;
    this.confirmResend = confirmResend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root that bind needs,
    // while a non-null parent still yields matching layout params. addView then attaches, so
    // attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.activity_confirm_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // When confirm_label is absent, for example, confirm_button and confirm_code have resolved,
    // confirm_resend is skipped, and id holds R.id.confirm_label when the block is left.
    missingId: {
      id = R.id.confirm_button;
      LoadingButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_code;
      HighlightEditText confirmCode = ViewBindings.findChildViewById(rootView, id);
      if (confirmCode == null) {
        break missingId;
      }

      id = R.id.confirm_label;
      TextView confirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmLabel == null) {
        break missingId;
      }

      id = R.id.confirm_resend;
      TextView confirmResend = ViewBindings.findChildViewById(rootView, id);
      if (confirmResend == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivityConfirmEmailBinding((RelativeLayout) rootView, confirmButton, confirmCode,
          confirmLabel, confirmResend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
