package top.sydedor.dms.model.event;

/**
 * A section was checked for download (select true) or unchecked.
 */
public class SlcEvent {

    private boolean select;

    public SlcEvent(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }
}
