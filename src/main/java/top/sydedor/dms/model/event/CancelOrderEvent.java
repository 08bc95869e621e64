package top.sydedor.dms.model.event;

/**
 * Asks to cancel the order with this id.
 */
public class CancelOrderEvent {

    private int orderId;

    public CancelOrderEvent(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }
}
