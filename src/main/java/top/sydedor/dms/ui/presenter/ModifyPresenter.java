/*
 * Presenter for ModifyMvpView adding nothing to BasePresenter.
 */
package top.sydedor.dms.ui.presenter;

import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.ModifyMvpView;

public class ModifyPresenter extends BasePresenter<ModifyMvpView> {

}
