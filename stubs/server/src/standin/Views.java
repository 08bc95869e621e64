package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

import standin.Router.Req;

/**
 * Stand-in server: turns stored rows into the JSON shapes of the app's pojos (field names as in
 * top.sydedor.dms.model.pojo). Stored links without a scheme point at this server.
 */
final class Views {

    private Views() {
    }

    static String url(Req req, String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return req.base + (path.startsWith("/") ? path.substring(1) : path);
    }

    // ---- users ----

    /** User; withSecrets adds what only its owner sees (token, phone, mail, invite code). */
    static JsonObject user(Req req, JsonObject u, boolean withSecrets) {
        Store s = req.store;
        int id = Store.integer(u, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("token", withSecrets ? Store.str(u, "token") : null);
        o.addProperty("phone", withSecrets ? Store.str(u, "phone") : null);
        o.addProperty("email", withSecrets ? Store.str(u, "email") : null);
        o.addProperty("nickname", Store.str(u, "nickname"));
        o.addProperty("avatar", url(req, Store.str(u, "avatar")));
        o.addProperty("cover", url(req, Store.str(u, "cover")));
        o.addProperty("gender", Store.integer(u, "gender"));
        o.addProperty("intro", Store.str(u, "intro"));
        o.addProperty("province", Store.str(u, "province"));
        o.addProperty("city", Store.str(u, "city"));
        o.addProperty("job", Store.str(u, "job"));
        o.addProperty("level", Store.str(u, "level"));
        o.addProperty("grade", Store.str(u, "grade"));
        o.addProperty("code", withSecrets ? Store.str(u, "code") : null);
        o.addProperty("followNum", s.where("follows", f -> Store.integer(f, "uid") == id).size());
        o.addProperty("studyLessonNum", s.where("learning", l -> Store.integer(l, "uid") == id).size());
        o.add("userVip", withSecrets ? userVip(u) : JsonNull.INSTANCE);
        o.addProperty("eventType", 0);
        return o;
    }

    /** The user's VIP while it lasts (expiredtime 0 = monthly, renewing), else JSON null. */
    static JsonElement userVip(JsonObject u) {
        if (!vipActive(u)) {
            return JsonNull.INSTANCE;
        }
        JsonObject vip = u.getAsJsonObject("vip");
        JsonObject o = new JsonObject();
        o.addProperty("vipType", Store.str(vip, "vipType"));
        o.addProperty("vipName", Store.str(vip, "vipName"));
        o.addProperty("vipPayChannel", Store.str(vip, "vipPayChannel") == null ? "" : Store.str(vip, "vipPayChannel"));
        o.addProperty("expiredtime", Store.lng(vip, "expiredtime"));
        return o;
    }

    static boolean vipActive(JsonObject u) {
        if (u == null || !u.has("vip") || !u.get("vip").isJsonObject()) {
            return false;
        }
        long expired = Store.lng(u.getAsJsonObject("vip"), "expiredtime");
        return expired == 0 || expired > System.currentTimeMillis();
    }

    // ---- teachers ----

    static JsonObject teacher(Req req, JsonObject t) {
        int id = Store.integer(t, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", Store.str(t, "name"));
        o.addProperty("avatar", url(req, Store.str(t, "avatar")));
        o.addProperty("cover", url(req, Store.str(t, "cover")));
        o.addProperty("topic", Store.str(t, "topic"));
        o.addProperty("valuation", Store.str(t, "valuation"));
        o.addProperty("fanNum", Store.integer(t, "fans")
                + req.store.where("follows", f -> Store.integer(f, "teacherId") == id).size());
        o.addProperty("intro", Store.str(t, "intro"));
        return o;
    }

    /** TeacherIndex: the teacher and whether user uid follows them. */
    static JsonObject teacherIndex(Req req, JsonObject t, int uid) {
        int id = Store.integer(t, "id");
        JsonObject o = new JsonObject();
        o.add("teacher", teacher(req, t));
        o.addProperty("follow", req.store.first("follows",
                f -> Store.integer(f, "uid") == uid && Store.integer(f, "teacherId") == id) != null ? 1 : 0);
        return o;
    }

    static JsonArray teacherIndexes(Req req, List<JsonObject> teachers, int uid) {
        JsonArray array = new JsonArray();
        for (JsonObject t : teachers) {
            array.add(teacherIndex(req, t, uid));
        }
        return array;
    }

    // ---- lessons ----

    /** Lesson, with its counts worked out from comments, zans and chapters. */
    static JsonObject lesson(Req req, JsonObject l) {
        Store s = req.store;
        int id = Store.integer(l, "id");
        List<JsonObject> chapters = s.where("chapters", c -> Store.integer(c, "lessonId") == id);
        int sections = 0;
        for (JsonObject c : chapters) {
            sections += Store.array(c, "sections").size();
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", Store.str(l, "name"));
        o.addProperty("grade", Store.str(l, "grade"));
        o.addProperty("topic", Store.str(l, "topic"));
        o.addProperty("edition", Store.str(l, "edition"));
        o.addProperty("level", Store.str(l, "level"));
        o.addProperty("rate", Store.dbl(l, "rate"));
        o.addProperty("rateNum", s.where("comments", c -> Store.integer(c, "lessonId") == id).size());
        o.addProperty("upNum", s.where("zans", z -> Store.integer(z, "lessonId") == id).size());
        o.addProperty("viewCount", Store.integer(l, "viewCount"));
        o.addProperty("chapterNum", chapters.size());
        o.addProperty("sectionNum", sections);
        o.addProperty("sort", Store.integer(l, "sort"));
        o.addProperty("status", 0);
        o.addProperty("progressStatus", 0);
        o.addProperty("type", Store.integer(l, "type"));
        o.addProperty("paidType", Store.integer(l, "paidType"));
        o.addProperty("paidStarttime", 0);
        o.addProperty("paidEndtime", 0);
        o.addProperty("price", Store.dbl(l, "price"));
        o.addProperty("created", Store.lng(l, "created"));
        o.addProperty("updated", Store.lng(l, "updated"));
        o.addProperty("deleted", 0);
        o.addProperty("imgs", url(req, Store.str(l, "imgs")));
        o.addProperty("intro", Store.str(l, "intro"));
        o.addProperty("count", sections);
        return o;
    }

    static JsonArray lessons(Req req, List<JsonObject> lessons) {
        JsonArray array = new JsonArray();
        for (JsonObject l : lessons) {
            array.add(lesson(req, l));
        }
        return array;
    }
}
