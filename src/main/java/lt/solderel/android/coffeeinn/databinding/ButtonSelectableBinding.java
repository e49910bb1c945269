/*
 * Binds the selectable button layout. Its views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. The parent itself becomes the root, so getRoot
 * returns that parent and bind searches it for the text view and the ConstraintLayout.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ButtonSelectableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ConstraintLayout selectableButton;

  private ButtonSelectableBinding(@NonNull View rootView, @NonNull TextView buttonText,
      @NonNull ConstraintLayout selectableButton) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.selectableButton = selectableButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime. This explicit check turns a null parent
    // into an immediate NullPointerException with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. That is why bind is then given parent instead of the returned view.
    inflater.inflate(R.layout.button_selectable, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonSelectableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView buttonText = ViewBindings.findChildViewById(rootView, R.id.button_text);
      if (buttonText == null) {
        id = R.id.button_text;
        break missingId;
      }
      ConstraintLayout selectableButton = ViewBindings.findChildViewById(rootView, R.id.selectable_button);
      if (selectableButton == null) {
        id = R.id.selectable_button;
        break missingId;
      }
      // No cast is needed: the root stays a plain View, since it is whatever parent or view the
      // caller passed.
      return new ButtonSelectableBinding(rootView, buttonText, selectableButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
