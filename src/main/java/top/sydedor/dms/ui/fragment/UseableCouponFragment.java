/*
 * Base for coupon lists filtered by a status code, which is 0 unless a subclass changes it.
 * initViews runs initStatus first, so the subclass's status reaches both the CouponAdapter and
 * every fetch, then wires pull-to-refresh and scroll paging. Refresh and load-more ask
 * CouponPresenter for 15-item pages by offset. showCoupons clears on page 0, appends otherwise and
 * switches between the list and the empty hint, while autoRefresh drives the spinner. The screen
 * reuses the order screen's layout.
 */
package top.sydedor.dms.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.CouponIndex;
import top.sydedor.dms.ui.adapter.CouponAdapter;
import top.sydedor.dms.ui.base.BaseFragment;
import top.sydedor.dms.ui.mvpview.CouponMvpView;
import top.sydedor.dms.ui.presenter.CouponPresenter;
import top.sydedor.dms.ui.widget.RecyclerViewLoadMoreListener;

public class UseableCouponFragment extends BaseFragment<CouponMvpView,CouponPresenter> implements CouponMvpView,
        SwipeRefreshLayout.OnRefreshListener,RecyclerViewLoadMoreListener.OnLoadMoreListener{

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.txt_hint)
    TextView txtHint;

    /**
     * The adapter receives this int once, when it is built; later changes reach only the fetches.
     */
    protected int mStatus = 0;
    protected int mPage = 0;
    protected List<CouponIndex> coupons = new ArrayList<>();
    private CouponAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.frag_order;
    }

    @Override
    protected void initViews() {
        // Must come before the adapter is built and before onResume's refresh sends mStatus.
        initStatus();
        swipeRefresh.setColorSchemeResources(R.color.colorAccent,R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CouponAdapter(getContext(),coupons,mStatus);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager,this,0));
    }

    @Override
    public void onResume() {
        // Each resume refreshes from page 0, which replaces the list. Higher pages are appended
        // by load-more.
        onRefresh();
        super.onResume();
    }

    protected void initStatus() {
    }

    @Override
    protected CouponMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CouponPresenter obtainPresenter() {
        mPresenter = new CouponPresenter();
        return mPresenter;
    }

    @Override
    public void onRefresh() {
        mPage =0;
        // Page 0 gives offset 0.
        mPresenter.fetchCoupons(mPage*15,mStatus);
    }

    @Override
    public void onLoadMore() {
        // Skipping load-more while the spinner shows keeps mPage at 0 until the refresh answer
        // arrives, so that answer still clears the list.
        if(!swipeRefresh.isRefreshing()){
            mPage++;
            mPresenter.fetchCoupons(mPage*15,mStatus);
        }
    }

    @Override
    public void autoRefresh(final boolean isShowing) {
        // View.post runs setRefreshing on the UI thread, whatever thread the presenter calls from.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(isShowing);
            }
        });
    }

    @Override
    public void showCoupons(List<CouponIndex> couponIndices) {
        // After a refresh mPage is 0 and the old coupons are dropped. After two load-mores it is
        // 2, and the page from item 30 is appended.
        if(mPage == 0){
            coupons.clear();
        }
        coupons.addAll(couponIndices);
        mAdapter.notifyDataSetChanged();
        // Judged on all coupons held, not just this page, so an empty later page keeps earlier
        // coupons shown.
        if(!coupons.isEmpty()){
            llHint.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }else{
            llHint.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            txtHint.setText("你没有相关优惠券");
        }

    }

}
