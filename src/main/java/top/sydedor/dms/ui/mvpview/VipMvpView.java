/*
 * Declares eighteen callbacks: lists of Vip, MonthVipParent and MonthVipGroup entries, a UserVip
 * update, a WoMusicCode and a TelecomUnSubscribe object, and several order and payment hand-offs
 * that carry an OrderResult, a PayBean or an OrderDetail.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.MonthVipGroup;
import top.sydedor.dms.model.pojo.MonthVipParent;
import top.sydedor.dms.model.pojo.OrderDetail;
import top.sydedor.dms.model.pojo.OrderResult;
import top.sydedor.dms.model.pojo.PayBean;
import top.sydedor.dms.model.pojo.UserVip;
import top.sydedor.dms.model.pojo.Vip;
import top.sydedor.dms.model.pojo.WoMusicCode;
import top.sydedor.dms.platform.model.pojo.TelecomUnSubscribe;
import top.sydedor.dms.ui.base.MvpView;

public interface VipMvpView extends MvpView{

    void showItems(List<Vip> vips);

    /**
     * Unlike showItems, this receives a type string along with the Vip list.
     */
    void showThreeItems(List<Vip> vips, String type);

    void setUpMonthVipParents(List<MonthVipParent> vipParents);

    void setUpMonthVipGroups(List<MonthVipGroup> vipGroups);

    void onVipOrder(OrderDetail orderDetail);

    void pay(PayBean payBean);

    void updateVipInfo(UserVip userVip);

    /**
     * This and the other callbacks that take a lone OrderResult have identical signatures and
     * differ only by name, so each implementer must handle each one separately.
     */
    void toPay(OrderResult order);

    void toPayXiaoWoOrder(OrderResult order);

    void unSubscribe();

    void paiedByXiaoWo(PayBean payBean);

    /**
     * Takes a plain int vipType rather than an order or payment object.
     */
    void confirmWoPlusOrder(int vipType);

    void toPayWoPlusOrder(OrderResult order);

    void toPayWoPlus2Order(OrderResult order);

    void fetchWoMusicCode(WoMusicCode woMusicCode);

    void unSubscribeTelecom(TelecomUnSubscribe unSubscribe);

    void toPayTelecomOrder(OrderResult order);

    void buyOrderSucceed(OrderResult order);
}
