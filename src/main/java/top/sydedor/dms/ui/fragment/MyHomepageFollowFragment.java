/*
 * Shows a paged list of the teachers followed by the user whose id comes in the fragment
 * arguments. initViews joins the list view, an ItemHomeTeacherAdapter over the shared teachers
 * list, and a scroll listener that calls onLoadMore. Each resume asks MyHomePagePresenter for the
 * first page. showFollowList then replaces the list for page 0 or appends for later pages.
 * Requests and answers share mPage, so it is set before each fetch.
 */
package top.sydedor.dms.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.ui.adapter.ItemHomeTeacherAdapter;
import top.sydedor.dms.ui.base.BaseFragment;
import top.sydedor.dms.ui.mvpview.MyHomePageMvpView;
import top.sydedor.dms.ui.presenter.MyHomePagePresenter;
import top.sydedor.dms.ui.widget.RecyclerViewLoadMoreListener;
import top.sydedor.dms.ui.widget.VerticalScrollRecyclerView;

public class MyHomepageFollowFragment extends BaseFragment<MyHomePageMvpView,MyHomePagePresenter>
        implements MyHomePageMvpView, RecyclerViewLoadMoreListener.OnLoadMoreListener {
    @BindView(R.id.recycler)
    VerticalScrollRecyclerView recyclerView;

    /**
     * Shared with the adapter, which reads it again after each notifyDataSetChanged.
     */
    private List<TeacherIndex> teachers = new ArrayList<>();
    private ItemHomeTeacherAdapter teacherAdapter;
    private int uid;
    private int mPage = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.frag_homepage;
    }

    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        teacherAdapter = new ItemHomeTeacherAdapter(mContext,teachers, 2);
        recyclerView.setAdapter(teacherAdapter);
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager, this, 0));
    }

    @Override
    public void onResume() {
        // Here the base resume runs before the fetch, while the attended-lessons list runs it
        // after.
        super.onResume();
        uid = getArguments().getInt("uid");
        // Every resume loads again from page 0, which replaces the list; load-more pages then
        // ask from page times 15, so page 3 asks from item 45.
        mPage = 0;
        mPresenter.fetchFollow(uid, mPage * 15);
    }

    @Override
    protected MyHomePageMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected MyHomePagePresenter obtainPresenter() {
        mPresenter = new MyHomePagePresenter();
        return mPresenter;
    }

    @Override
    public void showAttendList(List<Lesson> lessons) {

    }

    @Override
    public void showFollowList(List<TeacherIndex> teacherIndices) {
        // mPage still holds the page that was requested, so the first page drops rows from the
        // previous resume.
        if (mPage == 0) {
            teachers.clear();
        }
        teachers.addAll(teacherIndices);
        teacherAdapter.notifyDataSetChanged();
    }

    @Override
    public void initUser(User user) {

    }

    @Override
    public void onLoadMore() {
        mPage++;
        // The offset is the new page times 15, so the first load-more asks from item 15.
        mPresenter.fetchFollow(uid, mPage * 15);
    }
}
