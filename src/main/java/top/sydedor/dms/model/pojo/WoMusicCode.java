package top.sydedor.dms.model.pojo;

/**
 * The Wo music account of a phone number.
 */
public class WoMusicCode {

    private int uid;

    public int getUid() {
        return uid;
    }
}
