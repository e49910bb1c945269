/*
 * Holds the one required cafe string argument for the product categories screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "cafe". The two companion factories throw
 * IllegalArgumentException when the key is missing or its value is null. An instance built through
 * either of them therefore always has a non-null cafe.
 */
package lt.solderel.android.coffeeinn.fragments.order.productCategories

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductCategoriesFragmentArgs(
    val cafe: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("cafe", this.cafe)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("cafe", this.cafe)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductCategoriesFragmentArgs {
            // The bundle's class loader is set to this class's own loader before any value is read
            // from it.
            bundle.classLoader = ProductCategoriesFragmentArgs::class.java.classLoader
            val __cafe : String?
            if (bundle.containsKey("cafe")) {
                __cafe = bundle.getString("cafe")
                // A key that is present but holds null gets its own error, separate from a missing
                // key, so the two cases can be told apart.
                if (__cafe == null) {
                    throw IllegalArgumentException("Argument \"cafe\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cafe\" is missing and does not have an android:defaultValue")
            }
            return ProductCategoriesFragmentArgs(__cafe)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductCategoriesFragmentArgs {
            val __cafe : String?
            if (savedStateHandle.contains("cafe")) {
                // The value is read as a nullable String, so a null stored under the key reaches
                // the null check below rather than failing here.
                __cafe = savedStateHandle["cafe"]
                if (__cafe == null) {
                    throw IllegalArgumentException("Argument \"cafe\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cafe\" is missing and does not have an android:defaultValue")
            }
            return ProductCategoriesFragmentArgs(__cafe)
        }
    }
}
