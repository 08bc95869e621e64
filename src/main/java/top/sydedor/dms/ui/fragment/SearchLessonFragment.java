/*
 * Shows lesson search results for the keyword passed in the fragment arguments, 15 per page.
 * initViews reads the keyword, wires the list to an adapter over lessonList and a scroll listener,
 * and sends the first search. onLoadMore sends the later pages. SearchPresenter answers through
 * showLesson, which clears on page 0, appends otherwise and toggles the empty hint. Of the view
 * callbacks, only showLesson changes this screen.
 */
package top.sydedor.dms.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.LessonIndex;
import top.sydedor.dms.model.pojo.SearchHistory;
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.ui.adapter.HomePageCourseAdapter;
import top.sydedor.dms.ui.base.BaseFragment;
import top.sydedor.dms.ui.mvpview.SearchMvpView;
import top.sydedor.dms.ui.presenter.SearchPresenter;
import top.sydedor.dms.ui.widget.RecyclerViewLoadMoreListener;

public class SearchLessonFragment extends BaseFragment<SearchMvpView,SearchPresenter>
        implements SearchMvpView, RecyclerViewLoadMoreListener.OnLoadMoreListener {
    private String keyword;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    private int mPage = 0;
    private List<Lesson> lessonList = new ArrayList<>();
    private HomePageCourseAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.frag_search;
    }

    @Override
    protected void initViews() {
        // The keyword is read once per view setup and reused by every later page request.
        keyword = getArguments().getString("keyword");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new HomePageCourseAdapter(getContext(),lessonList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager,this,0));
        // The first search is sent here, once per view setup, and not on each resume as in the
        // home-page lists.
        mPresenter.searchLesson(mPage*15,keyword);
    }

    @Override
    protected SearchMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected SearchPresenter obtainPresenter() {
        mPresenter = new SearchPresenter();
        return mPresenter;
    }

    @Override
    public void showTeacher(List<TeacherIndex> teacherIndices) {

    }

    @Override
    public void showLesson(List<Lesson> lessons) {

        // mPage is 0 only for the first search, so later pages append; page 2 is asked from item
        // 30.
        if(mPage ==0){
            lessonList.clear();
        }
        lessonList.addAll(lessons);
        // Checked on the whole list, so an empty later page keeps earlier results shown.
        if(lessonList.size() == 0){
            llHint.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the list's space in the layout while the hint shows.
            recyclerView.setVisibility(View.INVISIBLE);
        }else{
            llHint.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showHistory(List<SearchHistory> searchHistories) {

    }

    @Override
    public void initFreeLessons(LessonIndex index) {

    }

    @Override
    public void initHotTeachers(List<TeacherIndex> teacherIndices) {

    }

    @Override
    public void onLoadMore() {
        mPage ++;
        // The same keyword is sent with the next offset, which is the new page times 15.
        mPresenter.searchLesson(mPage*15,keyword);
    }
}
