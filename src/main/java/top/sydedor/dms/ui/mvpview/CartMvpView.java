/*
 * Extends MvpView with a callback that receives LessonCart items and a no-argument deleteSucceed
 * signal.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.LessonCart;
import top.sydedor.dms.ui.base.MvpView;

public interface CartMvpView extends MvpView{

    void showCart(List<LessonCart> carts);

    void deleteSucceed();
}
