/*
 * Confirms an order for one or more lessons before payment. initViews reads the lesson ids, total,
 * name and status from the intent and asks the presenter for coupons and the VIP level.
 * showCoupons keeps only type 0 coupons whose threshold the total meets. chooseCoupon, fed by
 * CouponEvent posts on the event bus, tracks at most one chosen coupon and the discounted amount.
 * The pay click packs everything into an OrderRequest, and on success a cart checkout also deletes
 * the bought items before PayActivity opens.
 */
package top.sydedor.dms.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.event.CouponEvent;
import top.sydedor.dms.model.pojo.CouponIndex;
import top.sydedor.dms.model.pojo.LessonId;
import top.sydedor.dms.model.pojo.OrderRequest;
import top.sydedor.dms.model.pojo.OrderResult;
import top.sydedor.dms.model.pojo.VipLevel;
import top.sydedor.dms.ui.adapter.UseableCouponAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.ConfirmMvpView;
import top.sydedor.dms.ui.presenter.ConfirmPresenter;
import top.sydedor.dms.util.common.CommonUtil;

public class ConfirmActivity extends BaseActivity<ConfirmMvpView,ConfirmPresenter> implements ConfirmMvpView{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_real)
    TextView txtReal;
    @BindView(R.id.txt_pay)
    TextView txtPay;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    private List<LessonId> lessonIds = new ArrayList<>();
    private List<CouponIndex> coupons = new ArrayList<>();
    private UseableCouponAdapter mAdapter;
    private double price;
    private double realPrice;
    private double couponPrice;
    /**
     * Both coupon ids stay 0 while no coupon is chosen, and the order then sends 0 for each.
     */
    private int couponId=0;
    private int myCouponId=0;
    /**
     * Stays 0 until onVipLevel receives a non-null level.
     */
    private int mVipLevelId;
    /**
     * 2 for a cart checkout; any other value is shown as a single-lesson purchase.
     */
    private int status;
    private String lessonName;
    /**
     * Comma-joined cart item ids, read only for status 2 and used to clear those items after
     * buying.
     */
    private String ids;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_confirm;
    }

    @Override
    protected void initViews() {
        AppService.getBus().register(this);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtTitle.setText("确认订单");
        mPresenter.fetchCoupon();
        mPresenter.fetchVipLevel();
        lessonIds =getIntent().getExtras().getParcelableArrayList("lessonId");
        price = getIntent().getExtras().getDouble("price");
        lessonName = getIntent().getExtras().getString("lessonName");
        status=getIntent().getExtras().getInt("status");
        // A cart checkout shows the first lesson's name with the item count; any other launch
        // shows only the lesson name.
        if(status==2){
            ids = getIntent().getExtras().getString("lessonIds");
            int size = lessonIds.size();
            txtName.setText("《"+lessonName+"》等"+size+"件商品");
        }else{
            txtName.setText("购买《"+lessonName+"》");
        }
        txtMoney.setText("总价："+"\u00A5"+price);
        // The payable amount shows the full price until a coupon is chosen.
        txtReal.setText(""+price);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UseableCouponAdapter(this, coupons);
        recyclerView.setAdapter(mAdapter);
        txtPay.setOnClickListener(this);
    }


    @Override
    protected ConfirmMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected ConfirmPresenter obtainPresenter() {
        mPresenter= new ConfirmPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        // Only the pay label is registered, so any click here places the order with the current
        // coupon and VIP level ids.
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setCartItemPayForms(lessonIds);
        orderRequest.setMyCouponId(myCouponId);
        orderRequest.setCouponId(couponId);
        orderRequest.setUid(GenApplication.sUid);
        orderRequest.setVipLevelId(mVipLevelId);
        mPresenter.buy(orderRequest);
    }

    @Override
    protected void onDestroy() {
        AppService.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Clears every coupon's flag first, so at most one stays selected. Deselecting restores the
     * full price and zeroes both ids. Selecting subtracts the coupon's money, so a total of 100
     * with a 15 coupon shows 85.0, and it keeps the coupon id and the user's coupon record id for
     * the order.
     */
    @Subscribe
    public void chooseCoupon(CouponEvent event){
        int position = event.getPosition();
        for (int i = 0; i < coupons.size(); i++) {
            coupons.get(i).setSelected(0);
        }
        if(event.getSelected()==0){
            coupons.get(position).setSelected(0);
            ConfirmActivity.this.txtReal.setText(""+price);
            couponId=0;
            myCouponId=0;
        }else{
            coupons.get(position).setSelected(1);
            couponPrice = coupons.get(position).getCoupon().getCouponMoney();
            realPrice=price-couponPrice;
            ConfirmActivity.this.txtReal.setText(""+realPrice);
            couponId = coupons.get(position).getCouponId();
            myCouponId= coupons.get(position).getId();
        }
        mAdapter.notifyDataSetChanged();

    }
    @Override
    public void showCoupons(List<CouponIndex> couponIndexs) {
        // Keeps type 0 coupons whose threshold is at most the total. With a total of 50, coupons
        // with thresholds 50 and 30 stay and one with 80 is dropped. An empty result shows the
        // hint instead of the list.
        coupons.clear();
        for (int i = 0; i < couponIndexs.size(); i++) {
            if(couponIndexs.get(i).getCoupon().getType()==0){
                if(couponIndexs.get(i).getCoupon().getAbove()<=price){
                    coupons.add(couponIndexs.get(i));
                }
            }

        }
        if(coupons.size()==0){
            recyclerView.setVisibility(View.GONE);
            llHint.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            llHint.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        }
       }

    @Override
    public void buySucceed(OrderResult orderResult) {
        // Only cart checkouts ask the presenter to remove the bought items from the cart.
        if(status==2){
            mPresenter.delete(ids);
        }
        Bundle bundle = new Bundle();
        // PayActivity receives the order with status 1. Finishing this screen means back from
        // payment does not return to it.
        bundle.putInt("status",1);
        bundle.putParcelable("order",orderResult);
        CommonUtil.startActivity(this,txtPay,PayActivity.class,bundle);
        finish();
    }

    @Override
    public void onVipLevel(VipLevel vipLevel) {
      // A null level leaves mVipLevelId at 0 for the order.
      if(vipLevel!=null){
          mVipLevelId = vipLevel.getId();
      }
    }
}
