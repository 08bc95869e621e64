package top.sydedor.dms.model.pojo;

/**
 * A user who registered with the current user's invite code. created is in milliseconds.
 */
public class UserInvite {

    private String nickname;
    private String avatar;
    private long created;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCreated() {
        return created;
    }
}
