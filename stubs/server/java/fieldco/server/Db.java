package fieldco.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The data the server holds: named collections (JSON arrays of objects) loaded from seed.json.
 * Each start gets a fresh copy. Keys starting with "_" are server-private and never sent.
 */
final class Db {
    final JsonObject root;

    private Db(JsonObject root) {
        this.root = root;
    }

    /** Loads seed.json from -Dfieldco.seed, then the class path root, then stubs/server/seed.json. */
    static Db load() {
        String text = null;
        String prop = System.getProperty("fieldco.seed");
        try {
            if (prop != null && !prop.isEmpty()) text = Files.readString(Path.of(prop), StandardCharsets.UTF_8);
            if (text == null) {
                try (InputStream in = Db.class.getClassLoader().getResourceAsStream("seed.json")) {
                    if (in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            if (text == null) {
                for (String p : new String[]{"stubs/server/seed.json", "seed.json", "../seed.json"}) {
                    Path path = Path.of(p);
                    if (Files.isRegularFile(path)) { text = Files.readString(path, StandardCharsets.UTF_8); break; }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed data", e);
        }
        if (text == null) throw new IllegalStateException("seed.json not found (class path, -Dfieldco.seed or stubs/server/seed.json)");
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        return new Db(resolveDates(root).getAsJsonObject());
    }

    // "@day+N HH:mm" -> epoch milliseconds (a number); "@date+N" -> "yyyy-MM-dd" text; relative to today.
    private static final Pattern DAY = Pattern.compile("^@day([+-]\\d+)(?: (\\d{1,2}):(\\d{2}))?$");
    private static final Pattern DATE = Pattern.compile("^@date([+-]\\d+)$");

    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolveDates(en.getValue()));
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            Matcher m = DAY.matcher(s);
            if (m.matches()) {
                LocalDate d = LocalDate.now().plusDays(Integer.parseInt(m.group(1)));
                int h = m.group(2) == null ? 9 : Integer.parseInt(m.group(2));
                int min = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
                long ms = d.atTime(h, min).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                return new JsonPrimitive(ms);
            }
            m = DATE.matcher(s);
            if (m.matches())
                return new JsonPrimitive(LocalDate.now().plusDays(Integer.parseInt(m.group(1))).format(DateTimeFormatter.ISO_LOCAL_DATE));
        }
        return e;
    }

    JsonArray c(String name) {
        return J.a(root, name);
    }

    List<JsonObject> all(String name) {
        return J.objs(c(name));
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(name)) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject find(String name, String field, Object value) {
        if (value == null) return null;
        for (JsonObject o : all(name)) if (J.same(o.get(field), value)) return o;
        return null;
    }

    boolean remove(String name, JsonObject o) {
        return removeFrom(c(name), o);
    }

    static boolean removeFrom(JsonArray a, JsonObject o) {
        for (int i = 0; i < a.size(); i++) if (a.get(i) == o) { a.remove(i); return true; }
        return false;
    }

    JsonObject settings() {
        if (!root.has("settings")) root.add("settings", new JsonObject());
        return root.getAsJsonObject("settings");
    }

    /** Next id of a sequence named in seed "sequences" (created at 1000 when missing). */
    synchronized int next(String seq) {
        JsonObject s = root.has("sequences") ? root.getAsJsonObject("sequences") : new JsonObject();
        root.add("sequences", s);
        int n = J.i(s, seq, 1000) + 1;
        s.addProperty(seq, n);
        return n;
    }

    /** Value of a constant row (VARIABLE / VALUE), as the app receives them at login. */
    String constant(String name) {
        JsonObject c = find("constants", "VARIABLE", name);
        return c == null ? null : J.s(c, "VALUE");
    }

    boolean flag(String name) {
        return "true".equalsIgnoreCase(constant(name));
    }
}
