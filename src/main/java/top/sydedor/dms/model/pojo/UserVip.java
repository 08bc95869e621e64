package top.sydedor.dms.model.pojo;

/**
 * The user's vip. expiredtime is in milliseconds; 0 means a monthly vip that renews itself.
 */
public class UserVip {

    private String vipType;
    private String vipName;
    private String vipPayChannel;
    private long expiredtime;

    public String getVipType() {
        return vipType;
    }

    public String getVipName() {
        return vipName;
    }

    public String getVipPayChannel() {
        return vipPayChannel;
    }

    public long getExpiredtime() {
        return expiredtime;
    }
}
