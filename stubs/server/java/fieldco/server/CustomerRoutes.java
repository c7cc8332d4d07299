package fieldco.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import fieldco.server.Http.HttpError;
import fieldco.server.Http.Req;
import fieldco.server.Http.Resp;

/** Customers, locations, products, catalogs and work-order creation. */
final class CustomerRoutes {
    private CustomerRoutes() {}

    static final String C = "/api/customers";

    static void register(ApiServer s) {
        customers(s);
        addresses(s);
        products(s);
        createWorkOrder(s);
    }

    static JsonObject customerOf(Req r, String no) {
        JsonObject c = Biz.customer(r.db, J.int0(no));
        if (c == null) throw new HttpError(404, "customer_not_found");
        return c;
    }

    static JsonObject productOut(JsonObject p) {
        JsonObject o = J.pubo(p);
        if (J.has(o, "MUSTERI_PER_NO")) o.addProperty("MUSTERI_PER_NO", J.s(o, "MUSTERI_PER_NO"));
        J.put(o, "GARANTI_BAS_TAR", Biz.msText(J.s(o, "GARANTI_BAS_TAR"))); // the app reads epoch milliseconds
        J.put(o, "GARANTI_BIT_TAR", Biz.msText(J.s(o, "GARANTI_BIT_TAR")));
        return o;
    }

    static JsonArray productsOut(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject p : l) a.add(productOut(p));
        return a;
    }

    static boolean openWo(JsonObject w) {
        return !Biz.CLOSED.contains(Biz.status(w));
    }

    // ---------------------------------------------------------------- customers

    static void customers(ApiServer s) {
        s.on("GET", C, r -> {
            String q = r.q("searchText", "");
            String cat = Biz.category(r);
            List<JsonObject> l = r.db.where("customers", c -> {
                if (("MUSTERI".equals(cat) || "LOKASYON".equals(cat)) && !J.same(c.get("MUSTERI_NO"), r.user.get("_customerNo"))) return false;
                return J.contains(J.s(c, "MUSTERI_UNVANI"), q) || J.contains(J.s(c, "MUSTERI_NO"), q) || J.contains(J.s(c, "MUSTERI_YETKILI"), q)
                        || J.contains(J.s(c, "MUSTERI_CEP"), q);
            });
            Biz.sortBy(l, "MUSTERI_UNVANI", true);
            return J.o("data", J.pubs("all".equals(r.q("type")) ? l : Biz.page(r, l)));
        });
        s.on("POST", C, r -> {
            JsonObject b = r.json();
            String name = J.s(b, "name", "").trim();
            if (name.isEmpty()) return Resp.reason(400, "name_required");
            String email = J.s(b, "email", "");
            if (J.b(r.db.settings(), "emailRequired") && !email.contains("@")) return Resp.reason(400, "email_required");
            if (!J.b(r.db.settings(), "addressBlank") && J.s(b, "province", "").isEmpty()) return Resp.reason(400, "address_required");
            for (JsonObject c : r.db.all("customers")) if (name.equalsIgnoreCase(J.s(c, "MUSTERI_UNVANI"))) return Resp.reason(409, "customer_exists");
            List<String> addr = new ArrayList<>();
            for (String k : new String[]{"neighborhood", "avenue", "street", "site", "blok", "door", "apartment", "district", "province", "country"}) {
                String v = J.s(b, k, "").trim();
                if (!v.isEmpty()) addr.add(k.equals("door") ? "No:" + v : v);
            }
            int recno = r.db.next("customers"), no = r.db.next("customerNo");
            JsonObject c = J.o("RECNO", recno, "MUSTERI_NO", no, "MUSTERI_UNVANI", name, "MUSTERI_ADRES1", String.join(" ", addr),
                    "MUSTERI_YETKILI", J.s(b, "contact", ""), "MUSTERI_CEP", J.s(b, "gsm", ""), "MUSTERI_EMAIL", email,
                    "MUSTERI_TEL", J.s(b, "tel", ""), "MUSTERI_KATAGORI", J.s(b, "category", ""), "MUSTERI_NOT", J.s(b, "note", ""),
                    "_province", J.s(b, "province"), "_district", J.s(b, "district"), "_taxNo", J.s(b, "taxNo"), "_postCode", J.s(b, "pk"),
                    "_createdBy", r.username());
            r.db.c("customers").add(c);
            return J.o("success", true, "recno", recno, "customerNo", no);
        });
        s.on("GET", C + "/{no}", r -> {
            JsonObject c = customerOf(r, r.p("no"));
            JsonArray a = new JsonArray();
            a.add(J.pub(c));
            return J.o("data", a);
        });
        s.on("GET", C + "/{no}/work-orders", r -> {
            JsonObject c = customerOf(r, r.p("no"));
            boolean open = !"closed".equals(r.q("status"));
            List<JsonObject> l = r.db.where("workOrders", w -> J.same(w.get("MUSTERI_NO"), c.get("MUSTERI_NO")) && openWo(w) == open);
            Biz.sortBy(l, "RANDEVU_TARIHI2", false);
            return Biz.woList(r, Biz.page(r, l));
        });
        s.on("GET", C + "/{no}/email", r -> {
            JsonObject c = customerOf(r, r.p("no"));
            String per = r.q("perNo");
            JsonObject loc = null;
            if (per != null) for (JsonObject x : r.db.all("locations"))
                if (J.same(x.get("MUSTERI_NO"), c.get("MUSTERI_NO")) && J.same(x.get("MUSTERI_PER_NO"), per)) loc = x;
            return J.o("email", J.s(c, "MUSTERI_EMAIL"), "locationEmail", loc == null ? null : J.s(loc, "_email"));
        });
        s.on("GET", C + "/near", r -> {
            Double x = J.num(r.q("x")), y = J.num(r.q("y"));
            if (x == null || y == null) return Resp.reason(400, "location_required");
            double radius = J.d(r.db.settings(), "nearRadiusKm", 100);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.db.all("customers")) {
                double[] g = Biz.geo(J.s(c, "_geo"));
                if (g == null) continue;
                double d = Biz.km(x, y, g[0], g[1]);
                if (d > radius) continue;
                out.add(J.o("recno", J.i(c, "RECNO"), "customerNo", J.i(c, "MUSTERI_NO"), "customerName", J.s(c, "MUSTERI_UNVANI"),
                        "address", J.s(c, "MUSTERI_ADRES1"), "geo_location", J.s(c, "_geo"), "x", String.valueOf(g[0]), "y", String.valueOf(g[1]),
                        "distance", Math.round(d * 100) / 100.0,
                        "workOrderCount", r.db.where("workOrders", w -> J.same(w.get("MUSTERI_NO"), c.get("MUSTERI_NO")) && openWo(w)).size()));
            }
            out.sort(Comparator.comparingDouble(o -> J.d(o, "distance", 0)));
            return J.arr(out);
        });
        s.on("GET", C + "/categories", r -> J.pubs(r.db.all("customerCategories")));
        s.on("GET", C + "/email-required", r -> J.o("isEmailRequired", J.b(r.db.settings(), "emailRequired")));
        s.on("GET", C + "/address-blank", r -> J.o("isAddressBlank", J.b(r.db.settings(), "addressBlank")));
        s.on("GET", C + "/get-perms-add-customer", r -> J.o("create", permission(r, 2, "YENI")));
        s.on("GET", C + "/perm-add-location", r -> J.o("create", permission(r, 4, "YENI")));
        s.on("GET", C + "/regions", r -> J.pubs(r.db.all("regions")));
    }

    static boolean permission(Req r, int menu, String field) {
        for (JsonObject a : r.db.all("authorizations"))
            if (J.same(a.get("MENU_ID"), menu) && Biz.category(r).equals(J.s(a, "_category"))) return J.i(a, field, 0) == 1;
        return false;
    }

    // ---------------------------------------------------------------- countries, locations

    static void addresses(ApiServer s) {
        s.on("GET", C + "/countries", r -> J.o("countries", J.pubs(r.db.all("countries"))));
        s.on("GET", C + "/countries/{c}/provinces", r -> J.pubs(r.db.where("provinces", p -> J.same(p.get("_country"), r.p("c")))));
        s.on("GET", C + "/countries/{c}/provinces/{p}/districts", r -> J.pubs(r.db.where("districts", d -> J.same(d.get("ILID"), r.p("p")))));
        s.on("GET", C + "/countries/{c}/provinces/{p}/districts/{d}/neighborhoods", r ->
                J.pubs(r.db.where("neighborhoods", n -> J.same(n.get("ILCEID"), r.p("d")))));
        s.on("GET", C + "/{no}/locations", r -> {
            JsonObject c = customerOf(r, r.p("no"));
            String q = r.q("searchText", "");
            List<JsonObject> l = r.db.where("locations", x -> J.same(x.get("MUSTERI_NO"), c.get("MUSTERI_NO"))
                    && (J.contains(J.s(x, "MUSTERI_PER_ADI"), q) || J.contains(J.s(x, "MUSTERI_PER_ADRES"), q)));
            return J.pubs(Biz.page(r, l));
        });
        s.on("POST", C + "/{no}/locations", r -> {
            JsonObject c = customerOf(r, r.p("no"));
            JsonObject b = r.json();
            String name = J.s(b, "locationName", "").trim();
            if (name.isEmpty()) return Resp.reason(400, "location_name_required");
            int perNo = 1;
            for (JsonObject x : r.db.all("locations"))
                if (J.same(x.get("MUSTERI_NO"), c.get("MUSTERI_NO"))) perNo = Math.max(perNo, J.i(x, "MUSTERI_PER_NO", 0) + 1);
            String address = String.join(" ", J.s(b, "locationAddress", ""), J.s(b, "district", ""), J.s(b, "province", "")).trim();
            JsonObject loc = J.o("RECNO", r.db.next("locations"), "MUSTERI_NO", J.i(c, "MUSTERI_NO"), "MUSTERI_PER_NO", perNo,
                    "MUSTERI_PER_ADI", name, "MUSTERI_PER_ADRES", address, "BIRIM_KODU", J.s(c, "MUSTERI_NO") + "-" + perNo,
                    "_email", J.s(b, "locationEmail"), "_contact", (J.s(b, "contactFirstName", "") + " " + J.s(b, "contactLastName", "")).trim(),
                    "_gsm", J.s(b, "locationGSM"), "_tel", J.s(b, "locationTel"), "_internal", J.s(b, "locationPhone"),
                    "_note", J.s(b, "locationNote"), "_enabled", J.b(b, "enabled"), "_country", J.i(b, "countryRecno"));
            r.db.c("locations").add(loc);
            JsonArray a = new JsonArray();
            a.add(J.pub(loc));
            return Resp.json(201, J.o("location", a));
        });
    }

    // ---------------------------------------------------------------- products

    static JsonObject productOf(Req r, String dpn) {
        JsonObject p = Biz.product(r.db, J.int0(dpn));
        if (p == null) throw new HttpError(404, "product_not_found");
        return p;
    }

    static JsonObject extra(JsonObject p) {
        if (!p.has("_extra")) p.add("_extra", new JsonObject());
        return p.getAsJsonObject("_extra");
    }

    /** Additional field definitions with the product's values (ProductInfoModel). */
    static JsonArray additionalFields(Req r, JsonObject p) {
        JsonArray out = new JsonArray();
        JsonObject values = p == null ? new JsonObject() : extra(p);
        for (JsonObject d : r.db.all("additionalFields")) {
            String field = J.s(d, "field"), v = J.s(values, field), detail = J.s(d, "typeDetail", "string");
            String text = v;
            if ("combo".equals(detail) && v != null)
                for (JsonObject cv : r.db.all("comboValues"))
                    if (J.same(cv.get("definition"), d.get("definition")) && J.same(cv.get("definitionDetail"), v)) text = J.s(cv, "value");
            Long date = "date".equals(detail) && J.num(v) != null ? J.num(v).longValue() : null;
            out.add(J.o("label", J.s(d, "label"), "value", text, "type", "date".equals(detail) ? "timestamp" : "text",
                    "valueNumber", "combo".equals(detail) ? J.int0(v) : null, "field", field, "typeDetail", detail,
                    "definition", J.i(d, "definition"), "enteredDate", date));
        }
        return out;
    }

    static void products(ApiServer s) {
        s.on("GET", C + "/{no}/products", r -> {
            JsonObject c = customerOf(r, r.p("no"));
            String per = r.q("customerPerNo", "-1"), loc = r.q("locationRecno", ""), q = r.q("searchText", "");
            List<JsonObject> l = r.db.where("products", p -> J.same(p.get("_customerNo"), c.get("MUSTERI_NO"))
                    && ("-1".equals(per) || per.isEmpty() || J.same(p.get("MUSTERI_PER_NO"), per))
                    && (loc.isEmpty() || J.same(p.get("MUSTERI_PER_RECNO"), loc))
                    && (J.contains(J.s(p, "MODEL_E"), q) || J.contains(J.s(p, "SERI_NO"), q) || J.contains(J.s(p, "CIHAZ"), q)));
            return productsOut(Biz.page(r, l));
        });
        s.on("GET", C + "/{no}/change-product", r -> {
            JsonObject c = customerOf(r, r.p("no"));
            String serial = r.q("serialNo", ""), loc = r.q("locationRecno", "");
            return productsOut(r.db.where("products", p -> J.same(p.get("_customerNo"), c.get("MUSTERI_NO"))
                    && !serial.equals(J.s(p, "SERI_NO")) && (loc.isEmpty() || "null".equals(loc) || J.same(p.get("MUSTERI_PER_RECNO"), loc))));
        });
        s.on("GET", C + "/devices", r -> J.pubs(r.db.all("devices")));
        s.on("GET", C + "/brands", r -> {
            Integer device = r.qi("device");
            return J.pubs(r.db.where("brands", b -> device == null || J.a(b, "_devices").size() == 0
                    || J.a(b, "_devices").toString().matches(".*\\b" + device + "\\b.*")));
        });
        s.on("GET", C + "/products", r -> {
            String q = r.q("searchText", "");
            Integer device = r.qi("device"), brand = r.qi("brand");
            return J.pubs(r.db.where("productModels", m -> (device == null || J.same(m.get("YP_CIHAZ"), device))
                    && (brand == null || J.same(m.get("YP_MARKA"), brand))
                    && (J.contains(J.s(m, "YP_MODEL"), q) || J.contains(J.s(m, "YP_URUN_ADI"), q))));
        });
        s.on("GET", C + "/products/serial-no", r -> {
            JsonObject reg = r.db.find("serialRegistry", "serialNo", r.q("serialNo", ""));
            JsonObject m = reg == null ? null : r.db.find("productModels", "RECNO", J.i(reg, "modelRecno"));
            if (m == null) return J.o();
            return J.o("productInfo", J.pub(m), "deviceInfo", J.pub(r.db.find("devices", "YP_CIHAZ", J.i(m, "YP_CIHAZ"))),
                    "brandInfo", J.pub(r.db.find("brands", "YP_MARKA", J.i(m, "YP_MARKA"))));
        });
        s.on("POST", C + "/products", r -> {
            JsonObject b = r.json();
            JsonObject c = customerOf(r, J.s(b, "customerNo"));
            JsonObject m = r.db.find("productModels", "RECNO", J.i(b, "modelRecno"));
            if (m == null) return Resp.reason(400, "model_required");
            String serial = J.s(b, "outdoorUnitSerialNo", "").trim();
            if (!serial.isEmpty()) {
                JsonArray owners = new JsonArray();
                for (JsonObject p : r.db.all("products"))
                    if (serial.equalsIgnoreCase(J.s(p, "SERI_NO")) && J.same(p.get("_modelRecno"), m.get("RECNO"))) {
                        JsonObject oc = Biz.customer(r.db, J.i(p, "_customerNo"));
                        owners.add(J.o("CompanyName", J.s(r.db.settings().getAsJsonObject("company"), "name"),
                                "CustomerName", oc == null ? null : J.s(oc, "MUSTERI_UNVANI")));
                    }
                if (owners.size() > 0) return Resp.json(412, J.o("customerInfo", owners));
            }
            JsonObject loc = Biz.location(r.db, J.i(b, "locationRecno"));
            JsonObject p = J.o("MAKINA_PARK_NO", r.db.next("products"), "BOLGE", J.i(c, "_regionNo"), "CIHAZ_NO", J.i(m, "YP_CIHAZ"),
                    "SERI_NO", serial.isEmpty() ? null : serial, "CIHAZ", J.s(m, "YP_CIHAZ_ADI"), "MARKA_NO", J.i(m, "YP_MARKA"),
                    "MARKA", J.s(m, "YP_MARKA_ADI"), "MODEL", J.s(m, "YP_MODEL"), "MODEL_E", J.s(m, "YP_URUN_ADI"),
                    "GARANTI_BAS_TAR", dateText(J.s(b, "warrantyStartDate")), "GARANTI_BIT_TAR", dateText(J.s(b, "warrantyEndDate")),
                    "MUSTERI_PER_RECNO", loc == null ? null : J.i(loc, "RECNO"), "MUSTERI_PER_NO", loc == null ? null : J.s(loc, "MUSTERI_PER_NO"),
                    "MUSTERI_PER_ADI", loc == null ? null : J.s(loc, "MUSTERI_PER_ADI"), "KURULUM_ACIKLAMASI", "",
                    "_customerNo", J.i(c, "MUSTERI_NO"), "_modelRecno", J.i(m, "RECNO"), "_outOfWarranty", J.b(b, "outOfWarranty"),
                    "_forwardingDate", J.s(b, "forwardingDate"));
            for (JsonObject d : r.db.all("additionalFields")) {
                String f = J.s(d, "field");
                if (J.has(b, f)) extra(p).add(f, b.get(f));
            }
            r.db.c("products").add(p);
            return Resp.json(201, J.o("success", true, "deviceParkNo", J.i(p, "MAKINA_PARK_NO")));
        });
        s.on("GET", C + "/{no}/products-v2/{dpn}", r -> {
            JsonObject p = productOf(r, r.p("dpn"));
            JsonArray out = new JsonArray();
            out.add(info("Cihaz", J.s(p, "CIHAZ"), "text", J.i(p, "CIHAZ_NO"), "CIHAZ_NO"));
            out.add(info("Marka", J.s(p, "MARKA"), "text", J.i(p, "MARKA_NO"), "MARKA_NO"));
            out.add(info("Model", J.s(p, "MODEL_E"), "text", J.i(p, "_modelRecno"), "MODEL_NO"));
            out.add(info("Seri No", J.s(p, "SERI_NO"), "text", null, "SERI_NO"));
            out.add(info("Model kodu", J.s(p, "MODEL"), "text", null, "MODEL"));
            out.add(info("Lokasyon", J.s(p, "MUSTERI_PER_ADI"), "text", J.i(p, "MUSTERI_PER_RECNO"), "MUSTERI_PER_RECNO"));
            out.add(info("Garanti başlangıç", J.s(p, "GARANTI_BAS_TAR"), "date", null, "GARANTI_BAS_TAR"));
            out.add(info("Garanti bitiş", J.s(p, "GARANTI_BIT_TAR"), "date", null, "GARANTI_BIT_TAR"));
            out.add(info("Garanti", Biz.inWarranty(p) ? "Var" : "Yok", "text", null, null));
            return out;
        });
        s.on("GET", C + "/{no}/products/{dpn}/files", r -> {
            JsonObject p = productOf(r, r.p("dpn"));
            JsonArray out = new JsonArray();
            for (JsonObject f : J.objs(J.a(p, "_files"))) {
                String full = J.s(f, "fullName", "");
                JsonObject lib = r.db.find("library", "fullName", full);
                String name = full.substring(full.lastIndexOf('/') + 1);
                String url = r.base() + "/api/files/pdf?url=" + java.net.URLEncoder.encode(full, java.nio.charset.StandardCharsets.UTF_8);
                out.add(J.o("fileName", name, "description", lib == null ? J.s(f, "description") : J.s(lib, "_description", J.s(f, "description")),
                        "fileURL", url, "type", name.toLowerCase().endsWith(".pdf") ? "pdf" : name.matches("(?i).*\\.(jpe?g|png)$") ? "image" : "file"));
            }
            return out;
        });
        s.on("GET", C + "/{no}/products/additional-fields", r -> {
            customerOf(r, r.p("no"));
            Integer dpn = r.qi("deviceParkNo");
            return additionalFields(r, dpn == null || dpn < 0 ? null : Biz.product(r.db, dpn));
        });
        s.on("GET", C + "/{no}/products/additional-fields/{def}", r ->
                J.pubs(r.db.where("comboValues", v -> J.same(v.get("definition"), r.p("def")))));
        s.on("PUT", C + "/{no}/products/{dpn}", r -> {
            JsonObject p = productOf(r, r.p("dpn"));
            JsonObject b = r.json();
            if (J.has(b, "MODEL_NO")) {
                JsonObject m = r.db.find("productModels", "RECNO", J.i(b, "MODEL_NO"));
                if (m == null) return Resp.reason(400, "model_not_found");
                p.addProperty("_modelRecno", J.i(m, "RECNO"));
                p.addProperty("MODEL", J.s(m, "YP_MODEL"));
                p.addProperty("MODEL_E", J.s(m, "YP_URUN_ADI"));
                p.addProperty("CIHAZ_NO", J.i(m, "YP_CIHAZ"));
                p.addProperty("CIHAZ", J.s(m, "YP_CIHAZ_ADI"));
                p.addProperty("MARKA_NO", J.i(m, "YP_MARKA"));
                p.addProperty("MARKA", J.s(m, "YP_MARKA_ADI"));
            }
            for (JsonObject d : r.db.all("additionalFields")) {
                String f = J.s(d, "field");
                if (J.has(b, f)) extra(p).add(f, b.get(f));
            }
            return J.o("success", true);
        });
        s.on("GET", C + "/product/{dpn}/update-fields", r -> {
            JsonObject p = productOf(r, r.p("dpn"));
            JsonArray fields = new JsonArray();
            for (JsonObject d : r.db.all("productUpdateFields")) {
                String f = J.s(d, "field");
                String v = J.has(p, f) ? J.s(p, f) : J.s(extra(p), f);
                if (J.s(d, "type").startsWith("date")) v = Biz.msText(v); // the app reads epoch milliseconds
                fields.add(J.o("label", J.s(d, "label"), "field", f, "type", J.s(d, "type"), "value", v, "enteredValue", v));
            }
            JsonObject m = r.db.find("productModels", "RECNO", J.i(p, "_modelRecno"));
            return J.o("fields", fields, "warrantyTime", m == null ? 0 : J.i(m, "GARANTI_SURESI_AY", 0));
        });
        s.on("PUT", C + "/product/{dpn}", r -> {
            JsonObject p = productOf(r, r.p("dpn"));
            JsonObject b = r.json();
            if (b.size() == 0) return Resp.reason(400, "no_changes");
            for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                String f = e.getKey();
                JsonObject def = r.db.find("productUpdateFields", "field", f);
                if (def == null) return Resp.reason(400, "unknown_field:" + f);
                if (p.has(f) || f.startsWith("GARANTI") || f.equals("SERI_NO")) p.add(f, e.getValue());
                else extra(p).add(f, e.getValue());
                if (f.equals("EK_GARANTI_NO")) { JsonObject sn = r.db.find("warrantySerials", "serialNo", J.s(b, f)); if (sn != null) sn.addProperty("usedBy", J.i(p, "MAKINA_PARK_NO")); }
                if (f.startsWith("MONTAJ_KART_NO")) { JsonObject sn = r.db.find("installationCards", "serialNo", J.s(b, f)); if (sn != null) sn.addProperty("usedBy", J.i(p, "MAKINA_PARK_NO")); }
            }
            return J.o("success", true);
        });
    }

    static JsonObject info(String label, String value, String type, Integer number, String field) {
        return J.o("label", label, "value", value, "type", type, "valueNumber", number, "field", field);
    }

    static String dateText(String v) {
        LocalDateTime d = Biz.parseDate(v);
        return d == null ? null : d.toLocalDate().toString();
    }

    // ---------------------------------------------------------------- creating a work order

    static void createWorkOrder(ApiServer s) {
        s.on("GET", C + "/service-types", r -> {
            boolean without = "without-product".equals(r.q("type"));
            return J.pubs(r.db.where("serviceTypes", t -> !without || J.b(t, "_withoutProduct")));
        });
        s.on("GET", C + "/defects", r -> {
            String device = r.q("device", ""), brand = r.q("brand", "");
            return J.pubs(r.db.where("defects", d -> (device.isEmpty() || !J.has(d, "_device") || device.equals(J.s(d, "_device")))
                    && (brand.isEmpty() || !J.has(d, "_brand") || brand.equals(J.s(d, "_brand")))));
        });
        s.on("GET", C + "/projects", r -> J.pubs(r.db.all("projects")));
        s.on("GET", C + "/work-order/control", r -> {
            JsonObject p = Biz.product(r.db, r.qi("deviceParkNo"));
            if (p == null) return Resp.reason(404, "product_not_found");
            for (JsonObject w : r.db.all("workOrders"))
                if (J.same(w.get("MAKINA_PARK_NO"), p.get("MAKINA_PARK_NO")) && openWo(w)) return Resp.json(412, J.o("success", false, "reason", "open_work_order", "recno", J.i(w, "RECNO")));
            JsonObject packet = p.has("_servicePacket") ? p.getAsJsonObject("_servicePacket") : null;
            JsonObject info = null;
            if (packet != null) {
                int used = r.db.where("workOrders", w -> J.same(w.get("MAKINA_PARK_NO"), p.get("MAKINA_PARK_NO")) && J.has(w, "SERVIS_PAKETI")).size();
                int right = Math.max(0, J.i(packet, "rights", 0) - used);
                info = J.o("serviceRight", right, "isServiceRight", right > 0, "SERVICE_PACKET_RECNO", J.i(packet, "recno"),
                        "msg", right > 0 ? "Kalan servis hakkı: " + right : "Servis hakkı kalmadı");
            }
            return J.o("success", true, "file", J.b(r.db.settings(), "createWorkOrderFileControl"), "servicePacket", packet != null, "servicePacketInfo", info);
        });
        s.on("GET", C + "/work-order/personel", r -> {
            Integer region = r.qi("region");
            JsonArray out = new JsonArray();
            for (JsonObject p : r.db.all("personnel"))
                if (region == null || J.same(p.get("_regionNo"), region)) out.add(J.o("SERVICE", J.s(p, "ADISOYADI"), "RECNO", J.i(p, "RECNO")));
            return out;
        });
        s.on("POST", C + "/work-order", r -> {
            JsonObject b = r.json();
            JsonObject c = customerOf(r, J.s(b, "customerNo"));
            Integer type = J.i(b, "serviceType");
            if (type == null || type == 0 || r.db.find("serviceTypes", "TANIM_DET_NO", type) == null) return Resp.reason(400, "service_type_required");
            JsonArray defects = b.has("defects") && b.get("defects").isJsonArray() ? b.getAsJsonArray("defects") : new JsonArray();
            if (type != 7 && defects.size() == 0) return Resp.reason(400, "defect_required");
            Integer dpn = J.i(b, "deviceParkNo");
            if (dpn != null) {
                JsonObject p = Biz.product(r.db, dpn);
                if (p == null) return Resp.reason(404, "product_not_found");
                for (JsonObject w : r.db.all("workOrders"))
                    if (J.same(w.get("MAKINA_PARK_NO"), dpn) && openWo(w)) return Resp.json(412, J.o("reason", "open_work_order", "recno", J.i(w, "RECNO")));
            }
            int recno = r.db.next("workOrders");
            long now = System.currentTimeMillis();
            LocalDateTime sched = Biz.parseDate(J.s(b, "scheduleDate"));
            JsonArray reported = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonElement e : defects) {
                JsonObject d = e.isJsonObject() ? e.getAsJsonObject() : J.o("no", e);
                Integer no = J.i(d, "no");
                if (no == null) no = J.i(d, "ARIZA_NO");
                JsonObject cat = r.db.find("defects", "ARIZA_NO", no);
                if (cat == null) return Resp.reason(400, "unknown_defect");
                reported.add(no);
                names.add(J.s(cat, "ARIZA_ADI"));
            }
            JsonArray providers = new JsonArray();
            for (String n : J.s(b, "personel", "").split(",")) {
                for (JsonObject p : r.db.all("personnel")) if (!n.isBlank() && n.trim().equalsIgnoreCase(J.s(p, "ADISOYADI"))) providers.add(J.i(p, "RECNO"));
            }
            if (providers.size() == 0 && "ELEMAN".equals(Biz.category(r)) && r.personnel != null) providers.add(J.i(r.personnel, "RECNO"));
            JsonObject w = J.o("RECNO", recno, "ISEMRI_NO", recno, "SERVIS_DURUMU", providers.size() > 0 ? 1 : 0,
                    "SERVIS_BAS_TAR", now, "RANDEVU_TARIHI2", sched == null ? now : Biz.ms(sched),
                    "RANDEVU_TARIHI3", sched == null ? null : Biz.ms(sched),
                    "ARIZA_ACIKLAMASI", J.s(b, "defectDesc", ""), "BILDIRILEN_ARIZA", String.join(", ", names),
                    "MUSTERI_NO", J.i(c, "MUSTERI_NO"), "MUSTERI_PER_RECNO", J.i(b, "locationRecno"),
                    "MAKINA_PARK_NO", dpn, "ISTEK_TIPI", 1, "SERVIS_TURU", type, "proje", J.i(b, "project"),
                    "_regionNo", J.i(b, "region") != null ? J.i(b, "region") : J.i(c, "_regionNo"),
                    "_personnel", providers, "_reportedDefects", reported, "_createdBy", r.username());
            if ("MUSTERI".equals(Biz.category(r)) || "LOKASYON".equals(Biz.category(r))) w.addProperty("source", "MUSTERI");
            J.a(w, "_logs").add(J.o("statusName", Biz.statusName(r.db, J.i(w, "SERVIS_DURUMU"), "TR"), "statusNo", J.i(w, "SERVIS_DURUMU"), "datetime", now, "_user", r.username()));
            r.db.c("workOrders").add(w);
            return J.o("recno", recno, "success", true);
        });
    }
}
