/*
 * Binds BasePresenter to BaseInfo1MvpView and adds no requests or state.
 */
package top.sydedor.dms.ui.presenter;

import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.BaseInfo1MvpView;

public class BaseInfo1Presenter extends BasePresenter<BaseInfo1MvpView> {
}
