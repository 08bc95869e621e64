package top.sydedor.dms.model.http;

import com.renterel.dms.union.constant.UnionConstant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.schedulers.Schedulers;

/**
 * Builds the server API: Retrofit over the shared client, Gson bodies, RxJava 1 observables that
 * run their request on the io scheduler.
 */
public class HttpFactory {

    public static final HttpClient sHttpClient = new HttpClient();

    /**
     * The base URL is the "dms.server" system property when set, else UnionConstant.DMS_URL_HEAD.
     */
    public static HttpApi getHttpApi() {
        String baseUrl = System.getProperty("dms.server", UnionConstant.DMS_URL_HEAD);
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(sHttpClient.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        return retrofit.create(HttpApi.class);
    }
}
