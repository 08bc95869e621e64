/*
 * Shows a learner's study statistics in three parts: a column chart of study time for each day of
 * a month, two pie charts and a coloured topic grid for today, and the lessons currently being
 * studied and finished. initViews asks the presenter for month, day and overall figures. The
 * presenter answers through initMonth, initDay and initStatistics, which fill the bound views. A
 * popup on the calendar icon lets the user pick this month or one of the two before it; the field
 * month remembers that pick between clicks. The titles list is shared with the grid adapter, so
 * refilling it and notifying redraws the grid.
 */
package top.sydedor.dms.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleAxisValueFormatter;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

import top.sydedor.dms.model.pojo.DayStatic;
import top.sydedor.dms.model.pojo.DayStaticIndex;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.MonthStatic;
import top.sydedor.dms.model.pojo.MonthStaticIndex;
import top.sydedor.dms.model.pojo.Statistics;
import top.sydedor.dms.ui.adapter.LessonColorAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.StudyRecordMvpView;
import top.sydedor.dms.ui.presenter.StudyRecordPresenter;
import top.sydedor.dms.util.common.ColorUtil;
import top.sydedor.dms.util.common.CommonUtil;
import top.sydedor.dms.util.common.DateFormatter;
import top.sydedor.dms.util.common.DateUtil;

public class StudyRecordActivity extends BaseActivity<StudyRecordMvpView, StudyRecordPresenter> implements StudyRecordMvpView {


    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.chart)
    ColumnChartView chart;
    @BindView(R.id.pie_left)
    PieChartView pieLeft;
    @BindView(R.id.pie_right)
    PieChartView pieRight;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_hint_day)
    LinearLayout hintDay;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    @BindView(R.id.txt_month)
    TextView txtMonth;
    @BindView(R.id.txt_lesson_month)
    TextView txtLessonMonth;
    @BindView(R.id.txt_time_month)
    TextView txtTimeMonth;
    @BindView(R.id.txt_lesson_day)
    TextView txtLessonDay;
    @BindView(R.id.txt_time_day)
    TextView txtTimeDay;
    @BindView(R.id.img_calendar)
    ImageView imgCalendar;
    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_subject)
    TextView txtSubject;
    @BindView(R.id.txt_learn)
    TextView txtLearn;
    @BindView(R.id.img_avatar_2)
    RoundedImageView imgAvatar2;
    @BindView(R.id.txt_time_2)
    TextView txtTime2;
    @BindView(R.id.txt_name_2)
    TextView txtName2;
    @BindView(R.id.txt_subject_2)
    TextView txtSubject2;
    @BindView(R.id.txt_learn_2)
    TextView txtLearn2;
    @BindView(R.id.ll_hint_top)
    LinearLayout hintTop;
    @BindView(R.id.ll_hint_bottom)
    LinearLayout hintBottom;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Created in initViews over titles; initDay notifies it after refilling that list, so it must
     * exist before the first day result arrives.
     */
    private LessonColorAdapter mAdapter;
    private List<DayStaticIndex> titles = new ArrayList<>();
    private PopupMenu popupMenu;
    private int month = 0;//0，-1，-2分别对应本月、上个月、上上个月

    @Override
    protected int getContentViewId() {
        return R.layout.activity_study_record;
    }

    @Override
    protected void initViews() {

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //月统计
        mPresenter.fetchMonth(DateUtil.getMonthTimeRange(0, true), DateUtil.getMonthTimeRange(0, false));

        //日选择月弹框
        initPop();

        // Five topic cells per row. The adapter is given titles, which initDay clears and refills
        // in place rather than replacing.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new LessonColorAdapter(this, titles);
        recyclerView.setAdapter(mAdapter);

        //日统计
        mPresenter.fetchDay(DateUtil.getTodayTimeRange(true), DateUtil.getTodayTimeRange(false));

        //弹出月选择
        imgCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.show();
            }
        });

        //总统计
        mPresenter.fetchStatistics();
    }

    /**
     * 日选择月弹框
     */
    private void initPop() {
        // Anchored to the calendar icon. Items 1, 2 and 3 are titled with the year and month of
        // offsets 0, -1 and -2, each formatted from the start of that month's range.
        popupMenu = new PopupMenu(this, imgCalendar);
        popupMenu.getMenu().add(0, 1, 0, DateFormatter.yearAndMonth(DateUtil.getMonthTimeRange(0, true)));
        popupMenu.getMenu().add(0, 2, 0, DateFormatter.yearAndMonth(DateUtil.getMonthTimeRange(-1, true)));
        popupMenu.getMenu().add(0, 3, 0, DateFormatter.yearAndMonth(DateUtil.getMonthTimeRange(-2, true)));
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Maps item ids back to the offsets used to build the titles, e.g. id 2 gives -1;
                // any other id leaves 0.
                int m = 0;
                switch (item.getItemId()) {
                    case 1:
                        m = 0;
                        break;
                    case 2:
                        m = -1;
                        break;
                    case 3:
                        m = -2;
                        break;
                    default:
                        break;
                }

                // Choosing the month already shown does not fetch again.
                if (m == month) {
                    popupMenu.dismiss();
                    return false;
                } else {

                    // The header shows the picked item's title. month is updated before the fetch,
                    // so the next pick is compared against the new offset.
                    txtMonth.setText(item.getTitle());
                    month = m;
                    mPresenter.fetchMonth(DateUtil.getMonthTimeRange(month, true),
                            DateUtil.getMonthTimeRange(month, false));
                }

                return false;
            }
        });
    }


    @Override
    protected StudyRecordMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected StudyRecordPresenter obtainPresenter() {
        // Stores the new presenter in mPresenter as well as returning it, because initViews calls
        // mPresenter directly.
        mPresenter = new StudyRecordPresenter();
        return mPresenter;
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * monthStaticIndexList, columns and values are kept between calls and cleared or replaced in
     * each initMonth, so a new month replaces the chart instead of adding to it.
     */
    private List<MonthStaticIndex> monthStaticIndexList = new ArrayList<>();
    List<Column> columns = new ArrayList<>();
    List<SubcolumnValue> values = new ArrayList<>();

    @Override
    public void initMonth(MonthStatic monthStatic) {
        //顶部信息
        txtLessonMonth.setText(monthStatic.getLessonNum() + "");
        // The total is divided by 60 and rounded up, e.g. 61 gives ceil(1.02) = 2 and shows "2m";
        // 0 shows "0m".
        txtTimeMonth.setText((int) Math.ceil(monthStatic.getSumStudyTime() / 60.0) + "m");

        // A zero total hides the chart and shows the hint, but the chart data below is still
        // rebuilt.
        if (monthStatic.getSumStudyTime() == 0) {
            llHint.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
        } else {
            llHint.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
        }

        monthStaticIndexList.clear();
        columns.clear();
        monthStaticIndexList.addAll(monthStatic.getDayStudyTimeVos());

        for (int i = 0; i < monthStaticIndexList.size(); i++) {
            // Each day gets a fresh list, so each Column holds its own single subcolumn; one
            // shared list would give every column the same values. Minutes are rounded up, e.g. 30
            // becomes 1.
            values = new ArrayList<>();
            double minute = Math.ceil(monthStaticIndexList.get(i).getStudyTime() / 60.0);//时长用分钟来表示
            values.add(new SubcolumnValue((float) minute, getResources().getColor(R.color.colorPrimary)));

            Column column = new Column(values);
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(true);

            columns.add(column);
        }

        ColumnChartData data = new ColumnChartData();
        data.setColumns(columns);

        // X positions are the indexes 0 to n-1 of the day entries, so each label lines up with its
        // column by position.
        List<Float> axisValue = new ArrayList<>();
        for (int i = 0; i < monthStaticIndexList.size(); i++) {
            axisValue.add(Float.valueOf(i));
        }
        // This local month is the calendar month read from the first entry, and it shadows the
        // offset field. Labels read month/day, e.g. "3/15".
        int month = monthStaticIndexList.get(0).getMonth(); //从月数据那里得到数值月
        Axis axis = Axis.generateAxisFromCollection(axisValue); //填充axis
        for (int i = 0; i < axis.getValues().size(); i++) {//填充axis数值
            axis.getValues().get(i).setLabel(month + "/" + monthStaticIndexList.get(i).getDay());
        }

        axis.setFormatter(new SimpleAxisValueFormatter(0));//强制为int
        data.setAxisXBottom(axis);
        chart.setColumnChartData(data);
        //可缩放
        chart.setZoomEnabled(true);
        chart.setZoomType(ZoomType.HORIZONTAL);
        // Resets the zoom to level 1, so a newly loaded month starts fully zoomed out; zooming
        // stays horizontal only.
        chart.setZoomLevel(0, 0, 1f);

    }

    @Override
    public void initDay(DayStatic dayStatic) {
        //顶部信息
        txtLessonDay.setText(dayStatic.getTotalLessonNum() + "");
        // Rounded up to whole minutes the same way as the month total.
        txtTimeDay.setText((int) Math.ceil(dayStatic.getTotalLearnTime() / 60.0) + "m");

        // Zero learning time hides llChart and shows the day hint, but both pies are still filled.
        if (dayStatic.getTotalLearnTime() == 0) {
            llChart.setVisibility(View.GONE);
            hintDay.setVisibility(View.VISIBLE);
        } else {
            llChart.setVisibility(View.VISIBLE);
            hintDay.setVisibility(View.GONE);
        }

        //左图
        int numValues = dayStatic.getTopicStudyList().size();
        List<SliceValue> values = new ArrayList<>();
        // One slice per topic, sized by its count and coloured by index through
        // ColorUtil.pickColor. The grid below gets the same list in the same order.
        for (int i = 0; i < numValues; i++) {
            SliceValue sliceValue = new SliceValue(dayStatic.getTopicStudyList().get(i).getCount(),
                    ColorUtil.pickColor(i));
            values.add(sliceValue);
        }

        PieChartData data = new PieChartData(values);
        data.setHasLabels(true);
        data.setHasLabelsOnlyForSelected(true);
        data.setHasLabelsOutside(false);
        data.setHasCenterCircle(true);
        pieLeft.setPieChartData(data);

        //右图
        List<SliceValue> values2 = new ArrayList<>();
        // The right chart has two slices, studied in green_mine and studying in colorPrimary, with
        // no spacing and no centre circle.
        SliceValue sliceValue = new SliceValue(dayStatic.getStudied(), getResources().getColor(R.color.green_mine));
        values2.add(sliceValue);
        SliceValue sliceValue2 = new SliceValue(dayStatic.getStudying(), getResources().getColor(R.color.colorPrimary));
        values2.add(sliceValue2);

        PieChartData data2 = new PieChartData(values2);
        data2.setHasLabels(true);
        data2.setHasLabelsOnlyForSelected(true);
        data2.setHasLabelsOutside(false);
        data2.setHasCenterCircle(false);
        data2.setSlicesSpacing(0);
        pieRight.setPieChartData(data2);

        // Refills the adapter's list in place and notifies it, so the grid shows today's topics.
        titles.clear();
        titles.addAll(dayStatic.getTopicStudyList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initStatistics(Statistics statistics) {

        // Each lesson row is filled when its lesson is present; when absent, the row is hidden and
        // its hint is shown.
        if (statistics.getStudying() != null) {
            Lesson lesson = statistics.getStudying();

            // The image is loaded without animation and centre-cropped into the rounded avatar.
            // The subject text joins grade and topic with no separator.
            Glide.with(this).load(lesson.getImgs()).dontAnimate().centerCrop().into(imgAvatar);
            txtName.setText(lesson.getName());
            txtSubject.setText(lesson.getGrade() + lesson.getTopic());
            txtLearn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens CourseDetailActivity with the lesson id under the key "lessonId",
                    // passing txtLearn as the view the start comes from.
                    Bundle bundle = new Bundle();
                    bundle.putInt("lessonId", lesson.getId());
                    CommonUtil.startActivity(StudyRecordActivity.this, txtLearn, CourseDetailActivity.class,
                            bundle);
                }
            });
        } else {
            rlTop.setVisibility(View.GONE);
            hintTop.setVisibility(View.VISIBLE);
        }

        // Same handling for the studied lesson in the lower row, using the "_2" views.
        if (statistics.getStudied() != null) {
            Lesson lesson = statistics.getStudied();

            Glide.with(this).load(lesson.getImgs()).dontAnimate().centerCrop().into(imgAvatar2);
            txtName2.setText(lesson.getName());
            txtSubject2.setText(lesson.getGrade() + lesson.getTopic());
            txtLearn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("lessonId", lesson.getId());
                    CommonUtil.startActivity(StudyRecordActivity.this, txtLearn2, CourseDetailActivity.class,
                            bundle);
                }
            });
        } else {
            rlBottom.setVisibility(View.GONE);
            hintBottom.setVisibility(View.VISIBLE);
        }


    }
}
