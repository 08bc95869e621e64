/*
 * Hosts three school-level pages (primary, junior, senior) in a ViewPager that is linked to a tab
 * row. initViews fills titles and fragmentList in the same order, so index i of each list
 * describes the same page. It hands both lists to an adapter on the child fragment manager, so the
 * pages belong to this fragment. tabSwitch lets other code pick a page by that index.
 */
package top.sydedor.dms.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.SchoolCategory;
import top.sydedor.dms.ui.adapter.TabViewPagerAdapter;
import top.sydedor.dms.ui.base.BaseFragment;
import top.sydedor.dms.ui.mvpview.CourseMvpView;
import top.sydedor.dms.ui.presenter.CoursePresenter;

public class CategoryFragment extends BaseFragment<CourseMvpView, CoursePresenter> implements CourseMvpView  {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPage)
    ViewPager viewPage;

    private TabViewPagerAdapter tabViewPagerAdapter;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private SchoolPrimaryFragment schoolPrimaryFragment;
    private SchoolJuniorFragment schoolJuniorFragment;
    private SchoolSeniorFragment schoolSeniorFragment;
    @Override
    protected int getContentViewId() {
        return R.layout.frag_course;
    }

    @Override
    protected void initViews() {
        titles.add(getString(R.string.school_primary));
        titles.add(getString(R.string.school_junior));
        titles.add(getString(R.string.school_senior));
        // These tabs are added by hand, but TabLayout.setupWithViewPager below rebuilds the tab
        // row from the pager adapter. The labels that end up on screen therefore come from the
        // titles given to the adapter.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.school_primary));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.school_junior));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.school_senior));
        schoolPrimaryFragment = new SchoolPrimaryFragment();
        schoolJuniorFragment = new SchoolJuniorFragment();
        schoolSeniorFragment = new SchoolSeniorFragment();

        fragmentList.add(schoolPrimaryFragment);
        fragmentList.add(schoolJuniorFragment);
        fragmentList.add(schoolSeniorFragment);
        tabViewPagerAdapter = new TabViewPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewPage.setAdapter(tabViewPagerAdapter);
        tabLayout.setupWithViewPager(viewPage);

    }

    public void tabSwitch(final int page){
        // The switch is posted so setCurrentItem runs on the UI thread after the pager's pending
        // work, which lets callers switch before layout. Page 0 is primary, 1 junior and 2 senior.
        viewPage.post(new Runnable() {
            @Override
            public void run() {
                viewPage.setCurrentItem(page);
            }
        });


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

    /**
     * Category data delivered here is not used; the three pages are fixed in initViews.
     */
    @Override
    public void initCategory(List<SchoolCategory> categories) {

    }
}
