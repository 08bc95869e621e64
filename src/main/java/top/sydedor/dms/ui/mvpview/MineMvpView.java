/*
 * Four callbacks: initSocial takes a UserSocials list, refreshUserInfo a User and updateVipInfo a
 * UserVip, while unBind carries no data.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.pojo.UserSocials;
import top.sydedor.dms.model.pojo.UserVip;
import top.sydedor.dms.ui.base.MvpView;

public interface MineMvpView extends MvpView{

    void initSocial(List<UserSocials> userSocialsList);

    void unBind();

    void refreshUserInfo(User user);

    void updateVipInfo(UserVip userVip);
}
