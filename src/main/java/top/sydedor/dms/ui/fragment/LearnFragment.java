/*
 * Shows the user's learning totals and a short list of recent lessons, both loaded through
 * LearnPresenter and delivered back to initStatistics and showLesson. The lessonList instance is
 * shared with RecordAdapter, so showLesson refills it in place and then notifies the adapter.
 * Tapping the statistics panel or one of the rows opens another activity, and the Bundle carries
 * an int "status" that tells the target which set of lessons to show.
 */
package top.sydedor.dms.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.Statistics;
import top.sydedor.dms.ui.activity.DownloadCacheActivity;
import top.sydedor.dms.ui.activity.MoreLessonActivity;
import top.sydedor.dms.ui.activity.StudyRecordActivity;
import top.sydedor.dms.ui.activity.StudyingActivity;
import top.sydedor.dms.ui.adapter.RecordAdapter;
import top.sydedor.dms.ui.base.BaseFragment;
import top.sydedor.dms.ui.mvpview.LearnMvpView;
import top.sydedor.dms.ui.presenter.LearnPresenter;
import top.sydedor.dms.util.common.CommonUtil;

public class LearnFragment extends BaseFragment<LearnMvpView, LearnPresenter>
        implements LearnMvpView, View.OnClickListener {

    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.fl_learn_total)
    FrameLayout flLearnTotal;
    @BindView(R.id.txt_today)
    TextView txtToday;
    @BindView(R.id.txt_week)
    TextView txtWeek;
    @BindView(R.id.txt_month)
    TextView txtMonth;
    @BindView(R.id.rl_learn_collection)
    RelativeLayout rlLearnCollection;
    @BindView(R.id.rl_download)
    RelativeLayout rlDownload;
    @BindView(R.id.txt_record)
    TextView txtRecord;
    @BindView(R.id.rl_learn_record)
    RelativeLayout rlLearnRecord;
    @BindView(R.id.txt_number_record)
    TextView txtNumberRecord;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    Unbinder unbinder;

    /**
     * This same list object is handed to RecordAdapter in initViews, so it must only be cleared
     * and refilled, never reassigned, or the adapter would keep showing the old list.
     */
    private List<Lesson> lessonList = new ArrayList<>();//近期学习
    private Lesson collected;//收藏
    private Lesson studying;//学习中
    private Lesson studied;//学习过
    private int mLessonId;
    RecordAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.frag_learn;
    }

    @Override
    protected void initViews() {

        //点击时长
        flLearnTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.startActivity(getActivity(), flLearnTotal, StudyRecordActivity.class,
                        null);
            }
        });
        //已收藏
        rlLearnCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("status", 3);
                CommonUtil.startActivity(getActivity(), rlLearnCollection,
                        MoreLessonActivity.class, bundle);


            }
        });
        //已缓存
        rlDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.startActivity(getActivity(), v, DownloadCacheActivity.class,
                        null);
            }
        });
        //近期学习
        txtRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("status", 1);
                // The view passed for the transition is rlLearnRecord, not the tapped text, so
                // both record entries animate from the same row and differ only by status 1 versus
                // 0.
                CommonUtil.startActivity(getActivity(), rlLearnRecord,
                        StudyingActivity.class, bundle);
            }
        });
        //正在学习
        rlLearnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("status", 0);
                CommonUtil.startActivity(getActivity(), rlLearnRecord,
                        StudyingActivity.class, bundle);
            }
        });


        //近期学习列表的展示由RecyclerView完成
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built on the still-empty list before the fetch, so rows appear only once
        // showLesson fills lessonList and notifies.
        mAdapter = new RecordAdapter(getContext(),lessonList);
        mPresenter.fetchStudying(0);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the list and the statistics are reloaded every time the fragment resumes, so counts
        // changed in the opened activities show up on return.
        mPresenter.fetchStudying(0);
        mPresenter.fetchStatistics();
    }

    /**
     * Refreshes only the statistics; the recent-lesson list keeps its contents until the next
     * fetchStudying.
     */
    public void dataRefresh() {
        mPresenter.fetchStatistics();
    }




    @Override
    protected LearnMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected LearnPresenter obtainPresenter() {
        mPresenter = new LearnPresenter();
        return mPresenter;
    }

    /**
     * 初始化数据统计信息
     */
    @Override
    public void initStatistics(Statistics statistics) {

        // The value is divided by 60 and rounded up, so 61 becomes 2, 120 becomes 2 and 0 stays 0.
        // The week total uses the same rounding.
        txtToday.setText("" + (int) Math.ceil(statistics.getToday() / 60.0));
        txtWeek.setText("" + (int) Math.ceil(statistics.getWeek() / 60.0 ));
        // The month total uses rint instead, which rounds to the nearest value with ties going to
        // even: 90 gives 1.5 and shows 2, 150 gives 2.5 and shows 2.
        txtMonth.setText("" + (int) Math.rint(statistics.getMonth() / 60.0 ));
        studying = statistics.getStudying();
        studied = statistics.getStudied();
        collected = statistics.getCollect();

    }

    /**
     * 展示正在学习的课程列表
     */
    @Override
    public void showLesson(List<Lesson> lessons) {
        // A null or empty result shows the hint and disables the record row. Otherwise at most the
        // first three lessons are kept, while the badge shows the full count: 5 lessons give 3
        // rows and a badge of "5".
        if (lessons != null && lessons.size() > 0) {
            // This re-enables the row in case an earlier empty result had made it unclickable.
            rlLearnRecord.setClickable(true);
            lessonList.clear();
            if (lessons.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    lessonList.add(lessons.get(i));
                }
            }else{
                lessonList.addAll(lessons);
            }
            llHint.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            txtNumberRecord.setVisibility(View.VISIBLE);
            txtNumberRecord.setText("" + lessons.size());
        } else {
            llHint.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            txtNumberRecord.setVisibility(View.GONE);
            rlLearnRecord.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {

    }


}
