/*
 * Three callbacks: beforeFetchSms receives an Android Bitmap, while startSMSCodeTimer and
 * fetchSucceed carry no data.
 */
package top.sydedor.dms.ui.mvpview;

import android.graphics.Bitmap;

import top.sydedor.dms.ui.base.MvpView;

public interface FetchPwdMvpView extends MvpView{

    void beforeFetchSms(Bitmap bitmap);

    void startSMSCodeTimer();

    void fetchSucceed();
}
