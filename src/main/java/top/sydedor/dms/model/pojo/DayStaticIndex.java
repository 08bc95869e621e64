package top.sydedor.dms.model.pojo;

/**
 * How many lessons of one topic were studied in a DayStatic range.
 */
public class DayStaticIndex {

    private String topic;
    private int count;

    public String getTopic() {
        return topic;
    }

    public int getCount() {
        return count;
    }
}
