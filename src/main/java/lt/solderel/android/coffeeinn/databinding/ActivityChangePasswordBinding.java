/*
 * Gives typed access to the activity_change_password layout, a RelativeLayout holding one
 * LoadingButton and three HighlightEditText fields. inflate creates the tree and passes its root
 * to bind, which resolves change_button, password_new, password_new_repeat and password_old in
 * that order. All four must exist for a binding to be returned; the first absent one raises an
 * exception naming it.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingButton changeButton;

  @NonNull
  public final HighlightEditText passwordNew;

  @NonNull
  public final HighlightEditText passwordNewRepeat;

  @NonNull
  public final HighlightEditText passwordOld;

  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingButton changeButton, @NonNull HighlightEditText passwordNew,
      @NonNull HighlightEditText passwordNewRepeat, @NonNull HighlightEditText passwordOld) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.passwordNew = passwordNew;
    this.passwordNewRepeat = passwordNewRepeat;
    this.passwordOld = passwordOld;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, is returned for bind, and a parent
    // still provides layout params. A true attachToParent then adds the root by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If password_new_repeat is absent, change_button and password_new are already found,
    // password_old is never searched, and id still equals R.id.password_new_repeat after the
    // break.
    missingId: {
      id = R.id.change_button;
      LoadingButton changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.password_new;
      HighlightEditText passwordNew = ViewBindings.findChildViewById(rootView, id);
      if (passwordNew == null) {
        break missingId;
      }

      id = R.id.password_new_repeat;
      HighlightEditText passwordNewRepeat = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewRepeat == null) {
        break missingId;
      }

      id = R.id.password_old;
      HighlightEditText passwordOld = ViewBindings.findChildViewById(rootView, id);
      if (passwordOld == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((RelativeLayout) rootView, changeButton, passwordNew,
          passwordNewRepeat, passwordOld);
    }
    // The resource name, in package:type/entry form, makes the message identify the view by its
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
