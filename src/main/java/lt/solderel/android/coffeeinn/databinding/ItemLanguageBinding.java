/*
 * Binds the item_language layout: a RelativeLayout root with a label TextView and a tick
 * ImageView. Both inflate overloads end in bind, which requires both children and throws naming
 * the first one it cannot find. The root is exposed twice, through getRoot() and through the
 * itemLanguage field.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is the root view itself, the same object getRoot() returns, not a separate nested
   * layout.
   */
  @NonNull
  public final RelativeLayout itemLanguage;

  @NonNull
  public final TextView itemLanguageLabel;

  @NonNull
  public final ImageView itemLanguageTick;

  private ItemLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLanguage, @NonNull TextView itemLanguageLabel,
      @NonNull ImageView itemLanguageTick) {
    this.rootView = rootView;
    this.itemLanguage = itemLanguage;
    this.itemLanguageLabel = itemLanguageLabel;
    this.itemLanguageTick = itemLanguageTick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The root is used directly without a lookup, so id is not set yet. The only ids that can
      // appear in the exception are the label and the tick. A root of the wrong type throws
      // ClassCastException here, before any child is checked.
      RelativeLayout itemLanguage = (RelativeLayout) rootView;

      id = R.id.item_language_label;
      TextView itemLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageLabel == null) {
        break missingId;
      }

      id = R.id.item_language_tick;
      ImageView itemLanguageTick = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageTick == null) {
        break missingId;
      }

      return new ItemLanguageBinding((RelativeLayout) rootView, itemLanguage, itemLanguageLabel,
          itemLanguageTick);
    }
    // Only a failed label or tick lookup reaches this line. The resource name of that id becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
