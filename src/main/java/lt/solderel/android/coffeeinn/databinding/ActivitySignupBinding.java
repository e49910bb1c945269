/*
 * Binds the activity_signup layout, whose root is a ScrollView, to sixteen typed fields covering
 * input fields, a button, an image with its container and two checkbox rows. The inflate overloads
 * create the tree and pass its root to bind, which looks up each child by id in a fixed order and
 * throws on the first miss. The private constructor runs only after every lookup has succeeded, so
 * no field of a constructed binding is null. The ids mix camelCase and snake_case entries, and
 * each must match its layout entry exactly, since the lookup is by id alone.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Private; callers get it as a ScrollView through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout checkboxConstraintLayout;

  @NonNull
  public final CheckBox marketingCheckBox;

  @NonNull
  public final RelativeLayout marketingHolder;

  @NonNull
  public final TextView marketingTextView;

  @NonNull
  public final LoadingButton signupButton;

  @NonNull
  public final HighlightEditText signupEmail;

  @NonNull
  public final RoundedImageView signupImage;

  @NonNull
  public final LinearLayout signupImageContainer;

  @NonNull
  public final HighlightEditText signupName;

  @NonNull
  public final HighlightEditText signupPassword;

  @NonNull
  public final HighlightEditText signupPhone;

  @NonNull
  public final HighlightEditText signupRepeatPassword;

  @NonNull
  public final HighlightEditText signupSurname;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final RelativeLayout termsHolder;

  @NonNull
  public final TextView termsTextView;

  /**
   * Called only from bind with references already checked; the argument order must match the field
   * order used at the return in bind.
   */
  private ActivitySignupBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout checkboxConstraintLayout, @NonNull CheckBox marketingCheckBox,
      @NonNull RelativeLayout marketingHolder, @NonNull TextView marketingTextView,
      @NonNull LoadingButton signupButton, @NonNull HighlightEditText signupEmail,
      @NonNull RoundedImageView signupImage, @NonNull LinearLayout signupImageContainer,
      @NonNull HighlightEditText signupName, @NonNull HighlightEditText signupPassword,
      @NonNull HighlightEditText signupPhone, @NonNull HighlightEditText signupRepeatPassword,
      @NonNull HighlightEditText signupSurname, @NonNull CheckBox termsCheckBox,
      @NonNull RelativeLayout termsHolder, @NonNull TextView termsTextView) {
    this.rootView = rootView;
    this.checkboxConstraintLayout = checkboxConstraintLayout;
    this.marketingCheckBox = marketingCheckBox;
    this.marketingHolder = marketingHolder;
    this.marketingTextView = marketingTextView;
    this.signupButton = signupButton;
    this.signupEmail = signupEmail;
    this.signupImage = signupImage;
    this.signupImageContainer = signupImageContainer;
    this.signupName = signupName;
    this.signupPassword = signupPassword;
    this.signupPhone = signupPhone;
    this.signupRepeatPassword = signupRepeatPassword;
    this.signupSurname = signupSurname;
    this.termsCheckBox = termsCheckBox;
    this.termsHolder = termsHolder;
    this.termsTextView = termsTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params; attach stays false so the inflater
    // returns this layout's root, which is then added below if asked.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each of the sixteen lookups below can break out of this block; the only other exit is the
    // return at its end.
    missingId: {
      id = R.id.checkboxConstraintLayout;
      // The search covers the views beneath rootView and yields null when no view carries the id.
      ConstraintLayout checkboxConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConstraintLayout == null) {
        break missingId;
      }

      id = R.id.marketingCheckBox;
      CheckBox marketingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (marketingCheckBox == null) {
        break missingId;
      }

      id = R.id.marketingHolder;
      RelativeLayout marketingHolder = ViewBindings.findChildViewById(rootView, id);
      if (marketingHolder == null) {
        break missingId;
      }

      id = R.id.marketingTextView;
      TextView marketingTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketingTextView == null) {
        break missingId;
      }

      id = R.id.signup_button;
      LoadingButton signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.signup_email;
      HighlightEditText signupEmail = ViewBindings.findChildViewById(rootView, id);
      if (signupEmail == null) {
        break missingId;
      }

      id = R.id.signup_image;
      RoundedImageView signupImage = ViewBindings.findChildViewById(rootView, id);
      if (signupImage == null) {
        break missingId;
      }

      id = R.id.signup_image_container;
      LinearLayout signupImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (signupImageContainer == null) {
        break missingId;
      }

      id = R.id.signup_name;
      HighlightEditText signupName = ViewBindings.findChildViewById(rootView, id);
      if (signupName == null) {
        break missingId;
      }

      id = R.id.signup_password;
      HighlightEditText signupPassword = ViewBindings.findChildViewById(rootView, id);
      if (signupPassword == null) {
        break missingId;
      }

      id = R.id.signup_phone;
      HighlightEditText signupPhone = ViewBindings.findChildViewById(rootView, id);
      if (signupPhone == null) {
        break missingId;
      }

      id = R.id.signup_repeat_password;
      HighlightEditText signupRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (signupRepeatPassword == null) {
        break missingId;
      }

      id = R.id.signup_surname;
      HighlightEditText signupSurname = ViewBindings.findChildViewById(rootView, id);
      if (signupSurname == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.termsHolder;
      RelativeLayout termsHolder = ViewBindings.findChildViewById(rootView, id);
      if (termsHolder == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      // Reached only with all sixteen children found; a rootView that is not a ScrollView throws
      // ClassCastException here.
      return new ActivitySignupBinding((ScrollView) rootView, checkboxConstraintLayout,
          marketingCheckBox, marketingHolder, marketingTextView, signupButton, signupEmail,
          signupImage, signupImageContainer, signupName, signupPassword, signupPhone,
          signupRepeatPassword, signupSurname, termsCheckBox, termsHolder, termsTextView);
    }
    // Lookups stop at the first miss: if checkboxConstraintLayout and marketingCheckBox are found
    // but marketingHolder is not, id holds marketingHolder and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The error carries the resource name of the missing view, in the package:type/entry form
    // getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
