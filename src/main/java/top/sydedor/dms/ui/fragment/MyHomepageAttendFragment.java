/*
 * Shows a paged list of the lessons a user attends, for the user id passed in the fragment
 * arguments. initViews joins the list view, an adapter that shares lessonList, and a scroll
 * listener that calls onLoadMore. Each resume resets the page and asks MyHomePagePresenter for the
 * first page. The presenter answers through showAttendList, which replaces the list on page 0 and
 * appends on later pages. Requests and answers share the page counter, so it must be set before
 * each fetch.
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
import top.sydedor.dms.ui.adapter.HomePageCourseAdapter;
import top.sydedor.dms.ui.base.BaseFragment;
import top.sydedor.dms.ui.mvpview.MyHomePageMvpView;
import top.sydedor.dms.ui.presenter.MyHomePagePresenter;
import top.sydedor.dms.ui.widget.RecyclerViewLoadMoreListener;
import top.sydedor.dms.ui.widget.VerticalScrollRecyclerView;

public class MyHomepageAttendFragment extends BaseFragment<MyHomePageMvpView,MyHomePagePresenter>
        implements MyHomePageMvpView, RecyclerViewLoadMoreListener.OnLoadMoreListener{
    @BindView(R.id.recycler)
    VerticalScrollRecyclerView recyclerView;
    /**
     * Owned by this fragment and handed to the adapter, so changes made here show once
     * notifyDataSetChanged runs.
     */
    private List<Lesson> lessonList = new ArrayList<>();
    private HomePageCourseAdapter courseAdapter;
    private int uid;
    private int mPage =0;

    @Override
    protected int getContentViewId() {
        return R.layout.frag_homepage;
    }

    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        courseAdapter = new HomePageCourseAdapter(getContext(),lessonList);
        recyclerView.setAdapter(courseAdapter);
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager,this,0));
    }

    @Override
    public void onResume() {
        // Read again on each resume; Bundle.getInt gives 0 when the key is absent.
        uid = getArguments().getInt("uid");
        // Every resume loads again from page 0, which replaces the list; load-more pages then
        // ask from page times 15, so page 2 asks from item 30.
        mPage = 0;
        mPresenter.fetchAttend(uid,mPage*15);
        super.onResume();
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
        // Relies on mPage still holding the page that was requested, so a first page drops rows
        // left from an earlier resume.
        if(mPage == 0){
            lessonList.clear();
        }
        lessonList.addAll(lessons);
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFollowList(List<TeacherIndex> teacherIndices) {

    }

    @Override
    public void initUser(User user) {

    }

    @Override
    public void onLoadMore() {
        mPage++;
        // The offset is the new page times 15, so the first load-more asks from item 15.
        mPresenter.fetchAttend(uid,mPage*15);
    }
}
