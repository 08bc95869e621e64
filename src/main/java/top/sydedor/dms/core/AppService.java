/*
 * Static holders for services created once in init(), which GenApplication.onCreate calls before
 * any screen starts. Until then the preferences, database and bus getters return null. The HTTP
 * API is built lazily instead, on its first request.
 */
package top.sydedor.dms.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import top.sydedor.dms.model.http.HttpApi;
import top.sydedor.dms.model.http.HttpFactory;

/**
 * Application-wide services: the server API, preferences, database, Gson and the event bus.
 */
public class AppService {
    private static PreferencesHelper sPreferencesHelper;
    private static DbHelper sDbHelper;
    private static EventBus sBus;
    private static HttpApi sHttpApi;
    private static final Gson sGson = new Gson();

    static void init(Context context) {
        sPreferencesHelper = new PreferencesHelper(context);
        sDbHelper = new DbHelper(context);
        sBus = EventBus.builder().build();
        // Cleared so that the next getHttpApi call builds a fresh instance.
        sHttpApi = null;
        // A saved login sends its token again after a restart.
        String token = sPreferencesHelper.getStringConfig("dms ");
        // An empty saved string is treated like a missing one and becomes a null token.
        HttpFactory.sHttpClient.setToken(TextUtils.isEmpty(token) ? null : token);
    }

    public static HttpApi getHttpApi() {
        // Built on the first call and reused by every later call.
        if (sHttpApi == null) {
            sHttpApi = HttpFactory.getHttpApi();
        }
        return sHttpApi;
    }

    public static PreferencesHelper getPreferencesHelper() {
        return sPreferencesHelper;
    }

    public static DbHelper getDbHelper() {
        return sDbHelper;
    }

    public static Gson getGson() {
        return sGson;
    }

    public static EventBus getBus() {
        return sBus;
    }
}
