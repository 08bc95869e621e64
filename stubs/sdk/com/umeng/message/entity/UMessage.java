// Stand-in for Umeng Push 3.x (not served by any registry): the message fields the app reads, parsed
// from the message JSON ({"display_type": ..., "body": {"pulled_service", "pulled_package"},
// "extra": {...}}).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String display_type;
    public String pulled_service;
    public String pulled_package;
    public Map<String, String> extra;

    public UMessage(JSONObject json) throws JSONException {
        display_type = json.getString("display_type");
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            pulled_service = body.optString("pulled_service");
            pulled_package = body.optString("pulled_package");
        }
        JSONObject ext = json.optJSONObject("extra");
        if (ext != null) {
            extra = new HashMap<>();
            Iterator<String> keys = ext.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, ext.getString(key));
            }
        }
    }
}
