/*
 * Gives typed access to the 24 views of the fragment_settings layout, whose root is a
 * NestedScrollView. inflate builds the tree and delegates to bind, which resolves each child id in
 * a fixed order. Only when every id resolves does bind call the private constructor, which fills
 * the final fields. A null from any lookup ends binding with an exception naming that id, so no
 * instance exists with a view missing. Most views come in pairs of a RelativeLayout and an
 * ImageView whose id has the same prefix plus an _icon suffix.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import lt.solderel.android.coffeeinn.R;

/**
 * Instances are immutable holders; the field set and the order of the constructor parameters
 * mirror the lookup sequence in bind.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept as a NestedScrollView because bind casts the passed view to that type, so binding a tree
   * topped by another class fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout settingsCredit;

  @NonNull
  public final ImageView settingsCreditIcon;

  @NonNull
  public final RelativeLayout settingsFaq;

  @NonNull
  public final ImageView settingsFaqIcon;

  @NonNull
  public final RelativeLayout settingsHelp;

  @NonNull
  public final ImageView settingsHelpIcon;

  /**
   * This is the only RoundedImageView. The implicit cast in bind throws ClassCastException if the
   * layout gives this id any view that is not of that class or a subclass.
   */
  @NonNull
  public final RoundedImageView settingsImage;

  @NonNull
  public final RelativeLayout settingsInfo;

  @NonNull
  public final ImageView settingsInfoIcon;

  @NonNull
  public final RelativeLayout settingsLanguage;

  @NonNull
  public final ImageView settingsLanguageIcon;

  @NonNull
  public final RelativeLayout settingsLoyalty;

  @NonNull
  public final ImageView settingsLoyaltyIcon;

  /**
   * The single TextView here; all other fields are rows, icons or the rounded image.
   */
  @NonNull
  public final TextView settingsName;

  @NonNull
  public final RelativeLayout settingsNotifications;

  @NonNull
  public final ImageView settingsNotificationsIcon;

  @NonNull
  public final RelativeLayout settingsOrdersHistory;

  @NonNull
  public final ImageView settingsOrdersHistoryIcon;

  @NonNull
  public final RelativeLayout settingsPaymentTypes;

  @NonNull
  public final ImageView settingsPaymentTypesIcon;

  @NonNull
  public final RelativeLayout settingsPin;

  @NonNull
  public final ImageView settingsPinIcon;

  @NonNull
  public final RelativeLayout settingsPrivacy;

  @NonNull
  public final ImageView settingsPrivacyIcon;

  /**
   * Called only from bind, with 24 views already checked. The argument order in bind must match
   * these parameters: many neighbours share a type, so a swap would still compile and silently
   * cross two fields.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout settingsCredit, @NonNull ImageView settingsCreditIcon,
      @NonNull RelativeLayout settingsFaq, @NonNull ImageView settingsFaqIcon,
      @NonNull RelativeLayout settingsHelp, @NonNull ImageView settingsHelpIcon,
      @NonNull RoundedImageView settingsImage, @NonNull RelativeLayout settingsInfo,
      @NonNull ImageView settingsInfoIcon, @NonNull RelativeLayout settingsLanguage,
      @NonNull ImageView settingsLanguageIcon, @NonNull RelativeLayout settingsLoyalty,
      @NonNull ImageView settingsLoyaltyIcon, @NonNull TextView settingsName,
      @NonNull RelativeLayout settingsNotifications, @NonNull ImageView settingsNotificationsIcon,
      @NonNull RelativeLayout settingsOrdersHistory, @NonNull ImageView settingsOrdersHistoryIcon,
      @NonNull RelativeLayout settingsPaymentTypes, @NonNull ImageView settingsPaymentTypesIcon,
      @NonNull RelativeLayout settingsPin, @NonNull ImageView settingsPinIcon,
      @NonNull RelativeLayout settingsPrivacy, @NonNull ImageView settingsPrivacyIcon) {
    this.rootView = rootView;
    this.settingsCredit = settingsCredit;
    this.settingsCreditIcon = settingsCreditIcon;
    this.settingsFaq = settingsFaq;
    this.settingsFaqIcon = settingsFaqIcon;
    this.settingsHelp = settingsHelp;
    this.settingsHelpIcon = settingsHelpIcon;
    this.settingsImage = settingsImage;
    this.settingsInfo = settingsInfo;
    this.settingsInfoIcon = settingsInfoIcon;
    this.settingsLanguage = settingsLanguage;
    this.settingsLanguageIcon = settingsLanguageIcon;
    this.settingsLoyalty = settingsLoyalty;
    this.settingsLoyaltyIcon = settingsLoyaltyIcon;
    this.settingsName = settingsName;
    this.settingsNotifications = settingsNotifications;
    this.settingsNotificationsIcon = settingsNotificationsIcon;
    this.settingsOrdersHistory = settingsOrdersHistory;
    this.settingsOrdersHistoryIcon = settingsOrdersHistoryIcon;
    this.settingsPaymentTypes = settingsPaymentTypes;
    this.settingsPaymentTypesIcon = settingsPaymentTypesIcon;
    this.settingsPin = settingsPin;
    this.settingsPinIcon = settingsPinIcon;
    this.settingsPrivacy = settingsPrivacy;
    this.settingsPrivacyIcon = settingsPrivacyIcon;
  }

  /**
   * The covariant return narrows the plain View that ViewBinding declares, so callers get the
   * scroll container without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root has no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise the addView call below runs
   * on null and throws.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root itself. With true it
    // would return parent, which is not the NestedScrollView that bind expects.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // The manual add replaces the inflater's own attach and keeps the returned view the layout
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree after the optional attach, so a lookup failure leaves the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, not only one made by inflate; all 24 ids must
   * resolve beneath rootView.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each failed lookup breaks out with id still holding the id tried last, which skips the
    // constructor call. If settings_faq and settings_pin are both absent, the lookup for
    // settings_faq runs first, so it is the one reported.
    missingId: {
      id = R.id.settings_credit;
      RelativeLayout settingsCredit = ViewBindings.findChildViewById(rootView, id);
      if (settingsCredit == null) {
        break missingId;
      }

      id = R.id.settings_credit_icon;
      ImageView settingsCreditIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsCreditIcon == null) {
        break missingId;
      }

      id = R.id.settings_faq;
      RelativeLayout settingsFaq = ViewBindings.findChildViewById(rootView, id);
      if (settingsFaq == null) {
        break missingId;
      }

      id = R.id.settings_faq_icon;
      ImageView settingsFaqIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsFaqIcon == null) {
        break missingId;
      }

      id = R.id.settings_help;
      RelativeLayout settingsHelp = ViewBindings.findChildViewById(rootView, id);
      if (settingsHelp == null) {
        break missingId;
      }

      id = R.id.settings_help_icon;
      ImageView settingsHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsHelpIcon == null) {
        break missingId;
      }

      // The first lookup whose target type is not a framework widget; a mismatch here throws
      // ClassCastException rather than reaching the missing-view path.
      id = R.id.settings_image;
      RoundedImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      id = R.id.settings_info;
      RelativeLayout settingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingsInfo == null) {
        break missingId;
      }

      id = R.id.settings_info_icon;
      ImageView settingsInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsInfoIcon == null) {
        break missingId;
      }

      id = R.id.settings_language;
      RelativeLayout settingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguage == null) {
        break missingId;
      }

      id = R.id.settings_language_icon;
      ImageView settingsLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguageIcon == null) {
        break missingId;
      }

      id = R.id.settings_loyalty;
      RelativeLayout settingsLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoyalty == null) {
        break missingId;
      }

      id = R.id.settings_loyalty_icon;
      ImageView settingsLoyaltyIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoyaltyIcon == null) {
        break missingId;
      }

      // A view that exists under this id with a different class also fails by ClassCastException,
      // not by the null check below.
      id = R.id.settings_name;
      TextView settingsName = ViewBindings.findChildViewById(rootView, id);
      if (settingsName == null) {
        break missingId;
      }

      id = R.id.settings_notifications;
      RelativeLayout settingsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotifications == null) {
        break missingId;
      }

      id = R.id.settings_notifications_icon;
      ImageView settingsNotificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotificationsIcon == null) {
        break missingId;
      }

      id = R.id.settings_orders_history;
      RelativeLayout settingsOrdersHistory = ViewBindings.findChildViewById(rootView, id);
      if (settingsOrdersHistory == null) {
        break missingId;
      }

      id = R.id.settings_orders_history_icon;
      ImageView settingsOrdersHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsOrdersHistoryIcon == null) {
        break missingId;
      }

      id = R.id.settings_payment_types;
      RelativeLayout settingsPaymentTypes = ViewBindings.findChildViewById(rootView, id);
      if (settingsPaymentTypes == null) {
        break missingId;
      }

      id = R.id.settings_payment_types_icon;
      ImageView settingsPaymentTypesIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsPaymentTypesIcon == null) {
        break missingId;
      }

      id = R.id.settings_pin;
      RelativeLayout settingsPin = ViewBindings.findChildViewById(rootView, id);
      if (settingsPin == null) {
        break missingId;
      }

      id = R.id.settings_pin_icon;
      ImageView settingsPinIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsPinIcon == null) {
        break missingId;
      }

      id = R.id.settings_privacy;
      RelativeLayout settingsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacy == null) {
        break missingId;
      }

      id = R.id.settings_privacy_icon;
      ImageView settingsPrivacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacyIcon == null) {
        break missingId;
      }

      // The NestedScrollView cast comes after all lookups. A tree with the right children under a
      // different root type passes all 24 checks and then fails here.
      return new FragmentSettingsBinding((NestedScrollView) rootView, settingsCredit,
          settingsCreditIcon, settingsFaq, settingsFaqIcon, settingsHelp, settingsHelpIcon,
          settingsImage, settingsInfo, settingsInfoIcon, settingsLanguage, settingsLanguageIcon,
          settingsLoyalty, settingsLoyaltyIcon, settingsName, settingsNotifications,
          settingsNotificationsIcon, settingsOrdersHistory, settingsOrdersHistoryIcon,
          settingsPaymentTypes, settingsPaymentTypesIcon, settingsPin, settingsPinIcon,
          settingsPrivacy, settingsPrivacyIcon);
    }
    // getResourceName gives a name in the form package:id/entry rather than an integer, which
    // makes the exception text useful.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and of both inflate overloads need no throws
    // clause, but they get no compile-time hint that binding can fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
