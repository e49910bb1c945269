/*
 * Converts the delivery screen's single required OrderCafe argument between a typed object and
 * either a Bundle or a SavedStateHandle, always under the key "cafe". The two writers pick
 * Parcelable or Serializable storage by checking at runtime which interface the OrderCafe class
 * implements. The two readers look up the same key. Each reader throws IllegalArgumentException
 * when the key is absent or holds null, so a round trip only works when the writer and reader
 * agree on "cafe".
 */
package lt.solderel.android.coffeeinn.fragments.order.delivery

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe

data class DeliveryFragmentArgs(
    val cafe: OrderCafe
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java)) {
            result.putParcelable("cafe", this.cafe as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
            result.putSerializable("cafe", this.cafe as Serializable)
        } else {
            // The check is on the OrderCafe class rather than the instance, so this either fails
            // for every call or for none.
            throw UnsupportedOperationException(OrderCafe::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryFragmentArgs {
            // Setting the class loader before reading lets the Bundle unparcel an OrderCafe
            // defined among the app's own classes.
            bundle.classLoader = DeliveryFragmentArgs::class.java.classLoader
            val __cafe : OrderCafe?
            if (bundle.containsKey("cafe")) {
                if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    // The value is cast to a nullable type so that a stored null reaches the
                    // explicit check below instead of failing inside the cast.
                    __cafe = bundle.get("cafe") as OrderCafe?
                } else {
                    throw UnsupportedOperationException(OrderCafe::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__cafe == null) {
                    throw IllegalArgumentException("Argument \"cafe\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                // The argument has no default value, so a missing key cannot be filled in and is
                // treated as an error.
                throw IllegalArgumentException("Required argument \"cafe\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return DeliveryFragmentArgs(__cafe)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeliveryFragmentArgs {
            val __cafe : OrderCafe?
            if (savedStateHandle.contains("cafe")) {
                if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    // This uses the same type test as fromBundle, but it reads the object directly
                    // from the handle without setting a class loader.
                    __cafe = savedStateHandle.get<OrderCafe?>("cafe")
                } else {
                    throw UnsupportedOperationException(OrderCafe::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__cafe == null) {
                    throw IllegalArgumentException("Argument \"cafe\" is marked as non-null but was " +
                            "passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cafe\" is missing and does " +
                        "not have an android:defaultValue")
            }
            // On this path __cafe is non-null, because every missing or null case above has
            // already thrown.
            return DeliveryFragmentArgs(__cafe)
        }
    }
}
