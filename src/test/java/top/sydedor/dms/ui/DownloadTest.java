/*
 * Robolectric tests of section downloads. Each test starts from the course page's download list or
 * from the main screen's cache entry, and checks the rows in the local download tables, the files
 * on disk, and what the lists, the cache screen and the offline player show. Downloads run through
 * FileDownloader: the helpers start its service by hand once its first task asks for it, and tear
 * it down after each test. Meanwhile the main looper's clock is moved on so that its delayed UI
 * posts arrive. Free space is fixed before every test, so the capacity labels have known numbers.
 */
package top.sydedor.dms.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.renterel.dms.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import top.sydedor.dms.AppTestCase;
import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.pojo.Download;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.activity.CourseDetailActivity;
import top.sydedor.dms.ui.activity.DownloadCacheActivity;
import top.sydedor.dms.ui.activity.MainActivity;
import top.sydedor.dms.ui.activity.PlayerActivity;
import top.sydedor.exoplayer.ui.ExoVideoView;

/** J38 choose sections and download them; J39 cache list, downloaded sections, delete, offline play. */
public class DownloadTest extends AppTestCase {
    /**
     * Lesson 1's name as the cache list shows it, and the name of the section that the server
     * serves as media/101.mp4.
     */
    private static final String LESSON = "两位数乘两位数";
    private static final String SECTION = "1.1 整十数乘两位数";

    /** FileDownloader's service, once its first task has asked for it. */
    private ServiceController<?> fileDownloader;

    /**
     * 500 free blocks of 4096 bytes make 2,048,000 bytes free, which the screens show as 1.95M
     * (2,048,000 / 1,048,576 ≈ 1.953).
     */
    @Before
    public void freeSpace() {
        // 500 free blocks of 4096 bytes; Robolectric's StatFs reports none unless told.
        ShadowStatFs.registerStats("/", 1000, 500, 500);
    }

    /** As the process would end: the next test's app starts FileDownloader's service anew. */
    @After
    public void stopFileDownloader() {
        // Only startFileDownloader sets this, so it stays null in tests that never download. The
        // client is unbound before the service it is bound to is destroyed.
        if (fileDownloader != null) {
            FileDownloader.getImpl().unBindService();
            fileDownloader.destroy();
        }
    }

    /** The course page of lesson 1, its download button, the download list. */
    private static Activity openDownloadList() {
        // The download button may not exist right after launch, so it is waited for before it is
        // clicked.
        Activity course = launch(CourseDetailActivity.class, new Intent().putExtra("lessonId", 1));
        waitFor(() -> course.findViewById(R.id.img_download) != null);
        click(course, R.id.img_download);
        return follow(course);
    }

    /** The row of the section named so in the list's recycler, or null. */
    private static View row(Activity activity, String name) {
        // Only rows the recycler has laid out are its children, so a row that is not yet bound
        // gives null. Callers wait for the row instead of failing.
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            TextView text = child.findViewById(R.id.txt_name);
            if (text != null && name.equals(text.getText().toString())) {
                return child;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the screen's own view with this id (its list's rows may use the id too). */
    private static String text(Activity activity, int id) {
        // The content view's first child is the screen's layout root. Its direct children are
        // checked first, because a depth-first findViewById from the root can reach a list row
        // that reuses the id. When no direct child has the id, the whole root is searched.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) {
                return text(root.getChildAt(i), id);
            }
        }
        return text(root, id);
    }

    /**
     * Throws NullPointerException when the row isn't there, so callers wait for the row before
     * calling this.
     */
    private static String state(Activity list, String name) {
        return text(row(list, name), R.id.txt_download);
    }

    /**
     * Taps the section in the download list and waits until its file is in. The service FileDownloader
     * asks for with its first task is started as Android would (Robolectric only records the request).
     */
    private void download(Activity list, String name) {
        // The list fills after it opens, so the row is waited for before it is tapped.
        waitFor(() -> row(list, name) != null);
        row(list, name).findViewById(R.id.ll_section).performClick();
        // Must come after the tap, because the service start request only appears once the tap has
        // given FileDownloader its first task.
        startFileDownloader();
        // Polls with the clock moving, since the row's label only turns to 已下载 through
        // FileDownloader's delayed posts.
        waitOnClock(() -> "已下载".equals(state(list, name)));
    }

    private void startFileDownloader() {
        // A later download in the same test reuses the connected service, so only the first call
        // builds it and sets the field that stopFileDownloader tears down.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            // The start request may be recorded after the tap returns, so it is waited for.
            // Peeking leaves it in place for getNextStartedService, which takes it.
            waitFor(() -> app.peekNextStartedService() != null);
            // The recorded intent is passed on so that the service receives what the client sent.
            // startCommand(0, 1) delivers it with no flags and start id 1.
            fileDownloader = Robolectric.buildService(FileDownloadService.SharedMainProcessService.class,
                    app.getNextStartedService()).create().startCommand(0, 1);
        }
    }

    /** waitFor, with the main looper's clock moving on: FileDownloader posts to the UI with a delay. */
    private static void waitOnClock(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll moves the clock 10 ms and runs whatever has fallen due, so a post delayed
            // by 50 ms runs by the fifth poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return condition.getAsBoolean();
        });
    }

    private byte[] served(String path) throws Exception {
        // The bytes the test server hands out for this path, compared against the file that was
        // written to disk.
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void chosenSectionIsDownloadedFromTheCoursePage() throws Exception {
        Activity list = openDownloadList();
        // 500 × 4096 = 2,048,000 bytes are free, which shows as 1.95M.
        assertEquals("剩余1.95M可用", text(list, R.id.txt_capacity));
        download(list, SECTION);
        assertEquals("1", text(list, R.id.txt_number));
        // One stored row per downloaded section of lesson 1. Its path must hold exactly the served
        // bytes.
        List<Download> rows = ModelHelper.fetchDownloadByLessonId(1);
        assertEquals(1, rows.size());
        assertArrayEquals(served("media/101.mp4"), Files.readAllBytes(new File(rows.get(0).getPath()).toPath()));
        // DownloadEvent: the course page keeps the lesson for the cache list.
        assertEquals(1, ModelHelper.fetchLessonById(1).size());
    }

    @Test
    public void selectAllDownloadsEveryVideoSection() {
        Activity list = openDownloadList();
        waitFor(() -> row(list, SECTION) != null);
        // Select-all is clicked only once a row is shown, so the list already has sections to
        // select.
        click(list, R.id.txt_slc_all);
        startFileDownloader();
        // Waits on the number of stored finished downloads for lesson 1 rather than on any one
        // row's label.
        waitOnClock(() -> ModelHelper.fetchDownloadedByLessonId(1).size() == 3);
        // Sections 101, 102 and 104 are videos; the two exercises are left out.
        assertEquals(3, ModelHelper.fetchDownloadByLessonId(1).size());
        for (Download row : ModelHelper.fetchDownloadByLessonId(1)) {
            // Every stored path points to a non-empty file.
            assertTrue(new File(row.getPath()).length() > 0);
        }
        // The number label can lag behind the stored rows, so it is waited for with the clock
        // moving too.
        waitOnClock(() -> "3".equals(text(list, R.id.txt_number)));
    }

    @Test
    public void downloadedSectionIsNotFetchedAgain() {
        download(openDownloadList(), SECTION);
        File file = new File(ModelHelper.fetchDownloadByLessonId(1).get(0).getPath());
        // The modification time of the first write. If it is unchanged after the second tap, the
        // file was not written again.
        long written = file.lastModified();
        Activity again = openDownloadList();
        waitFor(() -> row(again, SECTION) != null);
        assertEquals("已下载", state(again, SECTION));
        row(again, SECTION).findViewById(R.id.ll_section).performClick();
        // Tapping an already downloaded row leaves the confirm bar hidden and adds no second
        // download row.
        assertEquals(View.GONE, again.findViewById(R.id.rl_confirm).getVisibility());
        assertEquals(1, ModelHelper.fetchDownloadByLessonId(1).size());
        assertEquals(written, file.lastModified());
    }

    @Test
    public void cachedLessonShowsItsSectionsAndPlaysThemOffline() {
        download(openDownloadList(), SECTION);
        String path = ModelHelper.fetchDownloadByLessonId(1).get(0).getPath();
        // This time the cache screen is reached from the main screen's Learn tab.
        Activity main = launch(MainActivity.class, null);
        click(main, R.id.rb_learn);
        click(main, R.id.rl_download);
        Activity cache = follow(main);
        // The header adds up the lesson's downloaded files (here one file of 256 KiB, 262,144
        // bytes) and repeats the free space set in freeSpace.
        assertEquals("已下载课程256.00K， 可用空间1.95M", text(cache, R.id.txt_capacity));
        waitFor(() -> row(cache, LESSON) != null);
        assertEquals("256.00K", text(row(cache, LESSON), R.id.txt_capacity));
        // The lesson row leads to that lesson's section list, whose cache entry leads to its
        // downloaded sections.
        row(cache, LESSON).performClick();
        Activity list = follow(cache);
        click(list, R.id.rl_cache);
        Activity downloaded = follow(list);
        waitFor(() -> row(downloaded, SECTION) != null);
        assertEquals("256.00K", text(row(downloaded, SECTION), R.id.txt_capacity));
        row(downloaded, SECTION).performClick();
        Activity player = follow(downloaded);
        // The player's source is the stored local path of the download.
        assertEquals(path, ((ExoVideoView) player.findViewById(R.id.playerView)).getPlayer().getUri());
    }

    /** The lesson's last section as the server keeps it for the signed-in user. */
    private static int lastSection(int lessonId) {
        // Blocks until the API's observable gives its first item, so the server's answer is read
        // synchronously.
        return AppService.getHttpApi().fetchLessonDetail(lessonId, GenApplication.sUid).toBlocking().first()
                .getLessonProgressVo().getLastSectionId();
    }

    @Test
    public void leavingTheOfflinePlayerRecordsTheLearningOnMobileData() {
        // lastSection reads progress for GenApplication.sUid, so a user signs in first.
        signIn("13800000001", "123456");
        download(openDownloadList(), SECTION);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network becomes a connected mobile network, so the player is left while on
        // mobile data.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Before playing, the server holds 102 as lesson 1's last section. Leaving the player of
        // section 101 must change it to 101.
        assertEquals(102, lastSection(1));
        Intent watch = new Intent().putExtra("sectionName", SECTION);
        // The toolbar's back arrow.
        Activity player = launch(PlayerActivity.class, watch);
        // The back arrow is an ImageButton child of the toolbar, and every such child is clicked.
        ViewGroup toolbar = player.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Progress is read only after the player is finishing.
        waitFor(player::isFinishing);
        assertEquals(101, lastSection(1));
        // The back key.
        Activity again = launch(PlayerActivity.class, watch);
        // The back key goes straight to onKeyDown; this path only has to finish the player.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(again::isFinishing);
    }

    @Test
    public void deletingALessonsDownloadsRemovesItsRowsAndFiles() {
        Activity list = openDownloadList();
        download(list, SECTION);
        // Two sections are downloaded, so the delete covers several rows and files.
        download(list, "1.2 两位数乘两位数");
        // The rows are read before the delete, because their paths can't be looked up afterwards.
        List<Download> rows = ModelHelper.fetchDownloadByLessonId(1);
        Activity cache = launch(DownloadCacheActivity.class, null);
        waitFor(() -> row(cache, LESSON) != null);
        // A long press opens a confirmation dialog, and its positive button deletes.
        row(cache, LESSON).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The empty-list hint shows once the lesson is gone.
        waitFor(() -> cache.findViewById(R.id.ll_hint).getVisibility() == View.VISIBLE);
        assertTrue(ModelHelper.fetchDownloadByLessonId(1).isEmpty());
        assertTrue(ModelHelper.fetchDownloadedByLessonId(1).isEmpty());
        // The lesson kept for the cache list is removed along with its downloads.
        assertTrue(ModelHelper.fetchLessons().isEmpty());
        for (Download row : rows) {
            assertFalse(new File(row.getPath()).exists());
        }
        // With nothing downloaded the header shows 0B, while the free space is still the 1.95M set
        // in freeSpace.
        assertEquals("已下载课程0B， 可用空间1.95M", text(cache, R.id.txt_capacity));
    }
}
