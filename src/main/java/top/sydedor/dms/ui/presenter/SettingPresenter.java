/*
 * Binds SettingMvpView to BasePresenter and adds no behaviour of its own.
 */
package top.sydedor.dms.ui.presenter;

import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.SettingMvpView;

public class SettingPresenter extends BasePresenter<SettingMvpView> {
}
