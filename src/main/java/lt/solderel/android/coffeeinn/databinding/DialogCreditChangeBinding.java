/*
 * Holds the credit change dialog's views under a LinearLayout root: a confirm LoadingButton, an
 * EditText, a Spinner and the LinearLayout that contains the spinner. Callers inflate the layout
 * or bind an existing tree. bind checks the four children one by one, then either returns a
 * binding with every field set or throws naming the first absent ID.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class DialogCreditChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton creditChangeConfirm;

  @NonNull
  public final EditText creditChangeEdit;

  @NonNull
  public final Spinner creditChangeSpinner;

  @NonNull
  public final LinearLayout creditChangeSpinnerContainer;

  private DialogCreditChangeBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton creditChangeConfirm, @NonNull EditText creditChangeEdit,
      @NonNull Spinner creditChangeSpinner,
      @NonNull LinearLayout creditChangeSpinnerContainer) {
    this.rootView = rootView;
    this.creditChangeConfirm = creditChangeConfirm;
    this.creditChangeEdit = creditChangeEdit;
    this.creditChangeSpinner = creditChangeSpinner;
    this.creditChangeSpinnerContainer = creditChangeSpinnerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not resolved against any container,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout parameters. The explicit addView below does the attaching,
    // so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_credit_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null stores its ID and breaks out of the block. The return inside
    // is reached only when all four views were found.
    missingId: {
      LoadingButton creditChangeConfirm = ViewBindings.findChildViewById(rootView, R.id.credit_change_confirm);
      if (creditChangeConfirm == null) {
        id = R.id.credit_change_confirm;
        break missingId;
      }
      EditText creditChangeEdit = ViewBindings.findChildViewById(rootView, R.id.credit_change_edit);
      if (creditChangeEdit == null) {
        id = R.id.credit_change_edit;
        break missingId;
      }
      Spinner creditChangeSpinner = ViewBindings.findChildViewById(rootView, R.id.credit_change_spinner);
      if (creditChangeSpinner == null) {
        id = R.id.credit_change_spinner;
        break missingId;
      }
      // The container is resolved after the spinner, so a layout missing both reports
      // credit_change_spinner.
      LinearLayout creditChangeSpinnerContainer = ViewBindings.findChildViewById(rootView, R.id.credit_change_spinner_container);
      if (creditChangeSpinnerContainer == null) {
        id = R.id.credit_change_spinner_container;
        break missingId;
      }
      // The root cast requires the layout's top element to be a LinearLayout.
      return new DialogCreditChangeBinding((LinearLayout) rootView, creditChangeConfirm,
          creditChangeEdit, creditChangeSpinner, creditChangeSpinnerContainer);
    }
    // getResourceName throws Resources.NotFoundException for an ID these resources do not know.
    // Otherwise the exception message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
