/*
 * Mutable record of a finished section download, carrying the same ids and name as Download but no
 * url, only the local path. It has two constructors and a getter and setter per field, and none of
 * them validates.
 */
package top.sydedor.dms.model.pojo;

/**
 * A finished section download in the DOWNLOADED table; path is the local file.
 */
public class Downloaded {

    private long id;
    private int lessonId;
    private int chapterId;
    private int sectionId;
    private String name;
    private String path;

    /**
     * Stores each argument unchanged, in the order of Download's constructor with url left out.
     */
    public Downloaded(long id, int lessonId, int chapterId, int sectionId, String name, String path) {
        this.id = id;
        this.lessonId = lessonId;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
        this.name = name;
        this.path = path;
    }

    /**
     * Leaves every field at 0 or null for the setters to fill.
     */
    public Downloaded() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
