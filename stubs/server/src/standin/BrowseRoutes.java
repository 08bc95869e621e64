package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import standin.Router.Fail;
import standin.Router.Req;

/**
 * Stand-in server, browsing: home banners, lesson index and teachers, lesson lists, categories
 * and filters, lesson and teacher search, teacher pages and following.
 * Sort orders (lessons and teachers): 0 综合 (the stored sort), 1 好评 (rating), 2 最新 (created).
 */
final class BrowseRoutes {

    private BrowseRoutes() {
    }

    static void register(Router r) {
        r.get("home/banners", BrowseRoutes::banners);
        r.get("home/index", BrowseRoutes::index);
        r.get("home/teachers", BrowseRoutes::hotTeachers);
        r.get("lessons/recommended", req -> lessonPage(req, l -> Store.bool(l, "recommended"), 0));
        r.get("lessons/free", req -> lessonPage(req, l -> Store.integer(l, "paidType") == 0, 0));
        r.get("categories", BrowseRoutes::categories);
        r.get("categories/{categoryId}/grades", BrowseRoutes::grades);
        r.get("filters/{type}", BrowseRoutes::filter);
        r.get("lessons", BrowseRoutes::queryLessons);
        r.get("lessons/search", BrowseRoutes::searchLessons);
        r.get("teachers/search", BrowseRoutes::searchTeachers);
        r.get("teachers", BrowseRoutes::teachers);
        r.get("teachers/{teacherId}", BrowseRoutes::teacher);
        r.get("teachers/{teacherId}/lessons", BrowseRoutes::teacherLessons);
        r.post("teachers/{teacherId}/follow", BrowseRoutes::follow);
        r.delete("teachers/{teacherId}/follow", BrowseRoutes::unFollow);
    }

    private static Object banners(Req req) {
        JsonArray array = new JsonArray();
        for (JsonObject b : req.store.table("banners")) {
            JsonObject o = new JsonObject();
            o.addProperty("cover", Views.url(req, Store.str(b, "cover")));
            o.addProperty("targetType", Store.integer(b, "targetType"));
            o.addProperty("extra", Store.str(b, "extra"));
            o.addProperty("targetId", Store.integer(b, "targetId"));
            array.add(o);
        }
        return array;
    }

    /** LessonIndex: a page (offset/limit) of recommended lessons and the same page of free ones. */
    private static Object index(Req req) {
        int offset = req.integer("offset", 0);
        int limit = req.integer("limit", 15);
        JsonObject o = new JsonObject();
        o.add("goodLessons", Views.lessons(req, Store.page(
                sorted(req.store.where("lessons", l -> Store.bool(l, "recommended")), 0), offset, limit)));
        o.add("freeLessons", Views.lessons(req, Store.page(
                sorted(req.store.where("lessons", l -> Store.integer(l, "paidType") == 0), 0), offset, limit)));
        return o;
    }

    private static Object hotTeachers(Req req) {
        List<JsonObject> teachers = new ArrayList<>(req.store.table("teachers"));
        teachers.sort(Comparator.comparingInt((JsonObject t) -> fans(req.store, t)).reversed());
        return Views.teacherIndexes(req, Store.page(teachers, req.integer("offset", 0), req.integer("limit", 15)),
                req.integer("uid", 0));
    }

    private static Object lessonPage(Req req, Predicate<JsonObject> test, int sort) {
        return Views.lessons(req, Store.page(sorted(req.store.where("lessons", test), sort),
                req.integer("offset", 0), req.integer("limit", 15)));
    }

    /** SchoolCategory: a school level with one Subject per grade and subject. */
    private static Object categories(Req req) {
        JsonArray array = new JsonArray();
        for (JsonObject c : req.store.table("categories")) {
            JsonArray subjects = new JsonArray();
            for (JsonElement grade : Store.array(c, "grades")) {
                for (JsonElement subject : Store.array(c, "subjects")) {
                    JsonObject s = new JsonObject();
                    s.addProperty("grade", grade.getAsString());
                    s.addProperty("name", subject.getAsString());
                    subjects.add(s);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", Store.str(c, "name"));
            o.add("subjects", subjects);
            array.add(o);
        }
        return array;
    }

    private static Object grades(Req req) {
        JsonObject c = req.store.require("categories", req.integer("categoryId"), "分类不存在");
        return names(Store.array(c, "grades"));
    }

    /** Filter options by type: edition, grade or subject. */
    private static Object filter(Req req) {
        String type = req.str("type");
        JsonArray values = new JsonArray();
        switch (type) {
            case "edition":
                values = req.store.value("editions").getAsJsonArray();
                break;
            case "grade":
            case "subject":
                for (JsonObject c : req.store.table("categories")) {
                    for (JsonElement e : Store.array(c, type.equals("grade") ? "grades" : "subjects")) {
                        if (!values.contains(e)) {
                            values.add(e);
                        }
                    }
                }
                break;
            default:
                throw Fail.notFound("未知的筛选项 " + type);
        }
        return names(values);
    }

    /** Lessons by name (part of it), subject, grade, edition and type (-1 any); blank means any. */
    private static Object queryLessons(Req req) {
        String name = req.opt("name");
        String subject = req.opt("subject");
        String grade = req.opt("grade");
        String edition = req.opt("edition");
        int type = req.integer("type", -1);
        List<JsonObject> lessons = req.store.where("lessons", l ->
                (blank(name) || Store.str(l, "name").contains(name.trim()))
                        && (blank(subject) || subject.equals(Store.str(l, "topic")))
                        && (blank(grade) || grade.equals(Store.str(l, "grade")))
                        && (blank(edition) || edition.equals(Store.str(l, "edition")))
                        && (type < 0 || Store.integer(l, "type") == type));
        return Views.lessons(req, Store.page(sorted(lessons, req.integer("sort", 0)),
                req.integer("offset", 0), req.integer("limit", 15)));
    }

    private static Object searchLessons(Req req) {
        String keyword = req.str("keyword");
        int type = req.integer("type", -1);
        List<JsonObject> lessons = req.store.where("lessons", l ->
                (type < 0 || Store.integer(l, "type") == type)
                        && (has(l, "name", keyword) || has(l, "topic", keyword) || has(l, "grade", keyword)
                        || has(l, "intro", keyword)));
        return Views.lessons(req, Store.page(sorted(lessons, 0), req.integer("offset", 0), req.integer("limit", 15)));
    }

    private static Object searchTeachers(Req req) {
        String keyword = req.str("keyword");
        List<JsonObject> teachers = req.store.where("teachers", t ->
                has(t, "name", keyword) || has(t, "topic", keyword) || has(t, "intro", keyword));
        return Views.teacherIndexes(req, Store.page(sortedTeachers(teachers, 0), req.integer("offset", 0),
                req.integer("limit", 15)), req.integer("uid", 0));
    }

    /** Teachers by level (school level), grade and keyword, any of them blank for any. */
    private static Object teachers(Req req) {
        String keyword = req.opt("keyword");
        String level = req.opt("level");
        String grade = req.opt("grade");
        List<JsonObject> teachers = req.store.where("teachers", t ->
                (blank(keyword) || has(t, "name", keyword) || has(t, "topic", keyword))
                        && (blank(level) || level.equals(Store.str(t, "level")))
                        && (blank(grade) || Store.array(t, "grades").contains(new com.google.gson.JsonPrimitive(grade))));
        return Views.teacherIndexes(req, Store.page(sortedTeachers(teachers, req.integer("sort", 0)),
                req.integer("offset", 0), req.integer("limit", 15)), req.integer("uid", 0));
    }

    private static Object teacher(Req req) {
        JsonObject t = req.store.require("teachers", req.integer("teacherId"), "老师不存在");
        return Views.teacherIndex(req, t, req.integer("uid", 0));
    }

    private static Object teacherLessons(Req req) {
        int teacherId = req.integer("teacherId");
        req.store.require("teachers", teacherId, "老师不存在");
        return lessonPage(req, l -> Store.contains(Store.array(l, "teacherIds"), teacherId), 2);
    }

    private static Object follow(Req req) {
        int uid = Store.integer(req.self(req.integer("uid")), "id");
        int teacherId = req.integer("teacherId");
        req.store.require("teachers", teacherId, "老师不存在");
        if (req.store.first("follows", f -> Store.integer(f, "uid") == uid
                && Store.integer(f, "teacherId") == teacherId) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("teacherId", teacherId);
            row.addProperty("created", System.currentTimeMillis());
            req.store.table("follows").add(row);
        }
        return null;
    }

    private static Object unFollow(Req req) {
        int uid = Store.integer(req.self(req.integer("uid")), "id");
        int teacherId = req.integer("teacherId");
        req.store.remove("follows", f -> Store.integer(f, "uid") == uid && Store.integer(f, "teacherId") == teacherId);
        return null;
    }

    // ---- helpers ----

    static List<JsonObject> sorted(List<JsonObject> lessons, int sort) {
        List<JsonObject> list = new ArrayList<>(lessons);
        Comparator<JsonObject> order;
        if (sort == 1) {
            order = Comparator.comparingDouble((JsonObject l) -> Store.dbl(l, "rate")).reversed();
        } else if (sort == 2) {
            order = Comparator.comparingLong((JsonObject l) -> Store.lng(l, "created")).reversed();
        } else {
            order = Comparator.comparingInt((JsonObject l) -> Store.integer(l, "sort")).reversed();
        }
        list.sort(order.thenComparingInt(l -> Store.integer(l, "id")));
        return list;
    }

    private static List<JsonObject> sortedTeachers(List<JsonObject> teachers, int sort) {
        List<JsonObject> list = new ArrayList<>(teachers);
        Comparator<JsonObject> order;
        if (sort == 1) {
            order = Comparator.comparingDouble((JsonObject t) -> Store.dbl(t, "rating")).reversed();
        } else if (sort == 2) {
            order = Comparator.comparingLong((JsonObject t) -> Store.lng(t, "created")).reversed();
        } else {
            order = Comparator.comparingInt((JsonObject t) -> Store.integer(t, "sort")).reversed();
        }
        list.sort(order.thenComparingInt(t -> Store.integer(t, "id")));
        return list;
    }

    private static int fans(Store s, JsonObject t) {
        int id = Store.integer(t, "id");
        return Store.integer(t, "fans") + s.where("follows", f -> Store.integer(f, "teacherId") == id).size();
    }

    private static JsonArray names(JsonArray values) {
        JsonArray array = new JsonArray();
        for (JsonElement e : values) {
            JsonObject o = new JsonObject();
            o.addProperty("name", e.getAsString());
            array.add(o);
        }
        return array;
    }

    private static boolean has(JsonObject o, String key, String keyword) {
        String value = Store.str(o, key);
        return value != null && value.contains(keyword.trim());
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
