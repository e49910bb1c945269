/*
 * Binds an edit field and its icon from the highlight_edit_text layout, which is inflated straight
 * into a parent the caller supplies. That parent, not a new root, becomes the binding's root.
 * Lookups fail with NullPointerException naming the first of the two IDs not found.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class HighlightEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText selectableEdit;

  @NonNull
  public final ImageView selectableEditIcon;

  private HighlightEditTextBinding(@NonNull View rootView, @NonNull EditText selectableEdit,
      @NonNull ImageView selectableEditIcon) {
    this.rootView = rootView;
    this.selectableEdit = selectableEdit;
    this.selectableEditIcon = selectableEditIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightEditTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull
      ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here, with a message
    // naming the argument, before the inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the new views are already
    // children of parent when bind searches it.
    inflater.inflate(R.layout.highlight_edit_text, parent);
    // Because parent is bound, getRoot returns the caller's container, and the lookups search all
    // its descendants, not only the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static HighlightEditTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.selectable_edit;
      EditText selectableEdit = ViewBindings.findChildViewById(rootView, id);
      if (selectableEdit == null) {
        break missingId;
      }

      id = R.id.selectable_edit_icon;
      ImageView selectableEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectableEditIcon == null) {
        break missingId;
      }

      return new HighlightEditTextBinding(rootView, selectableEdit, selectableEditIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
