/*
 * Binds the fragment_news layout, whose RelativeLayout root holds one RecyclerView. inflate builds
 * the tree from the layout and passes its root to bind, which finds the recycler below that root
 * and returns a binding only if it exists.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout and returned by getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView whatsNewRecycler;

  private FragmentNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView whatsNewRecycler) {
    this.rootView = rootView;
    this.whatsNewRecycler = whatsNewRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent without attaching lets it shape the root's LayoutParams; addView then attaches,
   * which requires parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // id is assigned inside the argument list, so it holds the searched id if the result is null
      // and the block is left.
      RecyclerView whatsNewRecycler = ViewBindings.findChildViewById(rootView, id = R.id.whats_new_recycler);
      if (whatsNewRecycler == null) {
        break missingId;
      }

      return new FragmentNewsBinding((RelativeLayout) rootView, whatsNewRecycler);
    }
    // Reachable only after the break, so id here always names whats_new_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
