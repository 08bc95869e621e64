package top.sydedor.dms.model.event;

/**
 * A download of the lesson on the course page has started.
 */
public class DownloadEvent {


    public DownloadEvent() {
    }
}
