package top.sydedor.dms.ui.presenter;

import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.BaseInfo2MvpView;

/**
 * Adds nothing to BasePresenter. It only fixes the view type to BaseInfo2MvpView.
 */
public class BaseInfo2Presenter extends BasePresenter<BaseInfo2MvpView> {
}
