@file:JvmName("FragmentExtensionsKt")

package lt.solderel.android.coffeeinn.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController

// This extension function passes data to the previous back stack entry of the current fragment's navigation controller.
fun <T : Any> Fragment.setBackStackData(key: String, data: T, doBack: Boolean = true) {
    // Get the previous back stack entry from the current fragment's navigation controller.
    val previousBackStackEntry = findNavController().previousBackStackEntry
    // Set the data in the previous back stack entry's saved state handle with the given key.
    previousBackStackEntry?.savedStateHandle?.set(key, data)
    // If doBack is true, pop the current fragment off the back stack.
    if (doBack) findNavController().popBackStack()
}

// This extension function retrieves data stored under the given key in the back stack entry with the given ID
fun <T> Fragment.getBackStackData(id: Int, key: String, result: (result: T) -> Unit) {
    // Get the back stack entry with the given ID
    val navBackStackEntry = findNavController().getBackStackEntry(id)
    // Define an observer to handle lifecycle events for the back stack entry
    val observer = LifecycleEventObserver { _, event ->
        // If the back stack entry is resumed and the saved state handle contains the given key...
        if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains(key)) {
            // ...retrieve the value associated with the key and pass it to the provided result callback.
            navBackStackEntry.savedStateHandle.get<T?>(key)?.let { value ->
                result(value)
            }
            // ...and remove the value from the saved state handle.
            navBackStackEntry.savedStateHandle.remove<T>(key)
        }
    }
    // Add the observer to the back stack entry's lifecycle
    navBackStackEntry.lifecycle.addObserver(observer)
    // Define an observer to handle lifecycle events for this fragment's view
    val viewLifecycleOwnerObserver = LifecycleEventObserver { _, event ->
        // If this fragment's view is destroyed...
        if (event == Lifecycle.Event.ON_DESTROY) {
            // ...remove the observer from the back stack entry's lifecycle
            navBackStackEntry.lifecycle.removeObserver(observer)
        }
    }
    // Add the observer to this fragment's view lifecycle
    viewLifecycleOwner.lifecycle.addObserver(viewLifecycleOwnerObserver)
}
