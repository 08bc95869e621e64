package top.sydedor.dms.model.event;

/**
 * A cart item at position was checked (selected 1) or unchecked (0).
 */
public class CartEvent {

    private int position;
    private int selected;

    public CartEvent(int position, int selected) {
        this.position = position;
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public int getSelected() {
        return selected;
    }
}
