// Stand-in for the Eguan (易观方舟) monitor SDK (not served by any registry): the signed-in user's
// profile, which the stand-in records nowhere.
package com.eguan.monitor.imp;

public class EGUser {

    public static class Builder {

        public Builder(String userId) {
        }

        public Builder setUserName(String userName) {
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            return this;
        }

        public EGUser build() {
            return new EGUser();
        }
    }
}
