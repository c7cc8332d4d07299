package fieldco.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Request, reply, route and multipart plumbing shared by the route classes. */
final class Http {
    private Http() {}

    interface Handler {
        /** Returns a {@link Resp}, or any JSON-able value sent as 200. */
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler h;
        final int literals;
        /** The last part is "{name*}": it takes the rest of the path (one or more segments, joined by "/"). */
        final boolean tail;

        Route(String method, String pattern, boolean open, Handler h) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.open = open;
            this.h = h;
            int n = 0;
            for (String p : parts) if (!p.startsWith("{")) n++;
            this.literals = n;
            this.tail = parts[parts.length - 1].endsWith("*}");
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || (tail ? path.length < parts.length : path.length != parts.length)) return null;
            Map<String, String> m = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{")) {
                    if (path[i].isEmpty()) return null;
                    boolean rest = tail && i == parts.length - 1;
                    m.put(p.replaceAll("[{}*]", ""), rest ? String.join("/", Arrays.copyOfRange(path, i, path.length)) : path[i]);
                } else if (!p.equals(path[i])) return null;
            }
            return m;
        }

        String pattern() {
            return method + " /" + String.join("/", parts);
        }
    }

    static final class Part {
        final String name, filename, contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static final class Req {
        String method, path, host;
        Map<String, String> p = new LinkedHashMap<>();
        Map<String, String> q = new LinkedHashMap<>();
        Headers headers;
        byte[] body = new byte[0];
        JsonObject user, personnel;
        ApiServer.Session session;
        ApiServer srv;
        Db db;
        private JsonObject json;
        private List<Part> parts;

        String q(String k) {
            return q.get(k);
        }

        String q(String k, String def) {
            String v = q.get(k);
            return v == null ? def : v;
        }

        Integer qi(String k) {
            return J.int0(q.get(k));
        }

        int qi(String k, int def) {
            Integer v = qi(k);
            return v == null ? def : v;
        }

        String p(String k) {
            return p.get(k);
        }

        int pi(String k) {
            Integer v = J.int0(p.get(k));
            if (v == null) throw new HttpError(404, "not_found");
            return v;
        }

        /** JSON body as an object; an empty or non-object body gives an empty object. */
        JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                String t = new String(body, StandardCharsets.UTF_8).trim();
                if (!t.isEmpty()) {
                    try {
                        JsonElement e = JsonParser.parseString(t);
                        if (e.isJsonObject()) json = e.getAsJsonObject();
                    } catch (RuntimeException ignore) {
                        throw new HttpError(400, "invalid_json");
                    }
                }
            }
            return json;
        }

        List<Part> parts() {
            if (parts == null) parts = multipart(headers.getFirst("Content-Type"), body);
            return parts;
        }

        Part part(String name) {
            for (Part x : parts()) if (x.name.equals(name)) return x;
            return null;
        }

        String partText(String name) {
            Part x = part(name);
            return x == null ? null : x.text();
        }

        String lang() {
            String l = headers.getFirst("Lang");
            return l == null || l.isEmpty() ? "EN" : l.toUpperCase(java.util.Locale.ROOT);
        }

        /** Base of this server as the caller addressed it, e.g. http://app.example:3001. */
        String base() {
            return "http://" + (host == null || host.isEmpty() ? "127.0.0.1:3001" : host);
        }

        String username() {
            return user == null ? null : J.s(user, "KULLANICI");
        }
    }

    static final class Resp {
        final int status;
        final String type;
        final byte[] bytes;

        Resp(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Resp json(int status, Object value) {
            JsonElement e = J.el(value);
            String t = e == null ? "{}" : J.GSON.toJson(e);
            return new Resp(status, "application/json; charset=utf-8", t.getBytes(StandardCharsets.UTF_8));
        }

        static Resp reason(int status, String reason) {
            return json(status, J.o("reason", reason, "success", false));
        }

        static Resp bytes(String type, byte[] b) {
            return new Resp(200, type, b);
        }
    }

    /** Thrown by handlers to answer with a status and a reason body. */
    static final class HttpError extends RuntimeException {
        final int status;
        final Object body;

        HttpError(int status, String reason) {
            super(reason);
            this.status = status;
            this.body = J.o("reason", reason, "success", false);
        }

        HttpError(int status, JsonObject body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(decode(k), decode(v));
        }
        return m;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static List<Part> multipart(String contentType, byte[] body) {
        List<Part> out = new ArrayList<>();
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return out;
        String boundary = null;
        for (String seg : contentType.split(";")) {
            seg = seg.trim();
            if (seg.toLowerCase().startsWith("boundary=")) boundary = seg.substring(9).replace("\"", "");
        }
        if (boundary == null) return out;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (l.startsWith("content-type:")) type = line.substring(13).trim();
            }
            if (name != null) out.add(new Part(name, filename, type, data));
            pos = next;
        }
        return out;
    }

    private static String attr(String line, String key) {
        for (String seg : line.split(";")) {
            seg = seg.trim();
            if (seg.startsWith(key + "=")) return seg.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A plain placeholder image in one colour (from the name) in the format its extension names (jpg, jpeg, png, gif). */
    static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), name.hashCode() & 0xffffff);
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, ext.startsWith("jp") ? "jpg" : ext, out);
        return out.toByteArray();
    }

    /** A one-page-per-60-lines PDF with plain Helvetica text (non-ASCII letters are folded). */
    static byte[] pdf(String title, List<String> lines) {
        List<String> all = new ArrayList<>();
        all.add(title);
        all.add("");
        all.addAll(lines);
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < all.size(); i += 60) pages.add(all.subList(i, Math.min(all.size(), i + 60)));
        if (pages.isEmpty()) pages.add(List.of(""));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        int n = pages.size();
        // objects: 1 catalog, 2 pages, 3 font, then (page, content) pairs
        for (int i = 0; i < n; i++) kids.append(4 + 2 * i).append(" 0 R ");
        List<String> objs = new ArrayList<>();
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + n + " >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < n; i++) {
            StringBuilder c = new StringBuilder("BT /F1 10 Tf 50 800 Td 13 TL\n");
            for (String l : pages.get(i)) c.append('(').append(esc(ascii(l))).append(") '\n");
            c.append("ET");
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
            objs.add("<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream");
        }
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objs.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objs.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) x.append(String.format("%010d 00000 n \n", off));
        x.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    static String ascii(String s) {
        String n = java.text.Normalizer.normalize(s == null ? "" : s, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        n = n.replace('ı', 'i').replace('İ', 'I').replace('₺', 'L');
        StringBuilder b = new StringBuilder();
        for (char ch : n.toCharArray()) b.append(ch < 128 ? ch : '?');
        return b.toString();
    }
}
