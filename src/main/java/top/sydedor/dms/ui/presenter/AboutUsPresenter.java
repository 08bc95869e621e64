/*
 * Binds BasePresenter to AboutUsMvpView and adds no requests or state.
 */
package top.sydedor.dms.ui.presenter;

import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.AboutUsMvpView;

public class AboutUsPresenter extends BasePresenter<AboutUsMvpView> {
}
