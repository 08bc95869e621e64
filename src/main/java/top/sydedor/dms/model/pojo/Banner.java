package top.sydedor.dms.model.pojo;

/**
 * A home banner. targetType 0 opens the url in extra, 1 a lesson, 2 a teacher and 3 the vip
 * centre; targetId is the lesson or teacher id.
 */
public class Banner {

    private String cover;
    private int targetType;
    private String extra;
    private int targetId;

    public String getCover() {
        return cover;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getExtra() {
        return extra;
    }

    public int getTargetId() {
        return targetId;
    }
}
