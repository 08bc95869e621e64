package top.sydedor.dms.model.pojo;

/**
 * A section of a chapter. type 0 is a video, others exercises. deleted 11 marks the section
 * being played.
 */
public class Section {

    private int id;
    private String name;
    private int type;
    private int deleted;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
