/*
 * Navigation arguments for a single past order. They can be written to and read back from either a
 * Bundle or a SavedStateHandle under the key "orderId". Both readers reject input in which the key
 * is missing or its value is null, throwing IllegalArgumentException with a different message for
 * each case. A successful read therefore always yields a non-null id.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderHistory

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for one past order. orderId is required; toBundle and fromBundle share the key.
 */
data class OrderHistoryFragmentArgs(
  val orderId: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString("orderId", this.orderId)
    return bundle
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderId", this.orderId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderHistoryFragmentArgs {
      // Sets this class's loader before the bundle reads its values, so any parceled content is
      // resolved with the app's classes.
      bundle.setClassLoader(OrderHistoryFragmentArgs::class.java.getClassLoader())
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return OrderHistoryFragmentArgs(__orderId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderHistoryFragmentArgs {
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return OrderHistoryFragmentArgs(__orderId)
    }
  }
}
