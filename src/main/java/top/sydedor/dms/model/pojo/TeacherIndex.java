package top.sydedor.dms.model.pojo;

/**
 * A teacher with the current user's follow flag (1 followed, 0 not).
 */
public class TeacherIndex {

    private Teacher teacher;
    private int follow;

    public Teacher getTeacher() {
        return teacher;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}
