/*
 * Confirms the purchase of a VIP plan, passed in the intent as a parcelable Vip, and reuses the
 * order-confirmation layout. The plan supplies the shown name, the price and the id sent to the
 * presenter. showCoupons keeps only type 1 coupons whose threshold the price meets, and
 * chooseCoupon, driven by CouponEvent posts on the event bus, tracks at most one chosen coupon and
 * the discounted amount. A successful order opens PayActivity and closes this screen.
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
import top.sydedor.dms.model.event.CouponEvent;
import top.sydedor.dms.model.pojo.CouponIndex;
import top.sydedor.dms.model.pojo.LessonId;
import top.sydedor.dms.model.pojo.OrderResult;
import top.sydedor.dms.model.pojo.Vip;
import top.sydedor.dms.ui.adapter.UseableCouponAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.ConfirmVipMvpView;
import top.sydedor.dms.ui.presenter.ConfirmVipPresenter;
import top.sydedor.dms.util.common.CommonUtil;

public class ConfirmVipActivity extends BaseActivity<ConfirmVipMvpView,ConfirmVipPresenter> implements ConfirmVipMvpView{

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
    /**
     * Overwritten from the intent in initViews.
     */
    private Vip vip=new Vip();
    /**
     * The plan id, sent as the first argument of buy.
     */
    private int id;
    private UseableCouponAdapter mAdapter;
    private double price;
    private double realPrice;
    private double couponPrice;
    /**
     * Both coupon ids stay 0 until a coupon is selected, and buy receives 0 for each when none is
     * chosen.
     */
    private int couponId=0;
    private int myCouponId=0;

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
        // The intent must carry a Vip under the key "vip"; the name, the price and the id all come
        // from it.
        vip = getIntent().getExtras().getParcelable("vip");
        txtName.setText("购买"+vip.getDes()+"Vip");
        price = vip.getPrice();
        txtMoney.setText("共计："+"\u00A5"+price);
        txtReal.setText(""+price);
        id = vip.getId();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UseableCouponAdapter(this, coupons);
        recyclerView.setAdapter(mAdapter);
        txtPay.setOnClickListener(this);
    }


    @Override
    protected ConfirmVipMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected ConfirmVipPresenter obtainPresenter() {
        mPresenter = new ConfirmVipPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
       // Only the pay label has this listener, so any click buys with the current coupon ids.
       mPresenter.buy(id,couponId,myCouponId);
    }

    @Override
    protected void onDestroy() {
        AppService.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Clears every flag, then sets or leaves off the tapped coupon. With a price of 198 and a
     * coupon worth 20, the payable amount shows 178.0. Deselecting shows the full price again and
     * zeroes both ids.
     */
    @Subscribe
    public void chooseCoupon(CouponEvent event){
        int position = event.getPosition();
        for (int i = 0; i < coupons.size(); i++) {
            coupons.get(i).setSelected(0);
        }
        if(event.getSelected()==0){
            coupons.get(position).setSelected(0);
            ConfirmVipActivity.this.txtReal.setText(""+price);
            couponId=0;
            myCouponId=0;
        }else{
            coupons.get(position).setSelected(1);
            couponPrice = coupons.get(position).getCoupon().getCouponMoney();
            realPrice=price-couponPrice;
            ConfirmVipActivity.this.txtReal.setText(""+realPrice);
            couponId = coupons.get(position).getCouponId();
            myCouponId= coupons.get(position).getId();
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showCoupons(List<CouponIndex> couponIndexs) {
        // Unlike the lesson order screen, only type 1 coupons are kept, again only when their
        // threshold is at most the plan price.
        coupons.clear();
        for (int i = 0; i < couponIndexs.size(); i++) {
            if(couponIndexs.get(i).getCoupon().getType()==1){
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
        Bundle bundle = new Bundle();
        bundle.putInt("status",1);
        // Besides the order and status 1, PayActivity also gets other_platform set to 0.
        bundle.putInt("other_platform",0);
        bundle.putParcelable("order",orderResult);
        CommonUtil.startActivity(this,txtPay,PayActivity.class,bundle);
        finish();
    }
}
