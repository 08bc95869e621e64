package top.sydedor.dms.model.pojo;

/**
 * A message to the user. created is a timestamp in milliseconds.
 */
public class Message {

    private String title;
    private String content;
    private long created;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreated() {
        return created;
    }
}
