/*
 * Adds only useCodeSucceed, a callback with no parameters.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.ui.base.MvpView;

public interface UseCodeMvpView extends MvpView{

    void useCodeSucceed();
}
