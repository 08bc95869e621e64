/*
 * Robolectric tests that drive the course page and the screens it opens: playing sections, likes,
 * cart, comments, exercises, the teacher page, the avatar gallery and sharing. Each test signs in
 * first and checks results against the app's test data. Helpers find views by their shown text
 * with a depth-first walk of the view tree. A tap climbs to the nearest ancestor that has a click
 * listener, then idles the main looper so the click's posted work runs before any assertion.
 * Because page data arrives asynchronously, most checks poll through waitFor. The sharing tests
 * read static last-shared fields on the SDK classes, so those fields are cleared before a test
 * checks that nothing was shared.
 */
package top.sydedor.dms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renterel.dms.R;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.Tencent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import top.sydedor.dms.AppTestCase;
import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.pojo.LessonId;
import top.sydedor.dms.ui.activity.ConfirmActivity;
import top.sydedor.dms.ui.activity.CourseCommentActivity;
import top.sydedor.dms.ui.activity.CourseDetailActivity;
import top.sydedor.dms.ui.activity.ExerciseActivity;
import top.sydedor.dms.ui.activity.GalleryActivity;
import top.sydedor.dms.ui.activity.InviteActivity;
import top.sydedor.dms.ui.activity.MoreActivity;
import top.sydedor.dms.ui.activity.TeacherActivity;
import top.sydedor.dms.ui.fragment.CourseCommentFragment;
import top.sydedor.exoplayer.ui.ExoVideoView;

/** J15-J21: the course page, watching, comments, exercises, gallery, teacher page and sharing. */
public class CourseTest extends AppTestCase {

    /** The course page as a lesson tapped in the Home tab opens it, once it shows the text. */
    private static CourseDetailActivity open(int lessonId, String text) {
        // The lesson id is an int extra under "lessonId", the same key the tests use when they
        // launch the page directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("lessonId", lessonId);
        CourseDetailActivity page = launch(CourseDetailActivity.class, intent);
        // Waiting for a known text means the page's asynchronous data has arrived, so callers can
        // assert on its contents right away.
        waitFor(() -> shows(page, text));
        return page;
    }

    private static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    private static TextView find(View view, String text) {
        // Children are searched in order and the first TextView whose whole text equals the
        // argument wins, or null if none does. A view that only holds the text as part of a longer
        // string does not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or button that holds the text. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        // Rows often put the listener on a container rather than on the label, so this walks up
        // the parents. The text must be on screen inside some clickable view for the walk to end
        // on a view.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted to the main thread before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static ExoVideoView player(Activity page) {
        return page.findViewById(R.id.playerView);
    }

    private static boolean playing(Activity page, String media) {
        ExoVideoView player = player(page);
        // Matches only a player that exists, has a URI ending in the media path and is set to play
        // when ready, so a paused player on the right section gives false.
        return player.getPlayer() != null && player.getPlayer().getUri().endsWith(media)
                && player.getPlayer().getPlayWhenReady();
    }

    @Test
    public void coursePageShowsContentsTeachersCommentsAndFavour() {
        signIn("13800000001", "123456");
        CourseDetailActivity page = open(1, "2.2 课后练习");
        // The comment count and the teacher name load separately from the contents list, so both
        // are awaited.
        waitFor(() -> shows(page, "条评论") && shows(page, "王老师"));
        assertTrue(shows(page, "最近学到:1.2 两位数乘两位数"));
        // The section last learned is drawn in the primary colour.
        assertEquals(page.getResources().getColor(R.color.colorPrimary),
                find(page.getWindow().getDecorView(), "1.2 两位数乘两位数").getCurrentTextColor());
        // The favour icon toggles: the first click adds the lesson and the second removes it, each
        // with its own toast.
        click(page, R.id.img_favor);
        waitForToast("收藏成功");
        click(page, R.id.img_favor);
        waitForToast("取消收藏");
        ((ViewPager) page.findViewById(R.id.vp_detail)).setCurrentItem(2);
        // Pager page 2 is the comment tab, the same index likeCount uses.
        waitFor(() -> shows(page, "竖式终于会了。") && shows(page, "老师讲得很清楚！"));
    }

    /** Likes of lesson 1 as the app lists them. */
    private static int likes() {
        // Asks the HTTP API directly for lesson 1's likes as the signed-in user, with arguments 0
        // and 8. It blocks for the first emission and counts the list, so the check follows server
        // state rather than the button.
        return AppService.getHttpApi().fetchZans(1, GenApplication.sUid, 0, 8).toBlocking().first().size();
    }

    /** The count of the likes row in the course page's comment tab. */
    private static String likeCount(CourseDetailActivity page) {
        ((ViewPager) page.findViewById(R.id.vp_detail)).setCurrentItem(2);
        // The first child of the comment tab's list is the likes row.
        RecyclerView tab = fragment(page, CourseCommentFragment.class).getView().findViewById(R.id.recycler);
        // Polls until the adapter has bound at least one row.
        waitFor(() -> tab.getChildCount() > 0);
        return ((TextView) tab.getChildAt(0).findViewById(R.id.txt_num)).getText().toString();
    }

    @Test
    public void likeThenUnlikeFromTheCoursePage() {
        signIn("13800000001", "123456");
        // Lesson 1 has one like, 小红's.
        CourseDetailActivity page = open(1, "点赞");
        assertEquals("(1)", likeCount(page));
        click(page, R.id.txt_zan);
        // The click sends the like; polling the server proves it was stored before the page is
        // reopened.
        waitFor(() -> likes() == 2);
        // A fresh page must show the liked label and the count from the server, e.g. "(2)" after
        // one like was added to one.
        CourseDetailActivity liked = open(1, "已赞");
        assertEquals("(2)", likeCount(liked));
        click(liked, R.id.txt_zan);
        waitFor(() -> likes() == 1);
        assertEquals("(1)", likeCount(open(1, "点赞")));
    }

    @Test
    public void paidCourseAddsToCartAndBuysWithItsLessonId() {
        signIn("13800000001", "123456");
        CourseDetailActivity page = open(3, "1.1 Words");
        TextView cartNum = page.findViewById(R.id.txt_cart_num);
        // The cart starts empty for this user, so one add makes "0" become "1".
        waitFor(() -> "0".equals(cartNum.getText().toString()));
        click(page, R.id.txt_cart);
        waitFor(() -> "1".equals(cartNum.getText().toString()));
        click(page, R.id.btn_start);
        Intent confirm = nextStarted(page);
        assertEquals(ConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The confirm screen receives a parcelable list under "lessonId", and its first entry
        // holds lesson 3.
        List<LessonId> ids = confirm.getExtras().getParcelableArrayList("lessonId");
        assertEquals(3, ids.get(0).getLessonId());
    }

    @Test
    public void startAndRestartLearningRecordTheSectionsWatched() {
        // A second account whose lesson 1 progress starts from the first section.
        signIn("13800000002", "654321");
        CourseDetailActivity page = open(1, "2.1 笔算的步骤");
        click(page, R.id.btn_start);
        // Starting with no progress plays the first section's media.
        waitFor(() -> playing(page, "media/101.mp4"));
        tap(page, "2.1 笔算的步骤");
        // Tapping a section switches the player to that section's media.
        waitFor(() -> playing(page, "media/104.mp4"));
        // Back must finish the page. The reopened page then names 2.1 as last learned, and start
        // resumes its media instead of the first section.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(page::isFinishing);
        CourseDetailActivity again = open(1, "最近学到:2.1 笔算的步骤");
        click(again, R.id.btn_start);
        waitFor(() -> playing(again, "media/104.mp4"));

        // For a lesson already finished, start replays from the first section.
        signIn("13800000001", "123456");
        CourseDetailActivity finished = open(5, "已学完:1.1 认识方程");
        click(finished, R.id.btn_start);
        waitFor(() -> playing(finished, "media/501.mp4"));
    }

    @Test
    public void trialLimitStopsAnUnboughtSection() {
        signIn("13800000001", "123456");
        // Lesson 3 is not bought, so its sections are trial-only.
        CourseDetailActivity page = open(3, "1.1 Words");
        tap(page, "1.1 Words");
        waitFor(() -> playing(page, "media/301.mp4"));
        // Advances the main looper's clock 30 seconds, past the trial limit, so the stop callback
        // fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(player(page).getPlayer().getPlayWhenReady());
        // Hitting the limit pauses the player and rewinds it to position 0.
        assertEquals(0, player(page).getPlayer().getCurrentPosition());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("视频限制试看30秒", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void commentsAreListedAndWritten() {
        signIn("13800000001", "123456");
        CourseDetailActivity page = open(1, "1.1 整十数乘两位数");
        // Opens the comment list; follow returns the activity the page started next.
        click(page, R.id.ll_comment);
        Activity comments = follow(page);
        waitFor(() -> shows(comments, "竖式终于会了。"));
        click(comments, R.id.rl_input);
        // The input box is a dialog, fetched as the latest one shown.
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.edit_comment)).setText("乘法口诀要背熟");
        // The send button is clicked directly without idling, so waitForToast is what lets the
        // submit finish.
        input.findViewById(R.id.txt_send).performClick();
        waitForToast("评论提交成功");
        // A second way to comment: a separate write screen that finishes itself once the comment
        // is confirmed.
        click(page, R.id.txt_comment);
        Activity write = follow(page);
        setText(write, R.id.edt_content, "笔算也会了");
        click(write, R.id.btn_confirm);
        waitFor(write::isFinishing);
        click(page, R.id.ll_comment);
        Activity again = follow(page);
        // A fresh comment list must show the comments written both ways.
        waitFor(() -> shows(again, "乘法口诀要背熟") && shows(again, "笔算也会了"));
    }

    @Test
    public void emptyCommentIsRefused() {
        signIn("13800000001", "123456");
        Activity comments = launch(CourseCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseCommentActivity.class).putExtra("lessonId", 1));
        click(comments, R.id.rl_input);
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.edit_comment)).setText("   ");
        input.findViewById(R.id.txt_send).performClick();
        waitForToast("请输入评论内容");
        // A refused comment leaves the dialog open so the user can retry.
        assertTrue(input.isShowing());
    }

    @Test
    public void moreCommentsPageThroughFromTheCommentTab() {
        signIn("13800000001", "123456");
        CourseDetailActivity page = open(4, "1.1 正数和负数");
        ((ViewPager) page.findViewById(R.id.vp_detail)).setCurrentItem(2);
        // Lesson 4 has 16 comments, and its tab shows the count as "(16)".
        waitFor(() -> shows(page, "(16)"));
        tap(page, "(16)");
        Activity more = follow(page);
        assertTrue(more instanceof MoreActivity);
        RecyclerView list = more.findViewById(R.id.recycler);
        // The first page loads 15 comments. Scrolling far past the end loads the next page, which
        // brings the total to 16.
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 16);
    }

    @Test
    public void wrongChoiceShowsTheAnalysis() {
        signIn("13800000001", "123456");
        CourseDetailActivity page = open(1, "1.3 课后练习");
        // This contents entry is an exercise, so tapping it opens the exercise screen instead of
        // playing a video.
        tap(page, "1.3 课后练习");
        FragmentActivity exercise = (FragmentActivity) follow(page);
        assertTrue(exercise instanceof ExerciseActivity);
        // The lesson's exercise has two question pages, each a fragment.
        waitFor(() -> exercise.getSupportFragmentManager().getFragments().size() == 2);
        View first = exercise.getSupportFragmentManager().getFragments().get(0).getView();
        // Choice A is wrong; the worked analysis is shown once it is confirmed.
        tap(first, "A. 220");
        first.findViewById(R.id.btn_confirm).performClick();
        assertEquals("答案错误", ((TextView) first.findViewById(R.id.txt_result)).getText().toString());
        assertTrue(texts(first).contains("20 × 12 = 20 × 10 + 20 × 2 = 240。"));
        // After a result is shown, confirm again moves the pager on to the next question.
        first.findViewById(R.id.btn_confirm).performClick();
        assertEquals(1, ((ViewPager) exercise.findViewById(R.id.viewpager)).getCurrentItem());
        // Paging away and back rebuilds a page's view: the pager detaches and attaches its fragment.
        Fragment judgement = exercise.getSupportFragmentManager().getFragments().get(1);
        // commitNow detaches and reattaches synchronously, rebuilding the view the way paging away
        // and back does.
        exercise.getSupportFragmentManager().beginTransaction().detach(judgement).commitNow();
        exercise.getSupportFragmentManager().beginTransaction().attach(judgement).commitNow();
        // The view is read after reattaching, because the earlier view was thrown away.
        View second = judgement.getView();
        waitFor(() -> find(second, "正确") != null);
        // The rebuilt view must still list exactly two choices, and it must still judge the
        // answer.
        assertEquals(2, ((RecyclerView) second.findViewById(R.id.recycler_choice)).getAdapter().getItemCount());
        tap(second, "正确");
        second.findViewById(R.id.btn_confirm).performClick();
        assertEquals("答案正确", ((TextView) second.findViewById(R.id.txt_result)).getText().toString());
    }

    @Test
    public void teacherPageFollowsAndZoomsTheAvatar() {
        signIn("13800000001", "123456");
        CourseDetailActivity page = open(1, "王老师");
        tap(page, "王老师");
        Activity teacher = follow(page);
        assertTrue(teacher instanceof TeacherActivity);
        waitFor(() -> shows(teacher, "小学数学特级教师，教龄15年。") && shows(teacher, "两位数乘两位数"));
        // This user already follows the teacher, so the first click unfollows.
        click(teacher, R.id.img_follow);
        waitForToast("取消关注");
        // A second page instance for the same teacher shows the changed state, so its click
        // follows again.
        Activity again = launch(TeacherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherActivity.class).putExtra("teacherId", 1));
        waitFor(() -> shows(again, "王老师"));
        click(again, R.id.img_follow);
        waitForToast("关注成功");

        // Goes back to the first teacher page to open the avatar in the gallery.
        click(teacher, R.id.img_avatar);
        Activity gallery = follow(teacher);
        assertTrue(gallery instanceof GalleryActivity);
        ImageView image = gallery.findViewById(R.id.img_gallery);
        long t = SystemClock.uptimeMillis();
        for (long at : new long[] {t, t + 100}) {
            // Two taps 100 ms apart at the same point make a double tap. Each tap is a down at
            // time at and an up 10 ms later, and the pair must zoom the image to exactly scale 2.
            image.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10, 10, 0));
            image.dispatchTouchEvent(MotionEvent.obtain(at, at + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        assertEquals(2f, image.getScaleX(), 0f);
    }

    /** Picks a target in the share sheet the screen opened last. */
    private static void share(int item) {
        // The latest dialog must be the share sheet the caller just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView grid = findGrid(sheet.getWindow().getDecorView());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // The grid's items are menu items, matched by id; if no id matches, nothing is
            // clicked.
            if (((MenuItem) grid.getAdapter().getItem(i)).getItemId() == item) {
                grid.performItemClick(null, i, grid.getAdapter().getItemId(i));
            }
        }
        // Lets the chosen target's share work run before the caller reads the captured result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GridView findGrid(View view) {
        // Returns the first GridView found depth-first, or null if there is none.
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sharingBeforeThePageHasItsDataDoesNothing() {
        signIn("13800000001", "123456");
        // Clears the captured shares so the null checks below reflect only this test.
        Tencent.sLastShared = null;
        WbShareHandler.sLastShared = null;
        // A teacher page whose info could not be had.
        Activity teacher = launch(TeacherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherActivity.class).putExtra("teacherId", 99));
        // Teacher 99 does not exist, so the page never gets the info a share needs.
        waitForToast("老师不存在");
        click(teacher, R.id.img_share);
        share(R.id.share_weibo);
        assertNull(WbShareHandler.sLastShared);
        // A course page whose contents tab has not had its own detail back yet.
        TestScheduler io = new TestScheduler();
        // The previous hook is kept and restored in finally, so later tests get the normal IO
        // scheduler back.
        Func1<Scheduler, Scheduler> previous = RxJavaHooks.getOnIOScheduler();
        // All IO work now goes to the TestScheduler, which runs only when triggered.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            CourseDetailActivity page = launch(CourseDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("lessonId", 1));
            // Runs the IO work queued so far. Work the page queues later, after main-thread
            // callbacks, stays pending because nothing triggers the scheduler again.
            io.triggerActions();
            waitFor(() -> page.findViewById(R.id.img_share) != null);
            click(page, R.id.img_share);
            share(R.id.share_qq);
            // Sharing to QQ needs the lesson detail, so without it nothing is recorded.
            assertNull(Tencent.sLastShared);
            // The link alone needs no detail.
            click(page, R.id.img_share);
            share(R.id.share_more);
            // The "more" target shares only the link, through the system chooser.
            assertEquals(Intent.ACTION_CHOOSER, nextStarted(page).getAction());
        } finally {
            RxJavaHooks.setOnIOScheduler(previous);
        }
    }

    @Test
    public void shareLessonTeacherAndInvite() throws Exception {
        Activity main = signIn("13800000001", "123456");
        CourseDetailActivity page = open(1, "条评论");
        click(page, R.id.img_share);
        share(R.id.share_qq);
        // The QQ share bundle carries the lesson link and title under "targetUrl" and "title".
        assertEquals("http://v3.lessons.example/wx/lessons/1", Tencent.sLastShared.getString("targetUrl"));
        assertEquals("两位数乘两位数", Tencent.sLastShared.getString("title"));
        click(page, R.id.img_share);
        share(R.id.share_weibo);
        assertEquals("http://v3.lessons.example/wx/lessons/1", WbShareHandler.sLastShared.mediaObject.actionUrl);

        // WeChat installed: the SDK hands the message to its entry activity.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // Reads the SDK's private static signature constant so that the faked package passes the
        // SDK's installed-app check.
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        // Makes the package manager report WeChat as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        click(page, R.id.img_share);
        share(R.id.share_wechat);
        Intent sent = nextStarted(page);
        // With WeChat present, the SDK starts an activity in its package rather than doing
        // nothing.
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());

        Activity teacher = launch(TeacherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherActivity.class).putExtra("teacherId", 1));
        waitFor(() -> shows(teacher, "王老师"));
        click(teacher, R.id.img_share);
        share(R.id.share_weibo);
        assertEquals("http://v3.teaching.example/wx/teachers/1", WbShareHandler.sLastShared.mediaObject.actionUrl);
        // The invite screen is launched with no intent.
        Activity invite = launch(InviteActivity.class, null);
        click(invite, R.id.txt_invite);
        share(R.id.share_qq);
        assertEquals("小学神-邀请", Tencent.sLastShared.getString("title"));
        // Switches the main screen to its mine tab, whose share button sends the registration link
        // with this user's invite code.
        click(main, R.id.rb_mine);
        click(main, R.id.img_share);
        share(R.id.share_qq);
        assertEquals("http://app.example/wx/reg?inviteCode=DMS10001", Tencent.sLastShared.getString("targetUrl"));
    }
}
