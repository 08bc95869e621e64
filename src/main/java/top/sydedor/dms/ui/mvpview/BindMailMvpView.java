/*
 * Adds two callbacks, sendCode and bindSucceed, and neither passes any data to implementers.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.ui.base.MvpView;

public interface BindMailMvpView extends MvpView{

    void sendCode();

    void bindSucceed();
}
