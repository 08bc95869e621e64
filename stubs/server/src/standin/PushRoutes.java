package standin;

import com.google.gson.JsonObject;

import standin.Router.Req;

/**
 * Stand-in server, push: binds the device's push token (with app version and model) to the user;
 * one binding per user, the latest wins.
 */
final class PushRoutes {

    private PushRoutes() {
    }

    static void register(Router r) {
        r.post("users/{userId}/push", PushRoutes::bindPush);
    }

    private static Object bindPush(Req req) {
        int uid = Store.integer(req.self(req.integer("userId")), "id");
        String pushToken = req.str("pushToken");
        req.store.remove("pushTokens", p -> Store.integer(p, "uid") == uid);
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("pushToken", pushToken);
        row.addProperty("platform", req.integer("platform", 0));
        row.addProperty("versionCode", req.integer("versionCode", 0));
        row.addProperty("version", req.opt("version"));
        row.addProperty("model", req.opt("model"));
        row.addProperty("updated", System.currentTimeMillis());
        req.store.table("pushTokens").add(row);
        return null;
    }
}
