/*
 * Gives typed access to the activity_add_credit_card layout. inflate builds the view tree and
 * passes its root to bind, which finds the one WebView by id and stores it beside the
 * RelativeLayout root. Callers use getRoot() as the content view and work through creditWebview.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;

public final class ActivityAddCreditCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView creditWebview;

  private ActivityAddCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView creditWebview) {
    this.rootView = rootView;
    this.creditWebview = creditWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies layout params and the
    // returned view is the layout root that bind expects. Attaching then happens by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCreditCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.credit_webview;
      WebView creditWebview = ViewBindings.findChildViewById(rootView, id);
      if (creditWebview == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityAddCreditCardBinding((RelativeLayout) rootView, creditWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
