package top.sydedor.dms.platform.model.pojo;

/**
 * The telecom order number of the user's monthly vip, for unsubscribing.
 */
public class TelecomUnSubscribe {

    private String outOrderNo;

    public String getOutOrderNo() {
        return outOrderNo;
    }
}
