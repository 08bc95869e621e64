package top.sydedor.dms.model.pojo;

/**
 * Where the user left a lesson. lastSectionProgress is in seconds.
 */
public class RecordProgress {

    private int lastSectionId;
    private String lastSectionName;
    private int lastSectionProgress;

    public int getLastSectionId() {
        return lastSectionId;
    }

    public String getLastSectionName() {
        return lastSectionName;
    }

    public int getLastSectionProgress() {
        return lastSectionProgress;
    }
}
