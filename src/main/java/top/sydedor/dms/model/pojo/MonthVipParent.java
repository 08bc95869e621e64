package top.sydedor.dms.model.pojo;

import java.util.List;

/**
 * Client-side: the monthly vip groups of one channel under a title.
 */
public class MonthVipParent {

    private String title;
    private List<MonthVipGroup> groups;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MonthVipGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<MonthVipGroup> groups) {
        this.groups = groups;
    }
}
