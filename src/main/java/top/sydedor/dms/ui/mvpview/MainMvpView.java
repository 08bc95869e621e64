/*
 * One callback, updateVersion, which receives a single AppVersion object.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.model.pojo.AppVersion;
import top.sydedor.dms.ui.base.MvpView;

public interface MainMvpView extends MvpView{

    void updateVersion(AppVersion appVersion);
}
