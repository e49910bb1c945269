/*
 * Stores one boolean flag, whether points are used, in private "MyPrefs" preferences from the
 * application context. The flag reads false until it is saved.
 */
package lt.solderel.android.coffeeinn.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CaffeineSharedPrefs @Inject constructor(@ApplicationContext context: Context) {
    private val sharedPref = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

    /**
     * apply writes to disk in the background but updates memory at once, so an immediate get sees
     * the new value.
     */
    fun saveIsUsingPoint(isUsingPoints: Boolean) {
        sharedPref.edit().putBoolean(IS_USING_POINTS, isUsingPoints).apply()
    }

    fun getIsUsingPoints(): Boolean =
        sharedPref.getBoolean(IS_USING_POINTS, false)

    companion object {
        const val IS_USING_POINTS = "is_using_points"
    }
}
