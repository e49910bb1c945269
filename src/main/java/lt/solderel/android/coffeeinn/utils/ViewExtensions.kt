/*
 * Small extensions on Android views and fragments that toggle shimmer on a ConstraintLayout
 * Group's members, show a one-button dialog, tint a whole Lottie animation, switch a
 * HighlightEditText's inner field between editable and read-only, and hide the soft keyboard. Each
 * function acts only on its receiver and arguments and keeps no state of its own.
 */
package lt.solderel.android.coffeeinn.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.ColorFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.facebook.shimmer.ShimmerFrameLayout
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.custom.HighlightEditText

/**
 * A Group holds only view ids, so each referenced view is looked up through the group's parent;
 * the id is skipped if the parent is not a View, the id is not found, or the view is not a
 * ShimmerFrameLayout.
 */
fun Group.handleShimmerEffect(isLoading: Boolean) {
    referencedIds.forEach { id ->
        (parent as? View)?.findViewById<View>(id)?.let { view ->
            if (view is ShimmerFrameLayout) {
                if (isLoading) {
                    view.startShimmer()
                } else {
                    view.stopShimmer()
                }
            }
        }
    }
}

/**
 * Uses the fragment's context and string resources, so the fragment must be attached; the title is
 * the resource formatted with name, and OK only dismisses.
 */
fun Fragment.showMaxDialog(name: String) {
    AlertDialog.Builder(context)
        .setTitle(getString(R.string.product_modifier_max_selected, name))
        .setPositiveButton("OK") { _, _ ->
        }
        .show()
}


/**
 * color is a color resource id resolved through ContextCompat, and the "**" key path matches every
 * layer, so the filter tints the entire animation.
 */
fun LottieAnimationView.changeLottieColor(color: Int) {
    val simpleColorFilter = SimpleColorFilter(ContextCompat.getColor(context, color))
    val keyPath = KeyPath("**")
    val callback: LottieValueCallback<ColorFilter> = LottieValueCallback<ColorFilter>(simpleColorFilter)
    addValueCallback<ColorFilter>(keyPath, LottieProperty.COLOR_FILTER, callback)
}

/**
 * All four flags are set together, so false leaves the inner field unfocusable, cursorless and
 * disabled, and true restores all four.
 */
fun HighlightEditText.setEditable(isEditable: Boolean) {
    editField.apply {
        isFocusable = isEditable
        isFocusableInTouchMode = isEditable
        isCursorVisible = isEditable
        isEnabled = isEditable
    }
}

/**
 * Closes the soft keyboard of the window this view is in.
 */
fun View.hideKeyboard() {
    // If the service lookup does not yield an InputMethodManager, the call is skipped; windowToken
    // picks the window, and 0 passes no hide flags.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Only delegates to View.hideKeyboard; the fragment receiver itself is not used.
 */
fun Fragment.hideKeyboard(view: View) {
    view.hideKeyboard()
}
