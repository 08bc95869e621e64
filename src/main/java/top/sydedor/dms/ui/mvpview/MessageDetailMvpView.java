/*
 * Adds no methods, so only the inherited MvpView contract applies.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.ui.base.MvpView;

public interface MessageDetailMvpView extends MvpView{
}
