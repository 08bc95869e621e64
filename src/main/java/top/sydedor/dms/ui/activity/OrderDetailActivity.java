/*
 * Shows one order passed as the parcelable "order" extra. It uses a RecyclerView with a header, an
 * optional footer and a bottom pay bar, chosen by the order status. Status 0 shows the pay bar, 2
 * hides it and adds a footer, 3 hides it with no footer. Any other status leaves footer null and
 * the bar at its layout default. Tapping pay opens PayActivity with the same order and a "status"
 * of 2.
 */
package top.sydedor.dms.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import top.sydedor.dms.model.pojo.OrderDetail;
import top.sydedor.dms.ui.adapter.OrderDetailAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.OrderDetailMvpView;
import top.sydedor.dms.ui.presenter.OrderDetailPresenter;
import top.sydedor.dms.util.common.CommonUtil;

public class OrderDetailActivity  extends BaseActivity<OrderDetailMvpView, OrderDetailPresenter> implements OrderDetailMvpView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_pay)
    TextView txtPay;
    @BindView(R.id.txt_coupon)
    TextView txtCoupon;
    private OrderDetail orderDetail;
    private OrderDetailAdapter mAdapter;
    /**
     * Null whenever the order status has no footer; passed to the adapter as is.
     */
    private View footer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViews() {
        txtTitle.setText("订单详情");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Extras and the order are used below without null checks.
        orderDetail = getIntent().getExtras().getParcelable("order");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView for layout params but not attached, since the adapter
        // places it.
        View header = LayoutInflater.from(this).inflate(R.layout.header_order_detail, recyclerView, false);
        // Statuses other than 0, 2 and 3 fall through, keeping footer null and rlBottom unchanged.
        switch (orderDetail.getOrder().getStatus()){
            case 0:
                footer = null;
                rlBottom.setVisibility(View.VISIBLE);
                break;
            case 2:
                footer = LayoutInflater.from(this).inflate(R.layout.footer_order_detail, recyclerView, false);
                rlBottom.setVisibility(View.GONE);
                break;
            case 3:
                footer = null;
                rlBottom.setVisibility(View.GONE);
                break;
        }
        // The adapter is configured with header and footer before being set on the RecyclerView.
        mAdapter = new OrderDetailAdapter(this, orderDetail);
        mAdapter.setHeaderView(header);
        mAdapter.setFooterView(footer);
        recyclerView.setAdapter(mAdapter);

        txtMoney.setText("¥"+orderDetail.getOrder().getRealMoney());
        // The coupon line is only written for a positive amount; otherwise txtCoupon keeps its
        // layout text.
        if (orderDetail.getOrder().getCouponMoney() > 0){
            txtCoupon.setText("优惠券减免¥" + orderDetail.getOrder().getCouponMoney());
        }

        // Built once here, so each pay tap forwards the order as received from the intent.
        final Bundle bundle = new Bundle();
        bundle.putParcelable("order", orderDetail);
        bundle.putInt("status", 2);
        txtPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付
                CommonUtil.startActivity(OrderDetailActivity.this, txtPay, PayActivity.class, bundle);
            }
        });
    }

    @Override
    protected OrderDetailMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected OrderDetailPresenter obtainPresenter() {
        mPresenter = new OrderDetailPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {

    }
}
