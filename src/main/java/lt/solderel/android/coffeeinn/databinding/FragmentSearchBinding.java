/*
 * Binds the search layout (R.layout.fragment_search) to four typed fields: a cancel text, the
 * query EditText, a no-results text and the results RecyclerView. Both inflate overloads pass the
 * inflated root to bind. bind looks up the four ids in order and stops with a NullPointerException
 * naming the first one missing. Otherwise it builds the object around that root.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchCancel;

  /**
   * A view of another class under search_editText makes bind throw ClassCastException when the
   * lookup result is assigned.
   */
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView searchNoResults;

  @NonNull
  public final RecyclerView searchResults;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView searchCancel,
      @NonNull EditText searchEditText, @NonNull TextView searchNoResults,
      @NonNull RecyclerView searchResults) {
    this.rootView = rootView;
    this.searchCancel = searchCancel;
    this.searchEditText = searchEditText;
    this.searchNoResults = searchNoResults;
    this.searchResults = searchResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; attaching, when requested, is done
    // just below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block to the error code, with id naming that view.
    missingId: {
      id = R.id.search_cancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      // The id name is search_editText, with a capital T, so it must match the layout exactly for
      // the lookup to succeed.
      id = R.id.search_editText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_no_results;
      TextView searchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResults == null) {
        break missingId;
      }

      id = R.id.search_results;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root itself is a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, searchCancel, searchEditText,
          searchNoResults, searchResults);
    }
    // If search_results alone is missing, the first three lookups pass and the message ends with
    // id/search_results.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
