package top.sydedor.dms.model.pojo;

/**
 * A like on a lesson.
 */
public class Zan {

    private int uid;
    private String avatar;

    public int getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }
}
