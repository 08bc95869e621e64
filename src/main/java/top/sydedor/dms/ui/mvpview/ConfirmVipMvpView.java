/*
 * buySucceed receives an OrderResult and showCoupons a CouponIndex list; it matches ConfirmMvpView
 * except that it has no VipLevel callback.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.CouponIndex;
import top.sydedor.dms.model.pojo.OrderResult;
import top.sydedor.dms.ui.base.MvpView;

public interface ConfirmVipMvpView extends MvpView{

    void buySucceed(OrderResult order);

    void showCoupons(List<CouponIndex> coupons);
}
