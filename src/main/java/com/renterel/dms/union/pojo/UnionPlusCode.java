package com.renterel.dms.union.pojo;

/**
 * The Wo+ user code of a phone number.
 */
public class UnionPlusCode {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The user code.
     */
    public static class Data {

        private String userCode;

        public String getUserCode() {
            return userCode;
        }
    }
}
