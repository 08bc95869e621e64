/*
 * Two callbacks: uploadImg receives an AliOss object and updateSucceed receives a User object.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.model.pojo.AliOss;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.ui.base.MvpView;

public interface ModifyProfileMvpView extends MvpView{

    void uploadImg(AliOss aliOss);

    void updateSucceed(User user);
}
