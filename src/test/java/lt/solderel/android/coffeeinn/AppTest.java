package lt.solderel.android.coffeeinn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Location;
import android.location.LocationManager;
import android.Manifest;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import backend.Backend;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import lt.solderel.android.coffeeinn.utils.PrefsUtils;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the phone's part: the stub backend runs for each test class and the app's base URLs point
 * at it (set before Robolectric creates App, which builds the clients); the launcher intent starts
 * the app, and every activity the app starts is opened in turn while the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;
    /** The JVM's locale as a new process would have it: a language chosen in one test stays out of the next. */
    private static final Locale SYSTEM_LOCALE = Locale.getDefault();
    protected Activity current;
    /** Intents the app started for other apps (mail, SMS, maps, choosers), newest last. */
    protected final List<Intent> others = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start(0);
        System.setProperty("coffeeinn.backend", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** A phone creates the manifest's content providers (Firebase's, androidx.startup's) as the app starts. */
    @Before
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void installProviders() throws Exception {
        Locale.setDefault(SYSTEM_LOCALE);
        PackageInfo info = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider((Class) Class.forName(provider.name), provider.authority);
        }
    }

    protected Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app as a user of this seeded account who logged in before, and waits for the main screen. */
    protected MainActivity loggedIn(String email) {
        PrefsUtils.setAccessToken(app(), backend.state().newToken(backend.state().byEmail(email)));
        launch();
        return waitFor(MainActivity.class);
    }

    /** Grants the location permission and puts the phone at this point. */
    protected void locatedAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(latitude);
        at.setLongitude(longitude);
        at.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(at);
    }

    /** Starts the app as the launcher does. */
    protected Activity launch() {
        return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    @SuppressWarnings("unchecked")
    protected Activity open(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            current = Robolectric.buildActivity(type, intent).setup().get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (its clock too) and opens started activities until the condition holds. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app().getPackageName())) {
                open(next);
            } else if (next != null) {
                others.add(next);
            }
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out; the activity in front is " + current);
    }

    protected <T extends Activity> T waitFor(Class<T> type) {
        waitUntil(() -> type.isInstance(current));
        return type.cast(current);
    }
}
