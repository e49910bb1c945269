/*
 * Checks what App sets up as it starts. WorkManager must build its workers through Hilt, the
 * tracker must exist, and the general notification channel must be registered. The launched first
 * screen's text must also use the default font.
 */
package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.widget.TextView;
import androidx.hilt.work.HiltWorkerFactory;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import lt.solderel.android.coffeeinn.activities.AuthActivity;
import org.junit.Test;

/** App's start-up (Hilt and WorkManager, fonts, analytics, notification channels). */
public class AppStartupTest extends AppTest {

    @Test
    public void appSetsUpItsServicesAndTheDefaultFont() {
        App app = (App) app();
        assertTrue(app.getWorkManagerConfiguration().getWorkerFactory() instanceof HiltWorkerFactory);
        assertNotNull(app.getTracker());
        assertNotNull(app.getSystemService(NotificationManager.class)
                .getNotificationChannel("NOTIFICATION_CHANNEL_GENERAL"));

        launch();
        TextView button = waitFor(AuthActivity.class).findViewById(R.id.auth_terms);
        // assertSame holds only if TypefaceUtils.load returns the same Typeface object the app
        // applied for this asset path.
        assertSame(TypefaceUtils.load(app.getAssets(), "fonts/Brandon_reg.ttf"), button.getTypeface());
    }
}
