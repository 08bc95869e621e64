/*
 * Eight callbacks: showDetail, fetchVideo, setCartNum and updateVipInfo deliver a LessonDetail, a
 * Video, an int cart count and a UserVip, while started, close, favor and unFavor take no
 * arguments.
 */
package top.sydedor.dms.ui.mvpview;

import top.sydedor.dms.model.pojo.LessonDetail;
import top.sydedor.dms.model.pojo.UserVip;
import top.sydedor.dms.model.pojo.Video;
import top.sydedor.dms.ui.base.MvpView;

public interface CourseDetailMvpView extends MvpView{

    void showDetail(LessonDetail detail);

    void started();

    void fetchVideo(Video video);

    void close();

    void setCartNum(int cartNum);

    void updateVipInfo(UserVip userVip);

    void favor();

    void unFavor();
}
