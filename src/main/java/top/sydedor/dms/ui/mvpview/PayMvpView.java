/*
 * Two callbacks: pay receives a PayBean and loopOrderDetail receives a single OrderDetail, and the
 * two share no parameter type.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.model.pojo.OrderDetail;
import top.sydedor.dms.model.pojo.PayBean;
import top.sydedor.dms.ui.base.MvpView;

public interface PayMvpView extends MvpView{

    void pay(PayBean payBean);

    void loopOrderDetail(OrderDetail orderDetail);
}
