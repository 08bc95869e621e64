package top.sydedor.dms.model.pojo;

/**
 * A comment on a lesson. created is a timestamp in milliseconds.
 */
public class Comment {

    private int uid;
    private String avatar;
    private String nickname;
    private String content;
    private long created;

    public int getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public long getCreated() {
        return created;
    }
}
