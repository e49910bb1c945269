/*
 * Hosts the app's main screen: five tabs in a ViewPager2, each a NavHostFragment with its own
 * navigation graph, kept in step with a bottom navigation bar. setupViews applies the saved
 * language, builds the adapter, pager and bar, handles launch extras, then sets up Stripe, the
 * Google Pay launcher and the order button, and collects order-status updates from
 * StatusWorkerDataHolder. A fragment lifecycle callback fills navControllerList as pages create
 * their views. navigateToOrderScreen, navigateToOrderStatus and the order button find a tab's
 * controller there by graph id, and skip navigation while that page has no view yet. onDestroy
 * clears the stored order data unless the activity is only being recreated for a configuration
 * change.
 */
package lt.solderel.android.coffeeinn.activities

import android.app.Activity
import lt.solderel.android.coffeeinn.BaseActivity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import com.stripe.android.PaymentConfiguration
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.Flavor
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.databinding.ActivityMainBinding
import lt.solderel.android.coffeeinn.events.CafeClickEvent
import lt.solderel.android.coffeeinn.events.NewsClickEvent
import lt.solderel.android.coffeeinn.fragments.WalletFragmentDirections
import lt.solderel.android.coffeeinn.fragments.findUs.FindUsFragmentDirections
import lt.solderel.android.coffeeinn.liveActivity.OrderStatusNotificationState
import lt.solderel.android.coffeeinn.liveActivity.OrderStatusNotificationStatus
import lt.solderel.android.coffeeinn.managers.ConfigManager
import lt.solderel.android.coffeeinn.managers.OrderNotificationService
import lt.solderel.android.coffeeinn.managers.PaymentStatusDataHolder
import lt.solderel.android.coffeeinn.managers.StatusWorker
import lt.solderel.android.coffeeinn.managers.StatusWorkerDataHolder
import lt.solderel.android.coffeeinn.models.NotificationTokenBody
import lt.solderel.android.coffeeinn.utils.Constants
import lt.solderel.android.coffeeinn.utils.PrefsUtils
import lt.solderel.android.coffeeinn.utils.orderStatusToString
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Nullable backing field for the view binding; it is set in setupViews and cleared in
     * onDestroy, and binding throws if read while it is null.
     */
    private var _binding: ActivityMainBinding? = null
    val binding: ActivityMainBinding get() = _binding!!
    /**
     * Assigned in setupViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var googlePayLauncher: GooglePayLauncher
    /**
     * Stays false until GooglePayLauncher calls onGooglePayReady.
     */
    var isGPReady = false
        private set
    /**
     * Written by the worker flow, by navigateToOrderStatus and by updateOrderState; the
     * order-status screen receives it, or an empty string when it is null.
     */
    var openOrderStatus: String? = null
        private set
    var orderAgainStoreId: String? = null
    private var viewPagerAdapter: FragmentStateAdapter? = null
    /**
     * One controller per tab page that has created its view, in creation order, not page order.
     */
    private val navControllerList = mutableListOf<NavController>()

    override fun getLayoutId() = R.layout.activity_main

    override fun setupViews() {
        // Saves the device language only when no language is stored yet, so a saved choice is
        // never overwritten here.
        PrefsUtils.getCurrentLanguage(this).let { if(it == null) PrefsUtils.setCurrentLanguage(this, Locale.getDefault().language) }
        val currentLanguage = PrefsUtils.getCurrentLanguage(this)
        val config: Configuration = baseContext.resources.configuration
        val locale = Locale(currentLanguage)
        // The default locale and configuration are changed before the layout is inflated, so the
        // views resolve strings in the chosen language.
        Locale.setDefault(locale)
        config.locale = locale

        // Both the base and application contexts are updated, so resources read through either one
        // use the same locale.
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        applicationContext.resources.updateConfiguration(config, applicationContext.resources.displayMetrics)

        _binding = ActivityMainBinding.inflate(layoutInflater)
        super.setContentView(binding.root)
        // The adapter must exist before setupViewPager attaches it, and the bottom bar listener
        // must be set before checkForExtras selects a tab, because selecting a menu item is what
        // moves the pager.
        setupViewPagerAdapter()
        setupViewPager()
        setupBottomNavigationBar()
        checkForExtras(intent)
        setupVersion()
        setupFirebase()
        // Stripe is configured with the publishable key before the Google Pay launcher is built.
        PaymentConfiguration.init(
            this,
            ConfigManager.PUBLISHABLE_KEY
        )
        val googlePayConfig = GooglePayLauncher.Config(
            environment = ConfigManager.getGooglePayENV(),
            merchantCountryCode = ConfigManager.getCountryCode(),
            merchantName = getString(R.string.app_name)
        )
        // The launcher reports readiness to onGooglePayReady and payment outcomes to
        // onGooglePayResult.
        googlePayLauncher = GooglePayLauncher(
            activity = this,
            config = googlePayConfig,
            readyCallback = this::onGooglePayReady,
            resultCallback = this::onGooglePayResult
        )
        setupOrderFab()

        // Runs in lifecycleScope, so collection stops when the activity is destroyed; each new
        // status replaces openOrderStatus and drives the order button's progress.
        lifecycleScope.launch {
            StatusWorkerDataHolder.workUpdates.collectLatest {
                openOrderStatus = it
                binding.orderFab.setProgress(it)
            }
        }
    }

    private fun setupViewPager() {
        binding.mainViewPager.adapter = viewPagerAdapter
        binding.mainViewPager.isUserInputEnabled = true
        // With five pages and a limit of five, pages are not destroyed for being off screen, so
        // their controllers stay valid once created.
        binding.mainViewPager.offscreenPageLimit = 5

        binding.mainViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page position is used as the menu index, so the menu order must match the
                // adapter order; a menu with fewer items than the pager makes getItem throw.
                binding.bottomNavigationView.menu.getItem(position).isChecked = true
            }
        })
    }

    private fun setupBottomNavigationBar() {
        binding.bottomNavigationView.selectedItemId = R.id.walletFragment
        // A null tint list shows the menu icons in their own colors.
        binding.bottomNavigationView.itemIconTintList = null

        if(Flavor.getFlavor() == Flavor.lithuanian) {
            binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu)
        } else {
            binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu)
        }

        // Maps each menu id to its page, for example settingsFragment to page 4; any unknown id
        // goes to page 0. Returning true lets the item show as selected.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener {
            binding.mainViewPager.currentItem = when (it.itemId) {
                R.id.walletFragment -> 0
                R.id.newsFragment -> 1
                R.id.giftFragment -> 2
                R.id.findUsFragment -> 3
                R.id.settingsFragment -> 4
                else -> 0
            }
            return@setOnNavigationItemSelectedListener true
        }
    }

    private fun setupViewPagerAdapter() {
        // Each page's controller is recorded here once its view is created, for new pages and for
        // pages restored from saved state (which skip createFragment) alike. A page that was never
        // created has no entry, and lookups by graph id return null until then.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Registered non-recursively, so only fragments added directly to this activity's
            // manager are seen; the NavHostFragments' child fragments are skipped.
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // The membership test stops the same controller from being added twice when its
                // host's view is created again.
                if(f is NavHostFragment && f.navController !in navControllerList)
                    navControllerList.add(f.navController)
            }
        }, false)
        viewPagerAdapter = object : FragmentStateAdapter(this) {

            // Must match the five branches of createFragment and the five ids in the bottom bar
            // listener.
            override fun getItemCount() = 5

            override fun createFragment(position: Int): Fragment {
                val fragment = when (position) {
                    0 -> NavHostFragment.create(R.navigation.nav_graph_wallet)
                    1 -> NavHostFragment.create(R.navigation.nav_graph_news)
                    2 -> NavHostFragment.create(R.navigation.nav_graph_gift)
                    // The find-us tab at position 3 hosts the order graph, which
                    // navigateToOrderScreen looks up by graph id.
                    3 -> NavHostFragment.create(R.navigation.nav_graph_order)
                    4 -> NavHostFragment.create(R.navigation.nav_graph_settings)
                    else -> throw IllegalStateException("Position not valid")
                }

                return fragment
            }
        }
    }

    fun startOrderTrackingWorker() {
        // Each call enqueues a new one-time request; requests that are already queued are neither
        // replaced nor deduplicated.
        val request = OneTimeWorkRequest.Builder(StatusWorker::class.java).build()
        WorkManager.getInstance(applicationContext).enqueue(request)
    }

    fun startOrderTrackingService() {
        val intent = Intent(this, OrderNotificationService::class.java)
        intent.putExtra(
            "open_order_status_TEST",
            orderStatusToString(OrderStatusNotificationStatus(OrderStatusNotificationState.PAID))
        )
        intent.putExtra("store_name", PrefsUtils.getOrderAddress(applicationContext))
        intent.putExtra("order_id", PrefsUtils.getOrderNumber(applicationContext))
        // On Android O and newer, the service's own startService helper receives the PAID status,
        // order address and order number; older versions start the service with the intent built
        // above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            OrderNotificationService.startService(
                this,
                orderStatusToString(OrderStatusNotificationStatus(OrderStatusNotificationState.PAID)),
                PrefsUtils.getOrderAddress(applicationContext),
                PrefsUtils.getOrderNumber(applicationContext)
            )
        } else {
            startService(intent)
        }
    }

    private fun setupFirebase() {
        FirebaseMessaging.getInstance()

        FirebaseMessaging.getInstance().apply {
            isAutoInitEnabled = true

            // The token arrives asynchronously; it is sent to the backend only when the task
            // succeeds with a non-null result.
            token.addOnCompleteListener { task ->
                if(task.isSuccessful) {
                    task.result?.let {
                        Api.services.setNotificationToken(NotificationTokenBody(it)).enqueue(object : MyCallback<Void>() {})
                    }
                }
            }
        }
    }

    private fun setupVersion() {
        // The version label appears only in the development configuration.
        if (ConfigManager.isDevelopment()) {
            binding.mainVersion.visibility = View.VISIBLE
            binding.mainVersion.text = "A3.7.30"
        } else {
            binding.mainVersion.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // open gift fragment
        if (requestCode == 15) {
            binding.bottomNavigationView.selectedItemId = R.id.giftFragment
        }
        // REQUEST_NEWS is the request code used when NewsActivity is opened from a NewsClickEvent,
        // and only RESULT_OK switches tabs.
        if (requestCode == Constants.REQUEST_NEWS && resultCode == Activity.RESULT_OK) {
            binding.bottomNavigationView.selectedItemId = R.id.walletFragment
        }
    }

    @Subscribe
    fun onEvent(event: NewsClickEvent) {
        val intent = Intent(MainActivity@ this, NewsActivity::class.java)
        // The news item is passed as a Gson JSON string; starting it for a result sends its return
        // through onActivityResult with REQUEST_NEWS.
        intent.putExtra("intent_news_data", Api.gson.toJson(event.newsItem))
        startActivityForResult(intent, Constants.REQUEST_NEWS)
    }

    @Subscribe
    fun onEvent(event: CafeClickEvent) {
        val intent = Intent(MainActivity@ this, CafeActivity::class.java)
        // The cafe is passed as a Gson JSON string; no result is expected.
        intent.putExtra("intent_cafe_data", Api.gson.toJson(event.cafe))
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any use of binding after this point throws.
        _binding = null
        // A configuration change keeps the running order's notification and stored data; any other
        // destroy stops the service on Android O and newer and clears the saved order number and
        // address.
        if (!isChangingConfigurations) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                OrderNotificationService.stopService(this)
            }
            PrefsUtils.setOrderNumber(this, null)
            PrefsUtils.setOrderAddress(this, null)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is not stored with setIntent, so the intent property still returns the
        // one that first started the activity.
        checkForExtras(intent)
    }

    private fun checkForExtras(intent: Intent) {
        // The open_order_status extra takes priority, then ACTION_VIEW, which reaches the order
        // screen with a null status that becomes an empty string. Otherwise tab_to_open is treated
        // as a menu id; its default 0 matches no item, so no tab changes.
        if (intent.hasExtra("open_order_status")) navigateToOrderStatus(intent)
        else if (intent.action == Intent.ACTION_VIEW) navigateToOrderStatus(intent)
        else binding.bottomNavigationView.selectedItemId = intent.getIntExtra("tab_to_open", 0)
    }

    /**
     * Back first pops the current tab's own stack. The activity's default back runs when the page
     * has no NavHostFragment yet or navigateUp fails at the start destination.
     */
    override fun onBackPressed() {
        val position = binding.mainViewPager.currentItem
        // FragmentStateAdapter tags its fragments "f" plus the item id, which equals the position
        // for this adapter.
        val navHost = supportFragmentManager.findFragmentByTag("f$position") as? NavHostFragment
        if(navHost == null)
            super.onBackPressed()
        else {
            if(!navHost.navController.navigateUp())
                super.onBackPressed()
        }
    }

    /**
     * The store id is kept in orderAgainStoreId, and the order tab is selected and shown. If that
     * page has not created its view yet, no controller is found and the navigation is skipped.
     */
    fun navigateToOrderScreen(storeId: String) {
        orderAgainStoreId = storeId
        binding.bottomNavigationView.selectedItemId = R.id.findUsFragment
        binding.mainViewPager.currentItem = 3
        val navController = navControllerList.find { it.graph.id == R.id.nav_graph_order }
        navController?.navigate(FindUsFragmentDirections.globalProductCategoriesFragment(storeId))
    }

    /**
     * When the bar is hidden the version label is pinned to the parent's bottom; when shown,
     * ALIGN_PARENT_BOTTOM is removed and the label is placed above the bar.
     */
    fun handleBottomBar(isShowing: Boolean) {
        binding.bottomNavigationView.isGone = !isShowing
        binding.mainDivider.isGone = !isShowing
        if (binding.mainDivider.isGone) {
            val layoutParams = binding.mainVersion.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            binding.mainVersion.layoutParams = layoutParams
        } else {
            val layoutParams = binding.mainVersion.layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.addRule(RelativeLayout.ABOVE, binding.bottomNavigationView.id)
            binding.mainVersion.layoutParams = layoutParams
        }
    }

    /**
     * Turns swiping between tabs on or off; enableViewPagerSwipe and disableViewPagerSwipe set the
     * same property.
     */
    fun handleViewPagerUserInput(isEnabled: Boolean) {
        binding.mainViewPager.isUserInputEnabled = isEnabled
    }

    /**
     * Only stores the state; the order button's progress changes only through the worker flow.
     */
    fun updateOrderState(state: String?) {
        openOrderStatus = state
    }

    fun navigateToOrderStatus(intent: Intent) {
        // A missing extra leaves the status null, and an empty string is passed to the
        // order-status screen instead.
        openOrderStatus = intent.extras?.getString("open_order_status")
        binding.bottomNavigationView.selectedItemId = R.id.walletFragment
        binding.mainViewPager.currentItem = 0
        val navController = navControllerList.find { it.graph.id == R.id.nav_graph_wallet }
        navController?.navigate(WalletFragmentDirections.globalOrderStatusFragment(openOrderStatus ?: "", true))
    }

    fun getIsGPReady() = isGPReady

    private fun onGooglePayReady(isGoogleReady: Boolean) {
        isGPReady = isGoogleReady
    }

    private fun onGooglePayResult(result: GooglePayLauncher.Result) {
        // Each outcome is sent to PaymentStatusDataHolder as a fixed string; for Failed, the error
        // itself is not passed on. The coroutines run in a new main-thread scope that is not bound
        // to this activity's lifecycle.
        when (result) {
            GooglePayLauncher.Result.Completed -> {
                CoroutineScope(Dispatchers.Main).launch {
                    PaymentStatusDataHolder.emitUpdate("Completed")
                }
            }

            GooglePayLauncher.Result.Canceled -> {
                CoroutineScope(Dispatchers.Main).launch {
                    PaymentStatusDataHolder.emitUpdate("Canceled")
                }
            }

            is GooglePayLauncher.Result.Failed -> {
                CoroutineScope(Dispatchers.Main).launch {
                    PaymentStatusDataHolder.emitUpdate("Failed")
                }
            }
        }
    }

    fun enableViewPagerSwipe() {
        binding.mainViewPager.isUserInputEnabled = true
    }

    fun disableViewPagerSwipe() {
        binding.mainViewPager.isUserInputEnabled = false
    }

    private fun setupOrderFab() {
        // Opens the wallet tab's order-status screen with the latest openOrderStatus, and does
        // nothing more than switch tabs if the wallet page has no controller yet.
        binding.orderFab.setOnClickListener {
            binding.bottomNavigationView.selectedItemId = R.id.walletFragment
            binding.mainViewPager.currentItem = 0
            val navController = navControllerList.find { it.graph.id == R.id.nav_graph_wallet }
            navController?.navigate(WalletFragmentDirections.globalOrderStatusFragment(openOrderStatus ?: "", true))
        }
    }

    fun handleFAB(isHidden: Boolean) {
        // The parameter is inverted: true hides the button and false shows it.
        binding.orderFab.visibility = if(!isHidden) View.VISIBLE else View.GONE
    }
}
