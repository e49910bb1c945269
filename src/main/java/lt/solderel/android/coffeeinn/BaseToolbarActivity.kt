/*
 * Gives an activity a toolbar. onCreate applies the stored app language, inserts the toolbar
 * layout as the first child of rootView and sets rootView as the content. It then makes the
 * toolbar the action bar, with an up arrow and the title from getActivityTitleId, and pressing the
 * up arrow finishes the activity. On API 29 and later, unless applyToolbarInsets is false, a top
 * margin pushes the toolbar below the status bar and the root gets padding for the bottom system
 * bar.
 */
package lt.solderel.android.coffeeinn

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import java.util.Locale
import lt.solderel.android.coffeeinn.databinding.LayoutToolbarBinding
import lt.solderel.android.coffeeinn.utils.PrefsUtils

abstract class BaseToolbarActivity : BaseActivity()
{
    private lateinit var _binding : LayoutToolbarBinding
    protected abstract fun getActivityTitleId(): Int

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Runs before the toolbar is inflated, so the layout and title resolve with the chosen
        // locale.
        setupLanguage()

        _binding = LayoutToolbarBinding.inflate(layoutInflater, rootView as ViewGroup, false)
        // Index 0 puts the toolbar above the views rootView already holds.
        rootView!!.addView(_binding.root, 0)

        setContentView(rootView)

        if(applyToolbarInsets)
            setupToolbarInsets()

        setSupportActionBar(_binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        _binding.toolbarTitle.setText(getActivityTitleId())
    }

    protected open val applyToolbarInsets : Boolean = true

    private fun setupToolbarInsets()
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            ViewCompat.setOnApplyWindowInsetsListener(rootView!!) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val params = _binding.root.layoutParams as? ViewGroup.MarginLayoutParams
                params?.topMargin = systemBars.top
                _binding.root.layoutParams = params
                // Top padding is left as it is, because the top inset goes to the toolbar margin
                // instead.
                v.updatePadding(top = v.paddingTop, bottom = systemBars.bottom)
                insets
            }
        }
    }

    private fun setupLanguage()
    {
        // On first run this stores the device language, so the !! below has a value. For example,
        // a device in Lithuanian stores "lt", and Locale("lt") becomes the default.
        if(PrefsUtils.getCurrentLanguage(applicationContext) == null)
            PrefsUtils.setCurrentLanguage(applicationContext, Locale.getDefault().language)

        val currentLanguage = PrefsUtils.getCurrentLanguage(applicationContext)
        val locale = Locale(currentLanguage!!)

        Locale.setDefault(locale)

        val configuration = Configuration()

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            configuration.setLocale(locale)
            @Suppress("DEPRECATION") resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        else
        {
            configuration.setLocale(locale)
            @Suppress("DEPRECATION") applicationContext.resources.updateConfiguration(configuration, applicationContext.resources.displayMetrics)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        when(item.itemId)
        {
            android.R.id.home ->
            {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    val buildFlavor: Flavor?
        get() = Flavor.getFlavor()

    /**
     * Returns false to BaseActivity, leaving insets to setupToolbarInsets.
     */
    override fun applySystemBarInsets(): Boolean {
        return false
    }
}
