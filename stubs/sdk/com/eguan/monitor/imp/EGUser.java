// Stand-in for the Eguan (易观方舟) monitor SDK (not served by any registry): the signed-in user's
// profile.
package com.eguan.monitor.imp;

public class EGUser {
    private final String mUserId;
    private final String mUserName;
    private final String mPhoneNumber;

    private EGUser(Builder builder) {
        mUserId = builder.mUserId;
        mUserName = builder.mUserName;
        mPhoneNumber = builder.mPhoneNumber;
    }

    public static class Builder {
        private final String mUserId;
        private String mUserName;
        private String mPhoneNumber;

        public Builder(String userId) {
            mUserId = userId;
        }

        public Builder setUserName(String userName) {
            mUserName = userName;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            mPhoneNumber = phoneNumber;
            return this;
        }

        public EGUser build() {
            return new EGUser(this);
        }
    }
}
