package top.sydedor.dms.model.pojo;

import java.util.List;

/**
 * A monthly vip choice sent on the bus; the first item is the one bought.
 */
public class MonthVip {

    private List<MonthVipItem> monthVipItemList;

    public List<MonthVipItem> getMonthVipItemList() {
        return monthVipItemList;
    }
}
