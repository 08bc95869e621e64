package top.sydedor.dms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renterel.dms.R;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

import standin.ApiServer;
import top.sydedor.dms.ui.activity.LoginActivity;
import top.sydedor.dms.ui.activity.MainActivity;

/**
 * Runs the app under Robolectric against the stand-in server, started once per test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
        System.setProperty("dms.server", server.url());
        // The stand-in also plays WeChat's, Weibo's and the carriers' web services.
        System.setProperty("dms.wechat", server.url());
        System.setProperty("dms.weibo", server.url());
        System.setProperty("dms.carrier", server.url() + "carrier/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the io scheduler works. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the action, then waits until the io work it starts has run and its results are shown. */
    protected static void settle(Runnable action) {
        AtomicInteger running = new AtomicInteger();
        Func1<Action0, Action0> previous = RxJavaHooks.getOnScheduleAction();
        RxJavaHooks.setOnScheduleAction(scheduled -> {
            running.incrementAndGet();
            return () -> {
                try {
                    scheduled.call();
                } finally {
                    running.decrementAndGet();
                }
            };
        });
        try {
            action.run();
            waitFor(() -> running.get() == 0);
        } finally {
            RxJavaHooks.setOnScheduleAction(previous);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen goes to the background, the action runs, and the screen is shown again. */
    protected static void shownAgain(ActivityController<?> screen, Runnable meanwhile) {
        screen.pause().stop();
        meanwhile.run();
        screen.restart().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The activity the given one started last, created and shown. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in on the login screen and opens the main screen it starts. */
    protected static MainActivity signIn(String phone, String password) {
        Activity login = launch(LoginActivity.class, null);
        setText(login, R.id.edt_phone, phone);
        setText(login, R.id.edt_pwd, password);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        MainActivity main = (MainActivity) follow(login);
        // The stand-in offers a newer version: once its dialog is up, later dialogs are the test's own.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return main;
    }

    /** The screen a row of the main screen's Mine tab opens. */
    protected static Activity fromMine(Activity main, int row) {
        click(main, R.id.rb_mine);
        click(main, row);
        return follow(main);
    }

    /** The fragment of exactly this class that the screen holds. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text under the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
