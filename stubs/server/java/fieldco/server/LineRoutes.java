package fieldco.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import fieldco.server.ApiServer.Upload;
import fieldco.server.Http.HttpError;
import fieldco.server.Http.Part;
import fieldco.server.Http.Req;
import fieldco.server.Http.Resp;

/** Line items (labor, parts, gas, other, additional warranty), checklist, counters and defects. */
final class LineRoutes {
    private LineRoutes() {}

    static final String WO = "/api/work-orders";
    static final String PART = "Parça", LABOR = "İşçilik", GAS = "Gaz", OTHER = "Diğer", WARRANTY = "Ek garanti";

    static void register(ApiServer s) {
        catalogs(s);
        addLines(s);
        lineItems(s);
        checklist(s);
        counters(s);
        defects(s);
    }

    static int stockOf(Db db, Integer part, Integer storage) {
        int n = 0;
        for (JsonObject st : db.all("stocks"))
            if (J.same(st.get("part"), part) && (storage == null || J.same(st.get("storage"), storage))) n += J.i(st, "qty", 0);
        return n;
    }

    /** Whether a part may be taken from a storage without enough stock (either constant allows it). */
    static boolean negativeStock(Db db) {
        return db.flag("depoEksiyeDusebilir") || db.flag("DepoStok0ParcaEklenebilirMi");
    }

    static JsonObject stockRow(Db db, Integer part, Integer storage) {
        for (JsonObject st : db.all("stocks")) if (J.same(st.get("part"), part) && J.same(st.get("storage"), storage)) return st;
        JsonObject st = J.o("storage", storage, "part", part, "qty", 0);
        db.c("stocks").add(st);
        return st;
    }

    static JsonObject newLine(Req r, JsonObject w, String type, String name, double price, String currency, Integer saleType,
                              int status, double amount, double unitPrice) {
        JsonObject l = J.o("RECNO", r.db.next("lineItems"), "ISLEM_ACIKLAMA", name, "TUTAR", J.round2(price),
                "SERVIS_TURU", type, "DOVIZ_TIP", Biz.currencyCode(r.db, currency), "SATIS_TIPI", Biz.saleTypeName(r.db, saleType),
                "STOK_D", status, "MIKTAR", amount, "_saleTypeNo", saleType, "_unitPrice", J.round2(unitPrice),
                "_user", r.username(), "_time", System.currentTimeMillis());
        J.a(w, "_lines").add(l);
        return l;
    }

    static boolean hasLine(JsonObject w, String type, String name) {
        for (JsonObject l : Biz.lines(w)) if (type.equals(J.s(l, "SERVIS_TURU")) && name.equalsIgnoreCase(J.s(l, "ISLEM_ACIKLAMA"))) return true;
        return false;
    }

    static String deviceOf(Db db, JsonObject w) {
        JsonObject p = Biz.product(db, J.i(w, "MAKINA_PARK_NO"));
        return p == null ? null : J.s(p, "CIHAZ");
    }

    // ---------------------------------------------------------------- catalogs for the add screens

    static void catalogs(ApiServer s) {
        s.on("GET", WO + "/{recno}/sale-type", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject p = Biz.product(r.db, J.i(w, "MAKINA_PARK_NO"));
            String serial = r.q("serialNo", "");
            if (p == null && !serial.isEmpty()) p = r.db.find("products", "SERI_NO", serial);
            return J.o("saleType", J.pubs(r.db.all("saleTypes")), "warranty", Biz.inWarranty(p));
        });
        s.on("GET", WO + "/{recno}/labors", r -> {
            Biz.wo(r, r.pi("recno"));
            String name = r.q("labor", ""), device = r.q("device", "");
            return J.pubs(r.db.where("labors", l -> J.contains(J.s(l, "ISCILIK_ADI"), name)
                    && (device.isEmpty() || J.a(l, "_devices").size() == 0 || J.a(l, "_devices").toString().contains("\"" + device + "\""))));
        });
        s.on("GET", WO + "/{recno}/labors/{labor}/calculate", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject labor = r.db.find("labors", "RECNO", r.pi("labor"));
            if (labor == null) return Resp.json(404, J.o("success", false, "error", "labor_not_found"));
            if (Biz.status(w) == 5 || Biz.status(w) == -2) return Resp.json(400, J.o("success", false, "error", J.s(r.db.settings(), "waitingError", "waiting")));
            return J.o("success", true, "data", Biz.laborCalc(r.db, w, labor));
        });
        s.on("GET", WO + "/{recno}/spare-parts", r -> {
            Biz.wo(r, r.pi("recno"));
            String type = J.lower(r.q("searchType", "")), q = r.q("searchString", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : r.db.all("spareParts")) {
                boolean hit = type.contains("model")
                        ? J.a(p, "_models").toString().toLowerCase().contains(J.lower(q)) || J.contains(J.s(p, "YP_MODEL"), q)
                        : J.contains(J.s(p, "YP_URUN_ADI"), q) || J.contains(J.s(p, "YP_MODEL"), q) || q.equalsIgnoreCase(J.s(p, "_barcode"));
                if (hit) out.add(p);
            }
            if (out.isEmpty()) return Resp.reason(404, "part_not_found");
            return J.pubs(out);
        });
        s.on("GET", WO + "/spare-parts", r -> {
            Long since = r.q("date") == null ? null : (long) (J.num(r.q("date")) * 1000);
            List<JsonObject> l = r.db.where("spareParts", p -> since == null || J.l(p, "_updated") == null || J.l(p, "_updated") > since);
            List<JsonObject> pg = Biz.page(r, l);
            int size = r.qi("limit", 1000), page = Math.max(1, r.qi("page", 1));
            return J.o("spareParts", J.pubs(pg), "remainedRecords", Math.max(0, l.size() - page * size));
        });
        s.on("GET", WO + "/{recno}/storage", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            String model = r.q("ypModel", "");
            JsonObject part = model.isEmpty() ? null : r.db.find("spareParts", "YP_MODEL", model);
            Integer region = r.qi("workOrderRegion");
            if (region == null) region = J.i(w, "_regionNo");
            Integer me = Biz.myPersonnel(r);
            JsonArray out = new JsonArray();
            for (JsonObject st : r.db.all("storages")) {
                boolean mine = me != null && J.same(st.get("_personnel"), me);
                boolean regional = region != null && J.same(st.get("_regionNo"), region);
                if (!mine && !regional && !J.b(st, "_central")) continue;
                out.add(J.o("DEPO_ADI", J.s(st, "DEPO_ADI"), "RECNO", J.i(st, "RECNO"),
                        "STOK", part == null ? 0 : stockOf(r.db, J.i(part, "RECNO"), J.i(st, "RECNO"))));
            }
            return out;
        });
        s.on("GET", WO + "/storages", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject st : r.db.all("storages")) {
                int sum = 0;
                for (JsonObject x : r.db.all("stocks")) if (J.same(x.get("storage"), st.get("RECNO"))) sum += J.i(x, "qty", 0);
                all.add(J.o("DEPO_ADI", J.s(st, "DEPO_ADI"), "RECNO", J.i(st, "RECNO"), "STOK", sum));
            }
            int size = r.qi("limit", 20), page = Math.max(1, r.qi("page", 1));
            return J.o("storages", J.arr(Biz.page(r, all)), "remainedRecords", Math.max(0, all.size() - page * size));
        });
        s.on("GET", WO + "/{recno}/currency", r -> {
            // The offline download asks for the currencies with no work order (recno 0).
            if (r.pi("recno") != 0) Biz.wo(r, r.pi("recno"));
            JsonArray out = new JsonArray();
            for (JsonObject c : r.db.all("currencies")) out.add(J.o("TANIM_DET_ADI", J.s(c, "TANIM_DET_ADI"), "SIMGE", J.s(c, "SIMGE")));
            return J.o("currency", out, "defaultCurrency", r.db.constant("DOVIZ_TIPI"));
        });
        s.on("GET", WO + "/currencies", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : r.db.all("currencies")) out.add(J.o("DOVIZ", J.s(c, "DOVIZ"), "SATIS", J.d(c, "SATIS")));
            return J.o("currencies", out);
        });
        s.on("GET", WO + "/{recno}/is-gas-active", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject dev = r.db.find("devices", "YP_CIHAZ_ADI", deviceOf(r.db, w));
            return J.o("isGasActive", dev != null && J.b(dev, "_gas"));
        });
        s.on("GET", WO + "/{recno}/gases", r -> {
            Biz.wo(r, r.pi("recno"));
            String q = r.q("searchQuery", "");
            return J.o("success", true, "gasses", J.pubs(r.db.where("gasses", g -> J.contains(J.s(g, "GAZ_ADI"), q))));
        });
        s.on("GET", WO + "/{recno}/additional-warranty", r -> {
            Biz.wo(r, r.pi("recno"));
            String q = r.q("searchString", ""), model = r.q("model", "");
            List<JsonObject> l = r.db.where("additionalWarranties", a -> (J.contains(J.s(a, "YP_URUN_ADI"), q) || J.contains(J.s(a, "YP_MODEL"), q))
                    && (model.isEmpty() || J.a(a, "_models").size() == 0 || J.a(a, "_models").toString().contains("\"" + model + "\"")));
            if (l.isEmpty()) return Resp.reason(404, "not_found");
            return J.pubs(l);
        });
        s.on("GET", WO + "/{recno}/additional-warranty/storage", r -> {
            Biz.wo(r, r.pi("recno"));
            Integer id = r.qi("id");
            JsonArray out = new JsonArray();
            for (JsonObject st : r.db.all("storages")) {
                int n = id == null ? 0 : stockOf(r.db, -id, J.i(st, "RECNO"));
                if (id == null || id < 0 || n > 0) out.add(J.o("DEPO_ADI", J.s(st, "DEPO_ADI"), "RECNO", J.i(st, "RECNO"), "STOK", n));
            }
            return out;
        });
        s.on("GET", WO + "/{recno}/additional-warranty/serial-no-control", r -> {
            Biz.wo(r, r.pi("recno"));
            JsonObject sn = r.db.find("warrantySerials", "serialNo", r.q("serino", ""));
            if (sn == null) return Resp.reason(400, "Seri numarası bulunamadı");
            if (J.has(sn, "item") && !J.same(sn.get("item"), r.qi("productRecno"))) return Resp.reason(400, "Seri numarası bu ek garantiye ait değil");
            if (J.has(sn, "usedBy")) return Resp.reason(400, "Seri numarası daha önce kullanıldı");
            return J.o("success", true);
        });
    }

    // ---------------------------------------------------------------- adding lines

    static void addLines(ApiServer s) {
        s.on("POST", WO + "/{recno}/add-labor", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject b = r.json();
            String name = J.s(b, "LABOR_NAME", "");
            if (name.isBlank()) return Resp.reason(400, "labor_required");
            if (hasLine(w, LABOR, name)) return Resp.reason(400, "labor_exists");
            double total = J.d(b, "TOTAL_PRICE", 0), discount = J.d(b, "DISCOUNT", 0);
            JsonObject l = newLine(r, w, LABOR, name, total - discount, J.s(b, "CURRENCY"), J.i(b, "SALE_TYPE"), J.i(b, "STATUS", 0), 1, total);
            l.addProperty("_minutes", J.d(b, "PROCESS_TIME", 0));
            return J.o("success", true, "RECNO", J.i(l, "RECNO"));
        });
        s.on("POST", WO + "/{recno}/spare-parts", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject b = r.json();
            boolean warranty = "additional-warranty".equals(r.q("type"));
            double amount = J.d(b, "AMOUNT", 0);
            if (amount <= 0) return Resp.reason(400, "invalid_amount");
            Integer storage = J.i(b, "STOCK_ID");
            int status = J.i(b, "STATUS", 0);
            if (warranty) {
                JsonObject a = r.db.find("additionalWarranties", "RECNO", J.i(b, "YP_RECNO"));
                if (a == null) return Resp.reason(404, "not_found");
                String serial = J.s(b, "SERI_NO", "");
                if (J.b(a, "_serialRequired") && serial.isEmpty() && r.qi("serialNoType", 0) == 0) return Resp.reason(400, "save_serial_number");
                int itemKey = -J.i(a, "RECNO");
                if (storage != null && stockOf(r.db, itemKey, storage) < amount && !negativeStock(r.db)) return Resp.reason(400, "no_stock");
                if (storage != null) { JsonObject st = stockRow(r.db, itemKey, storage); st.addProperty("qty", J.i(st, "qty", 0) - (int) amount); }
                if (!serial.isEmpty()) { JsonObject sn = r.db.find("warrantySerials", "serialNo", serial); if (sn != null) sn.addProperty("usedBy", J.i(w, "RECNO")); }
                double unit = J.d(b, "UNIT_PRICE", J.d(a, "birimfiyat", 0));
                JsonObject l = newLine(r, w, WARRANTY, J.s(a, "YP_URUN_ADI"), unit * amount, J.s(a, "YP_DOVIZ_TIP"), J.i(b, "SALE_TYPE"), status, amount, unit);
                l.addProperty("_storage", storage);
                return J.o("success", true, "RECNO", J.i(l, "RECNO"));
            }
            JsonObject p = r.db.find("spareParts", "RECNO", J.i(b, "YP_RECNO"));
            if (p == null) return Resp.reason(404, "spare_part_not_found");
            if (storage == null || r.db.find("storages", "RECNO", storage) == null) return Resp.reason(400, "storage_required");
            // stock is taken only for consumed parts (status 0); orders and quotes leave it as it is
            if (status == 0) {
                JsonObject st = stockRow(r.db, J.i(p, "RECNO"), storage);
                if (J.i(st, "qty", 0) < amount && !negativeStock(r.db)) return Resp.json(429, J.o("reason", "no_stock", "success", false));
                st.addProperty("qty", J.i(st, "qty", 0) - (int) Math.round(amount));
            }
            double unit = J.d(b, "UNIT_PRICE", J.d(p, "YP_BIRIM_FIYAT", 0)), discount = J.d(b, "DISCOUNT", 0);
            JsonObject l = newLine(r, w, PART, J.s(p, "YP_URUN_ADI"), unit * amount - discount, J.s(b, "CURRENCY", J.s(p, "DOVIZ_TIP")),
                    J.i(b, "SALE_TYPE"), status, amount, unit);
            l.addProperty("SERIAL_NO_CONTROL", J.i(p, "SERIAL_NO_CONTROL", 0));
            l.addProperty("_sparePartRecno", J.i(p, "RECNO"));
            l.addProperty("_storage", storage);
            l.addProperty("_kdv", J.d(b, "YP_KDV", J.d(p, "YP_KDV", J.d(r.db.settings(), "vatRate", 18))));
            String serials = J.s(b, "SERIAL_NO", "");
            if (!serials.isEmpty()) useSerials(r, l, serials);
            return J.o("success", true, "RECNO", J.i(l, "RECNO"));
        });
        s.on("POST", WO + "/{recno}/others", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject b = r.json();
            String desc = J.s(b, "PROCESS_DESCRIPTION", "").trim();
            if (desc.isEmpty()) desc = J.s(r.db.settings(), "otherLineName", OTHER);
            if (hasLine(w, OTHER, desc)) return Resp.reason(400, "other_exists");
            Double price = J.d(b, "PRICE");
            if (price == null) return Resp.reason(400, "price_required");
            JsonObject l = newLine(r, w, OTHER, desc, price, J.s(b, "CURRENCY"), J.i(b, "SALE_TYPE"), J.i(b, "STATUS", 0), 1, price);
            return J.o("success", true, "RECNO", J.i(l, "RECNO"));
        });
        s.on("POST", WO + "/{recno}/gases", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject b = r.json();
            JsonObject g = r.db.find("gasses", "GAZ_NO", J.i(b, "GAS_NO"));
            if (g == null) return Resp.reason(404, "gas_not_found");
            double amount = J.d(b, "AMOUNT", 0);
            if (amount <= 0) return Resp.reason(400, "invalid_amount");
            if (hasLine(w, GAS, J.s(g, "GAZ_ADI"))) return Resp.reason(400, "gas_exists");
            double unit = J.d(g, "GAZ_BIRIM_FIYATI", 0);
            JsonObject l = newLine(r, w, GAS, J.s(g, "GAZ_ADI"), unit * amount, J.s(g, "GAZ_PARA_BIRIMI"), J.i(b, "SALE_TYPE"), J.i(b, "STATUS", 0), amount, unit);
            return J.o("success", true, "RECNO", J.i(l, "RECNO"));
        });
    }

    static void useSerials(Req r, JsonObject line, String serials) {
        JsonArray used = J.a(line, "_serials");
        for (String sn : serials.split(",")) {
            if (sn.isBlank()) continue;
            JsonObject row = r.db.find("partSerials", "serialNo", sn.trim());
            if (row == null) throw new HttpError(400, "serial_not_found");
            if (J.b(row, "used")) throw new HttpError(400, "serial_used");
            row.addProperty("used", true);
            row.addProperty("lineItem", J.i(line, "RECNO"));
            used.add(sn.trim());
        }
    }

    // ---------------------------------------------------------------- line items

    static JsonObject line(JsonObject w, int recno) {
        for (JsonObject l : Biz.lines(w)) if (J.i(l, "RECNO", -1) == recno) return l;
        throw new HttpError(404, "line_item_not_found");
    }

    static void lineItems(ApiServer s) {
        s.on("GET", WO + "/{recno}/line-items", r -> Biz.totals(r.db, Biz.wo(r, r.pi("recno"))));
        s.on("DELETE", WO + "/{recno}/line-items/{line}", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject l = line(w, r.pi("line"));
            if (Biz.status(w) == 6) return Resp.reason(401, "work_order_closed");
            if (!Biz.manager(r) && !J.same(l.get("_user"), r.username())) return Resp.reason(401, "not_allowed");
            // consumed parts go back to their storage
            if (PART.equals(J.s(l, "SERVIS_TURU")) && J.i(l, "STOK_D", 0) == 0 && J.has(l, "_storage")) {
                JsonObject st = stockRow(r.db, J.i(l, "_sparePartRecno"), J.i(l, "_storage"));
                st.addProperty("qty", J.i(st, "qty", 0) + J.i(l, "MIKTAR", 0));
            }
            for (String sn : J.a(l, "_serials").toString().replaceAll("[\\[\\]\"]", "").split(",")) {
                JsonObject row = sn.isBlank() ? null : r.db.find("partSerials", "serialNo", sn);
                if (row != null) { row.addProperty("used", false); row.remove("lineItem"); }
            }
            Db.removeFrom(J.a(w, "_lines"), l);
            return Biz.totals(r.db, w);
        });
        s.on("PUT", WO + "/{recno}/line-item/{line}/consumption", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject l = line(w, r.pi("line"));
            if (!PART.equals(J.s(l, "SERVIS_TURU"))) return Resp.reason(400, "not_a_part");
            if (J.i(l, "STOK_D", -1) == 0) return Resp.reason(400, "already_consumed");
            String serials = r.q("serialNo", "");
            int count = 0;
            for (String x : serials.split(",")) if (!x.isBlank()) count++;
            if (J.i(l, "SERIAL_NO_CONTROL", 0) == 1 && count != J.i(l, "MIKTAR", 0)) return Resp.reason(400, "serial_count_mismatch");
            if (count > 0) useSerials(r, l, serials);
            if (J.has(l, "_storage")) {
                JsonObject st = stockRow(r.db, J.i(l, "_sparePartRecno"), J.i(l, "_storage"));
                st.addProperty("qty", J.i(st, "qty", 0) - J.i(l, "MIKTAR", 0));
            }
            l.addProperty("STOK_D", 0);
            return Resp.json(201, J.o("success", true));
        });
    }

    // ---------------------------------------------------------------- checklist

    static final String CL = "/api/check-list/{recno}/project/{project}";

    static List<JsonObject> questions(Db db, Object project) {
        return db.where("checklistQuestions", q -> J.same(q.get("_project"), project));
    }

    static JsonObject answers(JsonObject w) {
        if (!w.has("_answers")) w.add("_answers", new JsonObject());
        return w.getAsJsonObject("_answers");
    }

    static boolean answered(JsonObject q, JsonObject a) {
        if (a == null) return false;
        int type = J.i(q, "CEVAP_GOS_TIP", 0);
        if (type == 0) return J.i(a, "CEVAP", 0) != 0 || !J.s(a, "deger", "").isEmpty();
        if (type == 1 || type == 2) return J.i(a, "CEVAP", 0) != 0;
        return !J.s(a, "deger", "").isEmpty();
    }

    static List<String> unanswered(Db db, JsonObject w) {
        List<String> out = new ArrayList<>();
        if (!J.has(w, "proje")) return out;
        JsonObject ans = answers(w);
        for (JsonObject q : questions(db, J.i(w, "proje")))
            if (J.i(q, "ZORUNLU", 0) == 1 && !answered(q, ans.has(J.s(q, "RECNO")) ? ans.getAsJsonObject(J.s(q, "RECNO")) : null))
                out.add(J.s(q, "SORU_NO", J.s(q, "RECNO")));
        return out;
    }

    static boolean checklistFilled(Db db, JsonObject w) {
        return J.has(w, "proje") && answers(w).size() > 0 && unanswered(db, w).isEmpty();
    }

    static int checklistFiles(Req r, JsonObject w, int question) {
        int n = 0;
        for (Upload u : r.srv.uploads.values()) if ("checklist".equals(u.kind) && u.ref == J.i(w, "RECNO", 0) && question == J.int0(u.description)) n++;
        return n;
    }

    static void checklist(ApiServer s) {
        s.on("GET", CL, r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject ans = answers(w);
            JsonArray qs = new JsonArray();
            for (JsonObject q : Biz.page(r, questions(r.db, r.pi("project")))) {
                JsonObject o = J.pubo(q);
                JsonObject a = ans.has(J.s(q, "RECNO")) ? ans.getAsJsonObject(J.s(q, "RECNO")) : null;
                if (a != null) {
                    if (J.i(a, "CEVAP", 0) != 0) o.addProperty("CEVAP", J.i(a, "CEVAP"));
                    if (J.has(a, "ACIKLAMA")) o.addProperty("ACIKLAMA", J.s(a, "ACIKLAMA"));
                    Double v = J.d(a, "deger");
                    if (v != null) o.addProperty("deger", v);
                } else if (J.has(q, "defaultCevap")) o.addProperty("CEVAP", J.i(q, "defaultCevap"));
                qs.add(o);
            }
            return J.o("checklist", qs, "answers", J.pubs(r.db.all("checklistAnswers")));
        });
        s.on("POST", CL, r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            if (Biz.status(w) == 6) return Resp.reason(400, "work_order_closed");
            JsonObject b = r.json();
            List<JsonObject> qs = questions(r.db, r.pi("project"));
            JsonObject ans = answers(w);
            for (JsonObject q : qs) {
                String id = J.s(q, "RECNO");
                if (!b.has("CEVAP-" + id) && !b.has("deger-" + id) && !b.has("ACIKLAMA-" + id)) continue;
                Double v = J.num(J.s(b, "deger-" + id));
                int type = J.i(q, "CEVAP_GOS_TIP", 0);
                if (v != null && type != 1 && type != 2) {
                    Double min = J.d(q, "MIN_DEGER"), max = J.d(q, "MAX_DEGER");
                    if ((min != null && v < min) || (max != null && v > max)) return Resp.reason(400, "value_out_of_range:" + J.s(q, "SORU_NO", id));
                }
                ans.add(id, J.o("CEVAP", J.i(b, "CEVAP-" + id, 0), "deger", J.s(b, "deger-" + id), "ACIKLAMA", J.s(b, "ACIKLAMA-" + id),
                        "CEVAP_GOS_TIP", J.s(b, "CEVAP_GOS_TIP-" + id)));
            }
            return J.o("success", true, "unanswered", String.join(",", unanswered(r.db, w)));
        });
        s.on("GET", CL + "/question/{question}", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonArray out = new JsonArray();
            out.add(J.o("count", checklistFiles(r, w, r.pi("question"))));
            return out;
        });
        s.on("POST", CL + "/question/{question}/photo", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            Part f = r.part("file");
            if (f == null || f.data.length == 0) return Resp.reason(400, "no_file");
            String name = r.partText("filename");
            Upload u = r.srv.store(name == null || name.isBlank() ? f.filename : name, f.contentType, "checklist", J.i(w, "RECNO"),
                    String.valueOf(r.pi("question")), r.username(), f.data);
            return J.o("success", true, "url", u.url(r), "count", checklistFiles(r, w, r.pi("question")));
        });
    }

    // ---------------------------------------------------------------- counters

    static List<JsonObject> counterDefs(Db db, JsonObject w) {
        String device = deviceOf(db, w);
        return db.where("counterDefinitions", c -> device != null && device.equals(J.s(c, "_device")));
    }

    static void counters(ApiServer s) {
        s.on("GET", WO + "/{recno}/counters-new", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject p = Biz.product(r.db, J.i(w, "MAKINA_PARK_NO"));
            JsonObject last = p != null && p.has("_counters") ? p.getAsJsonObject("_counters") : new JsonObject();
            JsonObject mine = WorkOrderRoutes.counterValues(w);
            JsonArray out = new JsonArray();
            boolean test = false;
            for (JsonObject c : counterDefs(r.db, w)) {
                String f = J.s(c, "fieldValue"), t = J.s(c, "fieldTest");
                test |= t != null;
                out.add(J.o("fieldValue", f, "fieldTest", t, "name", J.s(c, "name"),
                        "value", J.s(mine, f, J.s(last, f)), "testValue", t == null ? null : J.s(mine, t, J.s(last, t))));
            }
            return J.o("counters", out, "testCounters", test && J.b(r.db.settings(), "testCounters"));
        });
        s.on("PUT", WO + "/{recno}/counters", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject b = r.json();
            JsonObject p = Biz.product(r.db, J.i(w, "MAKINA_PARK_NO"));
            JsonObject last = p != null && p.has("_counters") ? p.getAsJsonObject("_counters") : new JsonObject();
            for (JsonObject c : counterDefs(r.db, w)) {
                String f = J.s(c, "fieldValue");
                Double v = J.num(J.s(b, f)), before = J.num(J.s(last, f));
                if (v != null && before != null && v < before)
                    return Resp.json(400, J.o("success", false, "counter", J.s(c, "name"), "minValue", before));
            }
            JsonObject mine = WorkOrderRoutes.counterValues(w);
            for (Map.Entry<String, com.google.gson.JsonElement> e : b.entrySet())
                if (!e.getValue().isJsonNull()) mine.add(e.getKey(), e.getValue());
            return J.o("success", true);
        });
    }

    // ---------------------------------------------------------------- defects

    static JsonObject defectOut(JsonObject d) {
        return J.o("RECNO", J.i(d, "RECNO"), "ARIZA_NO", J.i(d, "ARIZA_NO"), "ARIZA_ADI", J.s(d, "ARIZA_ADI"), "ARIZA_TIPI", J.s(d, "ARIZA_TIPI"));
    }

    static void defects(ApiServer s) {
        s.on("GET", WO + "/{recno}/defects", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonArray out = new JsonArray();
            for (JsonObject d : J.objs(J.a(w, "_defects"))) out.add(defectOut(d));
            return J.o("defects", out);
        });
        s.on("GET", WO + "/{recno}/defects/reported", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonArray out = new JsonArray();
            int i = 0;
            for (com.google.gson.JsonElement e : J.a(w, "_reportedDefects")) {
                JsonObject d = r.db.find("defects", "ARIZA_NO", e);
                if (d != null) out.add(J.o("RECNO", J.i(w, "RECNO") * 100 + (++i), "ARIZA_NO", J.i(d, "ARIZA_NO"), "ARIZA_ADI", J.s(d, "ARIZA_ADI"), "ARIZA_TIPI", "Bildirilen"));
            }
            return J.o("defects", out);
        });
        s.on("GET", WO + "/{recno}/defects/detected", r -> {
            Biz.wo(r, r.pi("recno"));
            String device = r.q("device", ""), q = r.q("search", "");
            Integer parent = r.qi("defect");
            List<JsonObject> l = r.db.where("detectedDefects", d -> (device.isEmpty() || !J.has(d, "_device") || device.equals(J.s(d, "_device")))
                    && J.contains(J.s(d, "ARIZA_ADI"), q) && (parent == null || parent == -1 || J.same(d.get("_parent"), parent)));
            JsonArray out = new JsonArray();
            for (JsonObject d : Biz.page(r, l)) out.add(defectOut(d));
            return J.o("defects", out);
        });
        s.on("POST", WO + "/{recno}/defects", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject b = r.json();
            JsonObject cat = null;
            for (JsonObject d : r.db.all("detectedDefects"))
                if (J.same(d.get("ARIZA_NO"), J.i(b, "defectNo")) && (cat == null || J.s(b, "defectType", "").equals(J.s(d, "ARIZA_ADI")))) cat = d;
            if (cat == null) return Resp.reason(404, "defect_not_found");
            for (JsonObject d : J.objs(J.a(w, "_defects"))) if (J.same(d.get("ARIZA_NO"), cat.get("ARIZA_NO"))) return Resp.reason(400, "defect_exists");
            JsonObject d = J.o("RECNO", r.db.next("woDefects"), "ARIZA_NO", J.i(cat, "ARIZA_NO"), "ARIZA_ADI", J.s(cat, "ARIZA_ADI"),
                    "ARIZA_TIPI", J.s(cat, "ARIZA_TIPI"), "_reported", J.i(b, "reportedDefectRecno"), "_user", r.username());
            J.a(w, "_defects").add(d);
            return Resp.json(201, J.o("success", true, "defect", defectOut(d)));
        });
        s.on("DELETE", WO + "/{recno}/defects/{defect}", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            int id = r.pi("defect");
            for (JsonObject d : J.objs(J.a(w, "_defects")))
                if (J.i(d, "RECNO", -1) == id) {
                    Db.removeFrom(J.a(w, "_defects"), d);
                    return J.o("success", true);
                }
            throw new HttpError(404, "defect_not_found");
        });
    }
}
