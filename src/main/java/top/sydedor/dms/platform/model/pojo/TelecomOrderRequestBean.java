/*
 * Plain holder for the fields of a telecom order request, set and read through paired getters and
 * setters with no checks or other logic.
 */
package top.sydedor.dms.platform.model.pojo;

public class TelecomOrderRequestBean {

    /**
     * The two ints start at 0 and the four Strings at null until their setters run; timeStamp is
     * held as a String, not a number.
     */
    private int bcId;
    private int chlId;
    private String snParams;
    private String timeStamp;
    private String token;
    private String userMobile;

    public int getChlId() {
        return chlId;
    }

    public void setChlId(int chlId) {
        this.chlId = chlId;
    }

    public int getBcId() {
        return bcId;
    }

    public void setBcId(int bcId) {
        this.bcId = bcId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getSnParams() {
        return snParams;
    }

    public void setSnParams(String snParams) {
        this.snParams = snParams;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
