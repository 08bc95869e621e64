package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import standin.Router.Fail;
import standin.Router.Req;

/**
 * Stand-in server, the user's own pages: mail and social bindings, invites, messages, study
 * statistics, lessons studied, favoured and joined, followed teachers, feedback, app version, the OSS
 * upload credentials and the storage endpoint they point at.
 */
final class MeRoutes {

    private MeRoutes() {
    }

    static void register(Router r) {
        r.post("users/{userId}/mail/code", MeRoutes::mailCode);
        r.post("users/{userId}/mail", MeRoutes::bindMail);
        r.delete("users/{userId}/mail", MeRoutes::unbindMail);
        r.get("users/{userId}/socials", MeRoutes::socials);
        r.post("users/{userId}/socials", MeRoutes::bindSocial);
        r.delete("users/{userId}/socials", MeRoutes::unbindSocial);
        r.get("users/{userId}/invites", MeRoutes::invites);
        r.get("users/{userId}/messages", MeRoutes::messages);
        r.get("users/{userId}/statistics", MeRoutes::statistics);
        r.get("users/{userId}/statistics/days", MeRoutes::days);
        r.get("users/{userId}/statistics/topics", MeRoutes::topics);
        r.get("users/{userId}/studying", MeRoutes::studying);
        r.get("users/{userId}/favorites", MeRoutes::favorites);
        r.get("users/{userId}/lessons", MeRoutes::joined);
        r.get("users/follows", MeRoutes::follows);
        r.get("app/version", req -> req.store.value("appVersion"));
        r.get("app/oss", req -> {
            req.user();
            JsonObject oss = req.store.value("oss").getAsJsonObject().deepCopy();
            oss.addProperty("endpoint", Views.url(req, Store.str(oss, "endpoint")));
            return oss;
        });
        r.put("{bucket}/{dir}/{name}", MeRoutes::putObject);
        r.get("{bucket}/{dir}/{name}", MeRoutes::getObject);
        r.post("feedback", MeRoutes::feedback);
    }

    /** Keeps a user's feedback; the contact may be empty. */
    private static Object feedback(Req req) {
        int uid = Store.integer(req.self(req.integer("uid")), "id");
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("content", req.str("content"));
        row.addProperty("contact", req.opt("contact") == null ? "" : req.opt("contact").trim());
        row.addProperty("created", System.currentTimeMillis());
        req.store.insert("feedback", row);
        return null;
    }

    /**
     * Storage endpoint of app/oss: OSS PutObject ("/bucket/key", path style) signed with the STS key
     * it hands out (OSS header signature: HMAC-SHA1 over verb, Content-MD5, Content-Type, Date,
     * x-oss-* headers and resource). The object is kept and served back by GET.
     */
    private static Object putObject(Req req) throws Exception {
        JsonObject oss = req.store.value("oss").getAsJsonObject();
        String bucket = bucket(req, oss);
        String key = req.opt("dir") + "/" + req.opt("name");
        // The string to sign has the OSS header-signature layout, but the Date header is never
        // compared with the clock and Content-MD5 is never checked against the body, whereas OSS
        // refuses a request whose Date is more than fifteen minutes off and one whose Content-MD5
        // does not match the uploaded bytes.
        String toSign = "PUT\n" + header(req, "Content-MD5") + "\n" + header(req, "Content-Type") + "\n"
                + header(req, "Date") + "\n" + ossHeaders(req) + "/" + bucket + "/" + key;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(Store.str(oss, "accesskey").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
        // The security token only has to equal the stored value, and nothing here ever expires it,
        // unlike OSS, which also refuses an STS token past its expiry.
        if (!Store.str(oss, "token").equals(req.header("x-oss-security-token"))
                || !("OSS " + Store.str(oss, "accessid") + ":" + signature).equals(req.header("Authorization"))) {
            throw new Fail(403, 1003, "签名不正确");
        }
        req.store.remove("objects", o -> key.equals(Store.str(o, "key")));
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("contentType", header(req, "Content-Type"));
        row.addProperty("data", Base64.getEncoder().encodeToString(req.raw));
        req.store.table("objects").add(row);
        return null;
    }

    private static Object getObject(Req req) {
        bucket(req, req.store.value("oss").getAsJsonObject());
        String key = req.opt("dir") + "/" + req.opt("name");
        JsonObject o = req.store.first("objects", x -> key.equals(Store.str(x, "key")));
        if (o == null) {
            throw Fail.notFound("对象不存在");
        }
        return new Router.Raw(Store.str(o, "contentType"), Base64.getDecoder().decode(Store.str(o, "data")));
    }

    private static String bucket(Req req, JsonObject oss) {
        String bucket = req.opt("bucket");
        if (!bucket.equals(Store.str(oss, "bucketName"))) {
            throw Fail.notFound("接口不存在");
        }
        return bucket;
    }

    private static String header(Req req, String name) {
        String value = req.header(name);
        return value == null ? "" : value.trim();
    }

    /** The x-oss-* headers, lower-cased names in order, each as "name:value\n". */
    private static String ossHeaders(Req req) {
        Map<String, String> oss = new TreeMap<>();
        for (Map.Entry<String, List<String>> e : req.headers().entrySet()) {
            if (e.getKey().toLowerCase().startsWith("x-oss-")) {
                oss.put(e.getKey().toLowerCase(), e.getValue().get(0).trim());
            }
        }
        StringBuilder out = new StringBuilder();
        oss.forEach((k, v) -> out.append(k).append(':').append(v).append('\n'));
        return out.toString();
    }

    private static JsonObject me(Req req) {
        return req.self(req.integer("userId"));
    }

    private static Object mailCode(Req req) {
        int uid = Store.integer(me(req), "id");
        String mail = mail(req);
        if (req.store.first("users", u -> mail.equalsIgnoreCase(Store.str(u, "email"))
                && Store.integer(u, "id") != uid) != null) {
            throw new Fail(409, 1017, "该邮箱已被其他账号绑定");
        }
        req.store.issueMail(mail);
        return null;
    }

    private static Object bindMail(Req req) {
        JsonObject u = me(req);
        String mail = mail(req);
        if (!req.store.useMail(mail, req.str("code"))) {
            throw Fail.badRequest(1006, "邮箱验证码错误");
        }
        u.addProperty("email", mail);
        return null;
    }

    private static Object unbindMail(Req req) {
        JsonObject u = me(req);
        if (AccountRoutes.isBlank(Store.str(u, "email"))) {
            throw Fail.badRequest(1024, "还没有绑定邮箱");
        }
        u.add("email", JsonNull.INSTANCE);
        return null;
    }

    private static Object socials(Req req) {
        int uid = Store.integer(me(req), "id");
        JsonArray array = new JsonArray();
        for (JsonObject s : req.store.where("socials", s -> Store.integer(s, "uid") == uid)) {
            array.add(social(req, s));
        }
        return array;
    }

    /** Links a WeChat(0)/Weibo(1)/QQ(2) identity; one linked to another user with a phone is refused. */
    private static Object bindSocial(Req req) {
        JsonObject u = me(req);
        int uid = Store.integer(u, "id");
        int type = req.integer("socialType");
        String socialId = req.str("socialId");
        JsonObject existing = req.store.first("socials", s -> Store.integer(s, "socialType") == type
                && socialId.equals(Store.str(s, "socialId")));
        if (existing != null && Store.integer(existing, "uid") != uid) {
            JsonObject other = req.store.byId("users", Store.integer(existing, "uid"));
            if (other != null && !AccountRoutes.isBlank(Store.str(other, "phone"))) {
                throw new Fail(409, 1018, "该账号已绑定其他用户");
            }
        }
        AccountRoutes.link(req.store, u, type, socialId, req.opt("socialUnionId"), req.opt("nickname"),
                req.opt("avatar"));
        return social(req, req.store.first("socials", s -> Store.integer(s, "uid") == uid
                && Store.integer(s, "socialType") == type));
    }

    private static Object unbindSocial(Req req) {
        int uid = Store.integer(me(req), "id");
        int type = req.integer("socialType");
        String socialId = req.opt("socialId");
        boolean removed = req.store.remove("socials", s -> Store.integer(s, "uid") == uid
                && Store.integer(s, "socialType") == type
                && (AccountRoutes.isBlank(socialId) || socialId.equals(Store.str(s, "socialId"))));
        if (!removed) {
            throw Fail.notFound("没有绑定该账号");
        }
        return null;
    }

    private static Object invites(Req req) {
        int uid = Store.integer(me(req), "id");
        JsonArray array = new JsonArray();
        for (JsonObject u : req.store.where("users", u -> Store.integer(u, "invitedBy") == uid)) {
            JsonObject o = new JsonObject();
            o.addProperty("nickname", Store.str(u, "nickname"));
            o.addProperty("avatar", Views.url(req, Store.str(u, "avatar")));
            o.addProperty("created", Store.lng(u, "created"));
            array.add(o);
        }
        return array;
    }

    /** Messages to everyone (uid 0) or to this user, newest first; status 1 = unread only, -1 all. */
    private static Object messages(Req req) {
        int uid = Store.integer(me(req), "id");
        int status = req.integer("status", -1);
        List<JsonObject> rows = req.store.where("messages", m -> (Store.integer(m, "uid") == 0
                || Store.integer(m, "uid") == uid)
                && (status != 1 || !Store.contains(Store.array(m, "readBy"), uid)));
        rows.sort(Comparator.comparingLong((JsonObject m) -> Store.lng(m, "created")).reversed());
        JsonArray array = new JsonArray();
        for (JsonObject m : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("title", Store.str(m, "title"));
            o.addProperty("content", Store.str(m, "content"));
            o.addProperty("created", Store.lng(m, "created"));
            array.add(o);
        }
        return array;
    }

    /** Seconds studied today, this week and this month, and the latest studying/studied/favoured lesson. */
    private static Object statistics(Req req) {
        int uid = Store.integer(me(req), "id");
        ZonedDateTime now = ZonedDateTime.now(ZoneId.systemDefault());
        LocalDate today = now.toLocalDate();
        long dayStart = start(today);
        long weekStart = start(today.minusDays(today.getDayOfWeek().getValue() - 1));
        long monthStart = start(today.withDayOfMonth(1));
        long end = start(today.plusDays(1));
        JsonObject o = new JsonObject();
        o.addProperty("today", seconds(req.store, uid, dayStart, end));
        o.addProperty("week", seconds(req.store, uid, weekStart, end));
        o.addProperty("month", seconds(req.store, uid, monthStart, end));
        o.add("studying", latestLesson(req, "learning", x -> Store.integer(x, "uid") == uid
                && Store.integer(x, "status") == 0, "updated"));
        o.add("studied", latestLesson(req, "learning", x -> Store.integer(x, "uid") == uid
                && Store.integer(x, "status") == 1, "updated"));
        o.add("collect", latestLesson(req, "favorites", x -> Store.integer(x, "uid") == uid, "created"));
        return o;
    }

    /** MonthStatic: per day from start to end (ms), seconds studied and lessons touched. */
    private static Object days(Req req) {
        int uid = Store.integer(me(req), "id");
        long from = req.lng("start");
        long to = req.lng("end");
        if (to < from) {
            throw Fail.badRequest(1005, "时间范围不正确");
        }
        List<JsonObject> records = records(req.store, uid, from, to);
        Map<LocalDate, Integer> perDay = new LinkedHashMap<>();
        for (LocalDate d = date(from); !d.isAfter(date(to)); d = d.plusDays(1)) {
            perDay.put(d, 0);
        }
        Set<Integer> lessons = new HashSet<>();
        int sum = 0;
        for (JsonObject r : records) {
            perDay.merge(date(Store.lng(r, "startTime")), Store.integer(r, "during"), Integer::sum);
            lessons.add(Store.integer(r, "lessonId"));
            sum += Store.integer(r, "during");
        }
        JsonArray days = new JsonArray();
        for (Map.Entry<LocalDate, Integer> e : perDay.entrySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("month", e.getKey().getMonthValue());
            d.addProperty("day", e.getKey().getDayOfMonth());
            d.addProperty("studyTime", e.getValue());
            days.add(d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("lessonNum", lessons.size());
        o.addProperty("sumStudyTime", sum);
        o.add("dayStudyTimeVos", days);
        return o;
    }

    /** DayStatic: seconds per subject (topic) from start to end, and lessons studying/studied. */
    private static Object topics(Req req) {
        int uid = Store.integer(me(req), "id");
        long from = req.lng("start");
        long to = req.lng("end");
        if (to < from) {
            throw Fail.badRequest(1005, "时间范围不正确");
        }
        Map<String, Integer> perTopic = new LinkedHashMap<>();
        Set<Integer> lessons = new HashSet<>();
        int sum = 0;
        for (JsonObject r : records(req.store, uid, from, to)) {
            JsonObject lesson = req.store.byId("lessons", Store.integer(r, "lessonId"));
            perTopic.merge(lesson == null ? "其他" : Store.str(lesson, "topic"), Store.integer(r, "during"), Integer::sum);
            lessons.add(Store.integer(r, "lessonId"));
            sum += Store.integer(r, "during");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : perTopic.entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("topic", e.getKey());
            t.addProperty("count", e.getValue());
            list.add(t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalLessonNum", lessons.size());
        o.addProperty("totalLearnTime", sum);
        o.add("topicStudyList", list);
        o.addProperty("studied", req.store.where("learning", x -> Store.integer(x, "uid") == uid
                && Store.integer(x, "status") == 1).size());
        o.addProperty("studying", req.store.where("learning", x -> Store.integer(x, "uid") == uid
                && Store.integer(x, "status") == 0).size());
        return o;
    }

    /** Lessons the user studies (status 0) or finished (1), last studied first; updated = last study. */
    private static Object studying(Req req) {
        int uid = Store.integer(me(req), "id");
        int status = req.integer("status", 0);
        List<JsonObject> rows = req.store.where("learning", x -> Store.integer(x, "uid") == uid
                && Store.integer(x, "status") == status);
        rows.sort(Comparator.comparingLong((JsonObject x) -> Store.lng(x, "updated")).reversed());
        JsonArray array = new JsonArray();
        for (JsonObject x : Store.page(rows, req.integer("offset", 0), req.integer("limit", 15))) {
            JsonObject lesson = req.store.byId("lessons", Store.integer(x, "lessonId"));
            if (lesson != null) {
                JsonObject o = Views.lesson(req, lesson);
                o.addProperty("updated", Store.lng(x, "updated"));
                array.add(o);
            }
        }
        return array;
    }

    private static Object favorites(Req req) {
        int uid = Store.integer(me(req), "id");
        return lessonsOf(req, "favorites", uid, "created");
    }

    /** Lessons a user (anyone's page) has joined, latest first. */
    private static Object joined(Req req) {
        int userId = req.integer("userId");
        req.store.require("users", userId, "用户不存在");
        return lessonsOf(req, "learning", userId, "started");
    }

    /** Teachers a user follows; follow flags are for the asking user uid. */
    private static Object follows(Req req) {
        int userId = req.integer("userId");
        req.store.require("users", userId, "用户不存在");
        List<JsonObject> rows = req.store.where("follows", f -> Store.integer(f, "uid") == userId);
        rows.sort(Comparator.comparingLong((JsonObject f) -> Store.lng(f, "created")).reversed());
        List<JsonObject> teachers = new ArrayList<>();
        for (JsonObject f : Store.page(rows, req.integer("offset", 0), req.integer("limit", 15))) {
            JsonObject t = req.store.byId("teachers", Store.integer(f, "teacherId"));
            if (t != null) {
                teachers.add(t);
            }
        }
        return Views.teacherIndexes(req, teachers, req.integer("uid", 0));
    }

    // ---- helpers ----

    private static JsonArray lessonsOf(Req req, String table, int uid, String timeKey) {
        List<JsonObject> rows = req.store.where(table, x -> Store.integer(x, "uid") == uid);
        rows.sort(Comparator.comparingLong((JsonObject x) -> Store.lng(x, timeKey)).reversed());
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject x : Store.page(rows, req.integer("offset", 0), req.integer("limit", 15))) {
            JsonObject lesson = req.store.byId("lessons", Store.integer(x, "lessonId"));
            if (lesson != null) {
                lessons.add(lesson);
            }
        }
        return Views.lessons(req, lessons);
    }

    private static com.google.gson.JsonElement latestLesson(Req req, String table,
                                                            java.util.function.Predicate<JsonObject> test,
                                                            String timeKey) {
        JsonObject latest = null;
        for (JsonObject x : req.store.where(table, test)) {
            if (latest == null || Store.lng(x, timeKey) > Store.lng(latest, timeKey)) {
                latest = x;
            }
        }
        JsonObject lesson = latest == null ? null : req.store.byId("lessons", Store.integer(latest, "lessonId"));
        return lesson == null ? JsonNull.INSTANCE : Views.lesson(req, lesson);
    }

    private static List<JsonObject> records(Store s, int uid, long from, long to) {
        return s.where("records", r -> Store.integer(r, "uid") == uid
                && Store.lng(r, "startTime") >= from && Store.lng(r, "startTime") <= to);
    }

    private static int seconds(Store s, int uid, long from, long to) {
        int sum = 0;
        for (JsonObject r : records(s, uid, from, to - 1)) {
            sum += Store.integer(r, "during");
        }
        return sum;
    }

    private static long start(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static LocalDate date(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String mail(Req req) {
        String mail = req.str("mail");
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw Fail.badRequest(1005, "邮箱格式不正确");
        }
        return mail;
    }

    private static JsonObject social(Req req, JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("socialType", Store.integer(s, "socialType"));
        o.addProperty("socialId", Store.str(s, "socialId"));
        o.addProperty("socialName", Store.str(s, "socialName") == null ? "" : Store.str(s, "socialName"));
        o.addProperty("socialAvatar", Views.url(req, Store.str(s, "socialAvatar")));
        return o;
    }
}
