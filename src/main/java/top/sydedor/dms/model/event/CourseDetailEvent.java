package top.sydedor.dms.model.event;

/**
 * Asks the course page to show the tab at page.
 */
public class CourseDetailEvent {

    private int page;

    public CourseDetailEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
