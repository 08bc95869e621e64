/*
 * Robolectric tests of the Mine tab and the screens reached from it. Each test signs in as one of
 * two users and drives views until the test server's stored data, a label or a toast matches. The
 * static text and tab helpers here are also imported by LearnTest. Other helpers tap and idle the
 * main looper, pick bottom-sheet items, answer dialogs and read the next toast. The avatar path
 * answers the album pick and the crop by feeding results back to the profile screen. One test
 * stops the server during the upload and restarts it in a finally block.
 */
package top.sydedor.dms.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.renterel.dms.R;
import com.renterel.dms.wxapi.UserInfo;
import com.tencent.tauth.Tencent;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import top.sydedor.dms.AppTestCase;
import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.http.HttpApi;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.activity.MainActivity;
import top.sydedor.dms.ui.activity.MyHomePageActivity;
import top.sydedor.dms.ui.fragment.MineFragment;
import top.sydedor.dms.ui.fragment.MyHomepageAttendFragment;
import top.sydedor.dms.ui.fragment.MyHomepageFollowFragment;

/**
 * J32 Mine tab, J33 profile and avatar, J34 bound accounts (an invalid mail is refused;
 * unbinding), J35 invites, J36 my home page, J37 feedback; each from the Mine tab.
 */
public class MeTest extends AppTestCase {

    /** Shows a tab of the main screen and gives its fragment's view. */
    static View tab(MainActivity main, int radio, Class<? extends Fragment> type) {
        click(main, radio);
        return fragment(main, type).getView();
    }

    static String content(Activity activity) {
        // Gathers every text under the content root, so a test can look for a lesson or a name
        // anywhere on the screen.
        return texts(activity.findViewById(android.R.id.content));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Takes the first view with this id found anywhere under the content root.
        return text(activity.findViewById(android.R.id.content), id);
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the caller reads
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the action and gives the text of the next toast. */
    private static String toastAfter(Runnable action) {
        // Counting first means the wait only accepts a toast shown after the action, not an
        // earlier toast with the same text.
        int before = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return lastToast();
    }

    /** Picks the item of the bottom sheet on show. */
    private static void choose(int itemId) {
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_gridview);
        for (int i = 0; i < grid.getCount(); i++) {
            // Each grid entry is the menu item itself, so items are matched by id rather than by
            // position.
            if (((MenuItem) grid.getItemAtPosition(i)).getItemId() == itemId) {
                // Clicks the matching cell and returns; if no item matches, the test fails with an
                // AssertionError.
                grid.performItemClick(grid, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no such item");
    }

    /** Answers 确定 on the dialog on show. */
    private static void confirm() {
        // Only the latest dialog is answered, so the caller must have just opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bound-accounts screen: Mine tab → 设置 → 绑定登录方式. */
    private static Activity bindScreen(String phone, String password) {
        // The bound-accounts screen is two steps from the Mine tab, by way of the settings screen.
        Activity setting = fromMine(signIn(phone, password), R.id.rl_setting);
        click(setting, R.id.rl_bind);
        return follow(setting);
    }

    /** The profile editor: Mine tab → avatar (my home page) → avatar. */
    private static Activity profileScreen() {
        Activity home = fromMine(signIn("13800000001", "123456"), R.id.img_avatar);
        click(home, R.id.avatar);
        return follow(home);
    }

    private static User serverUser(int uid) {
        // Reads the user the server has stored, blocking, so the test can check what the app sent.
        return AppService.getHttpApi().fetchUserInfo(uid, uid).toBlocking().first();
    }

    /**
     * The unionid and avatar URL are built from the open id, so users built with different open
     * ids don't clash.
     */
    private static UserInfo wechatUser(String openId, String nickname) {
        UserInfo user = new UserInfo();
        user.setOpenid(openId);
        user.setUnionid(openId + "-union");
        user.setNickname(nickname);
        user.setHeadimgurl("http://img.example/wx/" + openId + ".png");
        user.setProvince("江苏");
        user.setCity("南京");
        return user;
    }

    @Test
    public void mineTabShowsVipUserAndBindsWechat() {
        View mine = tab(signIn("13800000002", "654321"), R.id.rb_mine, MineFragment.class);
        // Waits on both the VIP state and the course count, since they can arrive separately.
        waitFor(() -> "已开通".equals(text(mine, R.id.txt_vip_status)) && "参加课程 0".equals(text(mine, R.id.txt_status)));
        assertEquals("小红", text(mine, R.id.txt_name));
        // WeChat answers the auth request of 绑定微信 through WXEntryActivity, which posts the user
        AppService.getBus().post(wechatUser("wx-openid-xiaohong", "小红的微信"));
        // The tap is repeated on every poll because the posted user reaches the tab later. The
        // wait ends when the latest toast says the social account is bound.
        waitFor(() -> {
            tap(mine, R.id.rl_bind);
            return "社交信息已绑定".equals(lastToast());
        });
    }

    /** Opens an editor from a row of the profile screen, fills it in and saves; the profile screen sends it. */
    private static void edit(Activity profile, int row, Consumer<Activity> fill) {
        click(profile, row);
        Activity editor = follow(profile);
        fill.accept(editor);
        // Each save is judged by its toast; toastAfter only accepts a toast shown after the save
        // click.
        assertEquals("修改成功", toastAfter(() -> click(editor, R.id.txt_save)));
    }

    /** Albums, then crop: the crop's request, its output written with the picture. */
    private static Intent cropAvatar(Activity profile, byte[] picture) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(profile, R.id.rl_avatar);
        choose(R.id.choose_photo);
        // The album pick is answered with a media URI, after which the profile starts a crop.
        Intent pick = shadowOf(profile).getNextStartedActivity();
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(profile).getNextStartedActivity();
        // The picture is written to the file that the crop intent names as its output.
        Files.write(Paths.get(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), picture);
        return crop;
    }

    @Test
    public void profileEditsAndAvatarReachServer() throws Exception {
        Activity profile = profileScreen();
        edit(profile, R.id.rl_nickname, e -> setText(e, R.id.edit, "小明同学"));
        edit(profile, R.id.rl_sign, e -> setText(e, R.id.edit, "每天进步一点点"));
        edit(profile, R.id.rl_sex, e -> click(e, R.id.male));
        edit(profile, R.id.rl_grade, e -> {
            click(e, R.id.rb_junior);
            click(e, R.id.rb_grade_2);
        });
        assertEquals("小明同学", text(profile, R.id.txt_nickname));
        // The chosen level and grade are shown joined as a single text.
        assertEquals("初中初二", text(profile, R.id.txt_grade));

        // avatar: albums → crop → uploaded with the OSS SDK to the storage app/oss names
        byte[] picture = "cropped avatar".getBytes();
        Intent crop = cropAvatar(profile, picture);
        // Returning RESULT_OK from the crop starts the upload, and the toast reports that it
        // finished.
        assertEquals("修改成功", toastAfter(() -> shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent())));

        User saved = serverUser(1);
        assertEquals("小明同学", saved.getNickname());
        assertEquals("每天进步一点点", saved.getIntro());
        // Choosing male is stored as gender 2.
        assertEquals(2, saved.getGender());
        assertEquals("初中", saved.getLevel());
        assertEquals("初二", saved.getGrade());
        // The local and server avatar URLs agree, and that URL serves the same bytes that were
        // cropped.
        assertEquals(ModelHelper.fetchUser().getAvatar(), saved.getAvatar());
        try (InputStream in = new URL(saved.getAvatar()).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
    }

    @Test
    public void failedUploadAndFailedSaveLeaveTheProfileAsItWas() throws Exception {
        Activity profile = profileScreen();
        String avatar = ModelHelper.fetchUser().getAvatar();
        Intent crop = cropAvatar(profile, "cropped avatar".getBytes());
        // The server is gone once the app has the storage's credentials, so the upload fails.
        Object requests = ReflectionHelpers.getField(server, "store");
        // The crop result is delivered while the server's store object is locked.
        synchronized (requests) {
            shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // isIdle stays true while nothing is queued, so the loop sleeps until the main looper has
        // work again.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.sleep(5);
        }
        // The server is stopped only at this point, so the upload that follows fails.
        server.stop();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            // After the failure, the user's stored avatar is unchanged.
            assertEquals(avatar, ModelHelper.fetchUser().getAvatar());
            // A new nickname that cannot be saved: the progress goes with the error.
            click(profile, R.id.rl_nickname);
            Activity editor = follow(profile);
            setText(editor, R.id.edit, "小明同学");
            click(editor, R.id.txt_save);
            waitForToast("网络异常，请检查网络连接");
            // The progress dialog is closed together with the error toast.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restarts the server even when an assertion above fails.
            startServer();
        }
    }

    @Test
    public void bindsMailWechatAndWeiboRefusingInvalidMail() {
        Activity bind = bindScreen("13800000001", "123456");
        assertEquals("13800000001", text(bind, R.id.txt_phone));
        click(bind, R.id.rl_email);
        Activity mail = follow(bind);
        // an invalid address is refused before any code is sent
        setText(mail, R.id.edit_account, "xiaoming@example");
        click(mail, R.id.btn_fetch_sms_code);
        waitForToast("请输入正确的邮箱");
        // The server recorded no code for the refused address.
        assertNull(server.mailCode("xiaoming@example"));
        setText(mail, R.id.edit_account, "xiaoming@example.com");
        click(mail, R.id.btn_fetch_sms_code);
        waitForToast("验证码已发送，请注意查收");
        // The code the server recorded for this address is typed back in.
        setText(mail, R.id.edit_sms_code, server.mailCode("xiaoming@example.com"));
        click(mail, R.id.txt_save);
        waitFor(mail::isFinishing);
        // The mail is bound on the server by the time the screen finishes.
        assertEquals("xiaoming@example.com", serverUser(1).getEmail());

        // Posting the user on the bus delivers the WeChat result, after which the row shows that
        // user's nickname.
        AppService.getBus().post(wechatUser("wx-openid-xiaoming", "小明的微信"));
        waitFor(() -> "小明的微信".equals(text(bind, R.id.txt_wechat)));

        click(bind, R.id.rl_weibo);
        // The Weibo row becomes bound without any further step from the test.
        waitFor(() -> "微博用户".equals(text(bind, R.id.txt_weibo)));
    }

    @Test
    public void unbindingWeiboAndMail() {
        Activity bind = bindScreen("13800000002", "654321");
        waitFor(() -> "小红的微博".equals(text(bind, R.id.txt_weibo)));
        click(bind, R.id.rl_weibo);
        // Unbinding asks for confirmation first, and confirm answers it.
        confirm();
        waitForToast("解绑成功");
        waitFor(() -> "未绑定".equals(text(bind, R.id.txt_weibo)));

        assertEquals("xiaohong@example.com", text(bind, R.id.txt_email));
        click(bind, R.id.rl_email);
        confirm();
        waitFor(() -> "未绑定".equals(text(bind, R.id.txt_email)));
        // The server has dropped the mail as well.
        assertNull(serverUser(2).getEmail());
    }

    @Test
    public void inviteListAndLinkWithOwnCode() {
        Activity setting = fromMine(signIn("13800000001", "123456"), R.id.rl_setting);
        click(setting, R.id.rl_invite);
        Activity invite = follow(setting);
        waitFor(() -> content(invite).contains("小红"));
        assertEquals("您已成功邀请1人", text(invite, R.id.txt_num));
        click(invite, R.id.txt_invite);
        choose(R.id.share_qq);
        // The QQ share link carries the user's own invite code as a query parameter.
        assertEquals("http://invite.example/wx/reg?inviteCode=DMS10001", Tencent.sLastShared.getString("targetUrl"));
    }

    @Test
    public void myHomePageShowsAttendedLessonsAndFollowedTeachers() {
        Activity home = fromMine(signIn("13800000001", "123456"), R.id.img_avatar);
        View attended = fragment(home, MyHomepageAttendFragment.class).getView();
        View followed = fragment(home, MyHomepageFollowFragment.class).getView();
        // The follow count and both lists load separately, so all four are waited for together.
        waitFor(() -> "关注  1".equals(text(home, R.id.txt_follow_num)) && texts(followed).contains("王老师")
                && texts(attended).contains("两位数乘两位数") && texts(attended).contains("一元一次方程"));
    }

    @Test
    public void myHomePageShownAgainStartsFromTheFirstPage() {
        signIn("13800000002", "654321");
        HttpApi api = AppService.getHttpApi();
        // The lesson and the followed teacher are added through the API before the screen is
        // built.
        api.startLearn(6, 2).toBlocking().first();
        api.follow(2, 2, 2).toBlocking().first();
        ActivityController<MyHomePageActivity> screen = Robolectric.buildActivity(MyHomePageActivity.class,
                new Intent().putExtra("uid", 2)).setup();
        MyHomepageAttendFragment attend = fragment(screen.get(), MyHomepageAttendFragment.class);
        MyHomepageFollowFragment follow = fragment(screen.get(), MyHomepageFollowFragment.class);
        waitFor(() -> texts(attend.getView()).contains("集合与函数专题")
                && texts(follow.getView()).contains("李老师"));
        // Both lists scrolled to their end: their second pages are empty.
        settle(() -> {
            attend.onLoadMore();
            follow.onLoadMore();
        });
        // Meanwhile the user starts 古诗三首 and follows 刘老师.
        shownAgain(screen, () -> {
            api.startLearn(2, 2).toBlocking().first();
            api.follow(4, 4, 2).toBlocking().first();
        });
        // The items added while the screen was away appear once it is shown again.
        waitFor(() -> texts(attend.getView()).contains("古诗三首") && texts(follow.getView()).contains("刘老师"));
        assertTrue(texts(attend.getView()).contains("集合与函数专题")
                && texts(follow.getView()).contains("李老师"));
    }

    @Test
    public void feedbackIsSentAndKept() {
        Activity feedback = fromMine(signIn("13800000001", "123456"), R.id.rl_feedback);
        setText(feedback, R.id.edit_feedback, "视频偶尔加载慢");
        setText(feedback, R.id.edit_contact, "13800000001");
        click(feedback, R.id.btn_submit);
        waitForToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
        // The server keeps the feedback text for user 1.
        assertEquals("视频偶尔加载慢", server.feedback(1));
    }
}
