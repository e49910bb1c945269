/*
 * Holds typed references to the nineteen views of the fragment_wallet layout under a
 * RelativeLayout root, so callers reach each view through a field instead of looking it up by ID.
 * Either inflate overload turns the layout into a view tree and passes its root to bind. bind
 * finds every required child once, in a fixed order, and hands them all to the private
 * constructor. Nothing is built while a view is missing, because bind throws before the
 * constructor runs. As a result, every public field is non-null and final for the life of the
 * object.
 */
package lt.solderel.android.coffeeinn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;

import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.ColoredProgressBar;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import lt.solderel.android.coffeeinn.custom.LoadingButton;

public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view handed to bind, cast to
   * RelativeLayout, not a view found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final ImageView faqButton;

  @NonNull
  public final LoadingButton promoCodeButton;

  @NonNull
  public final HighlightEditText promoEditText;

  @NonNull
  public final LoadingButton transactionHistoryButton;

  @NonNull
  public final LoadingButton walletAddCredit;

  @NonNull
  public final LoadingButton walletAddLoyalty;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final ConstraintLayout walletBalanceContainer;

  @NonNull
  public final ImageView walletBarcode;

  @NonNull
  public final TextView walletBarcodeNumbers;

  @NonNull
  public final ScrollView walletContainer;

  @NonNull
  public final ImageView walletEmptyImage;

  @NonNull
  public final ImageView walletGiftBackground;

  @NonNull
  public final ColoredProgressBar walletProgress;

  @NonNull
  public final RecyclerView walletRecycler;

  @NonNull
  public final RelativeLayout walletWelcomeContainer;

  @NonNull
  public final TextView walletWelcomeDescription;

  @NonNull
  public final TextView walletWelcomeTitle;

  /**
   * Private so that every instance comes through bind, which has already rejected each null
   * argument; the constructor only stores the references.
   */
  private FragmentWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull FadingEdgeLayout fadingEdgeLayout, @NonNull ImageView faqButton,
      @NonNull LoadingButton promoCodeButton, @NonNull HighlightEditText promoEditText,
      @NonNull LoadingButton transactionHistoryButton, @NonNull LoadingButton walletAddCredit,
      @NonNull LoadingButton walletAddLoyalty, @NonNull TextView walletBalance,
      @NonNull ConstraintLayout walletBalanceContainer, @NonNull ImageView walletBarcode,
      @NonNull TextView walletBarcodeNumbers, @NonNull ScrollView walletContainer,
      @NonNull ImageView walletEmptyImage, @NonNull ImageView walletGiftBackground,
      @NonNull ColoredProgressBar walletProgress, @NonNull RecyclerView walletRecycler,
      @NonNull RelativeLayout walletWelcomeContainer, @NonNull TextView walletWelcomeDescription,
      @NonNull TextView walletWelcomeTitle) {
    this.rootView = rootView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.faqButton = faqButton;
    this.promoCodeButton = promoCodeButton;
    this.promoEditText = promoEditText;
    this.transactionHistoryButton = transactionHistoryButton;
    this.walletAddCredit = walletAddCredit;
    this.walletAddLoyalty = walletAddLoyalty;
    this.walletBalance = walletBalance;
    this.walletBalanceContainer = walletBalanceContainer;
    this.walletBarcode = walletBarcode;
    this.walletBarcodeNumbers = walletBarcodeNumbers;
    this.walletContainer = walletContainer;
    this.walletEmptyImage = walletEmptyImage;
    this.walletGiftBackground = walletGiftBackground;
    this.walletProgress = walletProgress;
    this.walletRecycler = walletRecycler;
    this.walletWelcomeContainer = walletWelcomeContainer;
    this.walletWelcomeDescription = walletWelcomeDescription;
    this.walletWelcomeTitle = walletWelcomeTitle;
  }

  /**
   * Returns the root with its concrete RelativeLayout type, narrowing the plain View return type
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays detached; the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build the root's layout parameters for
    // that container. Attaching is always left to the explicit addView below. When attachToParent
    // is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same whether or not the root was just attached.
    return bind(root);
  }

  /**
   * Looks up each child of rootView in field order. Each step writes the ID into id before the
   * lookup, so when a lookup returns null, the break leaves id naming that view. For example, if
   * wallet_balance were absent, the first seven lookups succeed, id becomes R.id.wallet_balance,
   * and the break skips the remaining lookups and the constructor. Only the first missing view is
   * reported, even when several are absent.
   */
  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fading_edge_layout;
      // findChildViewById searches only the descendants of rootView, not rootView itself. If
      // rootView is not a ViewGroup, every lookup returns null and bind throws on the first ID.
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.faqButton;
      ImageView faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.promoCodeButton;
      LoadingButton promoCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeButton == null) {
        break missingId;
      }

      id = R.id.promoEditText;
      HighlightEditText promoEditText = ViewBindings.findChildViewById(rootView, id);
      if (promoEditText == null) {
        break missingId;
      }

      id = R.id.transactionHistoryButton;
      LoadingButton transactionHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryButton == null) {
        break missingId;
      }

      id = R.id.wallet_add_credit;
      LoadingButton walletAddCredit = ViewBindings.findChildViewById(rootView, id);
      if (walletAddCredit == null) {
        break missingId;
      }

      id = R.id.wallet_add_loyalty;
      LoadingButton walletAddLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (walletAddLoyalty == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.wallet_balance_container;
      ConstraintLayout walletBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceContainer == null) {
        break missingId;
      }

      id = R.id.wallet_barcode;
      ImageView walletBarcode = ViewBindings.findChildViewById(rootView, id);
      if (walletBarcode == null) {
        break missingId;
      }

      id = R.id.wallet_barcode_numbers;
      TextView walletBarcodeNumbers = ViewBindings.findChildViewById(rootView, id);
      if (walletBarcodeNumbers == null) {
        break missingId;
      }

      id = R.id.wallet_container;
      ScrollView walletContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      id = R.id.wallet_empty_image;
      ImageView walletEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (walletEmptyImage == null) {
        break missingId;
      }

      id = R.id.wallet_gift_background;
      ImageView walletGiftBackground = ViewBindings.findChildViewById(rootView, id);
      if (walletGiftBackground == null) {
        break missingId;
      }

      id = R.id.wallet_progress;
      ColoredProgressBar walletProgress = ViewBindings.findChildViewById(rootView, id);
      if (walletProgress == null) {
        break missingId;
      }

      id = R.id.wallet_recycler;
      RecyclerView walletRecycler = ViewBindings.findChildViewById(rootView, id);
      if (walletRecycler == null) {
        break missingId;
      }

      id = R.id.wallet_welcome_container;
      RelativeLayout walletWelcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletWelcomeContainer == null) {
        break missingId;
      }

      id = R.id.wallet_welcome_description;
      TextView walletWelcomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (walletWelcomeDescription == null) {
        break missingId;
      }

      id = R.id.wallet_welcome_title;
      TextView walletWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletWelcomeTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so binding a view that is not a RelativeLayout fails here
      // with ClassCastException after every child was found.
      return new FragmentWalletBinding((RelativeLayout) rootView, fadingEdgeLayout, faqButton,
          promoCodeButton, promoEditText, transactionHistoryButton, walletAddCredit,
          walletAddLoyalty, walletBalance, walletBalanceContainer, walletBarcode,
          walletBarcodeNumbers, walletContainer, walletEmptyImage, walletGiftBackground,
          walletProgress, walletRecycler, walletWelcomeContainer, walletWelcomeDescription,
          walletWelcomeTitle);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/entry name so the message names the view; it throws Resources.NotFoundException
    // instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers of bind and inflate rely on a non-null
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
