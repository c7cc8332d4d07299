package fieldco.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Small JSON helpers over Gson's tree model; values are read leniently (numbers may arrive as text). */
final class J {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private J() {}

    /** Builds an object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        JsonElement e = el(v);
        if (e == null) o.remove(k); else o.add(k, e);
    }

    static JsonElement el(Object v) {
        if (v == null) return null;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return new JsonPrimitive((long) d);
            return new JsonPrimitive(d);
        }
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) { JsonElement e = el(x); if (e != null) a.add(e); }
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> en : ((Map<?, ?>) v).entrySet()) put(o, String.valueOf(en.getKey()), en.getValue());
            return o;
        }
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) a.add(e);
        return a;
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? key(e) : e.toString();
    }

    static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v == null ? def : v;
    }

    static Double d(JsonObject o, String k) {
        return num(s(o, k));
    }

    static double d(JsonObject o, String k, double def) {
        Double v = d(o, k);
        return v == null ? def : v;
    }

    static Integer i(JsonObject o, String k) {
        Double v = d(o, k);
        return v == null ? null : (int) Math.round(v);
    }

    static int i(JsonObject o, String k, int def) {
        Integer v = i(o, k);
        return v == null ? def : v;
    }

    static Long l(JsonObject o, String k) {
        Double v = d(o, k);
        return v == null ? null : (long) Math.floor(v);
    }

    static boolean b(JsonObject o, String k) {
        if (!has(o, k)) return false;
        String v = s(o, k);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    static Double num(String v) {
        if (v == null) return null;
        String t = v.trim().replace(',', '.');
        if (t.isEmpty()) return null;
        try { return Double.parseDouble(t); } catch (NumberFormatException e) { return null; }
    }

    static Integer int0(String v) {
        Double d = num(v);
        return d == null ? null : (int) Math.round(d);
    }

    /** Canonical text of a primitive: integral numbers without ".0", strings as they are. */
    static String key(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
            return p.getAsString();
        }
        return p.getAsString();
    }

    static boolean same(JsonElement e, Object v) {
        if (v == null) return e == null || e.isJsonNull();
        String k = key(e);
        if (k == null) return false;
        String w = v instanceof JsonElement ? key((JsonElement) v) : String.valueOf(v);
        if (w == null) return false;
        if (k.equals(w)) return true;
        Double a = num(k), b = num(w);
        return a != null && b != null && a.doubleValue() == b.doubleValue();
    }

    static JsonArray a(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    static boolean contains(String hay, String needle) {
        if (needle == null || needle.isEmpty()) return true;
        return hay != null && lower(hay).contains(lower(needle));
    }

    static String lower(String s) {
        return s.toLowerCase(java.util.Locale.ROOT);
    }

    /** Copy without the server's private keys (those starting with "_"). */
    static JsonElement pub(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                if (!en.getKey().startsWith("_")) out.add(en.getKey(), pub(en.getValue()));
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(pub(x));
            return out;
        }
        return e;
    }

    static JsonObject pubo(JsonObject o) {
        return pub(o).getAsJsonObject();
    }

    static JsonArray pubs(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(pub(o));
        return a;
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
