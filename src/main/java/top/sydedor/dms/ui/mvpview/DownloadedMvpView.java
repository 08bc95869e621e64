/*
 * One callback, initDownloadedByLessonId, which receives a list of Download entries rather than
 * Downloaded.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.Download;
import top.sydedor.dms.ui.base.MvpView;

public interface DownloadedMvpView extends MvpView{

    void initDownloadedByLessonId(List<Download> downloaded);
}
