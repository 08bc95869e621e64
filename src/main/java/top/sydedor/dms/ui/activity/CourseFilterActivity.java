/*
 * Lists lessons for one subject and lets the user narrow them with three drop-down filters: type,
 * textbook edition and sort order. initViews reads a Subject from the intent and uses its grade
 * and name as the title and as fixed query terms. It then sends a first lesson query and a request
 * for the edition options. Each tab click opens a SpinnerPopWindow under that tab. Picking an item
 * updates the tab label and the matching filter field, then re-runs queryLessons with all current
 * filters. Results return through refreshLesson, which fills the lesson list, and through
 * courseFilter, which fills the edition options.
 */
package top.sydedor.dms.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.CourseFilter;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.Subject;
import top.sydedor.dms.ui.adapter.HomePageCourseAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.CourseFilterMvpView;
import top.sydedor.dms.ui.presenter.CourseFilterPresenter;
import top.sydedor.dms.ui.widget.SpinnerPopWindow;
import top.sydedor.dms.util.common.CommonUtil;

public class CourseFilterActivity extends BaseActivity<CourseFilterMvpView, CourseFilterPresenter> implements CourseFilterMvpView{
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tab_type)
    LinearLayout tabType;
    @BindView(R.id.tab_book)
    LinearLayout tabBook;
    @BindView(R.id.tab_sort)
    LinearLayout tabSort;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_edition)
    TextView txtEdition;
    @BindView(R.id.txt_sort)
    TextView txtSort;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.img_mask)
    ImageView imgMask;
    @BindView(R.id.fl_filter)
    FrameLayout mFrameLayout;
    @BindView(R.id.txt_hint)
    TextView txtHint;
    private ListView mListView;
    private ListView bookLv;
    private HomePageCourseAdapter mAdapter;
    private Subject mSubject;
    /**
     * mGrade and mTopic come from the Subject and do not change afterwards. mEdition stays null
     * until an edition is picked, so earlier queries pass null for it.
     */
    private String mGrade;
    private String mTopic;
    private String mEdition;
    /**
     * Position picked in the sort popup: 0, 1 or 2 in the order the sort items are added in
     * onClick; it starts at 0, the first item.
     */
    private int mSort = 0;
    private String mKeyword;
    private List<Lesson> lessonList = new ArrayList<>();
    List<String> typeLists;
    /**
     * Filled only by courseFilter; it stays null until the first non-empty result arrives.
     */
    List<String> editionLists;
    List<String> sortLists;
    /**
     * Starts at -1, a value neither type item produces, so queries send -1 until a type is picked;
     * after that it holds the popup position, 0 or 1.
     */
    private int mType = -1;//专题1，同步0
    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_filter;
    }
    /**
     * Each is replaced by a new window on every click of its tab, so onDestroy only reaches the
     * instance created last.
     */
    private SpinnerPopWindow popType;
    private SpinnerPopWindow popEdition;
    private SpinnerPopWindow popSort;
    @Override
    protected void initViews() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mSubject = getIntent().getExtras().getParcelable("subject");
        mGrade = mSubject.getGrade();
        mTopic = mSubject.getName();
        txtTitle.setText(mGrade+mTopic);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new HomePageCourseAdapter(this, lessonList);
        recyclerView.setAdapter(mAdapter);
        tabSort.setOnClickListener(this);
        tabType.setOnClickListener(this);
        tabBook.setOnClickListener(this);
        // The first query sends an empty keyword, the null edition, type -1 and sort 0.
        // courseFilter("edition") fetches the options the edition tab will list.
        mPresenter.queryLessons("", mEdition, mTopic, mGrade, mType, mSort);
        mPresenter.courseFilter("edition");
    }

    @Override
    protected CourseFilterMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CourseFilterPresenter obtainPresenter() {
        mPresenter = new CourseFilterPresenter();
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        // Dismissing any popup still on screen before super.onDestroy keeps its window from
        // outliving the activity.
        if (popType != null && popType.isShowing()) {
            popType.dismiss();
        }
        if (popEdition != null && popEdition.isShowing()) {
            popEdition.dismiss();
        }
        if (popSort != null && popSort.isShowing()) {
            popSort.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_book:
                // Shows the editionLists filled by courseFilter. The popup is as wide as its tab
                // and opens 1dp below it, and imgMask is shown behind it until an item is picked.
                popEdition = new SpinnerPopWindow<>(this, imgMask, editionLists, editonListener);
                popEdition.setWidth(tabBook.getWidth());
                popEdition.showAsDropDown(tabBook, 0, CommonUtil.dpToPixel(1));
                imgMask.setVisibility(View.VISIBLE);
                break;
            case R.id.tab_sort:
                // The sort and type lists are rebuilt on every click, and their item order fixes
                // the positions stored in mSort and mType.
                sortLists = new ArrayList<>();
                sortLists.add("综合");
                sortLists.add("好评");
                sortLists.add("最新");
                popSort = new SpinnerPopWindow<>(this, imgMask, sortLists, sortListener);
                popSort.setWidth(tabSort.getWidth());
                popSort.showAsDropDown(tabSort, 0, CommonUtil.dpToPixel(1));
                imgMask.setVisibility(View.VISIBLE);
                break;
            case R.id.tab_type:
                typeLists = new ArrayList<>();
                typeLists.add("同步");
                typeLists.add("专题");
                popType = new SpinnerPopWindow<>(this, imgMask, typeLists, typeListener);
                popType.setWidth(tabType.getWidth());
                popType.showAsDropDown(tabType, 0, CommonUtil.dpToPixel(1));
                imgMask.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 筛选课程信息时的适配器监听器
     */
    private AdapterView.OnItemClickListener typeListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The label changes even if the popup is no longer showing, but the mask, the filter
            // field and the query update only while it is showing.
            txtType.setText(typeLists.get(position));
            if (popType != null && popType.isShowing()) {
                popType.dismiss();
                imgMask.setVisibility(View.GONE);
                mType = position;
                mPresenter.queryLessons("", mEdition, mTopic, mGrade, mType, mSort);
            }
        }
    };
    /**
     * 筛选课本版本时的适配器监听器
     */
    private AdapterView.OnItemClickListener editonListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            txtEdition.setText(editionLists.get(position));
            if (popEdition != null && popEdition.isShowing()) {
                popEdition.dismiss();
                imgMask.setVisibility(View.GONE);
                // The edition is stored by its name rather than its position, and that name is
                // what queryLessons receives.
                mEdition = editionLists.get(position);
                mPresenter.queryLessons("", mEdition, mTopic, mGrade, mType, mSort);
            }
        }
    };
    /**
     * 筛选排序时的适配器监听器
     */
    private AdapterView.OnItemClickListener sortListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            txtSort.setText(sortLists.get(position));
            if (popSort != null && popSort.isShowing()) {
                popSort.dismiss();
                imgMask.setVisibility(View.GONE);
                mSort = position;
                mPresenter.queryLessons("", mEdition, mTopic, mGrade, mType, mSort);
            }
        }
    };

    @Override
    public void refreshLesson(List<Lesson> lessons) {
        // Visibility is reset first so that a non-empty result arriving after an empty one brings
        // the list back. An empty result hides the list and shows the hint, and lessonList keeps
        // its previous contents.
        recyclerView.setVisibility(View.VISIBLE);
        llHint.setVisibility(View.INVISIBLE);
        if (lessons.isEmpty()) {
            recyclerView.setVisibility(View.INVISIBLE);
            llHint.setVisibility(View.VISIBLE);
        }else {
            lessonList.clear();
            lessonList.addAll(lessons);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void courseFilter(List<CourseFilter> filters) {
        // An empty result leaves the existing options untouched. Otherwise the list is cleared and
        // refilled in the order received; for example, three filters give three names at positions
        // 0 to 2.
        if (!filters.isEmpty()) {
            if (editionLists == null) {
                editionLists = new ArrayList<>();
            }else {
                editionLists.clear();
            }
            for (CourseFilter filter : filters) {
                editionLists.add(filter.getName());
            }
        }
    }

}
