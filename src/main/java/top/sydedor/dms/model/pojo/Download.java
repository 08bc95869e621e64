/*
 * Mutable record of one pending section download, with an all-arguments constructor, a no-argument
 * one and a getter and setter per field. lessonId, chapterId and sectionId locate the section, but
 * nothing here links or checks them.
 */
package top.sydedor.dms.model.pojo;

/**
 * A section download in the DOWNLOAD table. id is the download task id; path is where the file
 * is written from url.
 */
public class Download {

    /**
     * Typed long, unlike the int section ids, so it can hold a full 64-bit task id.
     */
    private long id;
    private int lessonId;
    private int chapterId;
    private int sectionId;
    private String name;
    private String url;
    private String path;

    /**
     * Arguments are matched by position in this order and stored as given, with no null or range
     * checks.
     */
    public Download(long id, int lessonId, int chapterId, int sectionId, String name, String url, String path) {
        this.id = id;
        this.lessonId = lessonId;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
        this.name = name;
        this.url = url;
        this.path = path;
    }

    /**
     * Leaves every field at 0 or null, for filling through the setters.
     */
    public Download() {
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
