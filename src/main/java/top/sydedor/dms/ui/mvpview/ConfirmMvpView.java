/*
 * Three callbacks: buySucceed receives an OrderResult, onVipLevel a VipLevel, and showCoupons a
 * list of CouponIndex entries, with no call order fixed by the interface.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.CouponIndex;
import top.sydedor.dms.model.pojo.OrderResult;
import top.sydedor.dms.model.pojo.VipLevel;
import top.sydedor.dms.ui.base.MvpView;

public interface ConfirmMvpView extends MvpView{

    void buySucceed(OrderResult orderResult);

    void onVipLevel(VipLevel vipLevel);

    void showCoupons(List<CouponIndex> coupons);
}
