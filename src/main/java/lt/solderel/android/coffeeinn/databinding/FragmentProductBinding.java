/*
 * Binds the product-details layout (R.layout.fragment_product) to thirty-one typed public fields,
 * so callers reach its buttons, lists, texts and shimmer placeholders without their own
 * findViewById calls. Both inflate overloads end in bind. bind looks up every child by id under
 * the given root in a fixed order, and only when all are found does it call the private
 * constructor. The first id not found stops binding with a NullPointerException that names that
 * id. A finished object holds only these references, and getRoot returns the same view bind
 * received.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.CounterView;
import lt.solderel.android.coffeeinn.custom.LoadingButton;
import lt.solderel.android.coffeeinn.custom.SelectableButton;

public final class FragmentProductBinding implements ViewBinding {
  /**
   * The view passed to bind, reachable only through getRoot; every public field below was found
   * among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared type is enforced when bind assigns the lookup result, so a layout that
   * puts another view class under the same id makes bind throw ClassCastException rather than
   * store a wrong object.
   */
  @NonNull
  public final LoadingButton productAddToCart;

  /**
   * The additionals section is bound as separate views (container, divider, label, list, shimmer),
   * so code that changes the section has to reach each one it needs.
   */
  @NonNull
  public final ConstraintLayout productAdditionalsContainer;

  @NonNull
  public final View productAdditionalsDivider;

  @NonNull
  public final TextView productAdditionalsLabel;

  @NonNull
  public final RecyclerView productAdditionalsRv;

  @NonNull
  public final ShimmerFrameLayout productAdditionalsShimmer;

  @NonNull
  public final ImageView productBack;

  /**
   * The bean section mirrors the additionals section field for field: container, divider, label,
   * RecyclerView and ShimmerFrameLayout.
   */
  @NonNull
  public final ConstraintLayout productBeanContainer;

  @NonNull
  public final View productBeanDivider;

  @NonNull
  public final TextView productBeanLabel;

  @NonNull
  public final RecyclerView productBeanRv;

  @NonNull
  public final ShimmerFrameLayout productBeanShimmer;

  @NonNull
  public final TextView productChoose;

  @NonNull
  public final CounterView productCounter;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ShimmerFrameLayout productDescriptionShimmer;

  @NonNull
  public final ConstraintLayout productDetailsContainer;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to the views it references;
   * which views those are is set in the layout, not here.
   */
  @NonNull
  public final Group productDetailsGroup;

  @NonNull
  public final View productDivider;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final CardView productImageContainer;

  @NonNull
  public final ShimmerFrameLayout productImageShimmer;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final ShimmerFrameLayout productPriceShimmer;

  /**
   * A second Group, separate from productDetailsGroup; this class sets neither group's members nor
   * their visibility.
   */
  @NonNull
  public final Group productShimmerGroup;

  @NonNull
  public final ConstraintLayout productSizeContainer;

  /**
   * The three size buttons are independent SelectableButton fields, and nothing here links them,
   * so any one-of-three choice must be kept by the code that uses them.
   */
  @NonNull
  public final SelectableButton productSizeL;

  @NonNull
  public final SelectableButton productSizeM;

  @NonNull
  public final SelectableButton productSizeS;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ShimmerFrameLayout productTitleShimmer;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup succeeded; each field is therefore non-null for the object's whole life.
   */
  private FragmentProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton productAddToCart,
      @NonNull ConstraintLayout productAdditionalsContainer,
      @NonNull View productAdditionalsDivider, @NonNull TextView productAdditionalsLabel,
      @NonNull RecyclerView productAdditionalsRv,
      @NonNull ShimmerFrameLayout productAdditionalsShimmer, @NonNull ImageView productBack,
      @NonNull ConstraintLayout productBeanContainer, @NonNull View productBeanDivider,
      @NonNull TextView productBeanLabel, @NonNull RecyclerView productBeanRv,
      @NonNull ShimmerFrameLayout productBeanShimmer, @NonNull TextView productChoose,
      @NonNull CounterView productCounter, @NonNull TextView productDescription,
      @NonNull ShimmerFrameLayout productDescriptionShimmer,
      @NonNull ConstraintLayout productDetailsContainer, @NonNull Group productDetailsGroup,
      @NonNull View productDivider, @NonNull ImageView productImage,
      @NonNull CardView productImageContainer, @NonNull ShimmerFrameLayout productImageShimmer,
      @NonNull TextView productPrice, @NonNull ShimmerFrameLayout productPriceShimmer,
      @NonNull Group productShimmerGroup, @NonNull ConstraintLayout productSizeContainer,
      @NonNull SelectableButton productSizeL, @NonNull SelectableButton productSizeM,
      @NonNull SelectableButton productSizeS, @NonNull TextView productTitle,
      @NonNull ShimmerFrameLayout productTitleShimmer) {
    // Arguments arrive in the order bind found them and are stored unchanged; no view is created
    // or altered here.
    this.rootView = rootView;
    this.productAddToCart = productAddToCart;
    this.productAdditionalsContainer = productAdditionalsContainer;
    this.productAdditionalsDivider = productAdditionalsDivider;
    this.productAdditionalsLabel = productAdditionalsLabel;
    this.productAdditionalsRv = productAdditionalsRv;
    this.productAdditionalsShimmer = productAdditionalsShimmer;
    this.productBack = productBack;
    this.productBeanContainer = productBeanContainer;
    this.productBeanDivider = productBeanDivider;
    this.productBeanLabel = productBeanLabel;
    this.productBeanRv = productBeanRv;
    this.productBeanShimmer = productBeanShimmer;
    this.productChoose = productChoose;
    this.productCounter = productCounter;
    this.productDescription = productDescription;
    this.productDescriptionShimmer = productDescriptionShimmer;
    this.productDetailsContainer = productDetailsContainer;
    this.productDetailsGroup = productDetailsGroup;
    this.productDivider = productDivider;
    this.productImage = productImage;
    this.productImageContainer = productImageContainer;
    this.productImageShimmer = productImageShimmer;
    this.productPrice = productPrice;
    this.productPriceShimmer = productPriceShimmer;
    this.productShimmerGroup = productShimmerGroup;
    this.productSizeContainer = productSizeContainer;
    this.productSizeL = productSizeL;
    this.productSizeM = productSizeM;
    this.productSizeS = productSizeS;
    this.productTitle = productTitle;
    this.productTitleShimmer = productTitleShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, not the parent given to inflate, so attaching or detaching
    // is up to the caller.
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are dropped and the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root instead
    // of parent; a non-null parent only supplies the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    // Attaching is done by hand instead, so passing attachToParent true with a null parent fails
    // at addView; a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as any view passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, past the return, to the shared error
    // code below; when every lookup succeeds the return exits first and that code never runs.
    missingId: {
      // Lookups stop at the first miss, so only one absent view is ever reported: if
      // product_add_to_cart is found but product_additionals_container is not, id keeps
      // R.id.product_additionals_container and no later id is tried.
      id = R.id.product_add_to_cart;
      LoadingButton productAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (productAddToCart == null) {
        break missingId;
      }

      id = R.id.product_additionals_container;
      ConstraintLayout productAdditionalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productAdditionalsContainer == null) {
        break missingId;
      }

      id = R.id.product_additionals_divider;
      View productAdditionalsDivider = ViewBindings.findChildViewById(rootView, id);
      if (productAdditionalsDivider == null) {
        break missingId;
      }

      id = R.id.product_additionals_label;
      TextView productAdditionalsLabel = ViewBindings.findChildViewById(rootView, id);
      if (productAdditionalsLabel == null) {
        break missingId;
      }

      id = R.id.product_additionals_rv;
      RecyclerView productAdditionalsRv = ViewBindings.findChildViewById(rootView, id);
      if (productAdditionalsRv == null) {
        break missingId;
      }

      id = R.id.product_additionals_shimmer;
      ShimmerFrameLayout productAdditionalsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (productAdditionalsShimmer == null) {
        break missingId;
      }

      id = R.id.product_back;
      ImageView productBack = ViewBindings.findChildViewById(rootView, id);
      if (productBack == null) {
        break missingId;
      }

      id = R.id.product_bean_container;
      ConstraintLayout productBeanContainer = ViewBindings.findChildViewById(rootView, id);
      if (productBeanContainer == null) {
        break missingId;
      }

      id = R.id.product_bean_divider;
      View productBeanDivider = ViewBindings.findChildViewById(rootView, id);
      if (productBeanDivider == null) {
        break missingId;
      }

      id = R.id.product_bean_label;
      TextView productBeanLabel = ViewBindings.findChildViewById(rootView, id);
      if (productBeanLabel == null) {
        break missingId;
      }

      id = R.id.product_bean_rv;
      RecyclerView productBeanRv = ViewBindings.findChildViewById(rootView, id);
      if (productBeanRv == null) {
        break missingId;
      }

      id = R.id.product_bean_shimmer;
      ShimmerFrameLayout productBeanShimmer = ViewBindings.findChildViewById(rootView, id);
      if (productBeanShimmer == null) {
        break missingId;
      }

      id = R.id.product_choose;
      TextView productChoose = ViewBindings.findChildViewById(rootView, id);
      if (productChoose == null) {
        break missingId;
      }

      id = R.id.product_counter;
      CounterView productCounter = ViewBindings.findChildViewById(rootView, id);
      if (productCounter == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_description_shimmer;
      ShimmerFrameLayout productDescriptionShimmer = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionShimmer == null) {
        break missingId;
      }

      id = R.id.product_details_container;
      ConstraintLayout productDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsContainer == null) {
        break missingId;
      }

      // The Group is looked up like any other child, so it too must exist as a descendant of
      // rootView for binding to succeed.
      id = R.id.product_details_group;
      Group productDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsGroup == null) {
        break missingId;
      }

      id = R.id.product_divider;
      View productDivider = ViewBindings.findChildViewById(rootView, id);
      if (productDivider == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_image_container;
      CardView productImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainer == null) {
        break missingId;
      }

      id = R.id.product_image_shimmer;
      ShimmerFrameLayout productImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (productImageShimmer == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_shimmer;
      ShimmerFrameLayout productPriceShimmer = ViewBindings.findChildViewById(rootView, id);
      if (productPriceShimmer == null) {
        break missingId;
      }

      id = R.id.product_shimmer_group;
      Group productShimmerGroup = ViewBindings.findChildViewById(rootView, id);
      if (productShimmerGroup == null) {
        break missingId;
      }

      id = R.id.product_size_container;
      ConstraintLayout productSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (productSizeContainer == null) {
        break missingId;
      }

      // The size buttons are looked up L, M, then S, so if two of them are missing the earlier one
      // in this order is the one reported.
      id = R.id.product_size_l;
      SelectableButton productSizeL = ViewBindings.findChildViewById(rootView, id);
      if (productSizeL == null) {
        break missingId;
      }

      id = R.id.product_size_m;
      SelectableButton productSizeM = ViewBindings.findChildViewById(rootView, id);
      if (productSizeM == null) {
        break missingId;
      }

      id = R.id.product_size_s;
      SelectableButton productSizeS = ViewBindings.findChildViewById(rootView, id);
      if (productSizeS == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // The last required lookup; passing this check means all thirty-one views were found.
      id = R.id.product_title_shimmer;
      ShimmerFrameLayout productTitleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (productTitleShimmer == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here, even though all child lookups have already succeeded.
      return new FragmentProductBinding((ConstraintLayout) rootView, productAddToCart,
          productAdditionalsContainer, productAdditionalsDivider, productAdditionalsLabel,
          productAdditionalsRv, productAdditionalsShimmer, productBack, productBeanContainer,
          productBeanDivider, productBeanLabel, productBeanRv, productBeanShimmer, productChoose,
          productCounter, productDescription, productDescriptionShimmer, productDetailsContainer,
          productDetailsGroup, productDivider, productImage, productImageContainer,
          productImageShimmer, productPrice, productPriceShimmer, productShimmerGroup,
          productSizeContainer, productSizeL, productSizeM, productSizeS, productTitle,
          productTitleShimmer);
    }
    // getResourceName turns the int id into a full name of the form package:id/entry, so a missing
    // product_bean_rv yields a name ending in id/product_bean_rv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull return of bind and both inflate
    // overloads true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
