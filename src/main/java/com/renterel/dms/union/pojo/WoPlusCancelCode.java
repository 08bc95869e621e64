package com.renterel.dms.union.pojo;

/**
 * The Wo+ answer to cancelling a vip order. resultcode "0" is success.
 */
public class WoPlusCancelCode {

    private String resultcode;

    public String getResultcode() {
        return resultcode;
    }
}
