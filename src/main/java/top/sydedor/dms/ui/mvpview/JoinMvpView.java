/*
 * Adds only submitSucceed, a callback with no parameters.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.ui.base.MvpView;

public interface JoinMvpView extends MvpView{

    void submitSucceed();
}
