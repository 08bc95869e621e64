package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.ui.base.MvpView;

/**
 * Declares no methods beyond MvpView. It is still a separate type from BaseInfo1MvpView, so a
 * presenter typed on one does not accept the other.
 */
public interface BaseInfo2MvpView extends MvpView{
}
