/*
 * "My orders" screen holding four order-list fragments in a tabbed ViewPager. initViews registers
 * on the app event bus and onDestroy unregisters. In between, a CancelOrderEvent posted elsewhere
 * opens a confirmation dialog. Confirming asks the presenter to cancel that order id. When the
 * presenter reports success through cancelSucceed, the all and unpaid tabs are refreshed.
 * showDetail and autoRefresh are left empty.
 */
package top.sydedor.dms.ui.activity;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.event.CancelOrderEvent;
import top.sydedor.dms.model.pojo.OrderDetail;
import top.sydedor.dms.ui.adapter.TabViewPagerAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.fragment.FinishedOrderFragment;
import top.sydedor.dms.ui.fragment.OriginOrderFragment;
import top.sydedor.dms.ui.fragment.PaidOrderFragment;
import top.sydedor.dms.ui.fragment.UnpayOrderFragment;
import top.sydedor.dms.ui.mvpview.OrderMvpView;
import top.sydedor.dms.ui.presenter.OrderPresenter;

/**
 * 这个activity是我的订单，其实就是一个带有tab的viewpager
 */

public class OrderActivity extends BaseActivity<OrderMvpView, OrderPresenter> implements OrderMvpView{

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    //--------------tabLayout和viewpager------------------
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private TabViewPagerAdapter tabViewPagerAdapter;
    /**
     * Kept as fields so cancelSucceed can refresh specific tabs directly.
     */
    private OriginOrderFragment allFrag;
    private UnpayOrderFragment unpayFrag;
    private PaidOrderFragment paidFrag;
    private FinishedOrderFragment finishFrag;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initViews() {
        // Must stay paired with the unregister in onDestroy, or the bus would keep this activity
        // and keep delivering events to it after it is destroyed.
        AppService.getBus().register(this);

        txtTitle.setText("全部订单");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Tab titles are matched to fragments by index, so these two lists must be kept in the
        // same order.
        titles.add("全部");
        titles.add("待支付");
        titles.add("已支付");
        titles.add("已完成");

        allFrag = new OriginOrderFragment();
        unpayFrag = new UnpayOrderFragment();
        paidFrag = new PaidOrderFragment();
        finishFrag = new FinishedOrderFragment();

        fragments.add(allFrag);
        fragments.add(unpayFrag);
        fragments.add(paidFrag);
        fragments.add(finishFrag);

        tabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), fragments, titles);

        viewPager.setAdapter(tabViewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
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
    public void onClick(View v) {

    }

    /**
     * With the default thread mode, EventBus delivers this on the posting thread, so the dialog is
     * built on whichever thread posted the event.
     */
    @Subscribe
    public void cancelOrder(CancelOrderEvent event){
        // Final so the dialog's anonymous listener can capture it.
        final int orderId = event.getOrderId();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定取消订单吗？");
        // A null listener means this button just dismisses the dialog without cancelling.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button sends the cancel request.
                mPresenter.cancelOrder(orderId);
            }
        });
        builder.show();
        //取消订单
    }

    @Override
    public void showDetail(List<OrderDetail> orderDetails) {

    }

    @Override
    public void autoRefresh(boolean isShowing) {

    }

    @Override
    public void cancelSucceed() {
        // The paid and finished tabs are not refreshed.
        allFrag.onRefresh();
        unpayFrag.onRefresh();
        //刷新全部和待支付
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity during teardown.
        AppService.getBus().unregister(this);
        super.onDestroy();
    }
}
