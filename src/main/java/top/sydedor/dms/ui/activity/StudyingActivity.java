/*
 * Lists the user's lessons for one status chosen by the caller. The screen title is set from that
 * status, and the presenter loads the lessons into a vertical list.
 */
package top.sydedor.dms.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.ui.adapter.StudyAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.StudyingMvpView;
import top.sydedor.dms.ui.presenter.StudyingPresenter;

public class StudyingActivity extends BaseActivity<StudyingMvpView, StudyingPresenter> implements StudyingMvpView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private StudyAdapter mAdapter;
    private List<Lesson> lessonList = new ArrayList<>();
    private int status;//观看记录0/已学完1


    @Override
    protected int getContentViewId() {
        return R.layout.activity_more_lesson;
    }

    @Override
    protected void initViews() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The caller must pass extras holding an int "status". 0 gets the first title and any
        // other value the second, while the raw value goes to the presenter.
        status = getIntent().getExtras().getInt("status");
        if (status == 0) {
            txtTitle.setText("观看记录");
        } else {
            txtTitle.setText("已学完");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new StudyAdapter(this, lessonList);
        recyclerView.setAdapter(mAdapter);

        mPresenter.fetchStudying(status);

    }

    @Override
    protected StudyingMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected StudyingPresenter obtainPresenter() {
        // Kept in mPresenter as well as returned, because initViews calls it directly.
        mPresenter = new StudyingPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLesson(List<Lesson> lessons) {
        // Clears and refills the list given to the adapter, then notifies it, so each result
        // replaces the previous one; an empty result leaves the list empty.
        lessonList.clear();
        lessonList.addAll(lessons);
        mAdapter.notifyDataSetChanged();


    }
}
