package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.Router.Fail;
import standin.Router.Req;

/**
 * Stand-in server, course pages: lesson detail (with the asking user's access, progress, favour
 * and zan), contents, favour/zan, zans and comments, starting a lesson, learning records, videos
 * and exercises.
 */
final class CourseRoutes {

    private CourseRoutes() {
    }

    static void register(Router r) {
        r.get("lessons/{lessonId}", CourseRoutes::detail);
        r.get("lessons/{lessonId}/contents", CourseRoutes::contents);
        r.post("lessons/{lessonId}/favor", req -> mark(req, "favorites", true));
        r.delete("lessons/{lessonId}/favor", req -> mark(req, "favorites", false));
        r.post("lessons/{lessonId}/zan", req -> mark(req, "zans", true));
        r.delete("lessons/{lessonId}/zan", req -> mark(req, "zans", false));
        r.get("lessons/{lessonId}/zans", CourseRoutes::zans);
        r.get("lessons/{lessonId}/comments", CourseRoutes::comments);
        r.post("lessons/{lessonId}/comments", CourseRoutes::postComment);
        r.post("lessons/{lessonId}/start", CourseRoutes::start);
        r.post("lessons/{lessonId}/restart", CourseRoutes::restart);
        r.post("lessons/{lessonId}/records", CourseRoutes::record);
        r.get("sections/{sectionId}/video", CourseRoutes::video);
        r.get("exercises", CourseRoutes::exercises);
    }

    /** LessonDetail for user uid (0 = nobody); each call counts as a view. */
    private static Object detail(Req req) {
        Store s = req.store;
        JsonObject l = lesson(req);
        int lessonId = Store.integer(l, "id");
        int uid = req.integer("uid", 0);
        l.addProperty("viewCount", Store.integer(l, "viewCount") + 1);
        JsonObject learning = learning(s, uid, lessonId);
        JsonObject o = new JsonObject();
        o.add("lesson", Views.lesson(req, l));
        if (learning != null && Store.integer(learning, "lastSectionId") > 0) {
            JsonObject section = section(s, Store.integer(learning, "lastSectionId"));
            JsonObject progress = new JsonObject();
            progress.addProperty("lastSectionId", Store.integer(learning, "lastSectionId"));
            progress.addProperty("lastSectionName", section == null ? "" : Store.str(section, "name"));
            progress.addProperty("lastSectionProgress", Store.integer(learning, "lastSectionProgress"));
            o.add("lessonProgressVo", progress);
        } else {
            o.add("lessonProgressVo", JsonNull.INSTANCE);
        }
        o.addProperty("status", access(s, uid, l));
        o.addProperty("started", learning != null ? 1 : 0);
        o.addProperty("finished", learning != null && Store.integer(learning, "status") == 1 ? 1 : 0);
        o.addProperty("favor", has(s, "favorites", uid, lessonId) ? 1 : 0);
        o.addProperty("zan", has(s, "zans", uid, lessonId) ? 1 : 0);
        JsonArray teachers = new JsonArray();
        for (JsonElement id : Store.array(l, "teacherIds")) {
            JsonObject t = s.byId("teachers", id.getAsInt());
            if (t != null) {
                teachers.add(Views.teacher(req, t));
            }
        }
        o.add("teachers", teachers);
        return o;
    }

    /** LessonContent per chapter: its sections (type 0 video, 1 exercise). */
    private static Object contents(Req req) {
        int lessonId = Store.integer(lesson(req), "id");
        JsonArray array = new JsonArray();
        for (JsonObject c : req.store.where("chapters", c -> Store.integer(c, "lessonId") == lessonId)) {
            JsonArray sections = new JsonArray();
            for (JsonElement e : Store.array(c, "sections")) {
                JsonObject section = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.integer(section, "id"));
                o.addProperty("name", Store.str(section, "name"));
                o.addProperty("type", Store.integer(section, "type"));
                o.addProperty("deleted", 0);
                sections.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.integer(c, "id"));
            o.addProperty("name", Store.str(c, "name"));
            o.add("lessonSections", sections);
            array.add(o);
        }
        return array;
    }

    /** Favour or zan on (add) or off (remove); doing it twice changes nothing. */
    private static Object mark(Req req, String table, boolean on) {
        int uid = Store.integer(req.self(req.integer("uid")), "id");
        int lessonId = Store.integer(lesson(req), "id");
        if (!on) {
            req.store.remove(table, x -> Store.integer(x, "uid") == uid && Store.integer(x, "lessonId") == lessonId);
        } else if (!has(req.store, table, uid, lessonId)) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("lessonId", lessonId);
            row.addProperty("created", System.currentTimeMillis());
            req.store.table(table).add(row);
        }
        return null;
    }

    private static Object zans(Req req) {
        int lessonId = Store.integer(lesson(req), "id");
        JsonArray array = new JsonArray();
        for (JsonObject z : page(req, newest(req.store.where("zans", z -> Store.integer(z, "lessonId") == lessonId)))) {
            JsonObject u = req.store.byId("users", Store.integer(z, "uid"));
            JsonObject o = new JsonObject();
            o.addProperty("uid", Store.integer(z, "uid"));
            o.addProperty("avatar", u == null ? "" : Views.url(req, Store.str(u, "avatar")));
            array.add(o);
        }
        return array;
    }

    private static Object comments(Req req) {
        int lessonId = Store.integer(lesson(req), "id");
        JsonArray array = new JsonArray();
        for (JsonObject c : page(req, newest(req.store.where("comments", c -> Store.integer(c, "lessonId") == lessonId)))) {
            array.add(comment(req, c));
        }
        return array;
    }

    private static Object postComment(Req req) {
        int uid = Store.integer(req.self(req.integer("uid")), "id");
        int lessonId = Store.integer(lesson(req), "id");
        String content = req.opt("content");
        if (content == null || content.trim().isEmpty()) {
            throw Fail.badRequest(1005, "评论内容不能为空");
        }
        if (content.length() > 500) {
            throw Fail.badRequest(1005, "评论不能超过500字");
        }
        JsonObject row = new JsonObject();
        row.addProperty("lessonId", lessonId);
        row.addProperty("uid", uid);
        row.addProperty("content", content.trim());
        row.addProperty("up", req.integer("up", 0));
        row.addProperty("created", System.currentTimeMillis());
        return comment(req, req.store.insert("comments", row));
    }

    /** Starts learning a lesson the user may watch (free, VIP with VIP, or bought). */
    private static Object start(Req req) {
        int uid = Store.integer(req.self(req.integer("uid")), "id");
        JsonObject l = lesson(req);
        int lessonId = Store.integer(l, "id");
        int access = access(req.store, uid, l);
        if (access == 1) {
            throw new Fail(403, 1014, "开通会员后才能学习");
        }
        if (access == 2) {
            throw new Fail(403, 1015, "购买课程后才能学习");
        }
        if (learning(req.store, uid, lessonId) == null) {
            newLearning(req.store, uid, lessonId);
        }
        return null;
    }

    /** Learns a started lesson again from the start. */
    private static Object restart(Req req) {
        int uid = Store.integer(req.self(req.integer("uid")), "id");
        int lessonId = Store.integer(lesson(req), "id");
        JsonObject learning = learning(req.store, uid, lessonId);
        if (learning == null) {
            throw Fail.badRequest(1016, "还没有开始学习这门课程");
        }
        learning.addProperty("status", 0);
        learning.addProperty("lastSectionId", 0);
        learning.addProperty("lastSectionProgress", 0);
        learning.addProperty("updated", System.currentTimeMillis());
        return null;
    }

    /**
     * A learning record (ms times, seconds watched, position in seconds). It moves the user's
     * progress to this section; once every video section has a record the lesson is finished.
     */
    private static Object record(Req req) {
        Store s = req.store;
        int uid = Store.integer(req.self(req.integer("uid")), "id");
        int lessonId = Store.integer(lesson(req), "id");
        int sectionId = req.integer("sectionId");
        long startTime = req.lng("startTime");
        long endTime = req.lng("endTime");
        int during = req.integer("during");
        int progress = req.integer("progress");
        JsonObject section = section(s, sectionId);
        if (section == null || Store.integer(chapterOf(s, sectionId), "lessonId") != lessonId) {
            throw Fail.badRequest(1005, "小节不属于该课程");
        }
        if (endTime < startTime || during < 0 || progress < 0) {
            throw Fail.badRequest(1005, "学习记录不正确");
        }
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("lessonId", lessonId);
        row.addProperty("sectionId", sectionId);
        row.addProperty("startTime", startTime);
        row.addProperty("endTime", endTime);
        row.addProperty("during", during);
        row.addProperty("progress", progress);
        s.insert("records", row);
        JsonObject learning = learning(s, uid, lessonId);
        if (learning == null) {
            learning = newLearning(s, uid, lessonId);
        }
        learning.addProperty("lastSectionId", sectionId);
        learning.addProperty("lastSectionProgress", progress);
        learning.addProperty("updated", Math.max(endTime, Store.lng(learning, "updated")));
        boolean all = true;
        for (JsonObject c : s.where("chapters", c -> Store.integer(c, "lessonId") == lessonId)) {
            for (JsonElement e : Store.array(c, "sections")) {
                JsonObject sec = e.getAsJsonObject();
                int id = Store.integer(sec, "id");
                if (Store.integer(sec, "type") == 0 && s.first("records",
                        x -> Store.integer(x, "uid") == uid && Store.integer(x, "sectionId") == id) == null) {
                    all = false;
                }
            }
        }
        if (all) {
            learning.addProperty("status", 1);
        }
        return null;
    }

    /** Video of a video section: play links and trial rules (freeType, etry seconds). */
    private static Object video(Req req) {
        JsonObject section = section(req.store, req.integer("sectionId"));
        if (section == null) {
            throw Fail.notFound("小节不存在");
        }
        if (Store.integer(section, "type") != 0) {
            throw Fail.notFound("该小节没有视频");
        }
        JsonObject source = new JsonObject();
        source.addProperty("hls1", Views.url(req, Store.str(section, "hls1")));
        source.addProperty("mp4", Views.url(req, Store.str(section, "mp4")));
        JsonObject o = new JsonObject();
        o.addProperty("name", Store.str(section, "name"));
        o.addProperty("freeType", Store.integer(section, "freeType"));
        o.addProperty("etry", Store.integer(section, "etry"));
        o.add("videoSource", source);
        return o;
    }

    /** Exercises of a section: question (type 0 choice, 1 true/false, 2-3 written) and options. */
    private static Object exercises(Req req) {
        int sectionId = req.integer("sectionId");
        if (section(req.store, sectionId) == null) {
            throw Fail.notFound("小节不存在");
        }
        JsonArray array = new JsonArray();
        for (JsonObject x : req.store.where("exercises", x -> Store.integer(x, "sectionId") == sectionId)) {
            JsonObject question = new JsonObject();
            question.addProperty("name", Store.str(x, "name"));
            question.addProperty("img", Views.url(req, Store.str(x, "img")));
            question.addProperty("type", Store.integer(x, "type"));
            question.addProperty("answer", Store.str(x, "answer"));
            question.addProperty("analysis", Store.str(x, "analysis"));
            JsonObject o = new JsonObject();
            o.add("exercise", question);
            if (x.has("options")) {
                JsonArray options = new JsonArray();
                for (JsonElement e : Store.array(x, "options")) {
                    JsonObject option = new JsonObject();
                    option.addProperty("content", e.getAsString());
                    option.addProperty("deleted", 0);
                    options.add(option);
                }
                o.add("options", options);
            } else {
                o.add("options", JsonNull.INSTANCE);
            }
            array.add(o);
        }
        return array;
    }

    // ---- shared with other areas ----

    /** What the user may do with the lesson: 0 watch, 1 needs VIP, 2 needs buying. */
    static int access(Store s, int uid, JsonObject lesson) {
        int paidType = Store.integer(lesson, "paidType");
        JsonObject u = uid == 0 ? null : s.byId("users", uid);
        if (paidType == 1) {
            return Views.vipActive(u) ? 0 : 1;
        }
        if (paidType == 2) {
            return owns(s, uid, Store.integer(lesson, "id")) ? 0 : 2;
        }
        return 0;
    }

    /** Whether a paid (status 1 or 2) lesson order of the user holds the lesson. */
    static boolean owns(Store s, int uid, int lessonId) {
        for (JsonObject order : s.where("orders", o -> Store.integer(o, "uid") == uid
                && "lesson".equals(Store.str(o, "kind"))
                && (Store.integer(o, "status") == 1 || Store.integer(o, "status") == 2))) {
            for (JsonElement item : Store.array(order, "items")) {
                if (Store.integer(item.getAsJsonObject(), "itemId") == lessonId) {
                    return true;
                }
            }
        }
        return false;
    }

    static JsonObject learning(Store s, int uid, int lessonId) {
        return s.first("learning", x -> Store.integer(x, "uid") == uid && Store.integer(x, "lessonId") == lessonId);
    }

    /** The section row (inside its chapter), or null. */
    static JsonObject section(Store s, int sectionId) {
        JsonObject chapter = chapterOf(s, sectionId);
        if (chapter == null) {
            return null;
        }
        for (JsonElement e : Store.array(chapter, "sections")) {
            if (Store.integer(e.getAsJsonObject(), "id") == sectionId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject chapterOf(Store s, int sectionId) {
        for (JsonObject c : s.table("chapters")) {
            for (JsonElement e : Store.array(c, "sections")) {
                if (Store.integer(e.getAsJsonObject(), "id") == sectionId) {
                    return c;
                }
            }
        }
        return null;
    }

    private static JsonObject newLearning(Store s, int uid, int lessonId) {
        long now = System.currentTimeMillis();
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("lessonId", lessonId);
        row.addProperty("status", 0);
        row.addProperty("started", now);
        row.addProperty("updated", now);
        row.addProperty("lastSectionId", 0);
        row.addProperty("lastSectionProgress", 0);
        s.table("learning").add(row);
        return row;
    }

    private static JsonObject lesson(Req req) {
        return req.store.require("lessons", req.integer("lessonId"), "课程不存在");
    }

    private static boolean has(Store s, String table, int uid, int lessonId) {
        return s.first(table, x -> Store.integer(x, "uid") == uid && Store.integer(x, "lessonId") == lessonId) != null;
    }

    private static JsonObject comment(Req req, JsonObject c) {
        JsonObject u = req.store.byId("users", Store.integer(c, "uid"));
        JsonObject o = new JsonObject();
        o.addProperty("uid", Store.integer(c, "uid"));
        o.addProperty("avatar", u == null ? "" : Views.url(req, Store.str(u, "avatar")));
        o.addProperty("nickname", u == null ? "" : Store.str(u, "nickname"));
        o.addProperty("content", Store.str(c, "content"));
        o.addProperty("created", Store.lng(c, "created"));
        return o;
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>(rows);
        list.sort(Comparator.comparingLong((JsonObject x) -> Store.lng(x, "created")).reversed());
        return list;
    }

    private static List<JsonObject> page(Req req, List<JsonObject> rows) {
        return Store.page(rows, req.integer("offset", 0), req.integer("limit", 15));
    }
}
