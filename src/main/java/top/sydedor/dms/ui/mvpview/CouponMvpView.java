/*
 * showCoupons receives a list of CouponIndex entries, and autoRefresh takes a single boolean flag.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.CouponIndex;
import top.sydedor.dms.ui.base.MvpView;

public interface CouponMvpView extends MvpView{

    void showCoupons(List<CouponIndex> couponIndices);

    void autoRefresh(boolean autoRefresh);
}
