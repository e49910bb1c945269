/*
 * Holds typed references to the root RelativeLayout of the activity_profile layout and fifteen
 * views inside it, so callers reach them through fields instead of repeated id lookups. Either
 * inflate overload builds the view tree and hands its root to bind, which looks up each required
 * child by id and only then calls the private constructor. If any of those children is missing,
 * bind throws and no instance is made, so every public field of a binding is non-null. The fields
 * are final and set once, tying a binding to the one tree it was built from.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HighlightEditText profileEmail;

  @NonNull
  public final LinearLayout profileImageContainer;

  @NonNull
  public final LoadingButton profileLogout;

  @NonNull
  public final RelativeLayout profilePassword;

  @NonNull
  public final ImageView profilePasswordIcon;

  @NonNull
  public final RelativeLayout profilePhone;

  @NonNull
  public final ImageView profilePhoneArrow;

  @NonNull
  public final ImageView profilePhoneDelete;

  @NonNull
  public final HighlightEditText profilePhoneField;

  @NonNull
  public final ImageView profilePhoneIcon;

  @NonNull
  public final TextView profilePhoneNumber;

  @NonNull
  public final LoadingButton profileSave;

  @NonNull
  public final HighlightEditText profileSurname;

  @NonNull
  public final RoundedImageView settingsImage;

  @NonNull
  public final HighlightEditText settingsName;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the
   * references are stored as given, with no checks here.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull HighlightEditText profileEmail, @NonNull LinearLayout profileImageContainer,
      @NonNull LoadingButton profileLogout, @NonNull RelativeLayout profilePassword,
      @NonNull ImageView profilePasswordIcon, @NonNull RelativeLayout profilePhone,
      @NonNull ImageView profilePhoneArrow, @NonNull ImageView profilePhoneDelete,
      @NonNull HighlightEditText profilePhoneField, @NonNull ImageView profilePhoneIcon,
      @NonNull TextView profilePhoneNumber, @NonNull LoadingButton profileSave,
      @NonNull HighlightEditText profileSurname, @NonNull RoundedImageView settingsImage,
      @NonNull HighlightEditText settingsName) {
    this.rootView = rootView;
    this.profileEmail = profileEmail;
    this.profileImageContainer = profileImageContainer;
    this.profileLogout = profileLogout;
    this.profilePassword = profilePassword;
    this.profilePasswordIcon = profilePasswordIcon;
    this.profilePhone = profilePhone;
    this.profilePhoneArrow = profilePhoneArrow;
    this.profilePhoneDelete = profilePhoneDelete;
    this.profilePhoneField = profilePhoneField;
    this.profilePhoneIcon = profilePhoneIcon;
    this.profilePhoneNumber = profilePhoneNumber;
    this.profileSave = profileSave;
    this.profileSurname = profileSurname;
    this.settingsImage = settingsImage;
    this.settingsName = settingsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attach stays
    // false so that inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload always
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path below, with id still holding
    // the id that failed; the block can only end by return or by such a break.
    missingId: {
      id = R.id.profile_email;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id.
      HighlightEditText profileEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profile_image_container;
      LinearLayout profileImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileImageContainer == null) {
        break missingId;
      }

      id = R.id.profile_logout;
      LoadingButton profileLogout = ViewBindings.findChildViewById(rootView, id);
      if (profileLogout == null) {
        break missingId;
      }

      id = R.id.profile_password;
      RelativeLayout profilePassword = ViewBindings.findChildViewById(rootView, id);
      if (profilePassword == null) {
        break missingId;
      }

      id = R.id.profile_password_icon;
      ImageView profilePasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (profilePasswordIcon == null) {
        break missingId;
      }

      id = R.id.profile_phone;
      RelativeLayout profilePhone = ViewBindings.findChildViewById(rootView, id);
      if (profilePhone == null) {
        break missingId;
      }

      id = R.id.profile_phone_arrow;
      ImageView profilePhoneArrow = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneArrow == null) {
        break missingId;
      }

      id = R.id.profile_phone_delete;
      ImageView profilePhoneDelete = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneDelete == null) {
        break missingId;
      }

      id = R.id.profile_phone_field;
      HighlightEditText profilePhoneField = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneField == null) {
        break missingId;
      }

      id = R.id.profile_phone_icon;
      ImageView profilePhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneIcon == null) {
        break missingId;
      }

      id = R.id.profile_phone_number;
      TextView profilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.profile_save;
      LoadingButton profileSave = ViewBindings.findChildViewById(rootView, id);
      if (profileSave == null) {
        break missingId;
      }

      id = R.id.profile_surname;
      HighlightEditText profileSurname = ViewBindings.findChildViewById(rootView, id);
      if (profileSurname == null) {
        break missingId;
      }

      id = R.id.settings_image;
      RoundedImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      id = R.id.settings_name;
      HighlightEditText settingsName = ViewBindings.findChildViewById(rootView, id);
      if (settingsName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new ActivityProfileBinding((RelativeLayout) rootView, profileEmail,
          profileImageContainer, profileLogout, profilePassword, profilePasswordIcon, profilePhone,
          profilePhoneArrow, profilePhoneDelete, profilePhoneField, profilePhoneIcon,
          profilePhoneNumber, profileSave, profileSurname, settingsImage, settingsName);
    }
    // id is the first missing view in lookup order: if profile_email is found but
    // profile_image_container is not, this resolves the name of profile_image_container, in the
    // package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing child surfaces here as a NullPointerException carrying its name, rather than
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
