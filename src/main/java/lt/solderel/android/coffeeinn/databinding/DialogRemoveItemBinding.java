/*
 * Holds the remove item dialog's views under a ConstraintLayout root: close and handle images, a
 * title and two LoadingButtons. Either inflate overload builds the tree and passes it to bind,
 * which resolves the five views in order. The private constructor is reached only once all are
 * found, so no field is ever null.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class DialogRemoveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView removeClose;

  @NonNull
  public final ImageView removeHandle;

  @NonNull
  public final LoadingButton removeKeepButton;

  /**
   * Both buttons share the LoadingButton type and differ only by the ID each was bound from.
   * Swapping the two IDs in the layout would silently swap which button each field refers to.
   */
  @NonNull
  public final LoadingButton removeRemoveButton;

  @NonNull
  public final TextView removeTitle;

  /**
   * Only bind calls this, passing the cast root and the five views it found.
   */
  private DialogRemoveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView removeClose, @NonNull ImageView removeHandle,
      @NonNull LoadingButton removeKeepButton, @NonNull LoadingButton removeRemoveButton,
      @NonNull TextView removeTitle) {
    this.rootView = rootView;
    this.removeClose = removeClose;
    this.removeHandle = removeHandle;
    this.removeKeepButton = removeKeepButton;
    this.removeRemoveButton = removeRemoveButton;
    this.removeTitle = removeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; the explicit addView below attaches, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_remove_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, handle, keep, remove, title. The first null stops the chain, so only one
    // missing ID is ever reported per call.
    missingId: {
      ImageView removeClose = ViewBindings.findChildViewById(rootView, R.id.remove_close);
      if (removeClose == null) {
        id = R.id.remove_close;
        break missingId;
      }
      ImageView removeHandle = ViewBindings.findChildViewById(rootView, R.id.remove_handle);
      if (removeHandle == null) {
        id = R.id.remove_handle;
        break missingId;
      }
      LoadingButton removeKeepButton = ViewBindings.findChildViewById(rootView, R.id.remove_keep_button);
      if (removeKeepButton == null) {
        id = R.id.remove_keep_button;
        break missingId;
      }
      LoadingButton removeRemoveButton = ViewBindings.findChildViewById(rootView, R.id.remove_remove_button);
      if (removeRemoveButton == null) {
        id = R.id.remove_remove_button;
        break missingId;
      }
      TextView removeTitle = ViewBindings.findChildViewById(rootView, R.id.remove_title);
      if (removeTitle == null) {
        id = R.id.remove_title;
        break missingId;
      }
      // The cast requires the inflated or supplied root to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new DialogRemoveItemBinding((ConstraintLayout) rootView, removeClose, removeHandle,
          removeKeepButton, removeRemoveButton, removeTitle);
    }
    // The NullPointerException message combines the fixed prefix with the full resource name of
    // the missing ID, for example the remove_title entry when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
