/*
 * Extends MvpView with a single callback, startToMainActivity, that carries no data.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.ui.base.MvpView;

public interface BaseInfo2MvpView extends MvpView{

    void startToMainActivity();
}
