/*
 * Presenter for OrderDetailMvpView adding nothing to BasePresenter.
 */
package top.sydedor.dms.ui.presenter;

import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.OrderDetailMvpView;

public class OrderDetailPresenter extends BasePresenter<OrderDetailMvpView> {

}
