/*
 * Registers the server's HTTP routes on an ApiServer. The register method wires the login,
 * general, personnel, files, bucket, order, calendar and integration handlers, then hands the rest
 * to WorkOrderRoutes, LineRoutes and CustomerRoutes. Handlers look up JsonObject records through
 * r.db and change them in place, for example a login's _lastLogin, an order's _lines or a
 * personnel's _gps. Because of that, those changes live only in that store. The buckets method
 * stores the library's image files as uploads while it registers, so the library collection must
 * already be loaded when register runs.
 */
package fieldco.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fieldco.server.ApiServer.Session;
import fieldco.server.ApiServer.Upload;
import fieldco.server.Http.HttpError;
import fieldco.server.Http.Part;
import fieldco.server.Http.Req;
import fieldco.server.Http.Resp;

/** Login, general, personnel, files, orders, calendar and integration routes. */
final class Routes {
    private Routes() {}

    static void register(ApiServer s) throws IOException {
        login(s);
        general(s);
        personnel(s);
        files(s);
        buckets(s);
        orders(s);
        calendar(s);
        integration(s);
        WorkOrderRoutes.register(s);
        LineRoutes.register(s);
        CustomerRoutes.register(s);
    }

    // ---------------------------------------------------------------- login

    static void login(ApiServer s) {
        s.open("POST", "/api/login", r -> {
            JsonObject b = r.json();
            String domain = J.s(b, "domain", "").trim(), username = J.s(b, "username", ""), password = J.s(b, "password", "");
            JsonObject user = null;
            for (JsonObject u : r.db.all("users"))
                if (domain.equalsIgnoreCase(J.s(u, "domain")) && username.equalsIgnoreCase(J.s(u, "KULLANICI"))) user = u;
            // The app reads 401 as an account whose use has expired, any other refusal as wrong credentials.
            if (user != null && J.b(user, "_disabled")) return Resp.json(401, J.o("success", false, "reason", "account_expired"));
            if (user == null || !password.equals(J.s(user, "password")))
                return Resp.json(400, J.o("success", false, "reason", user == null ? "user_not_found" : "wrong_password"));
            Session ses = s.newSession(user);
            String cat = J.s(user, "KATEGORI", "");
            JsonObject out = J.o("domain", J.s(user, "domain"), "authToken", ses.token,
                    "user", J.o("ADISOYADI", J.s(user, "ADISOYADI"), "BOLGE", J.s(user, "BOLGE"), "EMAIL", J.s(user, "EMAIL"),
                            "KATEGORI", cat, "KULLANICI", J.s(user, "KULLANICI"), "RECNO", J.i(user, "RECNO"),
                            "SERVIS_RECNO", J.i(user, "SERVIS_RECNO")),
                    "isGPSRequired", J.b(user, "_gps"));
            JsonObject p = r.db.find("personnel", "USER_RECNO", J.i(user, "RECNO"));
            if (p != null) {
                JsonObject po = J.pubo(p);
                po.addProperty("CATEGORY", cat);
                out.add("personel", po);
            }
            out.add("constants", J.pubs(r.db.all("constants")));
            List<JsonObject> auth = r.db.where("authorizations", a -> cat.equals(J.s(a, "_category")));
            out.add("authorization", J.pubs(auth));
            out.add("langObjects", J.pubs(r.db.all("langs")));
            user.addProperty("_lastLogin", System.currentTimeMillis());
            return out;
        });
        s.on("POST", "/api/login/device-token", r -> {
            r.user.addProperty("_deviceToken", J.s(r.json(), "deviceToken", ""));
            r.user.addProperty("_os", r.q("os", ""));
            return J.o("success", true);
        });
        s.on("GET", "/api/login/expire-time", r -> J.o("expireTime", r.session.expiresText()));
    }

    // ---------------------------------------------------------------- general

    static void general(ApiServer s) {
        s.on("GET", "/api/general/menu", r -> {
            String cat = Biz.category(r);
            JsonArray out = new JsonArray();
            for (JsonObject m : r.db.all("menu")) {
                JsonArray roles = J.a(m, "_categories");
                boolean ok = roles.size() == 0;
                for (JsonElement e : roles) if (e.getAsString().equals(cat)) ok = true;
                if (!ok) continue;
                String text = J.s(m, "text");
                int count = 0;
                if ("schedule".equals(text)) {
                    LocalDate today = LocalDate.now();
                    for (JsonObject w : Biz.visible(r))
                        if (!Biz.CLOSED.contains(Biz.status(w)) && !Biz.day(Biz.when(w)).isAfter(today)) count++;
                } else if ("order".equals(text)) {
                    count = r.db.where("orders", o -> J.same(o.get("_owner"), r.username()) && J.i(o, "status", 0) == 0).size();
                }
                out.add(J.o("text", text, "count", count));
            }
            return out;
        });
        s.open("GET", "/api/general/version/{version}", r -> {
            Integer v = J.int0(r.p("version"));
            int min = J.i(r.db.settings(), "minAppVersion", 0);
            if (v == null || v < min) return Resp.json(412, J.o("success", false, "reason", "update_required", "minVersion", min));
            return J.o("success", true, "minVersion", min);
        });
        s.open("POST", "/api/general/demo", r -> {
            JsonObject b = r.json();
            String email = J.s(b, "email", "");
            if (J.s(b, "firma", "").isBlank() || !email.contains("@")) return Resp.reason(400, "missing_fields");
            JsonObject d = J.o("id", r.db.next("demoRequests"), "firma", J.s(b, "firma"), "yetkili", J.s(b, "yetkili"),
                    "email", email, "telefon", J.s(b, "telefon"), "date", System.currentTimeMillis());
            r.db.c("demoRequests").add(d);
            return J.o("success", true, "id", J.i(d, "id"));
        });
    }

    // ---------------------------------------------------------------- personnel

    static JsonObject personnelOf(Req r, String recno) {
        JsonObject p = r.db.find("personnel", "RECNO", recno);
        if (p == null) throw new HttpError(404, "personnel_not_found");
        return p;
    }

    static void personnel(ApiServer s) {
        s.on("GET", "/api/personnel", r -> {
            List<JsonObject> team = new ArrayList<>();
            Integer region = r.personnel == null ? null : J.i(r.personnel, "_regionNo");
            for (JsonObject p : r.db.all("personnel")) {
                if (!"ADMIN".equals(Biz.category(r)) && region != null && !J.same(p.get("_regionNo"), region)) continue;
                team.add(J.o("KULLANICI", J.s(p, "KULLANICI"), "ADISOYADI", J.s(p, "ADISOYADI"),
                        "openWorkOrders", r.db.where("workOrders", w -> Biz.providers(w).contains(J.i(p, "RECNO"))
                                && !Biz.CLOSED.contains(Biz.status(w))).size()));
            }
            return J.o("data", J.arr(Biz.page(r, team)));
        });
        s.open("PUT", "/api/personnel/send-password", r -> {
            JsonObject b = r.json();
            String domain = J.s(b, "domain", ""), username = J.s(b, "username", "");
            boolean domainKnown = false;
            JsonObject user = null;
            for (JsonObject u : r.db.all("users")) {
                if (!domain.equalsIgnoreCase(J.s(u, "domain"))) continue;
                domainKnown = true;
                if (username.equalsIgnoreCase(J.s(u, "KULLANICI"))) user = u;
            }
            if (!domainKnown) return Resp.json(404, J.o("response", "domain"));
            if (user == null) return Resp.json(404, J.o("response", "user"));
            r.db.c("passwordMails").add(J.o("user", J.s(user, "KULLANICI"), "email", J.s(user, "EMAIL"), "date", System.currentTimeMillis()));
            return J.o("response", "sent");
        });
        s.on("GET", "/api/personnel/user-list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : r.db.all("personnel"))
                out.add(J.o("RECNO", J.s(p, "USER_RECNO"), "NAME", J.s(p, "ADISOYADI"),
                        "PROFILE_PIC_URL", photoUrl(r, J.i(p, "RECNO"))));
            return out;
        });
        s.on("POST", "/api/personnel/gps", r -> {
            int n = 0;
            for (JsonObject d : J.objs(J.a(r.json(), "data"))) {
                JsonObject p = r.personnel;
                if (p == null) break;
                J.a(p, "_gps").add(d);
                if (J.has(d, "X") && J.has(d, "Y"))
                    p.add("_lastLocation", J.o("X", J.d(d, "X"), "Y", J.d(d, "Y"), "time", System.currentTimeMillis(),
                            "CLOSED", J.has(d, "ISEMRI_RECNO") ? 1 : 0));
                n++;
            }
            return J.o("success", true, "count", n);
        });
        s.on("GET", "/api/personnel/{recno}", r -> {
            JsonObject p = personnelOf(r, r.p("recno"));
            return J.o("EMAIL", J.s(p, "EMAIL"), "PERSONEL_ADRES", J.s(p, "PERSONEL_ADRES"), "PERSONEL_GSM", J.s(p, "PERSONEL_GSM"));
        });
        s.on("PUT", "/api/personnel/{recno}", r -> {
            JsonObject p = ownPersonnel(r);
            JsonObject b = r.json();
            for (String k : new String[]{"EMAIL", "PERSONEL_ADRES", "PERSONEL_GSM"}) if (J.has(b, k)) p.addProperty(k, J.s(b, k));
            return 1;
        });
        Map<String, String[]> edits = new LinkedHashMap<>();
        edits.put("email", new String[]{"email", "EMAIL"});
        edits.put("location", new String[]{"location", "PERSONEL_ADRES"});
        edits.put("phone", new String[]{"phone", "PERSONEL_GSM"});
        for (Map.Entry<String, String[]> e : edits.entrySet()) {
            s.on("PUT", "/api/personnel/{recno}/" + e.getKey(), r -> {
                JsonObject p = ownPersonnel(r);
                String v = J.s(r.json(), e.getValue()[0]);
                if (v == null || v.isBlank()) return Resp.reason(400, "empty_value");
                if (e.getKey().equals("email") && !v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Resp.reason(400, "invalid_email");
                p.addProperty(e.getValue()[1], v);
                return J.o("success", true);
            });
        }
        for (String kind : new String[]{"photo", "sign"}) {
            s.on("POST", "/api/personnel/{recno}/" + kind, r -> {
                JsonObject p = ownPersonnel(r);
                Part f = r.part(kind.equals("photo") ? "file" : "sign");
                if (f == null) f = r.parts().isEmpty() ? null : r.parts().get(0);
                if (f == null || f.data.length == 0) return Resp.reason(400, "no_file");
                Upload u = r.srv.store(f.filename, f.contentType, "personnel-" + kind, J.i(p, "RECNO"), "", r.username(), f.data);
                p.addProperty("_" + kind, u.id);
                return J.o("success", true, "url", u.url(r));
            });
        }
        s.on("GET", "/api/personnel/{name}/location", r -> {
            String key = r.p("name");
            JsonObject p = null;
            for (JsonObject x : r.db.all("personnel"))
                if (key.equalsIgnoreCase(J.s(x, "KULLANICI")) || key.equalsIgnoreCase(J.s(x, "ADISOYADI")) || key.equals(J.s(x, "RECNO"))) p = x;
            if (p == null) throw new HttpError(404, "personnel_not_found");
            JsonArray out = new JsonArray();
            if (p.has("_lastLocation")) out.add(p.get("_lastLocation"));
            return out;
        });
        s.on("GET", "/api/personnel/{recno}/work-orders/days", r -> {
            int recno = r.pi("recno");
            LocalDateTime from = Biz.parseDate(r.q("firstDate")), to = Biz.parseDate(r.q("lastDate"));
            JsonArray out = new JsonArray();
            for (JsonObject w : r.db.all("workOrders")) {
                if (!Biz.providers(w).contains(recno) || Biz.CLOSED.contains(Biz.status(w))) continue;
                LocalDate d = Biz.day(Biz.when(w));
                if (from != null && d.isBefore(from.toLocalDate())) continue;
                if (to != null && d.isAfter(to.toLocalDate())) continue;
                out.add(J.o("RANDEVU_TARIHI", Biz.when(w)));
            }
            return out;
        });
        s.on("GET", "/api/personnel/{recno}/work-orders", r -> {
            int recno = r.pi("recno");
            LocalDateTime day = Biz.parseDate(r.q("date"));
            List<JsonObject> l = r.db.where("workOrders", w -> Biz.providers(w).contains(recno)
                    && (day == null || Biz.day(Biz.when(w)).equals(day.toLocalDate())));
            Biz.sortBy(l, "RANDEVU_TARIHI2", true);
            return Biz.woList(r, l);
        });
    }

    static JsonObject ownPersonnel(Req r) {
        JsonObject p = personnelOf(r, r.p("recno"));
        if (p != r.personnel && !Biz.manager(r)) throw new HttpError(403, "not_allowed");
        return p;
    }

    static String photoUrl(Req r, Integer recno) {
        JsonObject p = r.db.find("personnel", "RECNO", recno);
        if (p == null || !J.has(p, "_photo")) return "";
        Upload u = r.srv.uploads.get(J.s(p, "_photo"));
        return u == null ? "" : u.url(r);
    }

    // ---------------------------------------------------------------- files

    static JsonObject fileOut(JsonObject f) {
        String full = J.s(f, "fullName", "");
        boolean dir = !J.b(f, "file");
        String trimmed = full.endsWith("/") ? full.substring(0, full.length() - 1) : full;
        String name = trimmed.substring(trimmed.lastIndexOf('/') + 1);
        return J.o("file", !dir, "name", name, "fullName", full, "link", J.s(f, "link"));
    }

    static String parent(String full) {
        String t = full.endsWith("/") ? full.substring(0, full.length() - 1) : full;
        int i = t.lastIndexOf('/');
        return i < 0 ? "" : t.substring(0, i + 1);
    }

    static void files(ApiServer s) {
        s.on("GET", "/api/files", r -> {
            String search = r.q("searchText");
            String folder = r.q("folderName", r.q("path", ""));
            if (!folder.isEmpty() && !folder.endsWith("/")) folder += "/";
            JsonArray out = new JsonArray();
            for (JsonObject f : r.db.all("library")) {
                String full = J.s(f, "fullName", "");
                boolean show = search != null && !search.isEmpty()
                        ? J.b(f, "file") && J.contains(full.substring(full.lastIndexOf('/') + 1), search)
                        : parent(full).equals(folder);
                if (show) out.add(fileOut(f));
            }
            return out;
        });
        s.on("GET", "/api/files/pdf", r -> {
            String url = r.q("url", "");
            for (int i = 0; i < 2 && url.contains("%"); i++) url = Http.decode(url);
            String marker = "-mbm-bucket/";
            String full = url.contains(marker) ? url.substring(url.indexOf(marker) + marker.length()) : url;
            int qm = full.indexOf('?');
            if (qm >= 0) full = full.substring(0, qm);
            JsonObject f = r.db.find("library", "fullName", full);
            if (f == null || !J.b(f, "file")) throw new HttpError(404, "file_not_found");
            return Resp.bytes("application/pdf", pdf(f));
        });
        s.open("GET", "/api/files/uploads/{id}/{name}", r -> download(r));
        s.open("GET", "/api/files/uploads/{id}", r -> download(r));
    }

    static byte[] pdf(JsonObject f) {
        return Http.pdf(fileOut(f).get("name").getAsString(), List.of(J.s(f, "_content", "").split("\n")));
    }

    static Resp download(Req r) {
        return bytes(r.srv.uploads.get(r.p("id")));
    }

    /** An upload's content, 404 when there is none. */
    static Resp bytes(Upload u) {
        if (u == null) throw new HttpError(404, "file_not_found");
        return Resp.bytes(u.contentType, u.data);
    }

    // ---------------------------------------------------------------- bucket and Firebase Storage paths

    /**
     * What the storage hosts serve (by path, on every port): the "<domain>-mbm-bucket" paths of
     * storage.googleapis.com (personnel photos and signatures as last uploaded, library files), the
     * "ats" hosts' /Upload/woon/personel/ paths, and Firebase Storage's /v0/b/{bucket}/o objects.
     * The library's image files are placeholders in one colour, made at start.
     */
    static void buckets(ApiServer s) throws IOException {
        for (JsonObject f : s.db.all("library")) {
            String full = J.s(f, "fullName", "");
            if (J.b(f, "file") && full.matches("(?i).*\\.(jpe?g|png|gif)"))
                f.addProperty("_upload", s.store(full, URLConnection.guessContentTypeFromName(full), "library", 0, "", null, Http.image(full)).id);
        }
        // Only bucket names ending in -mbm-bucket are served here, and any other bucket gives 404,
        // whereas storage.googleapis.com serves any public bucket by its name.
        s.open("GET", "/{bucket}/{path*}", r -> {
            String path = r.p("path");
            if (!r.p("bucket").endsWith("-mbm-bucket")) throw new HttpError(404, "not_found");
            if (path.startsWith("personel/")) return personnelImage(r, path.substring(9));
            JsonObject f = r.db.find("library", "fullName", path);
            if (f == null || !J.b(f, "file")) throw new HttpError(404, "file_not_found");
            Upload u = r.srv.uploads.get(J.s(f, "_upload", ""));
            if (u != null) return bytes(u);
            return path.endsWith(".pdf") ? Resp.bytes("application/pdf", pdf(f))
                    : Resp.bytes("text/plain; charset=utf-8", J.s(f, "_content", "").getBytes(StandardCharsets.UTF_8));
        });
        s.open("GET", "/Upload/woon/personel/{file}", r -> personnelImage(r, r.p("file")));

        s.open("POST", "/v0/b/{bucket}/o", r -> {
            String name = r.q("name", "");
            if (name.isEmpty()) return Resp.reason(400, "name_required");
            Upload u = r.srv.store(name, r.headers.getFirst("Content-Type"), "firebase", 0, "", null, r.body);
            r.srv.objects.put(r.p("bucket") + "/" + name, u);
            return storageObject(r, u);
        });
        s.open("GET", "/v0/b/{bucket}/o/{name}", r -> {
            Upload u = r.srv.objects.get(r.p("bucket") + "/" + r.p("name"));
            if (u == null) throw new HttpError(404, "object_not_found");
            return "media".equals(r.q("alt")) ? Resp.bytes(u.contentType, u.data) : storageObject(r, u);
        });
        s.open("DELETE", "/v0/b/{bucket}/o/{name}", r -> {
            if (r.srv.objects.remove(r.p("bucket") + "/" + r.p("name")) == null) throw new HttpError(404, "object_not_found");
            return Resp.json(204, null);
        });
    }

    /** "101.jpg": the photo, "101_sign.jpg": the signature that personnel 101 last uploaded. */
    static Resp personnelImage(Req r, String file) {
        Matcher m = Pattern.compile("(\\d+)(_sign)?\\.jpg").matcher(file);
        JsonObject p = m.matches() ? r.db.find("personnel", "RECNO", m.group(1)) : null;
        return bytes(p == null ? null : r.srv.uploads.get(J.s(p, m.group(2) == null ? "_photo" : "_sign", "")));
    }

    /** An object's metadata as Firebase Storage gives it; the download token is the upload's id. */
    static JsonObject storageObject(Req r, Upload u) {
        // Only these five metadata fields are returned, all taken from the upload. Firebase
        // Storage's own object metadata also carries fields such as generation, timeCreated,
        // updated and md5Hash, and clients of this stub never receive them.
        return J.o("bucket", r.p("bucket"), "name", u.name, "size", String.valueOf(u.data.length), "contentType", u.contentType, "downloadTokens", u.id);
    }

    // ---------------------------------------------------------------- orders

    static JsonObject order(Req r, int recno) {
        JsonObject o = r.db.find("orders", "recno", recno);
        if (o == null) throw new HttpError(404, "order_not_found");
        return o;
    }

    static void orders(ApiServer s) {
        s.on("GET", "/api/orders", r -> {
            String search = r.q("searchText", "");
            List<JsonObject> l = r.db.where("orders", o -> (Biz.manager(r) || J.same(o.get("_owner"), r.username()))
                    && (J.contains(J.s(o, "customerName"), search) || J.contains(J.s(o, "serviceName"), search) || J.contains(J.s(o, "recno"), search)));
            Biz.sortBy(l, "recno", false);
            return J.pubs(Biz.page(r, l));
        });
        s.on("GET", "/api/orders/services", r -> J.pubs(r.db.all("orderServices")));
        s.on("GET", "/api/orders/spare-parts", r -> {
            String q = r.q("searchText", "");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : r.db.all("spareParts"))
                if (J.contains(J.s(p, "YP_MODEL"), q) || J.contains(J.s(p, "YP_URUN_ADI"), q))
                    l.add(J.o("RECNO", J.i(p, "RECNO"), "YP_MODEL", J.s(p, "YP_MODEL"), "YP_URUN_ADI", J.s(p, "YP_URUN_ADI"),
                            "STOK", LineRoutes.stockOf(r.db, J.i(p, "RECNO"), null)));
            return J.arr(Biz.page(r, l));
        });
        s.on("POST", "/api/orders", r -> {
            JsonObject b = r.json();
            JsonObject o = J.o("recno", r.db.next("orders"), "status", 0, "date", Biz.fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"),
                    "_owner", r.username());
            if (J.has(b, "customerNo")) {
                JsonObject c = Biz.customer(r.db, J.i(b, "customerNo"));
                if (c == null) return Resp.reason(404, "customer_not_found");
                o.addProperty("customerName", J.s(c, "MUSTERI_UNVANI"));
                o.addProperty("_customerNo", J.i(c, "MUSTERI_NO"));
            } else if (J.has(b, "serviceRecno")) {
                JsonObject sv = r.db.find("orderServices", "RECNO", J.i(b, "serviceRecno"));
                if (sv == null) return Resp.reason(404, "service_not_found");
                o.addProperty("serviceId", J.i(sv, "RECNO"));
                o.addProperty("serviceName", J.s(sv, "FIRMA_UNVANI"));
            } else return Resp.reason(400, "customer_or_service_required");
            r.db.c("orders").add(o);
            return Resp.json(201, J.o("success", true, "recno", J.i(o, "recno")));
        });
        s.on("GET", "/api/orders/{recno}", r -> {
            JsonObject o = order(r, r.pi("recno"));
            JsonArray out = new JsonArray();
            for (JsonObject d : J.objs(J.a(o, "_lines"))) {
                JsonObject p = r.db.find("spareParts", "RECNO", J.i(d, "part"));
                double amount = J.d(d, "amount", 0);
                out.add(J.o("SRECNO", J.i(o, "recno"), "DRECNO", J.i(d, "DRECNO"), "MODEL", p == null ? null : J.s(p, "YP_MODEL"),
                        "DURUM_ADI", J.i(o, "status", 0) == 0 ? "Taslak" : "Gönderildi", "MIKTAR", amount,
                        "TUTAR", J.round2(amount * (p == null ? 0 : J.d(p, "YP_BIRIM_FIYAT", 0)))));
            }
            return out;
        });
        s.on("POST", "/api/orders/{recno}/spare-parts", r -> {
            JsonObject o = order(r, r.pi("recno"));
            if (J.i(o, "status", 0) != 0) return Resp.reason(400, "order_closed");
            JsonObject b = r.json();
            JsonObject p = r.db.find("spareParts", "RECNO", J.i(b, "sparePartRecno"));
            int amount = J.i(b, "amount", 0);
            if (p == null) return Resp.reason(404, "spare_part_not_found");
            if (amount <= 0) return Resp.reason(400, "invalid_amount");
            int id = r.db.next("orderLines");
            J.a(o, "_lines").add(J.o("DRECNO", id, "part", J.i(p, "RECNO"), "amount", amount));
            return Resp.json(201, J.o("success", true, "DRECNO", id));
        });
        s.on("DELETE", "/api/orders/spare-parts/{det}", r -> {
            int det = r.pi("det");
            for (JsonObject o : r.db.all("orders"))
                for (JsonObject d : J.objs(J.a(o, "_lines")))
                    if (J.i(d, "DRECNO", -1) == det) {
                        if (J.i(o, "status", 0) != 0) return Resp.reason(400, "order_closed");
                        Db.removeFrom(J.a(o, "_lines"), d);
                        return J.o("success", true);
                    }
            throw new HttpError(404, "order_line_not_found");
        });
        s.on("PUT", "/api/orders/{recno}/end", r -> {
            JsonObject o = order(r, r.pi("recno"));
            if (J.a(o, "_lines").size() == 0) return Resp.reason(400, "empty_order");
            o.addProperty("status", 1);
            o.addProperty("_emergency", J.i(r.json(), "emergency", 0));
            return Resp.json(201, J.o("success", true, "status", 1));
        });
        s.on("DELETE", "/api/orders/{recno}", r -> {
            JsonObject o = order(r, r.pi("recno"));
            r.db.remove("orders", o);
            return J.o("success", true);
        });
    }

    // ---------------------------------------------------------------- calendar

    static void calendar(ApiServer s) {
        s.on("GET", "/api/calendar/events", r -> {
            LocalDateTime from = Biz.parseDate(r.q("startDate")), to = Biz.parseDate(r.q("endDate"));
            List<String> names = new ArrayList<>();
            for (String n : r.q("serviceProviders", "").split(",")) if (!n.isBlank()) names.add(n.trim());
            JsonArray out = new JsonArray();
            for (JsonObject w : Biz.visible(r)) {
                if (!J.has(w, "RANDEVU_TARIHI2") && !J.has(w, "RANDEVU_TARIHI3")) continue;
                long when = Biz.when(w);
                LocalDate d = Biz.day(when);
                if (from != null && d.isBefore(from.toLocalDate())) continue;
                if (to != null && d.isAfter(to.toLocalDate())) continue;
                JsonObject v = Biz.woOut(r, w);
                String provider = J.s(v, "SERVIS_VEREN", "");
                if (!names.isEmpty() && names.stream().noneMatch(n -> List.of(provider.split(",")).contains(n))) continue;
                JsonObject c = Biz.customer(r.db, J.i(w, "MUSTERI_NO"));
                JsonObject p = Biz.product(r.db, J.i(w, "MAKINA_PARK_NO"));
                List<Integer> prov = Biz.providers(w);
                out.add(J.o("color", J.s(v, "COLOR_WEB"), "recno", J.i(w, "RECNO"), "scheduleDate", when / 1000,
                        "scheduleEndDate", J.has(w, "RANDEVU_BITIS_TARIHI") ? J.l(w, "RANDEVU_BITIS_TARIHI") : when + 3_600_000L, "serviceProvider", provider,
                        "deviceName", p == null ? null : J.s(p, "CIHAZ"), "customer", J.s(v, "MUSTERI_UNVANI"),
                        "customerProvince", c == null ? null : J.s(c, "_province"), "customerDistrict", c == null ? null : J.s(c, "_district"),
                        "brandName", p == null ? null : J.s(p, "MARKA"), "personnelRecno", prov.isEmpty() ? null : prov.get(0)));
            }
            return out;
        });
        s.on("GET", "/api/calendar/service-providers", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : r.db.all("personnel")) {
                JsonObject reg = r.db.find("regions", "regionNo", J.i(p, "_regionNo"));
                out.add(J.o("recno", J.i(p, "RECNO"), "name", J.s(p, "ADISOYADI"), "regionNo", J.i(p, "_regionNo", 0),
                        "regionName", reg == null ? null : J.s(reg, "region")));
            }
            return out;
        });
        s.on("PUT", "/api/calendar/events/{recno}", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject b = r.json();
            LocalDateTime start = Biz.parseDate(J.s(b, "scheduleDate"));
            if (start == null) return Resp.reason(400, "schedule_date_required");
            LocalDateTime end = Biz.parseDate(J.s(b, "scheduleEndDate"));
            if (end != null && end.isBefore(start)) return Resp.reason(400, "end_before_start");
            w.addProperty("RANDEVU_TARIHI2", Biz.ms(start));
            w.addProperty("RANDEVU_TARIHI3", Biz.ms(start));
            if (end != null) w.addProperty("RANDEVU_BITIS_TARIHI", Biz.ms(end));
            return J.o("success", true);
        });
    }

    // ---------------------------------------------------------------- integration (serial checks)

    static void integration(ApiServer s) {
        s.on("GET", "/api/entegration/serial-no-control/{serial}", r -> {
            String serial = r.p("serial");
            JsonObject p = r.db.find("products", "SERI_NO", serial);
            JsonObject reg = r.db.find("serialRegistry", "serialNo", serial);
            if (p == null && reg == null) return Resp.reason(400, "serial_not_found");
            JsonArray res = new JsonArray();
            JsonObject model = reg == null ? null : r.db.find("productModels", "RECNO", J.i(reg, "modelRecno"));
            if (model != null) {
                res.add(J.o("key", "Model", "value", J.s(model, "YP_MODEL")));
                res.add(J.o("key", "Ürün", "value", J.s(model, "YP_URUN_ADI")));
                res.add(J.o("key", "Sevk tarihi", "value", J.s(model, "SEVK_TARIHI")));
            }
            if (p != null) {
                JsonObject c = Biz.customer(r.db, J.i(p, "_customerNo"));
                res.add(J.o("key", "Müşteri", "value", c == null ? null : J.s(c, "MUSTERI_UNVANI")));
                res.add(J.o("key", "Garanti başlangıç", "value", J.s(p, "GARANTI_BAS_TAR")));
                res.add(J.o("key", "Garanti bitiş", "value", J.s(p, "GARANTI_BIT_TAR")));
                res.add(J.o("key", "Garanti", "value", Biz.inWarranty(p) ? "Var" : "Yok"));
            }
            return J.o("result", res);
        });
        s.on("GET", "/api/entegration/spare-part-serial-no-control", r -> {
            String serial = r.q("serialNo", "");
            Integer part = r.qi("sparePart"), storage = r.qi("storageRecno"), line = r.qi("lineItemRecno");
            if (line != null && line > 0) {
                for (JsonObject w : r.db.all("workOrders"))
                    for (JsonObject l : Biz.lines(w)) if (J.i(l, "RECNO", -1) == line) part = J.i(l, "_sparePartRecno");
            }
            JsonObject sn = r.db.find("partSerials", "serialNo", serial);
            if (sn == null) return J.o("success", false, "reason", "Seri numarası bulunamadı: " + serial);
            if (J.b(sn, "used")) return J.o("success", false, "reason", "Seri numarası daha önce kullanıldı: " + serial);
            if (part != null && part > 0 && !J.same(sn.get("part"), part)) return J.o("success", false, "reason", "Seri numarası bu parçaya ait değil");
            if (storage != null && storage > 0 && !J.same(sn.get("storage"), storage)) return J.o("success", false, "reason", "Seri numarası bu depoda değil");
            return J.o("success", true);
        });
        s.on("GET", "/api/entegration/additional-warranty-control", r -> {
            JsonObject sn = r.db.find("warrantySerials", "serialNo", r.q("serialNo", ""));
            if (sn == null) return Resp.reason(400, "Ek garanti numarası bulunamadı");
            if (J.has(sn, "usedBy") && !J.same(sn.get("usedBy"), r.qi("deviceParkNo"))) return Resp.reason(400, "Ek garanti numarası başka bir ürüne bağlı");
            return J.o("success", true, "warrantyTime", J.i(sn, "months", 12));
        });
        s.on("GET", "/api/entegration/installation-card-control", r -> {
            JsonObject sn = r.db.find("installationCards", "serialNo", r.q("serialNo", ""));
            if (sn == null) return Resp.reason(400, "Montaj kartı bulunamadı");
            Integer type = r.qi("type");
            if (type != null && J.has(sn, "type") && !J.same(sn.get("type"), type)) return Resp.reason(400, "Montaj kartı türü uyuşmuyor");
            if (J.has(sn, "usedBy") && !J.same(sn.get("usedBy"), r.qi("deviceParkNo"))) return Resp.reason(400, "Montaj kartı başka bir ürüne bağlı");
            return J.o("success", true);
        });
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
