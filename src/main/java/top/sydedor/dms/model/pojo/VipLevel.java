package top.sydedor.dms.model.pojo;

/**
 * The vip level of the user.
 */
public class VipLevel {

    private int id;

    public int getId() {
        return id;
    }
}
