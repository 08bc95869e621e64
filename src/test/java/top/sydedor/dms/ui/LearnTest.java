/*
 * Robolectric tests of the Learn tab and the study record screen, all as one signed-in user who
 * has a five-minute learning record for today. learnTab posts that record through the API before
 * opening the tab. The tests then wait until the screens show the server's totals, lists and
 * charts, because these load after a screen opens. The text and tab helpers are shared with
 * MeTest.
 */
package top.sydedor.dms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static top.sydedor.dms.ui.MeTest.content;
import static top.sydedor.dms.ui.MeTest.tab;
import static top.sydedor.dms.ui.MeTest.text;

import android.app.Activity;
import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.renterel.dms.R;

import java.time.LocalDate;

import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.view.ColumnChartView;

import org.junit.Test;

import top.sydedor.dms.AppTestCase;
import top.sydedor.dms.core.AppService;
import top.sydedor.dms.ui.activity.MainActivity;
import top.sydedor.dms.ui.fragment.LearnFragment;
import top.sydedor.dms.util.common.DateUtil;

/** J30 Learn tab and its lists, J31 study record; an empty period shows its hint. */
public class LearnTest extends AppTestCase {

    /**
     * Static, so it keeps its value across this class's tests while the class stays loaded. The
     * record is therefore posted only once, and the totals stay at five minutes.
     */
    private static boolean studied;

    /**
     * Signs in as 13800000001 (studying lesson 1, finished lesson 5, collected lesson 2), has five
     * minutes of lesson 1 today, posted once per server as the player posts it, and opens the Learn tab.
     */
    private static LearnFragment learnTab() {
        MainActivity main = signIn("13800000001", "123456");
        if (!studied) {
            long end = System.currentTimeMillis();
            // 300,000 ms is five minutes back, and the start is clipped to the start of today so
            // the whole record falls on today. A run two minutes after midnight therefore records
            // only those two minutes.
            long start = Math.max(end - 300000, DateUtil.getTodayTimeRange(true));
            // Blocks until the server answers, so the record is stored before the tab opens.
            AppService.getHttpApi().postLearnRecord(1, 1, 1, 101, start, end, 300, 300).toBlocking().first();
            studied = true;
        }
        tab(main, R.id.rb_learn, LearnFragment.class);
        return fragment(main, LearnFragment.class);
    }

    @Test
    public void learnTabShowsTimeAndOpensStudyingFinishedAndCollected() {
        LearnFragment learn = learnTab();
        View tab = learn.getView();
        // Waits on today's total and the studying list together, since both load after the tab
        // opens.
        waitFor(() -> "5".equals(text(tab, R.id.txt_today)) && texts(tab).contains("两位数乘两位数"));
        // The week's total equals today's, because today's record is the only one.
        assertEquals("5", text(tab, R.id.txt_week));
        assertEquals("1", text(tab, R.id.txt_number_record));

        tab.findViewById(R.id.rl_learn_record).performClick();
        Activity studying = follow(learn.getActivity());
        waitFor(() -> content(studying).contains("两位数乘两位数"));
        // Each list screen begins with its own title, which tells the three screens apart.
        assertTrue(content(studying).startsWith("观看记录"));

        tab.findViewById(R.id.txt_record).performClick();
        Activity finished = follow(learn.getActivity());
        waitFor(() -> content(finished).contains("一元一次方程"));
        assertTrue(content(finished).startsWith("已学完"));

        tab.findViewById(R.id.rl_learn_collection).performClick();
        Activity collected = follow(learn.getActivity());
        waitFor(() -> content(collected).contains("古诗三首"));
        assertTrue(content(collected).startsWith("我的收藏"));
    }

    @Test
    public void studyRecordShowsDayAndMonthChartsAndLessons() {
        LearnFragment learn = learnTab();
        learn.getView().findViewById(R.id.fl_learn_total).performClick();
        Activity record = follow(learn.getActivity());
        // The day and month totals, the top lesson and the legend all load later, so they are
        // waited for in one condition.
        waitFor(() -> "5m".equals(text(record, R.id.txt_time_day)) && "5m".equals(text(record, R.id.txt_time_month))
                && "两位数乘两位数".equals(text(record.findViewById(R.id.rl_top), R.id.txt_name))
                // the legend of the day pie: one subject
                && "数学\n".equals(texts(record.findViewById(R.id.recycler))));
        assertEquals("1", text(record, R.id.txt_lesson_day));
        assertEquals("1", text(record, R.id.txt_lesson_month));
        assertEquals("一元一次方程", text(record, R.id.txt_name_2));
        assertEquals(View.VISIBLE, record.findViewById(R.id.chart).getVisibility());
        // The month part opens on this calendar month, a column a day from the 1st.
        ColumnChartData month = ((ColumnChartView) record.findViewById(R.id.chart)).getColumnChartData();
        LocalDate today = LocalDate.now();
        // One column per day of the current month, so a 30-day month gives 30 columns.
        assertEquals(today.lengthOfMonth(), month.getColumns().size());
        // The first x label is the month number followed by /1, so month 4 gives 4/1.
        assertEquals(today.getMonthValue() + "/1", new String(month.getAxisXBottom().getValues().get(0).getLabelAsChars()));
    }

    @Test
    public void monthWithoutStudyShowsHint() throws Exception {
        LearnFragment learn = learnTab();
        learn.getView().findViewById(R.id.fl_learn_total).performClick();
        Activity record = follow(learn.getActivity());
        waitFor(() -> "5m".equals(text(record, R.id.txt_time_month)));
        click(record, R.id.img_calendar);
        // The calendar's menu is kept only in the private field popupMenu, so reflection fetches
        // it to pick an item.
        java.lang.reflect.Field field = record.getClass().getDeclaredField("popupMenu");
        field.setAccessible(true);
        // last month: nothing was studied
        ((PopupMenu) field.get(record)).getMenu().performIdentifierAction(2, 0);
        // The month total drops to 0m once the other month has loaded.
        waitFor(() -> "0m".equals(text(record, R.id.txt_time_month)));
        assertEquals(View.VISIBLE, record.findViewById(R.id.ll_hint).getVisibility());
        // With no study, the chart is hidden and the hint is shown in its place.
        assertEquals(View.GONE, record.findViewById(R.id.chart).getVisibility());
    }
}
