/*
 * Base for order lists filtered by a status code. initViews first lets a subclass set mStatus
 * through initStatus, then wires pull-to-refresh, the adapter over orders and a scroll listener
 * for paging. Refresh and load-more ask OrderPresenter for 15-item pages by offset. The presenter
 * answers through showDetail, which also switches between the list and an empty-state hint, and
 * through autoRefresh, which drives the spinner. Requests and answers share mPage, so each fetch
 * sets it first.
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

import top.sydedor.dms.model.pojo.OrderDetail;
import top.sydedor.dms.ui.adapter.OrderAdapter;
import top.sydedor.dms.ui.base.BaseFragment;
import top.sydedor.dms.ui.mvpview.OrderMvpView;
import top.sydedor.dms.ui.presenter.OrderPresenter;
import top.sydedor.dms.ui.widget.RecyclerViewLoadMoreListener;

public class OriginOrderFragment extends BaseFragment<OrderMvpView,OrderPresenter> implements OrderMvpView,
        SwipeRefreshLayout.OnRefreshListener,RecyclerViewLoadMoreListener.OnLoadMoreListener{

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.txt_none)
    TextView txtNone;
    private OrderAdapter mAdapter;
    /**
     * Stays -1 unless a subclass's initStatus sets it; it is sent with every order fetch.
     */
    protected int mStatus = -1;
    protected int mPage = 0;
    protected List<OrderDetail> orders = new ArrayList<>();
    @Override
    protected int getContentViewId() {
        return R.layout.frag_order;
    }

    @Override
    protected void initViews() {
        // Must run before any fetch, since onRefresh sends mStatus to the presenter.
        initStatus();
        swipeRefresh.setColorSchemeResources(R.color.colorAccent,R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new OrderAdapter(getContext(),orders);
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
    protected OrderMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected OrderPresenter obtainPresenter() {
        mPresenter = new OrderPresenter();
        return mPresenter;
    }

    @Override
    public void cancelSucceed() {

    }

    @Override
    public void showDetail(List<OrderDetail> orderDetails) {
        // After a refresh mPage is 0 and the old rows are cleared. After one load-more it is 1 and
        // the new rows are appended.
        if(mPage == 0){
            orders.clear();
        }
        orders.addAll(orderDetails);
        mAdapter.notifyDataSetChanged();
        // The hint depends on the whole list, not on this page, so an empty later page leaves
        // earlier rows shown.
        if(!orders.isEmpty()){
            llHint.setVisibility(View.GONE);
            txtNone.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }else{
            llHint.setVisibility(View.VISIBLE);
            txtNone.setVisibility(View.VISIBLE);
            txtNone.setText("暂无订单");
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        mPage =0;
        // Page 0 gives offset 0.
        mPresenter.fetchOrders(mPage*15,mStatus);
    }

    @Override
    public void onLoadMore() {
        // Skipping load-more while the spinner shows keeps mPage at 0 until the refresh answer
        // arrives, so showDetail still clears the list for that answer.
        if(!swipeRefresh.isRefreshing()){
            mPage++;
            mPresenter.fetchOrders(mPage*15,mStatus);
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
    public void onDestroy() {
        super.onDestroy();
    }
}
