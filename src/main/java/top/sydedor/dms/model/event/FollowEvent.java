/*
 * An event built with no constructor arguments: whoever posts it creates one and fills the type
 * and the teacher id through the setters.
 */
package top.sydedor.dms.model.event;

/**
 * A teacher was followed (type 1) or unfollowed (0).
 */
public class FollowEvent {

    private int type;
    private int teacherId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }
}
