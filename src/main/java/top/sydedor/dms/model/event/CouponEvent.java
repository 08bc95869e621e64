package top.sydedor.dms.model.event;

/**
 * A coupon at position was picked (selected 1) or unpicked (0).
 */
public class CouponEvent {

    private int position;
    private int selected;

    public CouponEvent(int position, int selected) {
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
