/*
 * Binds the order_fab layout into a caller's container, exposing a CardView, a rhombus image,
 * canceled and tick images, description and main texts, and a WaveView. inflate adds the layout's
 * content to the given parent and binds that parent, so getRoot returns the caller's container.
 * bind checks all seven children in a fixed order and throws NullPointerException naming the first
 * absent one. No cast is applied to the root, so any View type is accepted as the root.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.WaveView;

/**
 * A view binding class for the layout: res/layout/order_fab.xml.
 * <p>
 * Provides direct references to the views that have an id in the corresponding layout.
 */
public final class OrderFabBinding implements ViewBinding {
  /**
   * The caller's container when built through inflate. It is kept as a plain View since bind never
   * casts it.
   */
  @NonNull
  private final View rootView;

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

  /**
   * Typed as the app's WaveView. The lookup's result is assigned to that type, so a view with this
   * id but another class throws ClassCastException.
   */
  @NonNull
  public final WaveView waveAnimation;

  private OrderFabBinding(@NonNull View rootView, @NonNull CardView rhombusContainer,
      @NonNull ImageView rhombusImage, @NonNull ImageView timeCanceled,
      @NonNull TextView timeDescription, @NonNull TextView timeMain, @NonNull ImageView timeTick,
      @NonNull WaveView waveAnimation) {
    this.rootView = rootView;
    this.rhombusContainer = rhombusContainer;
    this.rhombusImage = rhombusImage;
    this.timeCanceled = timeCanceled;
    this.timeDescription = timeDescription;
    this.timeMain = timeMain;
    this.timeTick = timeTick;
    this.waveAnimation = waveAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the content is attached to it and the parent becomes the binding's
   * root; there is no overload without a parent.
   */
  @NonNull
  public static OrderFabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a message naming it, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the content directly, so the returned
    // view is not needed.
    inflater.inflate(R.layout.order_fab, parent);
    // The parent is bound, not the inflated content, so the lookups run against the whole
    // container.
    return bind(parent);
  }

  @NonNull
  public static OrderFabBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order is rhombus_container, rhombus_image, time_canceled, time_description, time_main,
    // time_tick, waveAnimation. With rhombus_image and time_tick both absent, the message names
    // rhombus_image.
    missingId: {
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

      id = R.id.waveAnimation;
      WaveView waveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (waveAnimation == null) {
        break missingId;
      }

      return new OrderFabBinding(rootView, rhombusContainer, rhombusImage, timeCanceled,
          timeDescription, timeMain, timeTick, waveAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
