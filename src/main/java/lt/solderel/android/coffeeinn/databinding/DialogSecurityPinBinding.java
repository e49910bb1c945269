/*
 * Wraps the PIN dialog layout and gives typed handles to its cancel and confirm LoadingButtons and
 * its two EditText fields. The dialog_security_pin layout can be inflated, which then calls bind,
 * or bind can be called on a view that already exists. The constructor is private, so every
 * instance comes through bind. bind checks for each required view in a fixed order and throws at
 * the first one that is absent. A binding that is returned therefore always holds all four views
 * and the RelativeLayout root.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class DialogSecurityPinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingButton securityPinCancel;

  @NonNull
  public final LoadingButton securityPinConfirm;

  @NonNull
  public final EditText securityPinEdit;

  @NonNull
  public final EditText securityPinEditRepeat;

  private DialogSecurityPinBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingButton securityPinCancel, @NonNull LoadingButton securityPinConfirm,
      @NonNull EditText securityPinEdit, @NonNull EditText securityPinEditRepeat) {
    this.rootView = rootView;
    this.securityPinCancel = securityPinCancel;
    this.securityPinConfirm = securityPinConfirm;
    this.securityPinEdit = securityPinEdit;
    this.securityPinEditRepeat = securityPinEditRepeat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecurityPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecurityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // addView below does the attaching. If attachToParent is true and parent is null,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_security_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecurityPinBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor call, with id still
    // holding the ID that was being searched for.
    missingId: {
      id = R.id.security_pin_cancel;
      LoadingButton securityPinCancel = ViewBindings.findChildViewById(rootView, id);
      if (securityPinCancel == null) {
        break missingId;
      }

      id = R.id.security_pin_confirm;
      LoadingButton securityPinConfirm = ViewBindings.findChildViewById(rootView, id);
      if (securityPinConfirm == null) {
        break missingId;
      }

      id = R.id.security_pin_edit;
      EditText securityPinEdit = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEdit == null) {
        break missingId;
      }

      id = R.id.security_pin_edit_repeat;
      EditText securityPinEditRepeat = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEditRepeat == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a RelativeLayout; any other root type
      // throws a ClassCastException here.
      return new DialogSecurityPinBinding((RelativeLayout) rootView, securityPinCancel,
          securityPinConfirm, securityPinEdit, securityPinEditRepeat);
    }
    // getResourceName gives the full resource name, so if only the confirm button is absent the
    // message reads "Missing required view with ID: <package>:id/security_pin_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
