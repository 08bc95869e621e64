/*
 * fetchVideo receives a Video, and close is a callback with no arguments.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.model.pojo.Video;
import top.sydedor.dms.ui.base.MvpView;

public interface PlayerMvpView extends MvpView{

    void fetchVideo(Video video);

    void close();
}
