/*
 * Keyword search. Before a search, llSearch shows the stored history and a hot list: teachers when
 * status is 1, free lessons otherwise. search() trims and validates the keyword, writes it back to
 * the field, hides the keyboard and stores new keywords. It then calls showResults, which replaces
 * both result fragments and shows llResult. Clearing the field switches back to llSearch, and
 * tapping any history or hot row runs search() with its text.
 */
package top.sydedor.dms.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.LessonIndex;
import top.sydedor.dms.model.pojo.SearchHistory;
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.adapter.TabViewPagerAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.fragment.SearchLessonFragment;
import top.sydedor.dms.ui.fragment.SearchTeacherFragment;
import top.sydedor.dms.ui.mvpview.SearchMvpView;
import top.sydedor.dms.ui.presenter.SearchPresenter;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * @describe 搜索。"status" 0 从首页进入（默认显示课程结果），1 从教师列表进入（默认显示教师结果）。
 * 搜索前显示搜索历史和热门内容，点击其中一项即按它搜索；结果页是课程、教师两个tab。
 */
public class SearchActivity extends BaseActivity<SearchMvpView, SearchPresenter> implements SearchMvpView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_key)
    EditText editKey;
    @BindView(R.id.txt_search)
    TextView txtSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.tagHistory)
    LinearLayout tagHistory;
    @BindView(R.id.tagHot)
    LinearLayout tagHot;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * 0 when there are no extras or no "status" key, since getInt then returns 0.
     */
    private int status;
    /**
     * Filled once in initViews and reused by every results adapter.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * The result fragments of the latest search; empty until the first one.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        Bundle extras = getIntent().getExtras();
        // getInt without a default gives 0 for a missing key, so home search is the fallback.
        status = extras == null ? 0 : extras.getInt("status");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtSearch.setOnClickListener(this);
        editKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(editKey.getText().toString());
                    // Only the search action is consumed; other editor actions return false and
                    // keep their default handling.
                    return true;
                }
                return false;
            }
        });
        editKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the keyword goes back to the history and hot lists.
                if (s.toString().trim().length() == 0) {
                    llResult.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        titles.add("课程");
        titles.add("教师");

        // History is requested first; the branch below only chooses which hot list the presenter
        // loads.
        mPresenter.fetchSearchHistory();
        if (status == 1) {
            mPresenter.initTeachers(0, 10);
        } else {
            mPresenter.initHomeData(0, 10);
        }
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_search:
                search(editKey.getText().toString());
                break;
        }
    }

    private void search(String keyword) {
        // Trimmed here because tags and the click path pass raw text.
        keyword = keyword.trim();
        if (TextUtils.isEmpty(keyword)) {
            CommonUtil.showToastTip("请输入搜索关键字");
            return;
        }
        // Keeps the field equal to the searched keyword, with the cursor at the end. Since the
        // text is non-empty, the watcher does not switch back to the lists.
        if (!keyword.equals(editKey.getText().toString())) {
            editKey.setText(keyword);
            editKey.setSelection(keyword.length());
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the keyboard is only hidden when a manager is
        // present.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editKey.getWindowToken(), 0);
        }
        // Only new keywords are stored. The history is reloaded so the new row shows at the top of
        // the list.
        if (!ModelHelper.isExist(keyword)) {
            ModelHelper.addSearchHistory(new SearchHistory(null, keyword));
            mPresenter.fetchSearchHistory();
        }
        showResults(keyword);
    }

    /**
     * The result fragments search once when their view is made, so every keyword gets new
     * instances. The old ones are removed first: FragmentPagerAdapter would otherwise find them
     * again under the same tags and show the old results.
     */
    private void showResults(String keyword) {
        // A repeat search keeps the tab the user is on. A first search starts on teachers (index
        // 1) when status is 1, otherwise on lessons (index 0).
        int current = llResult.getVisibility() == View.VISIBLE ? viewPager.getCurrentItem() : (status == 1 ? 1 : 0);
        // The adapter is detached before its fragments are removed below.
        viewPager.setAdapter(null);
        if (!fragments.isEmpty()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            // Committed immediately so the removal is done before the new adapter adds fragments.
            // The allowing-state-loss form does not throw if state has already been saved.
            transaction.commitNowAllowingStateLoss();
            fragments.clear();
        }
        SearchLessonFragment lessonFrag = new SearchLessonFragment();
        Bundle lessonArgs = new Bundle();
        lessonArgs.putString("keyword", keyword);
        lessonFrag.setArguments(lessonArgs);
        SearchTeacherFragment teacherFrag = new SearchTeacherFragment();
        Bundle teacherArgs = new Bundle();
        teacherArgs.putString("keyword", keyword);
        teacherFrag.setArguments(teacherArgs);
        // Titles and fragments are paired by index.
        fragments.add(lessonFrag);
        fragments.add(teacherFrag);

        viewPager.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
        // false switches to the remembered tab without a scroll animation.
        viewPager.setCurrentItem(current, false);
        llSearch.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
    }

    /**
     * One tappable row per text; a tap searches for that text.
     */
    private void addTag(LinearLayout container, final String text) {
        TextView tag = new TextView(this);
        // 12 dp of padding on all sides, converted to pixels.
        int padding = CommonUtil.dpToPixel(12);
        tag.setPadding(padding, padding, padding, padding);
        tag.setText(text);
        tag.setTextSize(14);
        tag.setTextColor(ContextCompat.getColor(this, R.color.dark_primary));
        tag.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(text);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Leaves a one-pixel gap between stacked rows.
        params.bottomMargin = 1;
        container.addView(tag, params);
    }

    @Override
    public void showHistory(List<SearchHistory> searchHistories) {
        // Cleared before rebuilding so repeated calls, such as after each new keyword, do not
        // duplicate rows.
        tagHistory.removeAllViews();
        // With no history, the whole history section is hidden instead of left as an empty block.
        if (searchHistories == null || searchHistories.isEmpty()) {
            llHistory.setVisibility(View.GONE);
            return;
        }
        llHistory.setVisibility(View.VISIBLE);
        // Stored oldest first; the latest keyword is shown on top.
        for (int i = searchHistories.size() - 1; i >= 0; i--) {
            addTag(tagHistory, searchHistories.get(i).getName());
        }
    }

    @Override
    public void initFreeLessons(LessonIndex lessonIndex) {
        // Both hot-list callbacks clear tagHot, so only the last one called is shown; a null index
        // leaves the list empty.
        tagHot.removeAllViews();
        if (lessonIndex == null || lessonIndex.getFreeLessons() == null) {
            return;
        }
        for (Lesson lesson : lessonIndex.getFreeLessons()) {
            addTag(tagHot, lesson.getName());
        }
    }

    @Override
    public void initHotTeachers(List<TeacherIndex> teachers) {
        tagHot.removeAllViews();
        if (teachers == null) {
            return;
        }
        for (TeacherIndex teacher : teachers) {
            // Each row shows the name of the teacher wrapped in the TeacherIndex entry.
            addTag(tagHot, teacher.getTeacher().getName());
        }
    }

    /**
     * Empty, like showTeacher: the result fragments load and show their own lists.
     */
    @Override
    public void showLesson(List<Lesson> lessons) {

    }

    @Override
    public void showTeacher(List<TeacherIndex> teachers) {

    }
}
