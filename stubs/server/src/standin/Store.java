package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in server: the data, held in memory. data.json's arrays of objects become tables of rows
 * (JsonObject, keyed by "id" where they have one); its other entries are plain values. Verification
 * codes the server "sends" (SMS, picture, mail) are kept here per phone or address.
 */
final class Store {

    private static final long CODE_LIFETIME = 10 * 60 * 1000L;

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonElement> values = new LinkedHashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>();
    private final Map<String, Code> pictureCodes = new HashMap<>();
    private final Map<String, Code> mailCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    static Store load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** data.json: the "standin.data" property, else stubs/server/data.json above the working dir. */
    static Path defaultFile() {
        String property = System.getProperty("standin.data");
        if (property != null) {
            return Paths.get(property);
        }
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve("stubs/server/data.json");
            if (Files.isRegularFile(candidate)) {
                return candidate;
            }
            dir = dir.getParent();
        }
        throw new IllegalStateException("stubs/server/data.json not found; set -Dstandin.data=<file>");
    }

    Store(JsonObject root) {
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonArray() && isTable(value.getAsJsonArray())) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : value.getAsJsonArray()) {
                    rows.add(row.getAsJsonObject().deepCopy());
                }
                tables.put(entry.getKey(), rows);
            } else {
                values.put(entry.getKey(), value.deepCopy());
            }
        }
    }

    private static boolean isTable(JsonArray array) {
        for (JsonElement e : array) {
            if (!e.isJsonObject()) {
                return false;
            }
        }
        return true;
    }

    // ---- tables ----

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject byId(String table, int id) {
        for (JsonObject row : table(table)) {
            if (row.has("id") && integer(row, "id") == id) {
                return row;
            }
        }
        return null;
    }

    /** The row with this id; 404 with msg when there is none. */
    JsonObject require(String table, int id, String msg) {
        JsonObject row = byId(table, id);
        if (row == null) {
            throw Router.Fail.notFound(msg);
        }
        return row;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (test.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject row : table(table)) {
            if (test.test(row)) {
                return row;
            }
        }
        return null;
    }

    /** Adds the row, giving it the next id when it has none. */
    JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            int max = 0;
            for (JsonObject r : table(table)) {
                if (r.has("id")) {
                    max = Math.max(max, integer(r, "id"));
                }
            }
            row.addProperty("id", max + 1);
        }
        table(table).add(row);
        return row;
    }

    boolean remove(String table, Predicate<JsonObject> test) {
        return table(table).removeIf(test);
    }

    JsonElement value(String name) {
        return values.get(name);
    }

    JsonObject userByPhone(String phone) {
        return first("users", u -> phone.equals(str(u, "phone")));
    }

    // ---- codes ----

    String issueSms(String phone) {
        String code = digits(6);
        smsCodes.put(phone, new Code(code));
        System.out.println("[standin] 短信验证码 " + phone + ": " + code);
        return code;
    }

    /** Checks and, when right, uses up the SMS code sent to phone. */
    boolean useSms(String phone, String code) {
        return use(smsCodes, phone, code);
    }

    String lastSms(String phone) {
        return peek(smsCodes, phone);
    }

    String issuePicture(String phone) {
        String code = digits(4);
        pictureCodes.put(phone, new Code(code));
        return code;
    }

    /** A picture code serves one attempt: right or wrong, a new one must be drawn after. */
    boolean usePicture(String phone, String code) {
        boolean right = use(pictureCodes, phone, code);
        pictureCodes.remove(phone);
        return right;
    }

    String lastPicture(String phone) {
        return peek(pictureCodes, phone);
    }

    String issueMail(String mail) {
        String code = digits(6);
        mailCodes.put(mail, new Code(code));
        System.out.println("[standin] 邮箱验证码 " + mail + ": " + code);
        return code;
    }

    boolean useMail(String mail, String code) {
        return use(mailCodes, mail, code);
    }

    String lastMail(String mail) {
        return peek(mailCodes, mail);
    }

    private static boolean use(Map<String, Code> codes, String key, String code) {
        Code saved = codes.get(key);
        if (saved == null || saved.expired() || code == null || !saved.value.equalsIgnoreCase(code.trim())) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    private static String peek(Map<String, Code> codes, String key) {
        Code saved = codes.get(key);
        return saved == null || saved.expired() ? null : saved.value;
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    private static final class Code {
        final String value;
        final long expires = System.currentTimeMillis() + CODE_LIFETIME;

        Code(String value) {
            this.value = value;
        }

        boolean expired() {
            return System.currentTimeMillis() > expires;
        }
    }

    // ---- field access ----

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static long lng(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0L : e.getAsLong();
    }

    static double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0d : e.getAsDouble();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    static boolean contains(JsonArray array, int value) {
        for (JsonElement e : array) {
            if (e.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    /** The rows from offset, at most limit of them (offset and limit as the app sends them). */
    static <T> List<T> page(List<T> rows, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, rows.size()));
        long to = Math.min((long) rows.size(), (long) from + Math.max(0, limit));
        return new ArrayList<>(rows.subList(from, (int) to));
    }

    static JsonArray toArray(List<? extends JsonElement> rows) {
        JsonArray array = new JsonArray();
        for (JsonElement row : rows) {
            array.add(row);
        }
        return array;
    }
}
