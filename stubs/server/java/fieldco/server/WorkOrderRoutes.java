package fieldco.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import fieldco.server.ApiServer.Upload;
import fieldco.server.Http.HttpError;
import fieldco.server.Http.Part;
import fieldco.server.Http.Req;
import fieldco.server.Http.Resp;

/** Work orders: lists, detail, status flow, notes, files, signature, report, calls, payment. */
final class WorkOrderRoutes {
    private WorkOrderRoutes() {}

    static final String WO = "/api/work-orders";

    static void register(ApiServer s) {
        lists(s);
        detail(s);
        status(s);
        notesAndFiles(s);
        closing(s);
        callsAndPayment(s);
    }

    // ---------------------------------------------------------------- lists

    static void lists(ApiServer s) {
        s.on("GET", WO, r -> {
            if ("true".equals(r.q("history"))) return Biz.woList(r, history(r));
            List<JsonObject> l = new ArrayList<>(Biz.visible(r));
            int status = r.qi("status", 0);
            if (status != 0) l.removeIf(w -> Biz.status(w) != status);
            String search = r.q("search");
            if (search != null && !search.isEmpty()) {
                l.removeIf(w -> {
                    JsonObject v = Biz.woOut(r, w);
                    for (String k : new String[]{"RECNO", "ISEMRI_NO", "MUSTERI_UNVANI", "URUN_SERI_NO", "URUN_MODEL_ADI", "BILDIRILEN_ARIZA", "SERVIS_VEREN"})
                        if (J.contains(J.s(v, k), search)) return false;
                    return true;
                });
                Biz.sortBy(l, "RANDEVU_TARIHI2", false);
            } else {
                LocalDateTime date = Biz.parseDate(r.q("date"));
                LocalDate day = date == null ? LocalDate.now() : date.toLocalDate();
                boolean today = day.equals(LocalDate.now());
                // the day's jobs; today's list also carries older jobs that are still open
                l.removeIf(w -> {
                    LocalDate d = Biz.day(Biz.when(w));
                    return !(d.equals(day) || (today && d.isBefore(day) && !Biz.CLOSED.contains(Biz.status(w))));
                });
                String field = r.q("orderFields");
                if (field != null && !field.isEmpty()) Biz.sortBy(l, field, !"desc".equalsIgnoreCase(r.q("order")));
                else l.sort((a, b) -> Long.compare(Biz.when(a), Biz.when(b)));
            }
            return Biz.woList(r, Biz.page(r, l));
        });
        s.on("GET", WO + "/days", r -> {
            LocalDateTime from = Biz.parseDate(r.q("firstDate")), to = Biz.parseDate(r.q("lastDate"));
            JsonArray days = new JsonArray();
            for (JsonObject w : Biz.visible(r)) {
                LocalDate d = Biz.day(Biz.when(w));
                if (from != null && d.isBefore(from.toLocalDate())) continue;
                if (to != null && d.isAfter(to.toLocalDate())) continue;
                days.add(J.o("DATE", d.toString()));
            }
            return J.o("response", days);
        });
        s.on("GET", WO + "/status/{lang}", r -> {
            String type = r.q("type", "");
            String lang = r.p("lang").toUpperCase();
            JsonArray out = new JsonArray();
            for (JsonObject st : r.db.all("statuses")) {
                if ("forChange".equals(type) && !J.b(st, "_forChange")) continue;
                int no = J.i(st, "STATUS_NO", 0);
                out.add(J.o("STATUS_NAME", Biz.statusName(r.db, no, lang), "STATUS_NO", no, "COLOR", J.s(st, "COLOR"),
                        "CLOSE_WITHOUT_QUESTION", J.i(st, "CLOSE_WITHOUT_QUESTION", 0)));
            }
            return out;
        });
        s.on("GET", WO + "/order-fields", r -> J.o("success", true, "filters", J.pubs(r.db.all("orderFields"))));
        s.on("GET", WO + "/barcode-control", r -> J.o("isBarcodeRequired", r.db.flag("barkodluOkumaVarmi"),
                "barcodeLine", J.int0(r.db.constant("BarkodOkumadaSira")) == null ? 0 : J.int0(r.db.constant("BarkodOkumadaSira"))));
        s.on("GET", WO + "/multiple-close/{recno}", r -> J.o("workOrderCount", sameSiteOpen(r, Biz.wo(r, r.pi("recno"))).size()));
    }

    /** Other work orders of the same customer (and product when a serial or model is given). */
    static List<JsonObject> history(Req r) {
        Integer recno = r.qi("recno"), cust = r.qi("customerRecno");
        String serial = r.q("serialNo", ""), model = r.q("model", "");
        JsonObject base = recno == null ? null : r.db.find("workOrders", "RECNO", recno);
        List<JsonObject> l = r.db.where("workOrders", w -> {
            if (recno != null && J.same(w.get("RECNO"), recno)) return false;
            JsonObject c = Biz.customer(r.db, J.i(w, "MUSTERI_NO"));
            boolean sameCustomer = (c != null && J.same(c.get("RECNO"), cust)) || (base != null && J.same(w.get("MUSTERI_NO"), base.get("MUSTERI_NO")));
            if (!sameCustomer) return false;
            JsonObject p = Biz.product(r.db, J.i(w, "MAKINA_PARK_NO"));
            if (!serial.isEmpty() && (p == null || !serial.equals(J.s(p, "SERI_NO")))) return false;
            return model.isEmpty() || (p != null && model.equals(J.s(p, "MODEL_E")));
        });
        Biz.sortBy(l, "RANDEVU_TARIHI2", false);
        return l;
    }

    /** Open work orders of mine at the same customer and location (for closing together). */
    static List<JsonObject> sameSiteOpen(Req r, JsonObject wo) {
        Integer me = Biz.myPersonnel(r);
        return r.db.where("workOrders", w -> w != wo && J.same(w.get("MUSTERI_NO"), wo.get("MUSTERI_NO"))
                && J.same(w.get("MUSTERI_PER_RECNO"), wo.get("MUSTERI_PER_RECNO")) && !Biz.CLOSED.contains(Biz.status(w))
                && (me == null || Biz.providers(w).contains(me)));
    }

    // ---------------------------------------------------------------- detail

    static void detail(ApiServer s) {
        s.on("GET", WO + "/{recno}", r -> Biz.woOut(r, Biz.wo(r, r.pi("recno"))));
        s.on("GET", WO + "/{recno}/buttons-v3", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonArray b = new JsonArray();
            b.add(J.o("text", "note", "count", filesOf(r, w).size()));
            b.add(J.o("text", "lineItem", "count", Biz.lines(w).size()));
            b.add(J.o("text", "invoice", "count", J.b(w, "_paymentOurs") ? 1 : 0));
            if (J.has(w, "proje")) b.add(J.o("text", "checklist", "count", LineRoutes.checklistFilled(r.db, w) ? 1 : 0));
            b.add(J.o("text", "history", "count", history(withQuery(r, w)).size()));
            if (!LineRoutes.counterDefs(r.db, w).isEmpty()) b.add(J.o("text", "counter", "count", 0));
            if (r.db.flag("detectedDefect")) b.add(J.o("text", "defect", "count", J.a(w, "_defects").size()));
            b.add(J.o("text", "call", "count", J.a(w, "_calls").size()));
            return b;
        });
        s.on("GET", WO + "/{recno}/started", r -> J.o("started", Biz.started(Biz.wo(r, r.pi("recno")))));
        s.on("GET", WO + "/{recno}/line-item-control", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            if (!Biz.started(w)) return Resp.json(405, J.o("reason", "not_started"));
            JsonObject p = Biz.product(r.db, J.i(w, "MAKINA_PARK_NO"));
            if (p != null && (!J.has(p, "GARANTI_BAS_TAR") || J.s(p, "GARANTI_BAS_TAR").isEmpty())) return Resp.json(405, J.o("reason", "no_warranty_date"));
            if (p != null && J.s(p, "SERI_NO", "").contains("DEGISTIR")) return Resp.json(405, J.o("reason", "confirm_serial_no"));
            return J.o("reason", (String) null);
        });
        s.on("GET", WO + "/{recno}/logs", r -> logs(r));
        s.on("POST", WO + "/{recno}/logs", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            List<JsonObject> in = J.objs(J.a(r.json(), "logs"));
            in.sort((a, b) -> Long.compare(J.l(a, "datetime") == null ? 0 : J.l(a, "datetime"), J.l(b, "datetime") == null ? 0 : J.l(b, "datetime")));
            for (JsonObject l : in) {
                Integer no = J.i(l, "statusNo");
                if (no == null) return Resp.reason(400, "status_required");
                // a log it already holds (same status, time and user; seed logs name no user) is not added again
                if (J.objs(J.a(w, "_logs")).stream().anyMatch(h -> J.same(h.get("statusNo"), no) && J.same(h.get("datetime"), l.get("datetime"))
                        && (!J.has(h, "_user") || J.same(h.get("_user"), r.username())))) continue;
                J.a(w, "_logs").add(J.o("statusName", Biz.statusName(r.db, no, "TR"), "statusNo", no, "datetime", J.l(l, "datetime"), "_user", r.username()));
                w.addProperty("SERVIS_DURUMU", no);
            }
            return J.o("success", true, "count", in.size());
        });
        s.on("PUT", WO + "/{recno}/offline/enable", r -> { Biz.wo(r, r.pi("recno")).addProperty("_offline", true); return J.o("success", true); });
        s.on("PUT", WO + "/{recno}/offline/disable", r -> { Biz.wo(r, r.pi("recno")).addProperty("_offline", false); return J.o("success", true); });
        s.on("PUT", WO + "/{recno}/change-product", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject p = Biz.product(r.db, J.i(r.json(), "deviceParkNo"));
            if (p == null) return Resp.reason(404, "product_not_found");
            if (!J.same(p.get("_customerNo"), w.get("MUSTERI_NO"))) return Resp.reason(400, "product_of_other_customer");
            w.addProperty("MAKINA_PARK_NO", J.i(p, "MAKINA_PARK_NO"));
            return J.o("success", true);
        });
        s.on("PUT", WO + "/{recno}/service-provider", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonArray ids = new JsonArray();
            for (String n : J.s(r.json(), "name", "").split(",")) {
                if (n.isBlank()) continue;
                JsonObject p = null;
                for (JsonObject x : r.db.all("personnel")) if (n.trim().equalsIgnoreCase(J.s(x, "ADISOYADI"))) p = x;
                if (p == null) return Resp.reason(400, "unknown_personnel");
                ids.add(J.i(p, "RECNO"));
            }
            w.add("_personnel", ids);
            return J.o("success", true);
        });
        s.on("PUT", WO + "/service-provider", r -> {
            Integer recno = J.int0(J.s(r.json(), "recno"));
            JsonObject w = recno == null ? null : r.db.find("workOrders", "RECNO", recno);
            if (w == null) return Resp.reason(400, "recno_not_matched");
            Integer me = Biz.myPersonnel(r);
            if (me == null) return Resp.reason(400, "no_personnel");
            JsonArray ids = new JsonArray();
            ids.add(me);
            w.add("_personnel", ids);
            JsonArray list = new JsonArray();
            list.add(Biz.woOut(r, w));
            return J.o("success", true, "workOrder", list);
        });
        s.on("PUT", WO + "/{recno}/save-barcode", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            String barcode = J.s(r.json(), "barcode", "").trim();
            if (barcode.isEmpty()) return Resp.reason(400, "Barkod boş olamaz");
            JsonObject p = Biz.product(r.db, J.i(w, "MAKINA_PARK_NO"));
            if (p == null) return Resp.reason(400, "İş emrinde ürün yok");
            JsonObject other = r.db.find("products", "SERI_NO", barcode);
            if (other != null && other != p) return Resp.reason(400, "Bu seri numarası başka bir ürüne kayıtlı");
            p.addProperty("SERI_NO", barcode);
            return J.o("reason", (String) null, "success", true);
        });
        s.on("POST", WO + "/serialNo", r -> {
            JsonObject b = r.json();
            String serial = J.s(b, "serialNo", "").trim();
            Integer recno = J.i(b, "recno");
            if (recno != null) {
                JsonObject w = Biz.wo(r, recno);
                return J.o("success", true, "action", "navigate_to_detail", "workOrder", Biz.woOut(r, w));
            }
            JsonObject p = r.db.find("products", "SERI_NO", serial);
            if (p == null) return Resp.json(404, J.o("success", false, "reason", "product_not_found"));
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject w : Biz.visible(r))
                if (J.same(w.get("MAKINA_PARK_NO"), p.get("MAKINA_PARK_NO")) && !Biz.CLOSED.contains(Biz.status(w))) open.add(w);
            if (open.size() == 1) return J.o("success", true, "action", "navigate_to_detail", "workOrder", Biz.woOut(r, open.get(0)));
            if (open.size() > 1) return J.o("success", true, "action", "select_work_order", "workOrders", Biz.woList(r, open));
            JsonObject c = Biz.customer(r.db, J.i(p, "_customerNo"));
            JsonObject loc = Biz.location(r.db, J.i(p, "MUSTERI_PER_RECNO"));
            return J.o("success", true, "action", "create_work_order", "customerNo", J.i(p, "_customerNo"),
                    "customerRecno", c == null ? null : J.i(c, "RECNO"), "product", CustomerRoutes.productOut(p),
                    "location", loc == null ? null : J.pubo(loc));
        });
        s.on("GET", WO + "/{recno}/photo-desc", r -> {
            Biz.wo(r, r.pi("recno"));
            return J.o("description", J.s(r.db.settings(), "photoDescription", ""));
        });
    }

    static Req withQuery(Req r, JsonObject w) {
        Req q = new Req();
        q.db = r.db;
        q.srv = r.srv;
        q.user = r.user;
        q.headers = r.headers;
        q.q.put("recno", J.s(w, "RECNO"));
        JsonObject c = Biz.customer(r.db, J.i(w, "MUSTERI_NO"));
        if (c != null) q.q.put("customerRecno", J.s(c, "RECNO"));
        return q;
    }

    static JsonObject logs(Req r) {
        JsonObject w = Biz.wo(r, r.pi("recno"));
        JsonArray out = new JsonArray();
        for (JsonObject l : J.objs(J.a(w, "_logs")))
            out.add(J.o("statusName", Biz.statusName(r.db, J.i(l, "statusNo", 0), r.lang()), "statusNo", J.i(l, "statusNo"), "datetime", J.l(l, "datetime")));
        return J.o("logs", out);
    }

    // ---------------------------------------------------------------- status flow

    static void status(ApiServer s) {
        s.on("PUT", WO + "/{recno}/status/{status}", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            int st = r.pi("status");
            if (r.db.find("statuses", "STATUS_NO", st) == null) return Resp.reason(400, "unknown_status");
            int current = Biz.status(w);
            if (current == 6 && st != 6) return Resp.reason(400, "work_order_closed");
            JsonObject b = r.json();
            if (st == 9) {
                Integer me = Biz.myPersonnel(r);
                for (JsonObject o : r.db.all("workOrders"))
                    if (o != w && Biz.status(o) == 9 && me != null && Biz.providers(o).contains(me)) return Resp.reason(400, "other_jobs");
            }
            if (st == 7 || st == -8) {
                String desc = J.s(b, "description", "");
                if (r.db.flag("mobil_iptal_ac\u0131klama_zorunlu") && desc.isBlank()) return Resp.reason(400, "description_required");
                w.addProperty("_cancelDescription", desc);
            }
            if (st == 6) {
                if (current == 6) return Resp.reason(400, "work_order_closed");
                double distance = J.num(r.q("distance")) == null ? 0 : J.num(r.q("distance"));
                double cost = J.num(r.q("cost")) == null ? 0 : J.num(r.q("cost"));
                w.addProperty("_distance", distance);
                w.addProperty("_roadCost", cost);
                w.addProperty("_roadCostInWarranty", "true".equals(r.q("isRoadCostInWarranty")));
                if (J.has(b, "email")) w.addProperty("_alternateEmail", J.s(b, "email"));
                if (r.q("fromOffline") != null) w.addProperty("_closedOffline", true);
                w.addProperty("SERVIS_BIT_TAR", String.valueOf(System.currentTimeMillis()));
                if ("yes".equals(r.q("multipleClose"))) {
                    for (JsonObject o : sameSiteOpen(r, w)) {
                        Biz.setStatus(r, o, 6);
                        o.addProperty("SERVIS_BIT_TAR", String.valueOf(System.currentTimeMillis()));
                        o.addProperty("_closedWith", J.i(w, "RECNO"));
                    }
                }
            }
            if (r.q("coordinates") != null) w.addProperty("_lastCoordinates", r.q("coordinates"));
            Biz.setStatus(r, w, st);
            return J.o("success", true, "status", st, "statusName", Biz.statusName(r.db, st, r.lang()));
        });
        s.on("PUT", WO + "/reopen/{recno}", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            if (Biz.status(w) != 6) return Resp.reason(400, "not_closed");
            w.remove("SERVIS_BIT_TAR");
            Biz.setStatus(r, w, J.i(r.db.settings(), "reopenStatus", 0));
            return J.o("success", true);
        });
        s.on("GET", WO + "/{recno}/close/{type}", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            String reason = closeProblem(r, w);
            if (reason == null) return J.o("success", true);
            JsonObject e = J.o("success", false, "reason", reason);
            if ("control_list".equals(reason)) e.addProperty("unansweredQuestions", String.join(", ", LineRoutes.unanswered(r.db, w)));
            return Resp.json(400, e);
        });
    }

    /** The first reason the work order cannot be closed yet, or null. */
    static String closeProblem(Req r, JsonObject w) {
        JsonObject st = r.db.find("statuses", "STATUS_NO", Biz.status(w));
        if (st != null && J.i(st, "CLOSE_WITHOUT_QUESTION", 0) == 1) return null;
        boolean cancelCheck = "7".equals(r.q("status"));
        boolean startedOrCancelled = Biz.status(w) == 0;
        for (JsonObject l : J.objs(J.a(w, "_logs"))) { int n = J.i(l, "statusNo", 0); if (n == 9 || n == 7) startedOrCancelled = true; }
        String note = J.s(w, "YAPILANLAR_M", "");
        if (cancelCheck) return note.isBlank() ? "no_enough_notes" : null;
        if (!startedOrCancelled) return "not_started";
        if (note.isBlank()) return "no_notes";
        if (r.db.flag("maliyet_kalemi") && Biz.lines(w).isEmpty()) return "no_line_items";
        if (J.has(w, "proje")) {
            if (!LineRoutes.unanswered(r.db, w).isEmpty()) return "control_list";
        } else if (r.db.flag("isCountersRequired")) {
            for (JsonObject c : LineRoutes.counterDefs(r.db, w))
                if (J.s(counterValues(w), J.s(c, "fieldValue"), "").isBlank()) return "counter";
        }
        if (r.db.flag("detectedDefect") && J.b(w, "_defectRequired") && J.a(w, "_defects").size() == 0) return "no_detected_defect";
        int files = J.i(w, "_requiredFiles", 0);
        if (files > 0 && filesOf(r, w).size() < files) return "no_enough_file";
        return null;
    }

    static JsonObject counterValues(JsonObject w) {
        if (!w.has("_counterValueMap")) w.add("_counterValueMap", new JsonObject());
        return w.getAsJsonObject("_counterValueMap");
    }

    // ---------------------------------------------------------------- notes and files

    static List<Upload> filesOf(Req r, JsonObject w) {
        int recno = J.i(w, "RECNO", 0);
        List<Upload> l = new ArrayList<>();
        for (Upload u : r.srv.uploads.values()) if ("note".equals(u.kind) && u.ref == recno) l.add(u);
        l.sort((a, b) -> Long.compare(a.time, b.time));
        return l;
    }

    static void notesAndFiles(ApiServer s) {
        s.on("GET", WO + "/{recno}/notes", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonArray out = new JsonArray();
            if (J.has(w, "YAPILANLAR_M")) out.add(J.o("YAPILANLAR_M", J.s(w, "YAPILANLAR_M")));
            return out;
        });
        s.on("POST", WO + "/{recno}/notes", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            String note = J.s(r.json(), "note");
            if (note == null) return Resp.reason(400, "note_required");
            if (r.db.flag("notIcinBaslangic") && !Biz.started(w) && !J.b(w, "_closedOffline") && !J.b(w, "_offline")) return Resp.reason(400, "not_started");
            w.addProperty("YAPILANLAR_M", note);
            return J.o("success", true);
        });
        s.on("GET", WO + "/{recno}/prepared-notes", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject p = Biz.product(r.db, J.i(w, "MAKINA_PARK_NO"));
            String device = p == null ? null : J.s(p, "CIHAZ");
            return J.pubs(r.db.where("preparedNotes", n -> !J.has(n, "_device") || (device != null && device.equals(J.s(n, "_device")))));
        });
        s.on("GET", WO + "/{recno}/files", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonArray out = new JsonArray();
            for (Upload u : filesOf(r, w)) out.add(J.o("FILEURL", u.url(r), "FILENAME", u.name, "ACIKLAMA", u.description));
            return out;
        });
        s.on("POST", WO + "/{recno}/notes/upload", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            Part f = r.part("file");
            if (f == null || f.data.length == 0) return Resp.reason(400, "no_file");
            String name = r.partText("filename");
            if (name == null || name.isBlank()) name = f.filename;
            Upload u = r.srv.store(name, f.contentType, "note", J.i(w, "RECNO"), r.partText("description") == null ? "" : r.partText("description"), r.username(), f.data);
            return J.o("success", true, "FILEURL", u.url(r), "FILENAME", u.name);
        });
        s.on("DELETE", WO + "/{recno}/files", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            String name = r.q("filename", "");
            for (Upload u : filesOf(r, w))
                if (u.name.equals(name)) {
                    if (!Biz.manager(r) && u.owner != null && !u.owner.equals(r.username())) return Resp.reason(401, "not_allowed");
                    r.srv.uploads.remove(u.id);
                    return J.o("success", true);
                }
            throw new HttpError(404, "file_not_found");
        });
        s.on("POST", WO + "/{recno}/sign", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            Part f = r.part("sign");
            if (f == null || f.data.length == 0) return Resp.reason(400, "no_signature");
            Upload u = r.srv.store(f.filename == null ? J.s(w, "RECNO") + "_sign.png" : f.filename, f.contentType, "sign", J.i(w, "RECNO"), "", r.username(), f.data);
            w.addProperty("_sign", u.id);
            w.addProperty("_signedBy", r.partText("customerName") == null ? "" : r.partText("customerName"));
            w.addProperty("_signPhone", r.partText("phoneNumber") == null ? "" : r.partText("phoneNumber"));
            return J.o("success", true, "url", u.url(r));
        });
        s.on("POST", "/api/customers/work-order/{recno}/upload", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            int n = 0;
            for (Part p : r.parts())
                if (p.filename != null && p.data.length > 0) {
                    r.srv.store(p.filename, p.contentType, "note", J.i(w, "RECNO"), "", r.username(), p.data);
                    n++;
                }
            if (n == 0) return Resp.reason(400, "no_file");
            return J.o("success", true, "count", n);
        });
    }

    // ---------------------------------------------------------------- closing documents

    static void closing(ApiServer s) {
        s.on("GET", WO + "/{recno}/calculate-road/{x}/{y}", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            Double x = J.num(r.p("x")), y = J.num(r.p("y"));
            double[] g = Biz.geo(Biz.geoOf(r.db, w));
            if (x == null || y == null || g == null) return Resp.reason(400, "location_unknown");
            double distance = Math.round(Biz.km(x, y, g[0], g[1]) * 2 * 10) / 10.0; // there and back
            double cost = J.round2(distance * J.d(r.db.settings(), "kmPrice", 0));
            return J.o("distance", distance, "cost", cost);
        });
        s.on("GET", WO + "/{recno}/report", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject f = fiche(r, w);
            List<String> lines = new ArrayList<>();
            lines.add("Is emri: " + J.s(w, "RECNO") + "   Durum: " + Biz.statusName(r.db, Biz.status(w), "TR"));
            lines.add("Musteri: " + J.s(f, "MUSTERI_UNVANI", "") + " - " + J.s(f, "MUSTERI_ADRES", ""));
            lines.add("Urun: " + J.s(f, "URUN_MODEL_ADI", "") + "  Seri no: " + J.s(f, "URUN_SERI_NO", ""));
            lines.add("Servis veren: " + J.s(f, "SERVIS_VEREN", ""));
            lines.add("Yapilanlar: " + J.s(f, "YAPILANLAR", ""));
            lines.add("");
            for (JsonObject d : J.objs(J.a(f, "detail")))
                lines.add(String.format("%-40s %6s x %10s = %10s %s (%s)", J.s(d, "ISLEM_ACIKLAMA"), J.s(d, "MIKTAR"), J.s(d, "BIRIM_FIYAT"),
                        J.s(d, "TUTAR"), J.s(d, "DOVIZ_TIP"), J.s(d, "SATIS_TIPI_ADI")));
            lines.add("");
            lines.add("Toplam: " + J.s(f, "TOPLAM") + "   KDV: " + J.s(f, "KDV_TOP") + "   Genel toplam: " + J.s(f, "GENEL_TOPLAM"));
            if (J.has(w, "_roadCost")) lines.add("Yol: " + J.s(w, "_distance") + " km, " + J.s(w, "_roadCost"));
            if (J.has(w, "_signedBy")) lines.add("Imza: " + J.s(w, "_signedBy"));
            return Resp.bytes("application/pdf", Http.pdf("Servis formu " + J.s(w, "RECNO"), lines));
        });
        s.on("GET", WO + "/{recno}/get-fiche-info", r -> {
            JsonArray out = new JsonArray();
            out.add(fiche(r, Biz.wo(r, r.pi("recno"))));
            return out;
        });
    }

    static JsonObject fiche(Req r, JsonObject w) {
        JsonObject v = Biz.woOut(r, w);
        JsonObject tot = Biz.totals(r.db, w);
        JsonObject c = Biz.customer(r.db, J.i(w, "MUSTERI_NO"));
        JsonObject p = Biz.product(r.db, J.i(w, "MAKINA_PARK_NO"));
        JsonObject company = r.db.settings().has("company") ? r.db.settings().getAsJsonObject("company") : new JsonObject();
        JsonArray detail = new JsonArray();
        for (JsonObject l : Biz.lines(w))
            detail.add(J.o("ISLEM_ACIKLAMA", J.s(l, "ISLEM_ACIKLAMA"), "TUTAR", J.s(l, "TUTAR"), "SATIS_TIPI_ADI", J.s(l, "SATIS_TIPI"),
                    "BIRIM_FIYAT", J.s(l, "_unitPrice", J.s(l, "TUTAR")), "MIKTAR", J.s(l, "MIKTAR", "1"), "DOVIZ_TIP", J.s(l, "DOVIZ_TIP")));
        double total = J.d(tot, "total", 0), grand = J.d(tot, "totalPrice", 0);
        return J.o("RECNO", J.i(w, "RECNO"), "SERVIS_TURU_ADI", J.s(v, "SERVIS_TURU_ADI"), "SERVIS_ADI", J.s(company, "name"),
                "SERVIS_TEL", J.s(company, "phone"), "SERVIS_EMAIL", J.s(company, "email"), "MUSTERI_UNVANI", J.s(v, "MUSTERI_UNVANI"),
                "MUSTERI_ADRES", J.s(v, "MUSTERI_ADRES1"), "MUSTERI_ILCE", c == null ? null : J.s(c, "_district"),
                "MUSTERI_IL", c == null ? null : J.s(c, "_province"), "MUSTERI_TEL", J.s(v, "MUSTERI_TEL"), "MUSTERI_CEP", J.s(v, "MUSTERI_CEP"),
                "MUSTERI_EMAIL", c == null ? null : J.s(c, "MUSTERI_EMAIL"),
                "SERVIS_BAS_TAR", J.has(w, "_startedAt") ? Biz.fmt(J.l(w, "_startedAt"), "dd.MM.yyyy HH:mm") : null,
                "SERVIS_BIT_TAR", J.has(w, "SERVIS_BIT_TAR") ? Biz.fmt(J.l(w, "SERVIS_BIT_TAR"), "dd.MM.yyyy HH:mm") : null,
                "URUN_CIHAZ_ADI", J.s(v, "URUN_CIHAZ_ADI"), "URUN_MARKA_ADI", p == null ? null : J.s(p, "MARKA"),
                "URUN_MODEL", J.s(v, "URUN_MODEL"), "URUN_MODEL_ADI", J.s(v, "URUN_MODEL_ADI"), "URUN_SERI_NO", J.s(v, "URUN_SERI_NO"),
                "TOPLAM", String.format(java.util.Locale.ROOT, "%.2f", total), "GENEL_TOPLAM", String.format(java.util.Locale.ROOT, "%.2f", grand),
                "KDV_TOP", String.format(java.util.Locale.ROOT, "%.2f", grand - total), "YAPILANLAR", J.s(w, "YAPILANLAR_M"),
                "MUSTERI_YETKILI", J.s(v, "MUSTERI_YETKILI"), "SERVIS_VEREN", J.s(v, "SERVIS_VEREN"), "detail", detail);
    }

    // ---------------------------------------------------------------- calls, payment

    static void callsAndPayment(ApiServer s) {
        s.on("GET", WO + "/{recno}/calls", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            List<JsonObject> l = J.objs(J.a(w, "_calls"));
            l.sort((a, b) -> Long.compare(J.l(b, "date") == null ? 0 : J.l(b, "date"), J.l(a, "date") == null ? 0 : J.l(a, "date")));
            return J.pubs(l);
        });
        s.on("POST", WO + "/{recno}/calls", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject b = r.json();
            if (J.s(b, "question", "").isBlank()) return Resp.reason(400, "question_required");
            JsonObject c = J.o("id", r.db.next("calls"), "question", J.s(b, "question"), "answer", J.s(b, "answer", ""),
                    "date", System.currentTimeMillis(), "insertUser", r.username());
            J.a(w, "_calls").add(c);
            return Resp.json(201, c);
        });
        s.on("PUT", WO + "/{recno}/calls/{id}", r -> {
            JsonObject c = call(r);
            JsonObject b = r.json();
            if (J.has(b, "question")) c.addProperty("question", J.s(b, "question"));
            if (J.has(b, "answer")) c.addProperty("answer", J.s(b, "answer"));
            c.addProperty("date", System.currentTimeMillis());
            return Resp.json(201, c);
        });
        s.on("DELETE", WO + "/{recno}/calls/{id}", r -> {
            JsonObject c = call(r);
            if (!Biz.manager(r) && !J.same(c.get("insertUser"), r.username())) return Resp.reason(401, "not_allowed");
            Db.removeFrom(J.a(Biz.wo(r, r.pi("recno")), "_calls"), c);
            return J.o("success", true);
        });
        s.on("GET", WO + "/{recno}/payment-methods", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            double total = J.d(Biz.totals(r.db, w), "totalPrice", 0) + J.d(w, "_roadCost", 0);
            double paid = Biz.paid(w);
            return J.o("workOrderPrice", J.round2(total), "paidPrice", paid, "price", J.round2(Math.max(0, total - paid)),
                    "paymentMethods", J.pubs(r.db.all("paymentMethods")));
        });
        s.on("POST", WO + "/{recno}/payment", r -> {
            JsonObject w = Biz.wo(r, r.pi("recno"));
            JsonObject b = r.json();
            JsonObject m = r.db.find("paymentMethods", "no", J.i(b, "paymentMethod"));
            if (m == null) return Resp.reason(400, "unknown_payment_method");
            double total = J.d(Biz.totals(r.db, w), "totalPrice", 0) + J.d(w, "_roadCost", 0);
            double open = J.round2(total - Biz.paid(w));
            Double price = J.d(b, "price");
            if (price == null) price = open;
            if (price <= 0 || price > open + 0.001) return Resp.reason(400, "invalid_price");
            JsonObject pay = J.o("id", r.db.next("payments"), "method", J.i(m, "no"), "price", J.round2(price),
                    "currency", J.s(b, "currency"), "date", System.currentTimeMillis(), "user", r.username());
            J.a(w, "_payments").add(pay);
            return Resp.json(201, J.o("success", true, "paidPrice", Biz.paid(w), "price", J.round2(open - price)));
        });
    }

    static JsonObject call(Req r) {
        JsonObject w = Biz.wo(r, r.pi("recno"));
        int id = r.pi("id");
        for (JsonObject c : J.objs(J.a(w, "_calls"))) if (J.i(c, "id", -1) == id) return c;
        throw new HttpError(404, "call_not_found");
    }
}
