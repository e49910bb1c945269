@file:JvmName("IntUtilsKt")

package lt.solderel.android.coffeeinn.utils

import android.content.res.Resources

// Multiplies the value by the system display density, converting dp to pixels.
// Returns the result truncated to an integer.
fun Int.toDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
