// Stand-in for Umeng Push 3.x (not served by any registry): the registration result callback.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
