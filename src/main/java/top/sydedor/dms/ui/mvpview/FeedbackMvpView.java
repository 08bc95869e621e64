/*
 * Adds only feedbackSucceed, a callback that carries no data.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.ui.base.MvpView;

public interface FeedbackMvpView extends MvpView{

    void feedbackSucceed();
}
