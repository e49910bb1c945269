package lt.solderel.android.coffeeinn.fragments.order.OrderSummary

import android.content.Context
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import lt.solderel.android.coffeeinn.App
import lt.solderel.android.coffeeinn.activities.MainActivity
import lt.solderel.android.coffeeinn.utils.TrackerUtils

/**
 * BaseFragment's counterpart for bottom sheets hosted by MainActivity: the same layout, setup and
 * screen tracking hooks, and the activity at hand. As a navigation destination inside a container
 * it shows as a plain fragment; shown on its own it opens as a sheet.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var mActivity: MainActivity

    abstract fun getLayoutId(): Int
    open fun getScreenTrackerName(): TrackerUtils.ScreenName? = null
    abstract fun setupViews()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException under any activity other than MainActivity.
        mActivity = activity as MainActivity
    }

    override fun onResume() {
        super.onResume()
        getScreenTrackerName()?.let {
            val tracker = (requireActivity().application as App).getTracker()
            tracker.setScreenName(it.screenName)
            tracker.send(HitBuilders.ScreenViewBuilder().build())
        }
    }

    fun handleViewPager(isEnabled: Boolean) {
        mActivity.handleViewPagerUserInput(isEnabled)
    }
}
