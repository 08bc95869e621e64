package top.sydedor.dms.platform.model.pojo;

/**
 * The telecom answer to creating or cancelling an order. code 0 is success.
 */
public class TelecomOrderBean {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    /**
     * The telecom order number.
     */
    public static class Data {

        private String outOrderNo;

        public String getOutOrderNo() {
            return outOrderNo;
        }
    }
}
