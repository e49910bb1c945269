/*
 * Base for screens hosted by MainActivity. It caches the activity on attach, registers with the
 * default EventBus between onStart and onStop, and reports a screen view on each resume. On API 29
 * and later it also pads its root view for the system bars, unless applySystemBarInsets is false.
 * Retrofit calls started through makeCall stay in calls until MyCallback reports them through
 * received. Any calls still pending are cancelled in onPause, so a paused screen stops waiting on
 * them.
 */
package lt.solderel.android.coffeeinn

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lt.solderel.android.coffeeinn.activities.MainActivity
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.events.BaseEvent
import lt.solderel.android.coffeeinn.utils.TrackerUtils
import lt.solderel.android.coffeeinn.utils.hideKeyboard
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call

abstract class BaseFragment : Fragment(), MyCallback.CallbackListener
{
    lateinit var mActivity: MainActivity
    protected var rootView: View? = null
    // Pending requests: makeCall adds them, received removes them, and onPause cancels and empties
    // the list.
    var calls: MutableList<Call<*>> = ArrayList()
    open fun getScreenTrackerName() : TrackerUtils.ScreenName? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        activity?.window?.decorView?.let { hideKeyboard(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(applySystemBarInsets)
            applyDefaultInsets(view)
    }

    private fun applyDefaultInsets(view: View) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Bottom padding stays 0, and the insets are returned unconsumed so child views
                // still get them.
                v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = 0)
                insets
            }
        }
    }

    protected fun applyStatusBarInsetOnly(view: View) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                v.updatePadding(top = statusBar.top)
                insets
            }
        }
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        // The hosting activity must be a MainActivity; any other host throws ClassCastException
        // here.
        mActivity = activity as MainActivity
    }

    override fun onStart()
    {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onPause()
    {
        super.onPause()

        try
        {
            // Each cancel stops a request that has not answered yet, and the list is cleared
            // afterwards; any exception is logged to Crashlytics instead of being thrown.
            for(call in calls)
                call.cancel()

            calls.clear()
        }

        catch(e: Exception)
        {
            FirebaseCrashlytics.getInstance().log(e.message.toString())
        }
    }

    override fun onResume()
    {
        super.onResume()

        trackFragment()
    }

    private fun trackFragment()
    {
        // The cast fails unless the Application is App.
        val application = requireActivity().application as App
        TrackerUtils.trackBaseFragmentScreen(this, application)
    }

    override fun onStop()
    {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    abstract fun getLayoutId(): Int
    abstract fun setupViews()

    protected fun <T> makeCall(call: Call<T>, callback: MyCallback<T>)
    {
        calls.add(call)
        // The listener is set before enqueue, so received can drop the call from calls once
        // MyCallback reports it.
        callback.setListener(this)
        call.enqueue(callback)
    }

    override fun received(call: Call<*>)
    {
        calls.remove(call)
    }

    fun handleBottomBar(isShowing: Boolean) {
        mActivity.handleBottomBar(isShowing)
    }

    fun handleViewPager(isEnabled: Boolean)
    {
        mActivity.handleViewPagerUserInput(isEnabled)
    }

    fun hideOrderFAB(isHidden: Boolean)
    {
        mActivity.handleFAB(isHidden)
    }

    open val applySystemBarInsets: Boolean = true

    // EventBus rejects registering a class that has no @Subscribe method, so this empty handler
    // lets onStart register every subclass.
    @Subscribe
    fun onEvent(event: BaseEvent) {}
}
