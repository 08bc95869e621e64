/*
 * Lists all teachers in pages and lets the user filter them by school level and grade and change
 * the sort mode, each through a drop-down tab. Each tab opens a SpinnerPopWindow over a dimming
 * mask. Picking an item while it shows dismisses it, hides the mask, sets mPage to 0 and requests
 * teachers with the current mLevel, mGrade and mSort from TeacherFilterPresenter. Picking a level
 * also requests that level's grade categories, which arrive through showCategory into detailGrades
 * for the grade tab. Replies reach showTeacher, and reaching the end of the list calls onLoadMore
 * for the next page with the same filters.
 */
package top.sydedor.dms.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.CourseFilter;
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.ui.adapter.ItemHomeTeacherAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.TeacherFilterMvpView;
import top.sydedor.dms.ui.presenter.TeacherFilterPresenter;
import top.sydedor.dms.ui.widget.RecyclerViewLoadMoreListener;
import top.sydedor.dms.ui.widget.SpinnerPopWindow;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * 所有老师看板页
 */

public class TeacherFilterActivity extends BaseActivity<TeacherFilterMvpView, TeacherFilterPresenter> implements TeacherFilterMvpView, RecyclerViewLoadMoreListener.OnLoadMoreListener {

    @BindView(R.id.tab_level)
    LinearLayout tabLevel;
    @BindView(R.id.tab_grade)
    LinearLayout tabGrade;
    @BindView(R.id.tab_sort)
    LinearLayout tabSort;
    @BindView(R.id.img_mask)
    ImageView imgMask;

    private PopupMenu levelPopupMenu, gradePopupMenu, sortPopupMenu;
    /**
     * levels and grades are index-aligned: grades[i] is the default grade that goes with
     * levels[i]. detailGrades holds the current level's grades from showCategory.
     */
    private List<String> levels, grades, sorts, detailGrades;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_sort)
    TextView txtSort;
    @BindView(R.id.txt_level)
    TextView txtLevel;
    @BindView(R.id.txt_grade)
    TextView txtGrade;
    Toolbar toolbar;

    private int mPage = 0;

    private List<TeacherIndex> teachers = new ArrayList<>();
    private ItemHomeTeacherAdapter mAdapter;
    /**
     * The position chosen in sorts, passed to the presenter as the sort value. 0 is the first
     * entry.
     */
    private int mSort = 0;
    /**
     * An empty mLevel means no level filter. The sort listener and onLoadMore then use
     * fetchTeacherNoFilter instead.
     */
    private String mLevel = "",mGrade="";

    /**
     * A new popup is built on each tab tap. The fields keep the latest ones so the listeners and
     * onDestroy can dismiss them.
     */
    private SpinnerPopWindow popLevel, popGrade, popSort;

    /**
     * 选择学段后加载该学段的年级并重新获取教师
     */
    private AdapterView.OnItemClickListener levelListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 2 sets the level to 高中 and the paired default grade to 高一, and the category
            // request further down asks for id 3.
            mLevel = levels.get(position);
            mGrade = grades.get(position);
            txtLevel.setText(levels.get(position));
            txtGrade.setText(grades.get(position));
            // The fetches run only while the popup is showing. A pick arriving otherwise updates
            // the labels and fields but sends no request.
            if (popLevel != null && popLevel.isShowing()) {
                popLevel.dismiss();
                imgMask.setVisibility(View.GONE);
                // Category ids are the list position plus one, so the first level asks for 1. The
                // old level's grades are dropped until the new ones arrive.
                if (detailGrades != null) detailGrades.clear();
                mPresenter.fetchCategory(position + 1);
                mPage = 0;
                mPresenter.fetchTeacher("", mPage * 15, mGrade, mLevel, mSort);
            }

        }
    };
    private AdapterView.OnItemClickListener gradeListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The popup was built from detailGrades, so the same position picks the chosen name.
            mGrade = detailGrades.get(position);
            txtGrade.setText(mGrade);
            mPage = 0;
            if (popGrade != null && popGrade.isShowing()) {
                popGrade.dismiss();
                imgMask.setVisibility(View.GONE);
                // The grade tab opens only once a level is set, so the filtered query is always
                // right here.
                mPresenter.fetchTeacher("", mPage * 15, mGrade, mLevel, mSort);
            }
        }
    };
    private AdapterView.OnItemClickListener sortListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSort = position;
            txtSort.setText(sorts.get(position));
            mPage = 0;
            if (popSort != null && popSort.isShowing()) {
                popSort.dismiss();
                imgMask.setVisibility(View.GONE);
                // No level chosen falls back to the unfiltered query.
                if(TextUtils.isEmpty(mLevel)){
                    mPresenter.fetchTeacherNoFilter(mPage * 15, mSort);
                }else {
                    mPresenter.fetchTeacher("", mPage * 15, mGrade, mLevel, mSort);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Open popups are dismissed before the activity is destroyed, so their windows do not
        // outlive it.
        if (popLevel != null && popLevel.isShowing()) popLevel.dismiss();
        if (popGrade != null && popGrade.isShowing()) popGrade.dismiss();
        if (popSort != null && popSort.isShowing()) popSort.dismiss();
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_teacher_filter;
    }

    @Override
    protected void initViews() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtTitle.setText("全部教师");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter shares the teachers list, which is changed in place.
        mAdapter = new ItemHomeTeacherAdapter(this, teachers,2);
        recyclerView.setAdapter(mAdapter);

        tabLevel.setOnClickListener(this);
        tabGrade.setOnClickListener(this);
        tabSort.setOnClickListener(this);
        imgSearch.setOnClickListener(this);


        // The three levels line up with their default grades below, and the sort labels follow in
        // order.
        levels = new ArrayList<>();
        levels.add("小学");
        levels.add("初中");
        levels.add("高中");
        grades = new ArrayList<>();
        grades.add("一年级");
        grades.add("初一");
        grades.add("高一");
        sorts = new ArrayList<>();
        sorts.add("综合");
        sorts.add("好评");
        sorts.add("最新");
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(linearLayoutManager, this, 0));
        // mLevel starts empty, so the first load always goes through fetchTeacherNoFilter with
        // offset 0 and sort 0.
        if (TextUtils.isEmpty(mLevel)) {
            mPresenter.fetchTeacherNoFilter(mPage * 15, 0);
        } else {
            mPresenter.fetchTeacher("", mPage * 15, mGrade, mLevel, 0);
        }
    }

    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    @Override
    protected TeacherFilterMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected TeacherFilterPresenter obtainPresenter() {
        mPresenter = new TeacherFilterPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The search screen is opened with a "status" of 1.
            case R.id.img_search:
                Bundle bundle = new Bundle();
                bundle.putInt("status", 1);
                CommonUtil.startActivity(this, imgSearch, SearchActivity.class, bundle);
                break;
            case R.id.tab_level:
                // A fresh popup is built from the fixed level list on each tap, and the mask is
                // shown with it.
                popLevel = new SpinnerPopWindow<String>(this, imgMask, levels, levelListener);
                popLevel.setWidth(tabLevel.getWidth());
                popLevel.showAsDropDown(tabLevel, 0, CommonUtil.dpToPixel(1));
                imgMask.setVisibility(View.VISIBLE);
                break;
            case R.id.tab_grade:
                // Grades depend on the chosen level, so the grade tab refuses to open until a
                // level is picked.
                if (TextUtils.isEmpty(mLevel)) {
                    CommonUtil.showToastTip("请先选择阶段");
                } else {
                    popGrade = new SpinnerPopWindow<String>(this, imgMask, detailGrades, gradeListener);
                    popGrade.setWidth(tabGrade.getWidth());
                    if (popGrade != null) {
                        popGrade.showAsDropDown(tabGrade, 0, CommonUtil.dpToPixel(1));
                        imgMask.setVisibility(View.VISIBLE);
                    } else {
                        showTipMessage("数据未找到！");
                    }
                }
                break;
            case R.id.tab_sort:
                popSort = new SpinnerPopWindow<String>(this, imgMask, sorts, sortListener);
                popSort.setWidth(tabSort.getWidth());
                popSort.showAsDropDown(tabSort, 0, CommonUtil.dpToPixel(1));
                imgMask.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showTeacher(List<TeacherIndex> teacherIndices) {
        // Page 0 replaces the list and later pages append. The empty-state hint shows only when
        // the combined list is empty.
        if (mPage == 0) teachers.clear();
        teachers.addAll(teacherIndices);
        if(teachers.size()==0){
            recyclerView.setVisibility(View.GONE);
            llHint.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            llHint.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCategory(List<CourseFilter> courseFilters) {
        // An empty response leaves the grade list as it is.
        if (!courseFilters.isEmpty()) {
            // detailGrades is created on first use and then cleared in place, then filled with the
            // category names in response order.
            if (detailGrades == null) detailGrades = new ArrayList<>();
            else detailGrades.clear();
            for (CourseFilter grade : courseFilters) {
                detailGrades.add(grade.getName());
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The next page keeps the current level, grade and sort. For example, mPage 2 asks from
        // offset 30.
        mPage++;
        if (TextUtils.isEmpty(mLevel)) {
            mPresenter.fetchTeacherNoFilter(mPage * 15, mSort);
        } else {
            mPresenter.fetchTeacher("", mPage * 15, mGrade, mLevel, mSort);
        }
    }
}
