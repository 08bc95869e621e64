/*
 * Wraps the private dms_config SharedPreferences file. Writes use apply(), which updates memory at
 * once and saves to disk in the background, so a read right after a write sees the new value.
 */
package top.sydedor.dms.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's shared preferences. A missing key reads as 0 or null.
 */
public class PreferencesHelper {
    private final SharedPreferences mPreferences;

    PreferencesHelper(Context context) {
        mPreferences = context.getSharedPreferences("dms_config", Context.MODE_PRIVATE);
    }

    public void saveConfig(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void saveConfig(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public void saveConfig(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * Reading a key that was saved with another type, such as a String, throws ClassCastException.
     */
    public int getIntConfig(String key) {
        return mPreferences.getInt(key, 0);
    }

    public long getLongConfig(String key) {
        return mPreferences.getLong(key, 0L);
    }

    public String getStringConfig(String key) {
        return mPreferences.getString(key, null);
    }
}
