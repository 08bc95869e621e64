/*
 * loginSuccess carries no data, while bindPhone receives five String values and one int sex.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.ui.base.MvpView;

public interface LoginMvpView extends MvpView{

    void loginSuccess();

    void bindPhone(String nickname, String avatar, int sex, String openid, String phoneNumber, String smsCode);
}
