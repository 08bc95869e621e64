package top.sydedor.dms.model.pojo;

/**
 * Short-lived Aliyun OSS credentials and the bucket the avatar upload goes to.
 */
public class AliOss {

    private String endpoint;
    private String accessid;
    private String accesskey;
    private String token;
    private String bucketName;

    public String getEndpoint() {
        return endpoint;
    }

    public String getAccessid() {
        return accessid;
    }

    public String getAccesskey() {
        return accesskey;
    }

    public String getToken() {
        return token;
    }

    public String getBucketName() {
        return bucketName;
    }
}
