/*
 * Drives the account screens end to end under Robolectric. Each test launches LoginActivity, or
 * reaches a screen from it, types into fields and clicks, then checks the next started intent, the
 * toasts and dialogs, and the user the app stores. The helpers build on AppTestCase: fromLogin
 * walks to the screen a login link starts, sendSms gets past the picture-code dialog with the
 * answers the server reports, and weChatAnswers produces the intent the WeChat SDK delivers. The
 * server is started once for the whole class, so a registration or password change in one test
 * stays for the rest; the tests that make one each use a different phone number.
 */
package top.sydedor.dms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.renterel.dms.R;
import com.renterel.dms.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import top.sydedor.dms.AppTestCase;
import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.activity.BaseInfo2Activity;
import top.sydedor.dms.ui.activity.BindActivity;
import top.sydedor.dms.ui.activity.LoginActivity;
import top.sydedor.dms.ui.activity.MainActivity;
import top.sydedor.dms.ui.activity.RegisterActivity;
import top.sydedor.dms.ui.activity.ResetPwdActivity;

/** J3 social sign-in, J4 register, J5 forgotten password, J6 change password, J7 settings. */
public class AccountTest extends AppTestCase {

    /**
     * Launches a fresh login screen and returns the screen its link started; follow fails the test
     * if the click started nothing.
     */
    private static Activity fromLogin(int entry) {
        Activity login = launch(LoginActivity.class, null);
        click(login, entry);
        return follow(login);
    }

    /** Types the phone, draws the picture code, answers it, and returns the SMS code sent. */
    private static String sendSms(Activity screen, String phone) {
        // The phone is typed before fetching, because the server's picture and SMS codes are
        // looked up by this same number further down.
        setText(screen, R.id.edit_account, phone);
        click(screen, R.id.btn_fetch_sms_code);
        // Polls rather than reading once: the latest alert dialog counts only when it holds the
        // code field.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edit_code) != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.edit_code)).setText(server.pictureCode(phone));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the success toast means the server has issued the SMS code before smsCode
        // reads it.
        waitForToast("发送成功");
        return server.smsCode(phone);
    }

    /**
     * nextStarted consumes the intent it returns, so a second call sees the next one; if nothing
     * was started, getComponent on null throws instead of failing the assertion.
     */
    private static void assertStarted(Class<?> type, Activity from) {
        assertEquals(type.getName(), nextStarted(from).getComponent().getClassName());
    }

    /** WeChat answering the sign-in request, through the SDK's own message channel. */
    private static Intent weChatAnswers(String code) {
        // The response code is written into the SDK's bundle form; the token key, the target
        // package and MMessageActV2.send address it to this app, and the SDK's start is then read
        // back from the application's shadow for launch to run.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER";
        args.bundle = bundle;
        args.launchMode = 0;
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void weChatWithoutPhoneBindsOneAndSignsIn() {
        Activity login = launch(LoginActivity.class, null);
        click(login, R.id.img_wechat);
        // Running WXEntryActivity with the answer hands the code on; the login screen then starts
        // the bind screen later, so the test peeks until it is there, leaving the intent for
        // follow to take.
        launch(WXEntryActivity.class, weChatAnswers("wx-code"));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity bind = follow(login);
        assertEquals("绑定手机", ((TextView) bind.findViewById(R.id.txt_title)).getText().toString());
        // The SMS code just fetched is typed straight back, so registration succeeds; afterwards
        // the account is the bound phone, while the nickname comes from the WeChat profile the
        // server returns.
        setText(bind, R.id.edit_sms_code, sendSms(bind, "13800000011"));
        setText(bind, R.id.edit_password, "abc123");
        click(bind, R.id.btn_register);
        waitFor(bind::isFinishing);
        assertStarted(BaseInfo2Activity.class, bind);
        assertEquals("13800000011", GenApplication.sAccount);
        assertEquals("微信用户", ModelHelper.fetchUser().getNickname());
    }

    @Test
    public void qqSignsInItsUser() {
        Activity login = launch(LoginActivity.class, null);
        // There is no bind step for QQ: the login goes straight to MainActivity and the app holds
        // uid 1.
        click(login, R.id.img_qq);
        waitFor(login::isFinishing);
        assertStarted(MainActivity.class, login);
        assertEquals(1, GenApplication.sUid);
    }

    @Test
    public void weiboWithoutPhoneAsksToBindOne() {
        Activity login = launch(LoginActivity.class, null);
        click(login, R.id.img_weibo);
        // The register intent is only inspected, never launched; it must carry status 1,
        // socialType 1 and the social id the server gave for the Weibo user.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = nextStarted(login);
        assertEquals(RegisterActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(1, bind.getIntExtra("status", 0));
        assertEquals(1, bind.getIntExtra("socialType", 0));
        assertEquals("1000000001", bind.getStringExtra("socialId"));
    }

    @Test
    public void registerThenLevelAndGradeOpensMain() {
        Activity register = fromLogin(R.id.txt_register);
        setText(register, R.id.edit_sms_code, sendSms(register, "13800000012"));
        setText(register, R.id.edit_password, "abc123");
        click(register, R.id.btn_register);
        waitFor(register::isFinishing);
        Activity baseInfo = follow(register);
        // The level and grade buttons are clicked in order; the grade then stored on the user is
        // the app's own string resource for that choice.
        click(baseInfo, R.id.rb_junior);
        click(baseInfo, R.id.rb_grade_2);
        click(baseInfo, R.id.btn_next);
        waitFor(baseInfo::isFinishing);
        assertStarted(MainActivity.class, baseInfo);
        User user = ModelHelper.fetchUser();
        assertEquals("13800000012", user.getPhone());
        assertEquals(baseInfo.getString(R.string.school_junior_2), user.getGrade());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        Activity register = fromLogin(R.id.txt_register);
        // Prefixing 0 keeps the code non-empty but different from the one sent, so the refusal
        // comes from the code check, not the empty-field check tested below.
        setText(register, R.id.edit_sms_code, "0" + sendSms(register, "13800000013"));
        setText(register, R.id.edit_password, "abc123");
        click(register, R.id.btn_register);
        waitForToast("短信验证码错误");
        assertFalse(register.isFinishing());
    }

    @Test
    public void emptySmsCodeIsAskedFor() {
        Activity register = fromLogin(R.id.txt_register);
        setText(register, R.id.edit_account, "13800000014");
        setText(register, R.id.edit_password, "abc123");
        // The toast is read at once, without waiting, so the empty-code check runs on the click
        // itself; no screen is started.
        click(register, R.id.btn_register);
        assertEquals("请输入短信验证码", lastToast());
        assertNull(nextStarted(register));
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        Activity fetch = fromLogin(R.id.txt_forget);
        setText(fetch, R.id.edit_sms_code, sendSms(fetch, "13800000001"));
        setText(fetch, R.id.edit_password, "newpass1");
        setText(fetch, R.id.edit_confirm, "newpass1");
        click(fetch, R.id.btn_confirm);
        // Success is shown in an alert dialog, not a toast; its message is a CharSequence, so it
        // is turned into a String before comparing.
        waitFor(() -> "密码修改成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(fetch::isFinishing);
        // Signing in with the new password shows the server stored it; signIn times out otherwise.
        signIn("13800000001", "newpass1");
    }

    @Test
    public void differentNewPasswordsAreRefused() {
        Activity fetch = fromLogin(R.id.txt_forget);
        // No SMS code is fetched: the mismatch is refused on the click, as lastToast is read
        // without waiting.
        setText(fetch, R.id.edit_account, "13800000002");
        setText(fetch, R.id.edit_sms_code, "123456");
        setText(fetch, R.id.edit_password, "newpass1");
        setText(fetch, R.id.edit_confirm, "newpass2");
        click(fetch, R.id.btn_confirm);
        assertEquals("请确认一致的密码", lastToast());
    }

    @Test
    public void changedPasswordSendsBackToLogin() {
        // 13800000002 signs in with its password from the server's data and reaches settings
        // through the Mine tab.
        Activity settings = fromMine(signIn("13800000002", "654321"), R.id.rl_setting);
        click(settings, R.id.rl_password);
        Activity reset = follow(settings);
        setText(reset, R.id.edit_old, "654321");
        setText(reset, R.id.edit_new, "abcdef");
        setText(reset, R.id.edit_renew, "abcdef");
        click(reset, R.id.txt_confirm);
        waitForToast("修改成功");
        // After the change the reset screen starts login, settings closes too, and the new
        // password must then work.
        assertStarted(LoginActivity.class, reset);
        assertTrue(settings.isFinishing());
        signIn("13800000002", "abcdef");
    }

    @Test
    public void settingsOpenAccountPagesClearCacheAndLogOut() throws IOException {
        Activity login = launch(LoginActivity.class, null);
        // Signing in through QQ reaches settings without needing a phone password.
        click(login, R.id.img_qq);
        waitFor(login::isFinishing);
        Activity settings = fromMine(follow(login), R.id.rl_setting);
        click(settings, R.id.rl_password);
        // assertStarted consumes each intent, so the bind check that follows sees only the bind
        // row's start.
        assertStarted(ResetPwdActivity.class, settings);
        click(settings, R.id.rl_bind);
        assertStarted(BindActivity.class, settings);
        File cached = new File(settings.getCacheDir(), "img/cover.png");
        // mkdirs only returns true when it creates the folder, so the assertion also needs the
        // folder not to exist yet.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        click(settings, R.id.rl_cleanCache);
        assertEquals("缓存已清除", lastToast());
        // Clearing must remove the subfolder itself, not just the file in it.
        assertFalse(cached.getParentFile().exists());
        click(settings, R.id.btn_loginOut);
        assertStarted(LoginActivity.class, settings);
        assertTrue(settings.isFinishing());
        // Logging out starts login, finishes settings and sets the stored time_stamp config back
        // to 0.
        assertEquals(0L, AppService.getPreferencesHelper().getLongConfig("time_stamp"));
    }
}
