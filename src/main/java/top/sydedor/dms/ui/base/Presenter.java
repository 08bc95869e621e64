package top.sydedor.dms.ui.base;

/**
 * 对各种生命周期的处理
 */

public interface Presenter<V extends MvpView> {

    /**
     * 绑定View
     *
     */
    void attachView(V view);

    /**
     * 解绑IView
     */
    void detachView();

}
