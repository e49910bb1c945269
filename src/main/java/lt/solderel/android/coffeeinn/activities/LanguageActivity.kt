/*
 * Lists the app's languages, built from two index-paired BuildConfig arrays, in a vertical
 * RecyclerView. When a LanguageChangedEvent carries a locale that differs from the saved one, the
 * handler sets it as the default locale and on the resource configuration, saves it, and
 * relaunches the app's launch activity in a fresh task so every screen picks it up. setupViews
 * adds the binding to rootView and then fills the list.
 */
package lt.solderel.android.coffeeinn.activities

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.Locale

import lt.solderel.android.coffeeinn.BaseToolbarActivity
import lt.solderel.android.coffeeinn.BuildConfig
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.adapters.LanguageAdapter
import lt.solderel.android.coffeeinn.databinding.ActivityLanguageBinding
import lt.solderel.android.coffeeinn.events.LanguageChangedEvent
import lt.solderel.android.coffeeinn.models.LanguageItem
import lt.solderel.android.coffeeinn.utils.PrefsUtils

import org.greenrobot.eventbus.Subscribe

class LanguageActivity : BaseToolbarActivity() {
    private lateinit var binding: ActivityLanguageBinding
    /**
     * Filled only in setupRecycler. mapTo appends, so a second call would add duplicate entries.
     */
    private val languages = mutableListOf<LanguageItem>()
    private lateinit var adapter: LanguageAdapter

    override fun getLayoutId() = R.layout.activity_language

    override fun getActivityTitleId() = R.string.title_language

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        binding = ActivityLanguageBinding.inflate(
                layoutInflater, rootView as ViewGroup, false)

        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        rootView.addView(binding.root)
        setContentView(rootView)

        setupRecycler()
    }

    private fun setupRecycler() {
        (0 until BuildConfig.LANGUAGES.size).mapTo(languages) {
            LanguageItem(BuildConfig.LANGUAGES[it], BuildConfig.LOCALES[it])
        }

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.languageList.layoutManager = linearLayoutManager

        adapter = LanguageAdapter(this, languages)
        binding.languageList.adapter = adapter
    }


    @Subscribe
    fun onLanguageClick(event: LanguageChangedEvent) {
        val lang = event.language.locale
        // Choosing the language that is already saved does nothing.
        if (PrefsUtils.getCurrentLanguage(this) != lang) {
            val configuration = resources.configuration
            val locale = Locale(lang)
            Locale.setDefault(locale)
            configuration.locale = locale

            // Stores the new locale's language, which is the value the comparison above reads back
            // next time.
            PrefsUtils.setCurrentLanguage(this, locale.language)

            resources.updateConfiguration(configuration, resources.displayMetrics)

            val intent = baseContext.packageManager
                    .getLaunchIntentForPackage(baseContext.packageName)
            // With NEW_TASK, CLEAR_TASK clears the existing task, so old screens do not keep the
            // previous configuration. The !! throws if the package has no launch intent.
            intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Finishes this screen before launching, so it is not left behind the restarted app.
            finish()
            startActivity(intent)
        }
    }

    override fun onPause() {
        super.onPause()
    }
}
