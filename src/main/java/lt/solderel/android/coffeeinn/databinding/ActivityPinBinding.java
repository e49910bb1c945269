/*
 * Binds R.layout.activity_pin, a LinearLayout root holding a single required Switch; both inflate
 * overloads end in bind, which finds the switch by id or throws.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ActivityPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch settingsPin;

  private ActivityPinBinding(@NonNull LinearLayout rootView, @NonNull Switch settingsPin) {
    this.rootView = rootView;
    this.settingsPin = settingsPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the LinearLayout as the return value for bind; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always means settings_pin was not found, and the message ends
    // in id/settings_pin.
    missingId: {
      id = R.id.settings_pin;
      Switch settingsPin = ViewBindings.findChildViewById(rootView, id);
      if (settingsPin == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the switch is found; any other root type throws
      // ClassCastException.
      return new ActivityPinBinding((LinearLayout) rootView, settingsPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
