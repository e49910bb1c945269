/*
 * Carries one nullable Coordinate between navigation destinations, converting it to and from a
 * Bundle or a SavedStateHandle under the key "coordinate". Each conversion checks at runtime
 * whether Coordinate implements Parcelable or Serializable and uses the matching storage call,
 * throwing UnsupportedOperationException if it implements neither. Reading requires the key to be
 * present and throws IllegalArgumentException otherwise, since there is no default value.
 */
package lt.solderel.android.coffeeinn.fragments.order.search

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import lt.solderel.android.coffeeinn.models.Coordinate

data class SearchShopFragmentArgs(
  val coordinate: Coordinate?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Coordinate implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Coordinate::class.java)) {
      // The nullable cast lets a null coordinate be stored under the key.
      result.putParcelable("coordinate", this.coordinate as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Coordinate::class.java)) {
      result.putSerializable("coordinate", this.coordinate as Serializable?)
    } else {
      throw UnsupportedOperationException(Coordinate::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Coordinate::class.java)) {
      result.set("coordinate", this.coordinate as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Coordinate::class.java)) {
      result.set("coordinate", this.coordinate as Serializable?)
    } else {
      throw UnsupportedOperationException(Coordinate::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
    public fun fromBundle(bundle: Bundle): SearchShopFragmentArgs {
      // Pointing the Bundle at this class's loader lets it rebuild the stored Coordinate when
      // unparcelling.
      bundle.classLoader = SearchShopFragmentArgs::class.java.classLoader
      val __coordinate : Coordinate?
      if (bundle.containsKey("coordinate")) {
        if (Parcelable::class.java.isAssignableFrom(Coordinate::class.java) ||
            Serializable::class.java.isAssignableFrom(Coordinate::class.java)) {
          // The untyped get is why DEPRECATION is suppressed; casting to Coordinate? lets a stored
          // null through.
          __coordinate = bundle.get("coordinate") as Coordinate?
        } else {
          throw UnsupportedOperationException(Coordinate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"coordinate\" is missing and does not have an android:defaultValue")
      }
      return SearchShopFragmentArgs(__coordinate)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchShopFragmentArgs {
      val __coordinate : Coordinate?
      if (savedStateHandle.contains("coordinate")) {
        if (Parcelable::class.java.isAssignableFrom(Coordinate::class.java) ||
            Serializable::class.java.isAssignableFrom(Coordinate::class.java)) {
          __coordinate = savedStateHandle["coordinate"] as Coordinate?
        } else {
          throw UnsupportedOperationException(Coordinate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"coordinate\" is missing and does not have an android:defaultValue")
      }
      return SearchShopFragmentArgs(__coordinate)
    }
  }
}
