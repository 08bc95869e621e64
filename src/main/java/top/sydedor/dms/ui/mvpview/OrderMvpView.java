/*
 * showDetail receives a list of OrderDetail entries, autoRefresh a boolean flag, and cancelSucceed
 * carries no data.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.OrderDetail;
import top.sydedor.dms.ui.base.MvpView;

public interface OrderMvpView extends MvpView{

    void showDetail(List<OrderDetail> details);

    void autoRefresh(boolean refresh);

    void cancelSucceed();
}
