/*
 * Gives typed access to the activity_auth layout, a ConstraintLayout holding a PathView icon, two
 * LoadingButtons, two TextViews and a FrameLayout. inflate builds the tree and passes its root to
 * bind, which looks up the six children in declaration order and stops at the first one that is
 * absent. A returned binding therefore holds all six views, set once in the private constructor
 * and never reassigned.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eftimoff.androipathview.PathView;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PathView authIcon;

  @NonNull
  public final LoadingButton authLoginEmail;

  @NonNull
  public final LoadingButton authLoginFacebook;

  @NonNull
  public final TextView authSignup;

  @NonNull
  public final TextView authTerms;

  @NonNull
  public final FrameLayout authTermsLayout;

  private ActivityAuthBinding(@NonNull ConstraintLayout rootView, @NonNull PathView authIcon,
      @NonNull LoadingButton authLoginEmail, @NonNull LoadingButton authLoginFacebook,
      @NonNull TextView authSignup, @NonNull TextView authTerms,
      @NonNull FrameLayout authTermsLayout) {
    this.rootView = rootView;
    this.authIcon = authIcon;
    this.authLoginEmail = authLoginEmail;
    this.authLoginFacebook = authLoginFacebook;
    this.authSignup = authSignup;
    this.authTerms = authTerms;
    this.authTermsLayout = authTermsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the call returns the layout root instead of the parent, which bind
    // needs; a non-null parent still supplies layout params. The addView below is where attaching
    // happens, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // With six lookups in sequence, a missing auth_terms means auth_icon through auth_signup were
    // found, auth_terms_layout is skipped, and id still holds auth_terms when control leaves the
    // block.
    missingId: {
      id = R.id.auth_icon;
      PathView authIcon = ViewBindings.findChildViewById(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.auth_login_email;
      LoadingButton authLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (authLoginEmail == null) {
        break missingId;
      }

      id = R.id.auth_login_facebook;
      LoadingButton authLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (authLoginFacebook == null) {
        break missingId;
      }

      id = R.id.auth_signup;
      TextView authSignup = ViewBindings.findChildViewById(rootView, id);
      if (authSignup == null) {
        break missingId;
      }

      id = R.id.auth_terms;
      TextView authTerms = ViewBindings.findChildViewById(rootView, id);
      if (authTerms == null) {
        break missingId;
      }

      id = R.id.auth_terms_layout;
      FrameLayout authTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (authTermsLayout == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ActivityAuthBinding((ConstraintLayout) rootView, authIcon, authLoginEmail,
          authLoginFacebook, authSignup, authTerms, authTermsLayout);
    }
    // getResourceName gives the id as package:type/entry text, so the exception names the view by
    // its layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
