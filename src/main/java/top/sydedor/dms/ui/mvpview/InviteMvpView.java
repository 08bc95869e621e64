/*
 * One callback, showInvites, which receives a list of UserInvite entries.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.UserInvite;
import top.sydedor.dms.ui.base.MvpView;

public interface InviteMvpView extends MvpView{

    void showInvites(List<UserInvite> userInvites);

}
