/*
 * Extends MvpView with one callback that receives a list of UserSocials entries and a no-argument
 * unbindMail signal.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.UserSocials;
import top.sydedor.dms.ui.base.MvpView;

public interface BindMvpView extends MvpView{

    void initSocial(List<UserSocials> userSocialsList);

    void unbindMail();
}
