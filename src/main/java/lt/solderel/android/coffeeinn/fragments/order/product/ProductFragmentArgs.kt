/*
 * Carries the arguments for the product screen: a required productId and cafe, an optional
 * inCartProductId, an optional MenuProduct and an isEdit flag that defaults to false. toBundle and
 * toSavedStateHandle write each value under a key named after its property. fromBundle and
 * fromSavedStateHandle read the same keys back and throw IllegalArgumentException when productId
 * or cafe is missing or null. The object values, product and cafe, are stored as Parcelable or as
 * Serializable depending on which interface their class implements, and Parcelable is checked
 * first.
 */
package lt.solderel.android.coffeeinn.fragments.order.product

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import lt.solderel.android.coffeeinn.models.order.menu.MenuProduct
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe

data class ProductFragmentArgs(
  val productId: String,
  val cafe: OrderCafe,
  val inCartProductId: String? = null,
  val product: MenuProduct? = null,
  val isEdit: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val bundle = Bundle()
    // A null inCartProductId is still written as a null entry, so the key exists and fromBundle
    // reads it back as null.
    bundle.putString("inCartProductId", this.inCartProductId)
    bundle.putString("productId", this.productId)
    // The check is on the class, not the value, so every call takes the same branch, and a class
    // that implements both interfaces is stored as Parcelable. A null product is stored as a null
    // entry under whichever branch is chosen.
    if (Parcelable::class.java.isAssignableFrom(MenuProduct::class.java)) {
      bundle.putParcelable("product", this.product as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MenuProduct::class.java)) {
      bundle.putSerializable("product", this.product as Serializable?)
    }
    bundle.putBoolean("isEdit", this.isEdit)
    // cafe is required, so a class that is neither Parcelable nor Serializable makes toBundle
    // throw UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java)) {
      bundle.putParcelable("cafe", this.cafe as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
      bundle.putSerializable("cafe", this.cafe as Serializable)
    } else {
      throw UnsupportedOperationException(OrderCafe::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return bundle
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same keys and type checks as toBundle, so fromSavedStateHandle reads back each
    // value written here under the same name.
    result.set("inCartProductId", this.inCartProductId)
    result.set("productId", this.productId)
    if (Parcelable::class.java.isAssignableFrom(MenuProduct::class.java)) {
      result.set("product", this.product as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MenuProduct::class.java)) {
      result.set("product", this.product as Serializable?)
    }
    result.set("isEdit", this.isEdit)
    if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java)) {
      result.set("cafe", this.cafe as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
      result.set("cafe", this.cafe as Serializable)
    } else {
      throw UnsupportedOperationException(OrderCafe::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun fromBundle(bundle: Bundle): ProductFragmentArgs {
      // Sets the class loader first, so any parcelled product or cafe value can be recreated with
      // this app's classes when it is read.
      bundle.setClassLoader(ProductFragmentArgs::class.java.getClassLoader())
      val __inCartProductId : String?
      if (bundle.containsKey("inCartProductId")) {
        // An inCartProductId that is present but null stays null; only productId and cafe are
        // required.
        __inCartProductId = bundle.getString("inCartProductId")
      } else {
        __inCartProductId = null
      }
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __product : MenuProduct?
      if (bundle.containsKey("product")) {
        // The key holds whatever toBundle stored, and the cast to MenuProduct? works for both the
        // Parcelable and the Serializable form. A type with neither interface throws here even
        // though the key exists.
        if (Parcelable::class.java.isAssignableFrom(MenuProduct::class.java) ||
            Serializable::class.java.isAssignableFrom(MenuProduct::class.java)) {
          __product = bundle.get("product") as MenuProduct?
        } else {
          throw UnsupportedOperationException(MenuProduct::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __product = null
      }
      val __isEdit : Boolean
      // A missing isEdit falls back to false, the same default the constructor uses.
      if (bundle.containsKey("isEdit")) {
        __isEdit = bundle.getBoolean("isEdit")
      } else {
        __isEdit = false
      }
      val __cafe : OrderCafe?
      if (bundle.containsKey("cafe")) {
        if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
          __cafe = bundle.get("cafe") as OrderCafe?
        } else {
          throw UnsupportedOperationException(OrderCafe::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A cafe key that holds null is rejected the same way as a missing key, so the non-null
        // cafe property is never null.
        if (__cafe == null) {
          throw IllegalArgumentException("Argument \"cafe\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cafe\" is missing and does not have an android:defaultValue")
      }
      // The constructor takes productId and cafe first, so the values are passed in that order
      // rather than in the order they were read.
      return ProductFragmentArgs(__productId, __cafe, __inCartProductId, __product, __isEdit)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductFragmentArgs {
      val __inCartProductId : String?
      if (savedStateHandle.contains("inCartProductId")) {
        __inCartProductId = savedStateHandle["inCartProductId"]
      } else {
        __inCartProductId = null
      }
      val __productId : String?
      if (savedStateHandle.contains("productId")) {
        __productId = savedStateHandle["productId"]
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __product : MenuProduct?
      if (savedStateHandle.contains("product")) {
        if (Parcelable::class.java.isAssignableFrom(MenuProduct::class.java) ||
            Serializable::class.java.isAssignableFrom(MenuProduct::class.java)) {
          // SavedStateHandle returns the stored object as it is, typed by the declared
          // MenuProduct? variable, so no explicit cast is written here.
          __product = savedStateHandle["product"]
        } else {
          throw UnsupportedOperationException(MenuProduct::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __product = null
      }
      val __isEdit : Boolean?
      if (savedStateHandle.contains("isEdit")) {
        __isEdit = savedStateHandle["isEdit"]
        // Here a key that holds null throws, whereas getBoolean in fromBundle would return false
        // for it.
        if (__isEdit == null) {
          throw IllegalArgumentException("Argument \"isEdit\" of type boolean does not support null values")
        }
      } else {
        __isEdit = false
      }
      val __cafe : OrderCafe?
      if (savedStateHandle.contains("cafe")) {
        if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
          __cafe = savedStateHandle["cafe"]
        } else {
          throw UnsupportedOperationException(OrderCafe::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cafe == null) {
          throw IllegalArgumentException("Argument \"cafe\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cafe\" is missing and does not have an android:defaultValue")
      }
      return ProductFragmentArgs(__productId, __cafe, __inCartProductId, __product, __isEdit)
    }
  }
}
