/*
 * Tests the app's version check and its push-message handling under Robolectric. The version test
 * launches MainActivity, accepts the AlertDialog it raises, and expects a VIEW intent for the
 * download address. The message tests go through onMessage, which feeds a JSON body to
 * UmengIntentService and returns the service the application started in response. A pullapp
 * message must start the named service of an installed package, carrying the message's extra
 * fields as string extras. A notification message must instead be forwarded to the Umeng
 * message-handler action in the app's own package, with the original extras unchanged.
 */
package top.sydedor.dms.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;

import com.umeng.message.UmengIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import top.sydedor.dms.AppTestCase;
import top.sydedor.dms.ui.activity.MainActivity;

/** J40 version check (push registration: LaunchLoginTest) and J41 push messages. */
public class PushTest extends AppTestCase {

    @Test
    public void olderVersionThanServersOffersUpdate() {
        Activity main = launch(MainActivity.class, null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the update opens the download as an activity, so the test waits until one is
        // queued on MainActivity's shadow before reading it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent view = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://dms.example.com/dms-1.1.0.apk", view.getDataString());
    }

    private static Intent onMessage(String body) {
        // The id and task_id extras are what the forwarding test later expects to find on the
        // relayed intent.
        Intent message = new Intent().putExtra("body", body).putExtra("id", "m1").putExtra("task_id", "t1");
        Robolectric.buildIntentService(UmengIntentService.class, message).create().handleIntent();
        // getNextStartedService removes the intent it returns, so each call sees only what its own
        // message started; it gives null when the message started no service.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void pullappMessageStartsThePulledService() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo pulled = new PackageInfo();
        pulled.packageName = "com.example.pulled";
        // The pulled package is installed in the shadow package manager before the message
        // arrives, so that the app finds it when it looks it up.
        shadowOf(app.getPackageManager()).installPackage(pulled);
        Intent started = onMessage("{\"display_type\":\"pullapp\",\"body\":{\"pulled_package\":\"com.example.pulled\","
                + "\"pulled_service\":\"com.example.pulled.PullService\"},\"extra\":{\"from\":\"dms\"}}");
        assertEquals("com.example.pulled.PullService", started.getComponent().getClassName());
        assertEquals("dms", started.getStringExtra("from"));
    }

    @Test
    public void otherMessageGoesToTheMessageHandler() {
        String body = "{\"display_type\":\"notification\",\"body\":{\"title\":\"新课上线\"}}";
        Intent started = onMessage(body);
        assertEquals("com.umeng.message.message.handler.action", started.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), started.getPackage());
        // The forwarded intent carries the raw JSON string, not a parsed form.
        assertEquals(body, started.getStringExtra("body"));
        assertEquals("m1", started.getStringExtra("id"));
    }
}
