/*
 * Binds the four child views of the view_counter layout (a ConstraintLayout background, a TextView
 * count, and two ImageButtons, minus and plus) to typed public fields. inflate attaches the layout
 * to a required parent and then runs bind on that same parent. The parent therefore becomes the
 * root that getRoot returns. bind looks each view up by ID in a fixed order and throws on the
 * first one it cannot find, so a binding exists only when all four views are present.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ViewCounterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout counterBackground;

  @NonNull
  public final TextView counterCount;

  @NonNull
  public final ImageButton counterMinus;

  @NonNull
  public final ImageButton counterPlus;

  private ViewCounterBinding(@NonNull View rootView, @NonNull ConstraintLayout counterBackground,
      @NonNull TextView counterCount, @NonNull ImageButton counterMinus,
      @NonNull ImageButton counterPlus) {
    this.rootView = rootView;
    this.counterBackground = counterBackground;
    this.counterCount = counterCount;
    this.counterMinus = counterMinus;
    this.counterPlus = counterPlus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent makes the inflated layout attach to it, which is why the lookup
    // then searches the parent rather than a separately returned view.
    inflater.inflate(R.layout.view_counter, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCounterBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so a failure can name it
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view it was
    // seeking; only when all four are found does the method return.
    missingId: {
      id = R.id.counter_background;
      ConstraintLayout counterBackground = ViewBindings.findChildViewById(rootView, R.id.counter_background);
      if (counterBackground == null) {
        break missingId;
      }

      id = R.id.counter_count;
      TextView counterCount = ViewBindings.findChildViewById(rootView, R.id.counter_count);
      if (counterCount == null) {
        break missingId;
      }

      id = R.id.counter_minus;
      ImageButton counterMinus = ViewBindings.findChildViewById(rootView, R.id.counter_minus);
      if (counterMinus == null) {
        break missingId;
      }

      id = R.id.counter_plus;
      ImageButton counterPlus = ViewBindings.findChildViewById(rootView, R.id.counter_plus);
      if (counterPlus == null) {
        break missingId;
      }

      return new ViewCounterBinding(rootView, counterBackground, counterCount, counterMinus,
          counterPlus);
    }
    // Converts the numeric ID to its resource name so the exception message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
