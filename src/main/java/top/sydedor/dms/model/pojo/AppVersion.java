package top.sydedor.dms.model.pojo;

/**
 * The latest app version the server offers, with the address of its package.
 */
public class AppVersion {

    private int versionCode;
    private String version;
    private String url;
    private String description;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
