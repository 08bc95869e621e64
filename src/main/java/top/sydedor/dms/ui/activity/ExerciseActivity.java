/*
 * Pages through the exercises of one section, one fragment per exercise, with a "current/total"
 * counter under the pager. The section id and title come from the intent extras "sectionId" and
 * "sectionName". The presenter's initExercises call fills exerciseFrags, which the FragmentAdapter
 * shares. The page listener records the page being scrolled, and the counter is only rewritten
 * once scrolling stops. nextPage lets other code move forward one page.
 */
package top.sydedor.dms.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Exercise;
import top.sydedor.dms.ui.adapter.FragmentAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.fragment.ExerciseFragment;
import top.sydedor.dms.ui.mvpview.ExerciseMvpView;
import top.sydedor.dms.ui.presenter.ExercisePresenter;

public class ExerciseActivity extends BaseActivity<ExerciseMvpView, ExercisePresenter>
        implements
        ExerciseMvpView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.txt_position)
    TextView txtPosition;

    private String mSectionTitle;
    private int mSectionId;
    /**
     * Zero-based index of the page last reported by onPageScrolled, read by the counter and
     * nextPage.
     */
    private int mCurrentPage;
    /**
     * Number of exercises, set by initExercises; zero until then.
     */
    private int mMaxPage;

    /**
     * Shared with mAdapter, so fragments added here show up after notifyDataSetChanged.
     */
    private List<Fragment> exerciseFrags = new ArrayList<>();
    private FragmentAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exercise;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        mSectionId = bundle.getInt("sectionId");
        mSectionTitle = bundle.getString("sectionName");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), exerciseFrags);
        viewpager.setAdapter(mAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While idle, the position reported here is the page on screen, so the counter
                // shown at rest matches it.
                mCurrentPage = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Left-to-right evaluation adds 1 to the index before joining strings: page
                    // index 2 of 7 shows "3/7".
                    txtPosition.setText(mCurrentPage + 1 + "/" + mMaxPage);
                }
            }
        });
        txtTitle.setText(mSectionTitle);
        mPresenter.fetchExercises(mSectionId);

    }

    @Override
    protected ExerciseMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected ExercisePresenter obtainPresenter() {
        mPresenter = new ExercisePresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    public void nextPage() {
        // Normally advances by one. For example, with mMaxPage 5, index 2 goes to 3. Only an index
        // of 5 or more is set back to 4, the last page.
        int page = mCurrentPage + 1;
        if (mCurrentPage >= mMaxPage)
            page = mMaxPage - 1;
        viewpager.setCurrentItem(page);
    }

    @Override
    public void initExercises(List<Exercise> exercises) {
        // Each exercise gets its own fragment, in list order, so page index i shows
        // exercises.get(i).
        for (Exercise exercise : exercises) {
            ExerciseFragment fragment = new ExerciseFragment();
            fragment.setExercise(exercise);
            exerciseFrags.add(fragment);
        }
        mMaxPage = exercises.size();
        mAdapter.notifyDataSetChanged();
        // The counter is written once here for the first page, since the scroll listener only
        // updates it after a scroll stops.
        txtPosition.setText(mCurrentPage + 1 + "/" + mMaxPage);
    }
}
