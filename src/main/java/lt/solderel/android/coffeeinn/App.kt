/*
 * Sets up app-wide services once per process. Hilt injects the worker factory that WorkManager
 * gets through getWorkManagerConfiguration. onCreate then prepares Api, the default Calligraphy
 * font, an analytics tracker and, on Android O and later, notification channels. The tracker is
 * built in onCreate, and getTracker builds it again if it is still null. The companion holds
 * mutable flags for the whole process that other code shares.
 */
package lt.solderel.android.coffeeinn

import android.app.Application
import android.os.Build
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import dagger.hilt.android.HiltAndroidApp
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import javax.inject.Inject
import lt.solderel.android.coffeeinn.utils.NotificationUtils

@HiltAndroidApp(Application::class)
class App : Hilt_App(), Configuration.Provider
{
    private var tracker: Tracker? = null

    @Inject lateinit var hiltWorkerFactory: HiltWorkerFactory

    // Depends on hiltWorkerFactory already being injected, which Hilt does during super.onCreate.
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(hiltWorkerFactory)
            .build()

    override fun onCreate()
    {
        super.onCreate()

        Api.create(applicationContext)

        ViewPump.init(ViewPump.builder()
            .addInterceptor(CalligraphyInterceptor(
                CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/Brandon_reg.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()))
            .build())

        tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.app_tracker)

        // Notification channels exist only from API 26, so older versions skip this step.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationUtils.createNotificationChannels(this)

    }

    fun getTracker(): Tracker
    {
        if(tracker == null)
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.app_tracker)

        return tracker!!
    }

    companion object
    {
        @JvmField var resumedActivities = 0
        @JvmField var dontShowPin = false
    }
}
