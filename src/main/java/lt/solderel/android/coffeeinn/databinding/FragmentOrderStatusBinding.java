/*
 * Gives typed access to the views of the fragment_order_status layout. inflate builds the layout
 * and passes its root to bind; bind looks up the 15 required children by id, stops at the first
 * one that is absent and throws a NullPointerException carrying that id's resource name. Only when
 * every lookup succeeds does it call the private constructor, so the public final fields are all
 * set for any instance that exists.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class FragmentOrderStatusBinding implements ViewBinding {
  /**
   * The layout root as given to bind and cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton closeOrderStatus;

  /**
   * This and the other LottieAnimationView fields are only looked up here; the binding neither
   * loads nor starts any animation on them.
   */
  @NonNull
  public final LottieAnimationView coffeeGrinderAnimation;

  @NonNull
  public final LottieAnimationView flyingBeanAnimation;

  @NonNull
  public final LottieAnimationView lottieAnimationWave;

  @NonNull
  public final TextView orderStatusTitle;

  @NonNull
  public final TextView prepingFinish;

  @NonNull
  public final TextView prepingMid;

  @NonNull
  public final TextView prepingStart;

  /**
   * The CardView and rhombusImage below are found under separate ids, so the container and the
   * image are distinct views.
   */
  @NonNull
  public final CardView rhombusContainer;

  @NonNull
  public final ImageView rhombusImage;

  @NonNull
  public final ImageView timeCanceled;

  @NonNull
  public final TextView timeDescription;

  @NonNull
  public final TextView timeMain;

  @NonNull
  public final ImageView timeTick;

  @NonNull
  public final LottieAnimationView topSunAnimation;

  /**
   * Reachable only through bind, after each lookup returned non-null; the arguments are stored as
   * given.
   */
  private FragmentOrderStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton closeOrderStatus, @NonNull LottieAnimationView coffeeGrinderAnimation,
      @NonNull LottieAnimationView flyingBeanAnimation,
      @NonNull LottieAnimationView lottieAnimationWave, @NonNull TextView orderStatusTitle,
      @NonNull TextView prepingFinish, @NonNull TextView prepingMid,
      @NonNull TextView prepingStart, @NonNull CardView rhombusContainer,
      @NonNull ImageView rhombusImage, @NonNull ImageView timeCanceled,
      @NonNull TextView timeDescription, @NonNull TextView timeMain, @NonNull ImageView timeTick,
      @NonNull LottieAnimationView topSunAnimation) {
    this.rootView = rootView;
    this.closeOrderStatus = closeOrderStatus;
    this.coffeeGrinderAnimation = coffeeGrinderAnimation;
    this.flyingBeanAnimation = flyingBeanAnimation;
    this.lottieAnimationWave = lottieAnimationWave;
    this.orderStatusTitle = orderStatusTitle;
    this.prepingFinish = prepingFinish;
    this.prepingMid = prepingMid;
    this.prepingStart = prepingStart;
    this.rhombusContainer = rhombusContainer;
    this.rhombusImage = rhombusImage;
    this.timeCanceled = timeCanceled;
    this.timeDescription = timeDescription;
    this.timeMain = timeMain;
    this.timeTick = timeTick;
    this.topSunAnimation = topSunAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself; with true it would
    // return parent, and bind would search and cast that instead.
    View root = inflater.inflate(R.layout.fragment_order_status, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Example: if close_order_status exists but coffee_grinder_animation does not, id is left as
    // R.id.coffee_grinder_animation and the throw below reports it. A child of the wrong class
    // fails earlier, with ClassCastException at its assignment.
    missingId: {
      id = R.id.close_order_status;
      LoadingButton closeOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderStatus == null) {
        break missingId;
      }

      id = R.id.coffee_grinder_animation;
      LottieAnimationView coffeeGrinderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (coffeeGrinderAnimation == null) {
        break missingId;
      }

      id = R.id.flying_bean_animation;
      LottieAnimationView flyingBeanAnimation = ViewBindings.findChildViewById(rootView, id);
      if (flyingBeanAnimation == null) {
        break missingId;
      }

      id = R.id.lottie_animation_wave;
      LottieAnimationView lottieAnimationWave = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationWave == null) {
        break missingId;
      }

      id = R.id.order_status_title;
      TextView orderStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTitle == null) {
        break missingId;
      }

      id = R.id.preping_finish;
      TextView prepingFinish = ViewBindings.findChildViewById(rootView, id);
      if (prepingFinish == null) {
        break missingId;
      }

      id = R.id.preping_mid;
      TextView prepingMid = ViewBindings.findChildViewById(rootView, id);
      if (prepingMid == null) {
        break missingId;
      }

      id = R.id.preping_start;
      TextView prepingStart = ViewBindings.findChildViewById(rootView, id);
      if (prepingStart == null) {
        break missingId;
      }

      id = R.id.rhombus_container;
      CardView rhombusContainer = ViewBindings.findChildViewById(rootView, id);
      if (rhombusContainer == null) {
        break missingId;
      }

      id = R.id.rhombus_image;
      ImageView rhombusImage = ViewBindings.findChildViewById(rootView, id);
      if (rhombusImage == null) {
        break missingId;
      }

      id = R.id.time_canceled;
      ImageView timeCanceled = ViewBindings.findChildViewById(rootView, id);
      if (timeCanceled == null) {
        break missingId;
      }

      id = R.id.time_description;
      TextView timeDescription = ViewBindings.findChildViewById(rootView, id);
      if (timeDescription == null) {
        break missingId;
      }

      id = R.id.time_main;
      TextView timeMain = ViewBindings.findChildViewById(rootView, id);
      if (timeMain == null) {
        break missingId;
      }

      id = R.id.time_tick;
      ImageView timeTick = ViewBindings.findChildViewById(rootView, id);
      if (timeTick == null) {
        break missingId;
      }

      id = R.id.top_sun_animation;
      LottieAnimationView topSunAnimation = ViewBindings.findChildViewById(rootView, id);
      if (topSunAnimation == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentOrderStatusBinding((ConstraintLayout) rootView, closeOrderStatus,
          coffeeGrinderAnimation, flyingBeanAnimation, lottieAnimationWave, orderStatusTitle,
          prepingFinish, prepingMid, prepingStart, rhombusContainer, rhombusImage, timeCanceled,
          timeDescription, timeMain, timeTick, topSunAnimation);
    }
    // Turns the integer id into its package:type/entry name, such as
    // lt.solderel.android.coffeeinn:id/time_main, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
