/*
 * Adds no methods, leaving implementers bound only by the inherited MvpView contract.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.ui.base.MvpView;

public interface BaseInfo1MvpView extends MvpView{
}
