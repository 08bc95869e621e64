/*
 * Declares no methods of its own, so implementers need only satisfy the inherited MvpView
 * contract.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.ui.base.MvpView;

public interface AboutUsMvpView extends MvpView {

}
