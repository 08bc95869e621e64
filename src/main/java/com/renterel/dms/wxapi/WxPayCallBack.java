package com.renterel.dms.wxapi;

/**
 * The result of a WeChat payment: type 0 is success, desc says why otherwise.
 */
public class WxPayCallBack {

    private int type;
    private String desc;

    public WxPayCallBack(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
