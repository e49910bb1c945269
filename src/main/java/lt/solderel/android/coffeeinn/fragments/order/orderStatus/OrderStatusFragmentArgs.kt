/*
 * Carries the arguments for the order status screen: a required order status string and an
 * isFromHome flag that defaults to false. toBundle and toSavedStateHandle write both values under
 * the keys "orderStatus" and "isFromHome". fromBundle and fromSavedStateHandle read them back
 * under the same keys, so each writer and its reader must stay in step when a key is renamed.
 */
package lt.solderel.android.coffeeinn.fragments.order.orderStatus

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderStatusFragmentArgs(
  val orderStatus: String,
  val isFromHome: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString("orderStatus", this.orderStatus)
    bundle.putBoolean("isFromHome", this.isFromHome)
    return bundle
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderStatus", this.orderStatus)
    result.set("isFromHome", this.isFromHome)
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun fromBundle(bundle: Bundle): OrderStatusFragmentArgs {
      // Sets the bundle's class loader before any value is read, so stored values are unparcelled
      // with this app's classes.
      bundle.setClassLoader(OrderStatusFragmentArgs::class.java.getClassLoader())
      val __orderStatus : String?
      if (bundle.containsKey("orderStatus")) {
        __orderStatus = bundle.getString("orderStatus")
        // A key that is present but holds null is rejected just like a missing key, so the
        // non-null orderStatus property always gets a real string.
        if (__orderStatus == null) {
          throw IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderStatus\" is missing and does not have an android:defaultValue")
      }
      val __isFromHome : Boolean
      // A missing isFromHome falls back to false, which matches the constructor default.
      if (bundle.containsKey("isFromHome")) {
        __isFromHome = bundle.getBoolean("isFromHome")
      } else {
        __isFromHome = false
      }
      return OrderStatusFragmentArgs(__orderStatus, __isFromHome)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OrderStatusFragmentArgs {
      val __orderStatus : String?
      if (savedStateHandle.contains("orderStatus")) {
        __orderStatus = savedStateHandle["orderStatus"]
        if (__orderStatus == null) {
          throw IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderStatus\" is missing and does not have an android:defaultValue")
      }
      val __isFromHome : Boolean?
      if (savedStateHandle.contains("isFromHome")) {
        __isFromHome = savedStateHandle["isFromHome"]
        // Unlike the bundle path, a stored null throws here rather than becoming false, because
        // SavedStateHandle hands back the raw stored object.
        if (__isFromHome == null) {
          throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
        }
      } else {
        __isFromHome = false
      }
      return OrderStatusFragmentArgs(__orderStatus, __isFromHome)
    }
  }
}
