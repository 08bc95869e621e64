/*
 * showMsgs receives a list of Message entries, and autoRefresh takes a single boolean flag.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.Message;
import top.sydedor.dms.ui.base.MvpView;

public interface MessageMvpView extends MvpView{

    void showMsgs(List<Message> msgs);

    void autoRefresh(boolean refresh);
}
