/*
 * Holds three values pairing a dms order, by numeric id and order number, with a telecom order
 * number; there is no logic beyond getters and setters.
 */
package top.sydedor.dms.platform.model.pojo;

public class TelecomOrderSwitchBean {

    /**
     * dmsOrderId reads 0 and both order numbers null until set.
     */
    private int dmsOrderId;
    private String dmsOrderNo;
    private String telecomOrderNo;

    public int getDmsOrderId() {
        return dmsOrderId;
    }

    public void setDmsOrderId(int dmsOrderId) {
        this.dmsOrderId = dmsOrderId;
    }

    public String getDmsOrderNo() {
        return dmsOrderNo;
    }

    public void setDmsOrderNo(String dmsOrderNo) {
        this.dmsOrderNo = dmsOrderNo;
    }

    public String getTelecomOrderNo() {
        return telecomOrderNo;
    }

    public void setTelecomOrderNo(String telecomOrderNo) {
        this.telecomOrderNo = telecomOrderNo;
    }
}
