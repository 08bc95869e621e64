/*
 * Carries a WeChat profile from the sns/userinfo answer to whichever screen listens on the event
 * bus. Gson fills the fields by exact JSON key name, and the setters let other code build one by
 * hand.
 */
package com.renterel.dms.wxapi;

/**
 * A WeChat user as sns/userinfo returns it.
 */
public class UserInfo {

    private String openid;
    /**
     * Stays null when WeChat's answer has no unionid key, since Gson leaves a missing field at its
     * default.
     */
    private String unionid;
    private String nickname;
    private String headimgurl;
    private String province;
    private String city;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
