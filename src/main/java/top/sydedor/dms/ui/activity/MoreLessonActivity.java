/*
 * Shows a paged list of lessons whose source is picked by the integer "status" extra: 1, 2 or 3
 * each set their own title and call their own presenter fetch. initViews wires the list, requests
 * the first page and attaches the scroll listener. Each load-more raises mPage and requests the
 * next offset with the same status. Results come back through showLessons, which fills the
 * lessonList shared with the adapter. Offsets are always mPage*15, so pages are counted in steps
 * of 15 items.
 */
package top.sydedor.dms.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.ui.adapter.HomePageCourseAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.MoreLessonMvpView;
import top.sydedor.dms.ui.presenter.MoreLessonPresenter;
import top.sydedor.dms.ui.widget.RecyclerViewLoadMoreListener;

public class MoreLessonActivity extends BaseActivity<MoreLessonMvpView, MoreLessonPresenter> implements MoreLessonMvpView,
        RecyclerViewLoadMoreListener.OnLoadMoreListener {

    private HomePageCourseAdapter mAdapter;
    /**
     * Zero-based page index; the offset sent to the presenter is mPage*15, e.g. page 2 gives
     * offset 30.
     */
    private int mPage = 0;
    /**
     * The same list object is handed to the adapter, so it is changed in place and never replaced.
     */
    private List<Lesson> lessonList = new ArrayList<>();
    /**
     * Any value other than 1, 2 or 3 makes both initViews and onLoadMore request nothing and
     * leaves the title unset.
     */
    private int status;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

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

        // getExtras() must not be null here; a missing "status" key reads as 0, which matches no
        // case below.
        status = getIntent().getExtras().getInt("status");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is created before the first fetch so showLessons always has an adapter to
        // notify.
        mAdapter = new HomePageCourseAdapter(this, lessonList);
        recyclerView.setAdapter(mAdapter);

        switch (status){
            case 1:
                txtTitle.setText("推荐课程");
                mPresenter.fetchMoreRec(mPage*15);
                break;
            case 2:
                txtTitle.setText("免费课程");
                mPresenter.fetchMoreFree(mPage*15);
                break;
            case 3:
                txtTitle.setText("我的收藏");
                mPresenter.fetchCollect(mPage*15);
                break;
        }
        // Scrolling near the end calls onLoadMore on this activity, which requests the next page.
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager, this, 0));
    }

    @Override
    protected MoreLessonMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected MoreLessonPresenter obtainPresenter() {
        mPresenter = new MoreLessonPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore() {
        // Incremented before fetching, so the first load-more asks for offset 15 and the second
        // for 30.
        mPage++;
        switch (status){
            case 1:
                mPresenter.fetchMoreRec(mPage*15);
                break;
            case 2:
                mPresenter.fetchMoreFree(mPage*15);
                break;
            case 3:
                mPresenter.fetchCollect(mPage*15);
                break;
        }

    }

    @Override
    public void showLessons(List<Lesson> lessons) {
        // Only the first page replaces the old rows; every later page is appended after them.
        if (mPage == 0)
            lessonList.clear();
        lessonList.addAll(lessons);
        // Checks the combined list, not the new batch, so an empty later page keeps the existing
        // rows visible; notifyDataSetChanged is skipped when the hint is shown.
        if (lessonList.size() == 0){
            llHint.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llHint.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }
}
