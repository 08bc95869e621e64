package top.sydedor.dms.platform.model.pojo;

/**
 * The telecom answer to paying an order. code 0 is success.
 */
public class TelecomPayBean {

    private int code;

    public int getCode() {
        return code;
    }
}
