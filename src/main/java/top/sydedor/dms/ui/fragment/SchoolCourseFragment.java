/*
 * Shows one school level's course categories in a vertical list. initViews lets a subclass choose
 * the level through initLevel, then asks CoursePresenter for all categories. initCategory later
 * picks the category for that level and attaches a new SchoolAdapter. This screen has no paging or
 * refresh.
 */
package top.sydedor.dms.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.model.pojo.SchoolCategory;
import top.sydedor.dms.ui.adapter.SchoolAdapter;
import top.sydedor.dms.ui.base.BaseFragment;
import top.sydedor.dms.ui.mvpview.CourseMvpView;
import top.sydedor.dms.ui.presenter.CoursePresenter;

public class SchoolCourseFragment extends BaseFragment<CourseMvpView,CoursePresenter> implements CourseMvpView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SchoolAdapter mAdapter;
    /**
     * Set by initLevel, which runs before the fetch, so it is in place when the answer comes.
     */
    protected int mType ;
    @Override
    protected int getContentViewId() {
        return R.layout.frag_school_course;
    }

    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        initLevel();
        mPresenter.fetchCategories();
    }
    protected void initLevel(){
    }

    @Override
    protected CourseMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CoursePresenter obtainPresenter() {
        mPresenter = new CoursePresenter();
        return mPresenter;
    }


    @Override
    public void initCategory(List<SchoolCategory> categories) {
        // mType 1, 2 or 3 picks the school level, in the server's order. The adapter is attached
        // only once data holding that level arrives.
        if (categories.size() >= mType) {
            // For example, mType 3 needs at least three categories and takes index 2. Each answer
            // builds a fresh adapter and replaces the old one.
            mAdapter = new SchoolAdapter(getContext(),categories.get(mType - 1));
            recyclerView.setAdapter(mAdapter);
        }
    }
}
