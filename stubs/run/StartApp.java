import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.renterel.dms.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import top.sydedor.dms.AppTestCase;
import top.sydedor.dms.ui.activity.GenLauncherActivity;
import top.sydedor.dms.ui.activity.LoginActivity;

/**
 * The start command (see README): starts the stand-in server, runs GenLauncherActivity under
 * Robolectric and follows the screens it opens, printing each screen's class and visible texts.
 * With -Dphone and -Dpassword it signs in on the login screen.
 */
public class StartApp extends AppTestCase {

    @Test
    public void run() {
        System.out.println("stand-in server at " + server.url());
        Activity screen = Robolectric.buildActivity(GenLauncherActivity.class).setup().get();
        for (int i = 0; i < 10; i++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            screen = follow(next);
            print(screen);
            String phone = System.getProperty("phone");
            if (screen instanceof LoginActivity && phone != null) {
                ((EditText) screen.findViewById(R.id.edt_phone)).setText(phone);
                ((EditText) screen.findViewById(R.id.edt_pwd)).setText(System.getProperty("password", ""));
                System.out.println("> 登录 " + phone);
                final Activity login = screen;
                login.findViewById(R.id.btn_login).performClick();
                try {
                    waitFor(() -> login.isFinishing() || lastToast() != null);
                } catch (AssertionError e) {
                    System.out.println("no answer from the server");
                }
                if (lastToast() != null) {
                    System.out.println("toast: " + lastToast());
                }
            }
        }
    }

    private static Activity follow(Intent next) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            waitFor(() -> true);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(Activity screen) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException ignored) {
        }
        waitFor(() -> true);
        System.out.println("== " + screen.getClass().getName());
        System.out.print(texts(screen.getWindow().getDecorView()));
    }
}
