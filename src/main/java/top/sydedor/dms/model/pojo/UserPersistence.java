package top.sydedor.dms.model.pojo;

/**
 * The signed-in user kept in the USER_PERSISTENCE table: the user id and the user as Gson
 * JSON.
 */
public class UserPersistence {

    private int id;
    private String userInfo;

    public UserPersistence(int id, String userInfo) {
        this.id = id;
        this.userInfo = userInfo;
    }

    public UserPersistence() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
