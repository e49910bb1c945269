package lt.solderel.android.coffeeinn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import backend.Backend;
import lt.solderel.android.coffeeinn.activities.AuthActivity;
import lt.solderel.android.coffeeinn.activities.LoginActivity;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not a test (surefire leaves it out unless -Dtest=StartApp): starts
 * the app from its launcher intent against the backend named by -Dcoffeeinn.backend (or a new one),
 * optionally logs in with -Dstart.email/-Dstart.password, lets it run for -Dstart.seconds, then
 * prints the activity in front and writes its window to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @BeforeClass
    public static void startBackend() {
        if (System.getProperty("coffeeinn.backend") == null) {
            backend = Backend.start(0);
            System.setProperty("coffeeinn.backend", backend.url());
        }
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) backend.stop();
    }

    @Test
    public void start() throws Exception {
        launch();
        String email = System.getProperty("start.email");
        if (email != null) {
            waitFor(AuthActivity.class).findViewById(R.id.auth_login_email).performClick();
            LoginActivity login = waitFor(LoginActivity.class);
            ((HighlightEditText) login.findViewById(R.id.login_email)).getEditField().setText(email);
            ((HighlightEditText) login.findViewById(R.id.login_password)).getEditField()
                    .setText(System.getProperty("start.password", ""));
            login.findViewById(R.id.login_button).performClick();
        }
        long end = System.currentTimeMillis() + 1000L * Long.getLong("start.seconds", 5);
        waitUntil(() -> System.currentTimeMillis() > end);

        View window = current.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Activity in front: " + current.getClass().getName());
    }
}
