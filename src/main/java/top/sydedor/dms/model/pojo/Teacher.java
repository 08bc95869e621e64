/*
 * Holds a teacher's profile: id, name, avatar, cover, topic, valuation, follower count and
 * introduction. There are getters only, so callers can read a teacher but cannot change one
 * through this class.
 */
package top.sydedor.dms.model.pojo;

/**
 * A teacher.
 */
public class Teacher {

    private int id;
    private String name;
    private String avatar;
    private String cover;
    private String topic;
    private String valuation;
    private int fanNum;
    private String intro;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public String getTopic() {
        return topic;
    }

    public String getValuation() {
        return valuation;
    }

    public int getFanNum() {
        return fanNum;
    }

    public String getIntro() {
        return intro;
    }
}
