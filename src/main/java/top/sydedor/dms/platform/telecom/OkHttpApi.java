package top.sydedor.dms.platform.telecom;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Asynchronous calls to the carriers' HTTP services. The callback runs on an OkHttp thread. When
 * the system property "dms.carrier" is set (e.g. "http://127.0.0.1:8080/carrier/"), every request
 * goes to that base instead of the scheme, host and port of its URL; path and query are kept.
 */
public class OkHttpApi {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient sClient = new OkHttpClient();

    /**
     * GET url with params added to its query.
     */
    public static void getWithParam(String url, HashMap<String, String> params, Callback callback) {
        HttpUrl.Builder builder = carrierUrl(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        sClient.newCall(new Request.Builder().url(builder.build()).build()).enqueue(callback);
    }

    /**
     * POST json as the request body to url.
     */
    public static void postJson(String url, String json, Callback callback) {
        Request request = new Request.Builder().url(carrierUrl(url)).post(RequestBody.create(JSON, json)).build();
        sClient.newCall(request).enqueue(callback);
    }

    private static HttpUrl carrierUrl(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String carrier = System.getProperty("dms.carrier");
        if (carrier == null || carrier.isEmpty()) {
            return httpUrl;
        }
        String query = httpUrl.encodedQuery();
        return HttpUrl.get((carrier.endsWith("/") ? carrier : carrier + "/") + httpUrl.encodedPath().substring(1)
                + (query == null ? "" : "?" + query));
    }
}
