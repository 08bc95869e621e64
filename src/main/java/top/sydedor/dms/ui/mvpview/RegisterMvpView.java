/*
 * startToMainActivity and startSMSCodeTimer take no data, while beforeFetchSms receives an Android
 * Bitmap through a parameter named captcha.
 */
package top.sydedor.dms.ui.mvpview;

import android.graphics.Bitmap;

import top.sydedor.dms.ui.base.MvpView;

public interface RegisterMvpView extends MvpView{

    void startToMainActivity();

    void beforeFetchSms(Bitmap captcha);

    void startSMSCodeTimer();
}
