/*
 * Binds the views of the fragment_send_gift layout to typed final fields, so calling code reads
 * them directly instead of searching the tree each time. Control runs from inflate, which builds
 * the tree, to bind, which looks up each required child by id in a fixed order and hands all of
 * them to the private constructor. If any lookup returns null, bind throws at once and names the
 * first id not found, so a partly filled binding is never returned. An instance holds only these
 * references and keeps no other state.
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

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

/**
 * Each instance belongs to one inflated tree. Its fields are final and set only by the
 * constructor, so they keep pointing at the views found when bind ran.
 */
public final class FragmentSendGiftBinding implements ViewBinding {
  /**
   * Root of the tree that was passed to bind, held as a RelativeLayout because bind casts it to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView giftColdCoffeeImage;

  @NonNull
  public final ImageView giftCouponImage;

  @NonNull
  public final ImageView giftHotCoffeeImage;

  @NonNull
  public final ImageView giftOtherDrinksImage;

  @NonNull
  public final TextView sendGiftChoose;

  @NonNull
  public final RelativeLayout sendGiftCold;

  @NonNull
  public final TextView sendGiftColdText;

  @NonNull
  public final LinearLayout sendGiftContainer;

  @NonNull
  public final RelativeLayout sendGiftCoupon;

  /**
   * The assignment in bind throws ClassCastException if the view with this id is not a
   * LoadingButton or a subclass of it; the same holds for every typed field here.
   */
  @NonNull
  public final LoadingButton sendGiftCouponOwned;

  @NonNull
  public final TextView sendGiftCouponText;

  @NonNull
  public final LinearLayout sendGiftGiftsLayout;

  @NonNull
  public final RelativeLayout sendGiftHot;

  @NonNull
  public final TextView sendGiftHotText;

  @NonNull
  public final RelativeLayout sendGiftOverlay;

  @NonNull
  public final TextView sendGiftTitle;

  @NonNull
  public final LoadingButton sendGiftVerifyPhone;

  @NonNull
  public final RelativeLayout sendOtherDrinks;

  @NonNull
  public final TextView sendOtherDrinksText;

  /**
   * Private, so bind is the only way in; it receives views that are already checked for null and
   * only stores them.
   */
  private FragmentSendGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView giftColdCoffeeImage, @NonNull ImageView giftCouponImage,
      @NonNull ImageView giftHotCoffeeImage, @NonNull ImageView giftOtherDrinksImage,
      @NonNull TextView sendGiftChoose, @NonNull RelativeLayout sendGiftCold,
      @NonNull TextView sendGiftColdText, @NonNull LinearLayout sendGiftContainer,
      @NonNull RelativeLayout sendGiftCoupon, @NonNull LoadingButton sendGiftCouponOwned,
      @NonNull TextView sendGiftCouponText, @NonNull LinearLayout sendGiftGiftsLayout,
      @NonNull RelativeLayout sendGiftHot, @NonNull TextView sendGiftHotText,
      @NonNull RelativeLayout sendGiftOverlay, @NonNull TextView sendGiftTitle,
      @NonNull LoadingButton sendGiftVerifyPhone, @NonNull RelativeLayout sendOtherDrinks,
      @NonNull TextView sendOtherDrinksText) {
    this.rootView = rootView;
    this.giftColdCoffeeImage = giftColdCoffeeImage;
    this.giftCouponImage = giftCouponImage;
    this.giftHotCoffeeImage = giftHotCoffeeImage;
    this.giftOtherDrinksImage = giftOtherDrinksImage;
    this.sendGiftChoose = sendGiftChoose;
    this.sendGiftCold = sendGiftCold;
    this.sendGiftColdText = sendGiftColdText;
    this.sendGiftContainer = sendGiftContainer;
    this.sendGiftCoupon = sendGiftCoupon;
    this.sendGiftCouponOwned = sendGiftCouponOwned;
    this.sendGiftCouponText = sendGiftCouponText;
    this.sendGiftGiftsLayout = sendGiftGiftsLayout;
    this.sendGiftHot = sendGiftHot;
    this.sendGiftHotText = sendGiftHotText;
    this.sendGiftOverlay = sendGiftOverlay;
    this.sendGiftTitle = sendGiftTitle;
    this.sendGiftVerifyPhone = sendGiftVerifyPhone;
    this.sendOtherDrinks = sendOtherDrinks;
    this.sendOtherDrinksText = sendOtherDrinksText;
  }

  /**
   * Returns the stored root, the top of the tree in which every field was found.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * params; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent so the root's layout params are built from it, but never lets the inflater attach;
   * the view is added afterwards only when attachToParent is true. In that case parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes LayoutInflater return the layout's own root rather than
    // parent, which is the view bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing view fails only after the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere from this layout. rootView must be a RelativeLayout, or
   * the cast at the return throws ClassCastException, and all 19 ids must resolve beneath it.
   */
  @NonNull
  public static FragmentSendGiftBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The lookups run in field order, so when several views are missing only the first is
    // reported. For example, if gift_coupon_image and send_gift_title are both absent, the message
    // names gift_coupon_image.
    missingId: {
      id = R.id.gift_cold_coffee_image;
      ImageView giftColdCoffeeImage = ViewBindings.findChildViewById(rootView, id);
      if (giftColdCoffeeImage == null) {
        break missingId;
      }

      id = R.id.gift_coupon_image;
      ImageView giftCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (giftCouponImage == null) {
        break missingId;
      }

      id = R.id.gift_hot_coffee_image;
      ImageView giftHotCoffeeImage = ViewBindings.findChildViewById(rootView, id);
      if (giftHotCoffeeImage == null) {
        break missingId;
      }

      id = R.id.gift_other_drinks_image;
      ImageView giftOtherDrinksImage = ViewBindings.findChildViewById(rootView, id);
      if (giftOtherDrinksImage == null) {
        break missingId;
      }

      id = R.id.send_gift_choose;
      TextView sendGiftChoose = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftChoose == null) {
        break missingId;
      }

      id = R.id.send_gift_cold;
      RelativeLayout sendGiftCold = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftCold == null) {
        break missingId;
      }

      id = R.id.send_gift_cold_text;
      TextView sendGiftColdText = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftColdText == null) {
        break missingId;
      }

      id = R.id.send_gift_container;
      LinearLayout sendGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftContainer == null) {
        break missingId;
      }

      id = R.id.send_gift_coupon;
      RelativeLayout sendGiftCoupon = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftCoupon == null) {
        break missingId;
      }

      id = R.id.send_gift_coupon_owned;
      LoadingButton sendGiftCouponOwned = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftCouponOwned == null) {
        break missingId;
      }

      id = R.id.send_gift_coupon_text;
      TextView sendGiftCouponText = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftCouponText == null) {
        break missingId;
      }

      id = R.id.send_gift_gifts_layout;
      LinearLayout sendGiftGiftsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftGiftsLayout == null) {
        break missingId;
      }

      id = R.id.send_gift_hot;
      RelativeLayout sendGiftHot = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftHot == null) {
        break missingId;
      }

      id = R.id.send_gift_hot_text;
      TextView sendGiftHotText = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftHotText == null) {
        break missingId;
      }

      id = R.id.send_gift_overlay;
      RelativeLayout sendGiftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftOverlay == null) {
        break missingId;
      }

      id = R.id.send_gift_title;
      TextView sendGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftTitle == null) {
        break missingId;
      }

      id = R.id.send_gift_verify_phone;
      LoadingButton sendGiftVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftVerifyPhone == null) {
        break missingId;
      }

      id = R.id.send_other_drinks;
      RelativeLayout sendOtherDrinks = ViewBindings.findChildViewById(rootView, id);
      if (sendOtherDrinks == null) {
        break missingId;
      }

      id = R.id.send_other_drinks_text;
      TextView sendOtherDrinksText = ViewBindings.findChildViewById(rootView, id);
      if (sendOtherDrinksText == null) {
        break missingId;
      }

      // Reached only when all 19 lookups found a view. The cast comes after them, so a wrong root
      // type shows up as ClassCastException only once every child was found.
      return new FragmentSendGiftBinding((RelativeLayout) rootView, giftColdCoffeeImage,
          giftCouponImage, giftHotCoffeeImage, giftOtherDrinksImage, sendGiftChoose, sendGiftCold,
          sendGiftColdText, sendGiftContainer, sendGiftCoupon, sendGiftCouponOwned, sendGiftCouponText,
          sendGiftGiftsLayout, sendGiftHot, sendGiftHotText, sendGiftOverlay, sendGiftTitle,
          sendGiftVerifyPhone, sendOtherDrinks, sendOtherDrinksText);
    }
    // Turns the numeric id back into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull promise of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
