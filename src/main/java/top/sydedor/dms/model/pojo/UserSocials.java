package top.sydedor.dms.model.pojo;

/**
 * A social account bound to the user. socialType 0 wechat, 1 weibo, 2 qq.
 */
public class UserSocials {

    private int socialType;
    private String socialId;
    private String socialName;
    private String socialAvatar;

    public int getSocialType() {
        return socialType;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getSocialName() {
        return socialName;
    }

    public String getSocialAvatar() {
        return socialAvatar;
    }
}
