/*
 * Carries the cart screen's one navigation argument, a nullable OrderCafe, and moves it into and
 * out of a Bundle or a SavedStateHandle under the key "cafe". Writing picks Parcelable or
 * Serializable storage by checking OrderCafe's class at runtime. Reading requires the key to be
 * present and throws IllegalArgumentException otherwise, and every direction throws
 * UnsupportedOperationException when OrderCafe implements neither interface. The key string must
 * stay identical across all four methods.
 */
package lt.solderel.android.coffeeinn.fragments.order.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe

data class CartFragmentArgs(
    val cafe: OrderCafe?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java)) {
            result.putParcelable("cafe", this.cafe as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
            result.putSerializable("cafe", this.cafe as Serializable?)
        } else {
            throw UnsupportedOperationException(OrderCafe::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java)) {
            // Same type choice and key as toBundle, applied to a SavedStateHandle instead.
            result.set("cafe", this.cafe as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
            result.set("cafe", this.cafe as Serializable?)
        } else {
            throw UnsupportedOperationException(OrderCafe::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartFragmentArgs {
            // The bundle needs this class loader to rebuild OrderCafe from the app's classes when
            // unparcelling.
            bundle.classLoader = CartFragmentArgs::class.java.classLoader
            val __cafe : OrderCafe?
            if (bundle.containsKey("cafe")) {
                if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    __cafe = bundle.get("cafe") as OrderCafe?
                } else {
                    throw UnsupportedOperationException(OrderCafe::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cafe\" is missing and does not have an android:defaultValue")
            }
            return CartFragmentArgs(__cafe)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CartFragmentArgs {
            val __cafe : OrderCafe?
            if (savedStateHandle.contains("cafe")) {
                if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    // Same rules as fromBundle: a stored null is accepted, a missing key throws.
                    __cafe = savedStateHandle.get<OrderCafe?>("cafe")
                } else {
                    throw UnsupportedOperationException(OrderCafe::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cafe\" is missing and does not have an android:defaultValue")
            }
            return CartFragmentArgs(__cafe)
        }
    }
}
