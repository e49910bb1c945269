/*
 * Carries the two arguments an order summary screen needs, a cafe and a note, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "cafe" and "note". The writers fill both
 * keys and the readers look for the same strings, so any key must be changed on both sides
 * together. Each direction decides at run time whether to store the cafe as Parcelable or
 * Serializable by checking OrderCafe's class, and it throws if the class is neither. The readers
 * reject a missing or null value for either key with IllegalArgumentException.
 */
package lt.solderel.android.coffeeinn.fragments.order.OrderSummary

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import lt.solderel.android.coffeeinn.models.order.orderCafe.OrderCafe

data class OrderSummaryFragmentArgs(
        val cafe: OrderCafe,
        val note: String
) : NavArgs {
    /**
     * The warning is suppressed because the cast is guarded by the isAssignableFrom check below,
     * which runs at run time.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java)) {
            result.putParcelable("cafe", this.cafe as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
            result.putSerializable("cafe", this.cafe as Serializable)
        } else {
            // This branch is reached only when OrderCafe implements neither interface, so no
            // Bundle is returned.
            throw UnsupportedOperationException(OrderCafe::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("note", this.note)
        return result
    }

    /**
     * Mirrors toBundle, with the same keys and the same Parcelable-first order, but fills a
     * SavedStateHandle.
     */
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
        result.set("note", this.note)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderSummaryFragmentArgs {
            // The bundle's class loader is set to this class's loader before any read, so the
            // stored cafe can be rebuilt as an OrderCafe.
            bundle.setClassLoader(OrderSummaryFragmentArgs::class.java.classLoader)
            val __cafe : OrderCafe?
            if (bundle.containsKey("cafe")) {
                if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    // bundle.get returns the value whichever way it was stored, so one read covers
                    // both cases; a value of another type under "cafe" fails at this cast.
                    __cafe = bundle.get("cafe") as OrderCafe?
                } else {
                    throw UnsupportedOperationException(OrderCafe::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key can be present with a null value, so passing containsKey is not enough and
                // this check is still needed.
                if (__cafe == null) {
                    throw IllegalArgumentException("Argument \"cafe\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cafe\" is missing and does not have an android:defaultValue")
            }
            val __note : String?
            if (bundle.containsKey("note")) {
                // getString also returns null when "note" holds a non-String value, so a wrong
                // type ends in the same exception.
                __note = bundle.getString("note")
                if (__note == null) {
                    throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
            }
            return OrderSummaryFragmentArgs(__cafe, __note)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderSummaryFragmentArgs {
            // Applies the same checks as fromBundle, but it sets no class loader before reading.
            val __cafe : OrderCafe?
            if (savedStateHandle.contains("cafe")) {
                if (Parcelable::class.java.isAssignableFrom(OrderCafe::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderCafe::class.java)) {
                    __cafe = savedStateHandle.get("cafe")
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
            val __note : String?
            if (savedStateHandle.contains("note")) {
                __note = savedStateHandle["note"]
                if (__note == null) {
                    throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
            }
            return OrderSummaryFragmentArgs(__cafe, __note)
        }
    }
}
