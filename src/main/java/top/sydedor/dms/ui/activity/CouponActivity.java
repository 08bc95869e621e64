/*
 * Shows the user's coupons as three swipeable tabs, each backed by its own fragment, under a
 * toolbar whose back icon calls onBackPressed. initViews builds a title list and a fragment list
 * in matching order and hands both to TabViewPagerAdapter. It then links the TabLayout to the
 * ViewPager so the tab labels come from the adapter. The activity returns itself as its MVP view
 * and creates its own presenter.
 */
package top.sydedor.dms.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.CouponIndex;
import top.sydedor.dms.ui.adapter.TabViewPagerAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.fragment.NoUseCouponFragment;
import top.sydedor.dms.ui.fragment.UseableCouponFragment;
import top.sydedor.dms.ui.fragment.UsedCouponFragment;
import top.sydedor.dms.ui.mvpview.CouponMvpView;
import top.sydedor.dms.ui.presenter.CouponPresenter;

public class CouponActivity extends BaseActivity<CouponMvpView, CouponPresenter> implements CouponMvpView{


    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TabViewPagerAdapter tabViewPagerAdapter;
    /**
     * Tab titles (usable, used, expired); the title at index i labels the fragment at index i of
     * fragments, so both lists must be filled in the same order.
     */
    private List<String> titles= new ArrayList<>();
    private List<Fragment> fragments= new ArrayList<>();
    private UseableCouponFragment useableFrag;
    private UsedCouponFragment usedFrag;
    private NoUseCouponFragment noUseFrag;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initViews() {
        txtTitle.setText("优惠券");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titles.add("可使用");
        titles.add("已使用");
        titles.add("已失效");

        // Each fragment is created once here and kept in a field as well as in the list handed to
        // the adapter.
        useableFrag = new UseableCouponFragment();
        usedFrag = new UsedCouponFragment();
        noUseFrag = new NoUseCouponFragment();
        fragments.add(useableFrag);
        fragments.add(usedFrag);
        fragments.add(noUseFrag);

        // The adapter is built only after both lists hold their three entries, and
        // setupWithViewPager must come after setAdapter so the TabLayout can read the page titles
        // from it.
        tabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabViewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected CouponMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CouponPresenter obtainPresenter() {
        // Stores the new presenter in mPresenter as well as returning it, so other methods of this
        // class can reach it through the field.
        mPresenter = new CouponPresenter();
        return mPresenter;
    }

    @Override
    public void showCoupons(List<CouponIndex> couponIndices) {

    }

    @Override
    public void autoRefresh(boolean isShowing) {

    }

    @Override
    public void onClick(View v) {

    }
}
