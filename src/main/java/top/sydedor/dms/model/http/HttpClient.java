package top.sydedor.dms.model.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The shared OkHttp client. Every request carries the current token in the "Authorization" header.
 */
public class HttpClient implements Interceptor {

    private volatile String mToken;
    private final OkHttpClient mOkHttpClient;

    HttpClient() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(this)
                .build();
    }

    /**
     * Sets the header value sent from now on; null or empty sends none. A line break at either end,
     * which a header cannot hold, is trimmed.
     */
    public void setToken(String token) {
        mToken = token == null || token.trim().isEmpty() ? null : token.trim();
    }

    OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = mToken;
        if (token != null) {
            request = request.newBuilder().header("Authorization", token).build();
        }
        return chain.proceed(request);
    }
}
