/*
 * Collects the login screen's views from the activity_login layout into one object with final
 * fields: a ScrollView root holding a LoadingButton, two HighlightEditText fields and a TextView.
 * Inflation always ends in bind, which resolves the four children in order. bind throws on the
 * first absent child rather than returning a partial binding, so code using the fields never needs
 * to null-check them.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, which returns it typed as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LoadingButton loginButton;

  @NonNull
  public final HighlightEditText loginEmail;

  @NonNull
  public final HighlightEditText loginPassword;

  @NonNull
  public final TextView loginReset;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull LoadingButton loginButton,
      @NonNull HighlightEditText loginEmail, @NonNull HighlightEditText loginPassword,
      @NonNull TextView loginReset) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginEmail = loginEmail;
    this.loginPassword = loginPassword;
    this.loginReset = loginReset;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent shape the root's layout parameters, while
    // the attach decision is left to the check below. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      // If, say, login_email and login_reset were both absent, the block would exit at login_email
      // and the message would name only that ID.
      id = R.id.login_button;
      LoadingButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_email;
      HighlightEditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_password;
      HighlightEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_reset;
      TextView loginReset = ViewBindings.findChildViewById(rootView, id);
      if (loginReset == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ScrollView) rootView, loginButton, loginEmail, loginPassword,
          loginReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
