/*
 * Carries the three navigation arguments for the products screen: a cafe object, a title and a
 * category id. It converts them to and from a Bundle or a SavedStateHandle under the keys "cafe",
 * "title" and "categoryId". The writers choose Parcelable or Serializable storage for the cafe by
 * checking OrderCafe's class at runtime. The readers look each value up by the same key and reject
 * a missing or null entry with IllegalArgumentException, so whatever toBundle or
 * toSavedStateHandle writes is what fromBundle or fromSavedStateHandle expects.
 */
package lt.solderel.android.coffeeinn.fragments.order.products

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe

data class ProductsFragmentArgs(
    val cafe: OrderCafe,
    val title: String,
    val categoryId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check comes first, so a type implementing both interfaces is stored as
        // Parcelable; the branch depends only on OrderCafe's class, never on the instance.
        if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java)) {
            result.putParcelable("cafe", this.cafe as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
            result.putSerializable("cafe", this.cafe as Serializable)
        } else {
            // Reached only if OrderCafe implements neither interface, in which case every call
            // throws before anything is returned.
            throw UnsupportedOperationException(OrderCafe::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putString("categoryId", this.categoryId)
        return result
    }

    /**
     * Mirrors toBundle key for key, but writes into a SavedStateHandle, for code that reads its
     * arguments from saved state rather than from a Bundle.
     */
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
        result.set("title", this.title)
        result.set("categoryId", this.categoryId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductsFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel the cafe object
            // with this app's classes rather than the default loader.
            bundle.classLoader = ProductsFragmentArgs::class.java.classLoader
            val __cafe : OrderCafe?
            if (bundle.containsKey("cafe")) {
                if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    // Untyped get returns whichever form was stored, Parcelable or Serializable,
                    // and the cast turns it back into OrderCafe; a stored value of some other type
                    // would fail here with ClassCastException.
                    __cafe = bundle.get("cafe") as OrderCafe?
                } else {
                    throw UnsupportedOperationException(OrderCafe::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is true for a key explicitly mapped to null, so a null value is
                // checked separately from a missing key and gets its own message.
                if (__cafe == null) {
                    throw IllegalArgumentException("Argument \"cafe\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cafe\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __categoryId : String?
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getString("categoryId")
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three keys were present and non-null, so the nullable locals
            // smart-cast to the constructor's non-null types.
            return ProductsFragmentArgs(__cafe, __title, __categoryId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductsFragmentArgs {
            // Same checks in the same order (cafe, title, categoryId) as fromBundle, so the first
            // missing or null argument decides which exception is thrown.
            val __cafe : OrderCafe?
            if (savedStateHandle.contains("cafe")) {
                if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    __cafe = savedStateHandle.get<OrderCafe?>("cafe")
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
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle.get<String?>("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __categoryId : String?
            if (savedStateHandle.contains("categoryId")) {
                __categoryId = savedStateHandle.get<String?>("categoryId")
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            return ProductsFragmentArgs(__cafe, __title, __categoryId)
        }
    }
}
