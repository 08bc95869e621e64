/*
 * One callback, initCategory, which receives a list of SchoolCategory entries.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.SchoolCategory;
import top.sydedor.dms.ui.base.MvpView;

public interface CourseMvpView extends MvpView{

    void initCategory(List<SchoolCategory> schoolCategoryList);
}
