package com.renterel.dms.wbapi;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The Weibo open API calls the app makes (base URL https://api.weibo.com/).
 */
public interface WBapi {

    @GET("2/users/show.json")
    Observable<WBUser> fetchUserInfo(@Query("access_token") String accessToken, @Query("uid") long uid);
}
