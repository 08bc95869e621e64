package top.sydedor.dms.model.pojo;

/**
 * What a payment needs: payType 1 alipay, 2 wechat, 7 and 8 wo+, others open payToken as a
 * web page. chargeId is the Unicom charge id.
 */
public class PayBean {

    private int payType;
    private String payToken;
    private String chargeId;

    public int getPayType() {
        return payType;
    }

    public String getPayToken() {
        return payToken;
    }

    public String getChargeId() {
        return chargeId;
    }
}
