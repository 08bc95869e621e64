/*
 * Walks the main screen's tabs and the lists they open, checking what each list shows once it has
 * loaded from the server. Every test but the empty-search one signs in as 13800000001 first. Views
 * are found by their visible text: homeRow scrolls the home RecyclerView to a row and waits for
 * its text, find searches down the view tree and row climbs back up to the list row, and pick
 * drives the filter drop-downs through their popup window. follows reads the follow flag straight
 * from the server through the app's HTTP API, so each tap is checked on the server and not only by
 * the screen.
 */
package top.sydedor.dms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.renterel.dms.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import top.sydedor.dms.AppTestCase;
import top.sydedor.dms.core.AppService;
import top.sydedor.dms.ui.activity.CaptureQRCodeActivity;
import top.sydedor.dms.ui.activity.SearchActivity;
import top.sydedor.dms.ui.activity.WebActivity;
import top.sydedor.dms.ui.fragment.AllMessageFragment;
import top.sydedor.dms.ui.fragment.CategoryFragment;
import top.sydedor.dms.ui.fragment.SchoolJuniorFragment;
import top.sydedor.dms.ui.fragment.SearchLessonFragment;
import top.sydedor.dms.ui.fragment.SearchTeacherFragment;
import top.sydedor.dms.ui.fragment.UnReadMessageFragment;

/** J8-J14: home, categories, teachers, search, lesson lists, messages and scan login, from the main tabs. */
public class BrowseTest extends AppTestCase {

    /** The home list with its row (0 banner, 1 recommended, 2 free, 3 teachers) shown and loaded. */
    private static View homeRow(Activity main, int position, String shows) {
        // Scrolling only requests the position; the row exists once the layout manager has bound
        // it, so both its presence and the expected text are polled.
        RecyclerView home = main.findViewById(R.id.recycler);
        home.scrollToPosition(position);
        waitFor(() -> home.getLayoutManager().findViewByPosition(position) != null
                && texts(home).contains(shows));
        // The row is read again after the wait, as the layout manager now holds it.
        return home.getLayoutManager().findViewByPosition(position);
    }

    /** The list row (the child of a RecyclerView) that shows the text. */
    private static View row(View root, String text) {
        // Climbs from the matching text view until its parent is a RecyclerView; if the text is
        // not found, find returns null and this throws a NullPointerException.
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Depth first, children in order: the first TextView whose whole text equals the given text
     * wins, not one that merely contains it.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(View view) {
        // Idling the main looper after the click runs whatever the click posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drop-down under the tab once its options are there, and picks one. */
    private static void pick(Activity activity, int tab, int position) {
        // The tab is clicked again on every attempt, until the latest popup's list has an item at
        // the wanted position; the options can arrive after the first click.
        waitFor(() -> {
            click(activity, tab);
            return popupList().getCount() > position;
        });
        // With a null view, the item is picked by position alone; the position is also passed as
        // the row id.
        popupList().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView popupList() {
        // Reads the list from the most recent popup window the application showed, which is the
        // drop-down the tab just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
    }

    private static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    private static boolean follows(int teacherId) {
        // Blocks on the first result of the teacher-info call, off the main looper, and counts a
        // follow value of 1 as followed.
        return AppService.getHttpApi().fetchTeacherInfo(teacherId, teacherId, 1).toBlocking().first().getFollow() == 1;
    }

    @Test
    public void homeShowsIndexAndTeachersAndBannerOpensItsLink() {
        FragmentActivity main = signIn("13800000001", "123456");
        // Rows 1 and 3 are awaited before row 0, so the recommended title is checked only once the
        // home list has loaded.
        homeRow(main, 1, "两位数乘两位数");
        homeRow(main, 3, "王老师");
        assertTrue(texts(main.findViewById(R.id.recycler)).contains("名师推荐"));
        // Only the banner row's presence matters here; its ViewPager is the banner's first child.
        ViewPager pager = (ViewPager) ((ViewGroup) homeRow(main, 0, "").findViewById(R.id.banner)).getChildAt(0);
        // The third banner links to a web page.
        pager.setCurrentItem(pager.getCurrentItem() + 2, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // After jumping two pages without animation, the page whose left edge equals the
            // pager's scroll offset is the one on screen, and only that page is tapped.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                tap(pager.getChildAt(i));
            }
        }
        Activity web = follow(main);
        assertEquals(WebActivity.class, web.getClass());
        // The tapped banner must start WebActivity, whose WebView loaded the banner's link.
        assertEquals("http://www.course.example/activity",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void followThenUnfollowATeacherFromHome() {
        FragmentActivity main = signIn("13800000001", "123456");
        View teachers = homeRow(main, 3, "刘老师");
        // Waiting for the second teacher's name makes sure its row is bound before row looks it
        // up; the first teacher already shows as followed.
        assertTrue(texts(row(teachers, "王老师")).contains("已关注"));
        View follow = row(teachers, "刘老师").findViewById(R.id.ll_follow);
        assertTrue(texts(follow).contains("加关注"));
        // The same view toggles: the first tap follows teacher 4 and the second unfollows, each
        // state confirmed on the server after its toast.
        tap(follow);
        waitForToast("关注成功");
        assertTrue(follows(4));
        tap(follow);
        waitForToast("已取消关注");
        assertFalse(follows(4));
    }

    @Test
    public void categorySubjectOpensLessonsFilteredByEdition() {
        FragmentActivity main = signIn("13800000001", "123456");
        click(main, R.id.rb_category);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The school pages are the Category tab's own children, and live and go with it.
        View junior = fragment(main, CategoryFragment.class).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof SchoolJuniorFragment).findFirst().get().getView();
        // Waiting on the leading grade and subject pairs lets the junior list finish loading
        // before its subject row is tapped.
        waitFor(() -> texts(junior).startsWith("初一\n语文\n初一\n数学"));
        tap(row(junior, "数学"));
        // The fragment's start is recorded on its host activity, so it is followed from main.
        Activity filter = follow(main);
        waitFor(() -> texts(filter.getWindow().getDecorView()).contains("一元一次方程"));
        assertTrue(texts(filter.findViewById(R.id.recyclerView)).contains("有理数专题"));
        // Picking the second edition reloads the list; the earlier lesson must be gone before the
        // edition label and the remaining lesson are checked.
        pick(filter, R.id.tab_book, 1);
        waitFor(() -> !texts(filter.findViewById(R.id.recyclerView)).contains("有理数专题"));
        assertEquals("北师大版", ((TextView) filter.findViewById(R.id.txt_edition)).getText().toString());
        assertTrue(texts(filter.findViewById(R.id.recyclerView)).contains("一元一次方程"));
    }

    @Test
    public void teacherListFiltersByLevelAndGrade() {
        FragmentActivity main = signIn("13800000001", "123456");
        // The teacher list opens from the header of the home screen's teachers row.
        tap(homeRow(main, 3, "王老师").findViewById(R.id.rl_top));
        Activity teachers = follow(main);
        View list = teachers.findViewById(R.id.recyclerView);
        // The full first page, 15 rows, must be in before any filter is picked.
        waitFor(() -> count(list) == 15);
        // 高中 asks for its first grade, 高一, as the grade tab then shows.
        pick(teachers, R.id.tab_level, 2);
        waitFor(() -> texts(list).contains("冯老师"));
        // The third level option leaves 3 teachers; the second grade option then narrows that
        // further.
        assertEquals(3, count(list));
        pick(teachers, R.id.tab_grade, 1);
        waitFor(() -> texts(list).contains("郑老师"));
        assertFalse(texts(list).contains("冯老师"));
        // Another level drops the grade chosen for the last one.
        pick(teachers, R.id.tab_level, 1);
        // Switching level resets the grade label to that level's first grade and leaves 2
        // teachers.
        waitFor(() -> count(list) == 2);
        assertEquals("初一", ((TextView) teachers.findViewById(R.id.txt_grade)).getText().toString());
        assertTrue(texts(list).contains("刘老师") && texts(list).contains("周老师"));
    }

    @Test
    public void teacherListPagesToTheEndAndStops() {
        FragmentActivity main = signIn("13800000001", "123456");
        tap(homeRow(main, 3, "王老师").findViewById(R.id.rl_top));
        Activity teachers = follow(main);
        RecyclerView list = teachers.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 15);
        // Scrolling far past the end triggers the next page, which adds 2 rows, 17 in all.
        list.scrollBy(0, 100000);
        waitFor(() -> count(list) == 17);
        // The third page is empty: past the end the list stays as it is.
        for (int i = 0; i < 3; i++) {
            // Each further scroll asks for another page; the looper is idled so any result would
            // land before the count is checked.
            list.scrollBy(0, 100000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(17, count(list));
        assertTrue(texts(list).contains("秦老师"));
    }

    @Test
    public void searchFindsLessonsAndTeachersAndKeepsHistory() {
        FragmentActivity main = signIn("13800000001", "123456");
        click(main, R.id.img_search);
        FragmentActivity search = (FragmentActivity) follow(main);
        // The hot tags are filled from the server; the search is typed only once they show.
        waitFor(() -> texts(search.findViewById(R.id.tagHot)).contains("一元一次方程"));
        setText(search, R.id.edit_key, "数学");
        click(search, R.id.txt_search);
        // A single search fills both the lesson page and the teacher page, so both are polled
        // together.
        waitFor(() -> texts(fragment(search, SearchLessonFragment.class).getView()).contains("两位数乘两位数")
                && texts(fragment(search, SearchTeacherFragment.class).getView()).contains("王老师"));
        assertFalse(texts(fragment(search, SearchLessonFragment.class).getView()).contains("古诗三首"));
        Activity again = launch(SearchActivity.class, new Intent());
        // A fresh SearchActivity shows the history the last search saved: exactly that one term.
        waitFor(() -> texts(again.findViewById(R.id.tagHistory)).equals("数学\n"));
    }

    @Test
    public void searchWithNoMatchShowsEmptyHint() {
        FragmentActivity search = launch(SearchActivity.class, new Intent());
        setText(search, R.id.edit_key, "微积分");
        click(search, R.id.txt_search);
        View lessons = fragment(search, SearchLessonFragment.class).getView();
        // The lesson page shows its hint view instead of rows when the search finds nothing.
        waitFor(() -> lessons.findViewById(R.id.ll_hint).getVisibility() == View.VISIBLE);
        assertTrue(texts(lessons).contains("没有找到相关内容"));
    }

    @Test
    public void lessonListsRecommendedFreeAndCollected() {
        FragmentActivity main = signIn("13800000001", "123456");
        // Taken before the first tap: a shared-element start keeps the home list from laying out again.
        View free = homeRow(main, 2, "免费课程").findViewById(R.id.rl_top);
        // The recommended list opens first; the free header taken above is tapped afterwards on
        // the same main screen.
        tap(homeRow(main, 1, "推荐课程").findViewById(R.id.rl_top));
        Activity recommended = follow(main);
        waitFor(() -> count(recommended.findViewById(R.id.recycler)) == 4);
        // Four recommended lessons load, and the screen's text begins with its title and then the
        // first lesson.
        assertTrue(texts(recommended.getWindow().getDecorView()).startsWith("推荐课程\n两位数乘两位数"));
        tap(free);
        Activity freeList = follow(main);
        // The free list holds exactly two lessons, each shown as its title, class and price.
        waitFor(() -> texts(freeList.findViewById(R.id.recycler)).equals(
                "两位数乘两位数\n三年级数学\n免费\n一元一次方程\n初一数学\n免费\n"));
        click(main, R.id.rb_learn);
        // The collection list is reached through the Learn tab and holds a single lesson.
        click(main, R.id.rl_learn_collection);
        Activity collected = follow(main);
        waitFor(() -> texts(collected.findViewById(R.id.recycler)).startsWith("古诗三首"));
        assertEquals(1, count(collected.findViewById(R.id.recycler)));
    }

    @Test
    public void messagesAllAndUnread() {
        FragmentActivity main = signIn("13800000001", "123456");
        click(main, R.id.img_message);
        FragmentActivity messages = (FragmentActivity) follow(main);
        // Both message pages exist as fragments of the same activity, so their views are read side
        // by side.
        View all = fragment(messages, AllMessageFragment.class).getView();
        View unread = fragment(messages, UnReadMessageFragment.class).getView();
        // All messages are 3 and unread are 2; the welcome message is already read, so it shows
        // only under all.
        waitFor(() -> count(all.findViewById(R.id.recyclerView)) == 3
                && count(unread.findViewById(R.id.recyclerView)) == 2);
        assertTrue(texts(all).contains("欢迎使用"));
        assertFalse(texts(unread).contains("欢迎使用"));
        assertTrue(texts(unread).contains("课程更新"));
    }

    @Test
    public void scanningTheWebCodeLogsItIn() {
        FragmentActivity main = signIn("13800000001", "123456");
        click(main, R.id.img_scan);
        // The scanner is started for a result, so it is launched with that intent, and its result
        // is handed back to main by hand.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        CaptureQRCodeActivity capture = launch(CaptureQRCodeActivity.class, started.intent);
        String code = server.scanCode();
        // onScanned gets the JSON a web login code holds, with the code the server issued, and
        // must finish the scanner at once.
        capture.onScanned("{\"code\":\"" + code + "\",\"platform\":2}");
        assertTrue(capture.isFinishing());
        shadowOf(main).receiveResult(started.intent, shadowOf(capture).getResultCode(),
                shadowOf(capture).getResultIntent());
        // Main sends the login once it receives the result, and the server then records user 1 for
        // that code.
        waitFor(() -> server.scanLoginUid(code) == 1);
    }
}
