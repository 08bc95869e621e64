/*
 * Robolectric tests of the launcher's routing and of phone login. Each launcher test builds and
 * sets up the launcher, then reads the intent it starts to see which screen comes next. Logging in
 * through the screen stores the login in preferences. One test then clears the in-memory statics
 * and the client's token and runs the application's onCreate again, to check that a later launch
 * restores the user from the preferences alone. Logins are judged by the stored authorization
 * value and by the push token that the test server records for each user.
 */
package top.sydedor.dms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.renterel.dms.R;
import com.umeng.message.PushAgent;

import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import top.sydedor.dms.AppTestCase;
import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.HttpFactory;
import top.sydedor.dms.ui.activity.GenLauncherActivity;
import top.sydedor.dms.ui.activity.LoginActivity;
import top.sydedor.dms.ui.activity.MainActivity;

/** J1 launch and J2 log in with phone and password. */
public class LaunchLoginTest extends AppTestCase {

    private static Intent launchIntent() {
        // setup takes the launcher through create, start and resume, by which point it has started
        // its next screen.
        GenLauncherActivity launcher = Robolectric.buildActivity(GenLauncherActivity.class).setup().get();
        return nextStarted(launcher);
    }

    @Test
    public void newInstallGoesToLogin() {
        // With no saved login, the launcher goes to the login screen.
        assertEquals(LoginActivity.class.getName(), launchIntent().getComponent().getClassName());
    }

    @Test
    public void loginOlderThanSevenDaysGoesToLoginWithTip() {
        // 8 × 24 × 3600 × 1000 = 691,200,000 ms back, which is eight days, one more than the week
        // the tip speaks of.
        AppService.getPreferencesHelper().saveConfig("time_stamp", System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        assertEquals(LoginActivity.class.getName(), launchIntent().getComponent().getClassName());
        waitForToast("上次登录超过一周时间，请重新登录！");
    }

    @Test
    public void savedLoginGoesToMainAndSendsItsToken() {
        Activity login = launch(LoginActivity.class, null);
        setText(login, R.id.edt_phone, "13800000001");
        setText(login, R.id.edt_pwd, "123456");
        click(login, R.id.btn_login);
        // The login screen finishing marks the login as done.
        waitFor(login::isFinishing);
        // A new process: statics and the client's token are gone, the preferences stay.
        GenApplication.sUid = 0;
        GenApplication.sAccount = null;
        HttpFactory.sHttpClient.setToken(null);
        // onCreate runs again over the kept preferences, as it would in a new process.
        RuntimeEnvironment.getApplication().onCreate();

        Intent intent = launchIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The uid and account are back, taken from preferences alone.
        assertEquals(1, GenApplication.sUid);
        assertEquals("13800000001", GenApplication.sAccount);
        // Main is started with the intent the launcher produced.
        launch(MainActivity.class, intent);
        // The push token is only taken for the user whose saved token comes back.
        waitFor(() -> PushAgent.DEVICE_TOKEN.equals(server.pushToken(1)));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        Activity login = launch(LoginActivity.class, null);
        setText(login, R.id.edt_phone, "13800000001");
        setText(login, R.id.edt_pwd, "wrong");
        click(login, R.id.btn_login);
        // The toast shows the server's own error text.
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        // Nothing was started, so the user stays on the login screen.
        assertEquals(null, nextStarted(login));
    }

    @Test
    public void rightPasswordOpensMainAndSignsRequests() {
        Activity login = launch(LoginActivity.class, null);
        setText(login, R.id.edt_phone, "13800000002");
        setText(login, R.id.edt_pwd, "654321");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        Intent next = nextStarted(login);
        // User 2's login opens Main. The stored value under the key "dms " is then the header form
        // of id 2 and the server's token.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // "dms " + Base64 of "id:token", all on one line as a header value must be.
        assertEquals("dms " + Base64.getEncoder().encodeToString("2:0f1e2d3c4b5a69788796a5b4c3d2e1f0".getBytes()),
                AppService.getPreferencesHelper().getStringConfig("dms "));
        launch(MainActivity.class, next);
        // Once Main starts for user 2, the server records the device's push token for that user.
        waitFor(() -> PushAgent.DEVICE_TOKEN.equals(server.pushToken(2)));
    }
}
