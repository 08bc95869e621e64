package top.sydedor.dms.ui.base;

/**
 * 中间类，为页面和Presenter的的交互提供一些基础方法
 */

public interface MvpView {

    /**
     * 显示Toast
     *
     * */
    void showTipMessage(String message);


    /**
     *
     * 显示或取消showProgress
     * @param isShow 是否显示
     * @param message 等待文案
     * */
    void autoProgress(boolean isShow, String message);

}
