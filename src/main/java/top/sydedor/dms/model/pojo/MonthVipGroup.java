package top.sydedor.dms.model.pojo;

import java.util.List;

/**
 * A group of monthly vip items of one pay channel. channel may be null.
 */
public class MonthVipGroup {

    private int type;
    private String channel;
    private String title;
    private List<MonthVipItem> monthVipItemList;

    public int getType() {
        return type;
    }

    public String getChannel() {
        return channel;
    }

    public String getTitle() {
        return title;
    }

    public List<MonthVipItem> getMonthVipItemList() {
        return monthVipItemList;
    }
}
