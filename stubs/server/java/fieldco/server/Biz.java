package fieldco.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import fieldco.server.Http.HttpError;
import fieldco.server.Http.Req;

/** Shared business rules: scoping, work-order views, status changes, prices and totals. */
final class Biz {
    private Biz() {}

    static final Set<String> MANAGERS = Set.of("ADMIN", "AMIR", "SUPERVISOR");
    static final Set<Integer> CLOSED = Set.of(6, 7, -8);
    static final ZoneId TZ = ZoneId.systemDefault();

    // ---------------------------------------------------------------- users and scope

    static String category(Req r) {
        return r.user == null ? "" : J.s(r.user, "KATEGORI", "");
    }

    static boolean manager(Req r) {
        return MANAGERS.contains(category(r));
    }

    static Integer myPersonnel(Req r) {
        return r.personnel == null ? null : J.i(r.personnel, "RECNO");
    }

    static String personnelName(Db db, Object recno) {
        JsonObject p = db.find("personnel", "RECNO", recno);
        return p == null ? null : J.s(p, "ADISOYADI");
    }

    static List<Integer> providers(JsonObject wo) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : J.a(wo, "_personnel")) l.add(e.getAsInt());
        return l;
    }

    /** Work orders the caller may list: managers see all, customers their own, technicians theirs. */
    static List<JsonObject> visible(Req r) {
        String cat = category(r);
        if (MANAGERS.contains(cat)) return r.db.all("workOrders");
        if ("MUSTERI".equals(cat) || "LOKASYON".equals(cat)) {
            Integer c = J.i(r.user, "_customerNo");
            return r.db.where("workOrders", w -> J.same(w.get("MUSTERI_NO"), c));
        }
        Integer me = myPersonnel(r);
        return r.db.where("workOrders", w -> me != null && providers(w).contains(me));
    }

    static JsonObject wo(Req r, int recno) {
        JsonObject w = r.db.find("workOrders", "RECNO", recno);
        if (w == null) throw new HttpError(404, "work_order_not_found");
        return w;
    }

    static JsonObject customer(Db db, Object customerNo) {
        return db.find("customers", "MUSTERI_NO", customerNo);
    }

    static JsonObject product(Db db, Object dpn) {
        return db.find("products", "MAKINA_PARK_NO", dpn);
    }

    static JsonObject location(Db db, Object recno) {
        return db.find("locations", "RECNO", recno);
    }

    // ---------------------------------------------------------------- statuses

    static String statusName(Db db, int no, String lang) {
        JsonObject s = db.find("statuses", "STATUS_NO", no);
        if (s == null) return String.valueOf(no);
        String v = J.s(s, "_name" + lang);
        return v != null ? v : J.s(s, "_nameEN", String.valueOf(no));
    }

    static int status(JsonObject wo) {
        return J.i(wo, "SERVIS_DURUMU", 0);
    }

    static boolean started(JsonObject wo) {
        if (status(wo) == 9) return true;
        for (JsonObject l : J.objs(J.a(wo, "_logs"))) if (J.i(l, "statusNo", 0) == 9) return true;
        return false;
    }

    static void setStatus(Req r, JsonObject wo, int status) {
        wo.addProperty("SERVIS_DURUMU", status);
        long now = System.currentTimeMillis();
        J.a(wo, "_logs").add(J.o("statusName", statusName(r.db, status, "TR"), "statusNo", status, "datetime", now,
                "_user", r.username()));
        if (status == 9 && !J.has(wo, "_startedAt")) wo.addProperty("_startedAt", now);
        if (CLOSED.contains(status)) wo.addProperty("_closedAt", now);
    }

    // ---------------------------------------------------------------- work order view

    /** The work order as the app's ServiceModel reads it, with customer, product and status joined in. */
    static JsonObject woOut(Req r, JsonObject wo) {
        Db db = r.db;
        JsonObject o = J.pubo(wo);
        int st = status(wo);
        o.addProperty("SERVIS_DURUMU", st);
        o.addProperty("SERVIS_DURUMU_ADI", statusName(db, st, r.lang()));
        JsonObject stRow = db.find("statuses", "STATUS_NO", st);
        if (stRow != null && J.has(stRow, "COLOR")) o.addProperty("COLOR_WEB", J.s(stRow, "COLOR"));
        List<String> names = new ArrayList<>();
        for (int p : providers(wo)) { String n = personnelName(db, p); if (n != null) names.add(n); }
        o.addProperty("SERVIS_VEREN", String.join(",", names));
        JsonObject c = customer(db, J.i(wo, "MUSTERI_NO"));
        if (c != null) {
            o.addProperty("MUSTERI_RECNO", J.i(c, "RECNO"));
            for (String k : new String[]{"MUSTERI_UNVANI", "MUSTERI_YETKILI", "MUSTERI_ADRES1", "MUSTERI_TEL", "MUSTERI_CEP"})
                if (J.has(c, k)) o.add(k, c.get(k));
            if (J.has(c, "_geo")) o.addProperty("geo_location", J.s(c, "_geo"));
        }
        JsonObject loc = location(db, J.i(wo, "MUSTERI_PER_RECNO"));
        if (loc != null) {
            o.addProperty("MUSTERI_PER", J.s(loc, "MUSTERI_PER_NO"));
            if (J.has(loc, "MUSTERI_PER_ADRES")) o.addProperty("MUSTERI_ADRES1", J.s(loc, "MUSTERI_PER_ADRES"));
            if (J.has(loc, "_geo")) o.addProperty("geo_location", J.s(loc, "_geo"));
        }
        JsonObject p = product(db, J.i(wo, "MAKINA_PARK_NO"));
        if (p != null) {
            o.addProperty("URUN_MODEL_ADI", J.s(p, "MODEL_E"));
            o.addProperty("URUN_MODEL", J.s(p, "MODEL"));
            o.addProperty("URUN_SERI_NO", J.s(p, "SERI_NO"));
            o.addProperty("URUN_CIHAZ", J.s(p, "CIHAZ_NO"));
            o.addProperty("URUN_CIHAZ_ADI", J.s(p, "CIHAZ"));
            J.put(o, "GARANTI_BAS_TAR", msText(J.s(p, "GARANTI_BAS_TAR")));
            J.put(o, "GARANTI_BIT_TAR", msText(J.s(p, "GARANTI_BIT_TAR")));
            J.put(o, "KURULUM_ACIKLAMASI", J.s(p, "KURULUM_ACIKLAMASI"));
            o.addProperty("GARANTI_TIPI", inWarranty(p) ? "Garantili" : "Garanti dışı");
            JsonObject counters = p.has("_counters") ? p.getAsJsonObject("_counters") : new JsonObject();
            for (int i = 1; i <= 6; i++) if (J.has(counters, "sayac" + i)) o.addProperty("sayac" + i, J.s(counters, "sayac" + i));
        }
        JsonObject type = db.find("serviceTypes", "TANIM_DET_NO", J.i(wo, "SERVIS_TURU"));
        if (type != null) o.addProperty("SERVIS_TURU_ADI", J.s(type, "TANIM_DET_ADI"));
        JsonObject req = db.find("requestTypes", "no", J.i(wo, "ISTEK_TIPI"));
        if (req != null) {
            o.addProperty("ISTEK_TIPI_ADI", J.s(req, "name"));
            J.put(o, "ISTEK_TIPI_DET_ADI", J.s(req, "detail"));
        }
        if (J.has(wo, "_regionNo")) o.addProperty("BOLGE", J.i(wo, "_regionNo"));
        Integer cust = J.i(wo, "MUSTERI_NO");
        int recno = J.i(wo, "RECNO", 0);
        o.addProperty("GECMIS", db.where("workOrders", w -> J.same(w.get("MUSTERI_NO"), cust) && J.i(w, "RECNO", 0) != recno).size());
        if (!J.has(o, "SERVIS_BAS_TAR")) o.addProperty("SERVIS_BAS_TAR", J.s(wo, "RANDEVU_TARIHI2", "0"));
        if (!J.has(o, "RANDEVU_TARIHI2")) o.addProperty("RANDEVU_TARIHI2", J.s(wo, "SERVIS_BAS_TAR", "0"));
        // ServiceModel declares these as text
        for (String k : new String[]{"SERVIS_BAS_TAR", "RANDEVU_TARIHI2", "RANDEVU_TARIHI3", "URUN_CIHAZ", "MUSTERI_PER"})
            if (J.has(o, k)) o.addProperty(k, J.s(o, k));
        return o;
    }

    static JsonArray woList(Req r, List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject w : l) a.add(woOut(r, w));
        return a;
    }

    static long when(JsonObject wo) {
        Long t = J.l(wo, "RANDEVU_TARIHI3");
        if (t == null) t = J.l(wo, "RANDEVU_TARIHI2");
        if (t == null) t = J.l(wo, "SERVIS_BAS_TAR");
        return t == null ? 0 : t;
    }

    static LocalDate day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(TZ).toLocalDate();
    }

    static long ms(LocalDateTime t) {
        return t.atZone(TZ).toInstant().toEpochMilli();
    }

    /** Parses the app's dates: "2024-3-5", "2024-03-05", "2024-03-05 10:30", epoch ms or seconds. */
    /** A stored date as the app's work-order model reads it: epoch milliseconds as text. */
    static String msText(String date) {
        LocalDateTime d = parseDate(date);
        return d == null ? date : String.valueOf(ms(d));
    }

    static LocalDateTime parseDate(String s) {
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        if (s.matches("\\d{9,}")) {
            long v = Long.parseLong(s);
            if (v < 100_000_000_000L) v *= 1000;
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(v), TZ);
        }
        String[] dt = s.split("[ T]");
        String[] d = dt[0].split("[-./]");
        if (d.length < 3) return null;
        try {
            int y = Integer.parseInt(d[0]), m = Integer.parseInt(d[1]), dd = Integer.parseInt(d[2]);
            if (d[2].length() == 4) { y = Integer.parseInt(d[2]); dd = Integer.parseInt(d[0]); }
            int h = 0, mi = 0;
            if (dt.length > 1) {
                String[] t = dt[1].split(":");
                h = Integer.parseInt(t[0]);
                mi = t.length > 1 ? Integer.parseInt(t[1]) : 0;
            }
            return LocalDateTime.of(y, m, dd, h, mi);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static <T> List<T> page(Req r, List<T> all) {
        int size = r.qi("limit", J.i(r.db.settings(), "pageSize", 10));
        int page = Math.max(1, r.qi("page", 1));
        int from = (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static void sortBy(List<JsonObject> l, String field, boolean asc) {
        Comparator<JsonObject> c = (a, b) -> {
            String x = J.s(a, field, ""), y = J.s(b, field, "");
            Double dx = J.num(x), dy = J.num(y);
            if (dx != null && dy != null) return Double.compare(dx, dy);
            return x.compareToIgnoreCase(y);
        };
        l.sort(asc ? c : c.reversed());
    }

    // ---------------------------------------------------------------- money

    static double rate(Db db, String currency) {
        if (currency == null || currency.isEmpty()) return 1;
        String def = db.constant("DOVIZ_TIPI");
        if (currency.equalsIgnoreCase(def == null ? "TL" : def)) return 1;
        for (JsonObject c : db.all("currencies"))
            if (currency.equalsIgnoreCase(J.s(c, "DOVIZ")) || currency.equalsIgnoreCase(J.s(c, "SIMGE")) || currency.equalsIgnoreCase(J.s(c, "TANIM_DET_ADI")))
                return J.d(c, "SATIS", 1);
        return 1;
    }

    static String currencyCode(Db db, String any) {
        if (any == null || any.isEmpty()) return db.constant("DOVIZ_TIPI") == null ? "TL" : db.constant("DOVIZ_TIPI");
        for (JsonObject c : db.all("currencies"))
            if (any.equalsIgnoreCase(J.s(c, "SIMGE")) || any.equalsIgnoreCase(J.s(c, "TANIM_DET_ADI")) || any.equalsIgnoreCase(J.s(c, "DOVIZ")))
                return J.s(c, "DOVIZ");
        return any;
    }

    static String saleTypeName(Db db, Integer no) {
        JsonObject s = db.find("saleTypes", "TANIM_DET_NO", no);
        return s == null ? String.valueOf(no) : J.s(s, "TANIM_DET_ADI");
    }

    static List<JsonObject> lines(JsonObject wo) {
        return J.objs(J.a(wo, "_lines"));
    }

    /** Line items with the subtotal of paid lines in the default currency and the total with VAT. */
    static JsonObject totals(Db db, JsonObject wo) {
        String paid = J.s(db.settings(), "paidSaleType", "Ücretli");
        double vatDefault = J.d(db.settings(), "vatRate", 18);
        double total = 0, withVat = 0;
        for (JsonObject l : lines(wo)) {
            if (!paid.equals(J.s(l, "SATIS_TIPI"))) continue;
            double v = J.round2(J.d(l, "TUTAR", 0) * rate(db, J.s(l, "DOVIZ_TIP")));
            total += v;
            withVat += v * (1 + J.d(l, "_kdv", vatDefault) / 100.0);
        }
        JsonArray items = J.pubs(lines(wo));
        // the app reads a line's amount in this list as a whole number (1.5 kg of gas comes as 2)
        for (JsonElement e : items) J.put(e.getAsJsonObject(), "MIKTAR", J.i(e.getAsJsonObject(), "MIKTAR"));
        return J.o("lineItems", items, "total", J.round2(total), "totalPrice", J.round2(withVat));
    }

    static double paid(JsonObject wo) {
        double s = 0;
        for (JsonObject p : J.objs(J.a(wo, "_payments"))) s += J.d(p, "price", 0);
        return J.round2(s);
    }

    static boolean inWarranty(JsonObject product) {
        if (product == null) return false;
        LocalDateTime end = parseDate(J.s(product, "GARANTI_BIT_TAR"));
        return end != null && !end.toLocalDate().isBefore(LocalDate.now());
    }

    /**
     * Labor price from the time spent in status 9 (from the status log): under one hour the base
     * price; past it, every full quarter hour beyond the first adds a quarter of the hourly rate.
     */
    static JsonObject laborCalc(Db db, JsonObject wo, JsonObject labor) {
        List<JsonObject> logs = J.objs(J.a(wo, "_logs"));
        long spent = 0;
        for (int i = 0; i < logs.size(); i++) {
            if (J.i(logs.get(i), "statusNo", 0) != 9) continue;
            long from = J.l(logs.get(i), "datetime");
            long to = i + 1 < logs.size() ? J.l(logs.get(i + 1), "datetime") : System.currentTimeMillis();
            spent += Math.max(0, to - from);
        }
        long minutes = spent / 60000;
        double base = J.d(labor, "ISCILIK_SAATI", 0), hourly = J.d(labor, "SAAT_UCRETI", 0);
        double price = minutes / 60 < 1 ? base : base + ((minutes - 60) / 15) * (hourly / 4.0);
        double discount = 0;
        JsonObject c = customer(db, J.i(wo, "MUSTERI_NO"));
        if (c != null) discount = J.d(c, "_laborDiscount", 0);
        return J.o("ISCILIK_RECNO", J.i(labor, "RECNO"), "ISCILIK_SAATI", base, "ISCILIK_ADI", J.s(labor, "ISCILIK_ADI"),
                "SAAT_UCRETI", hourly, "PROCESS_TIME", minutes, "TOTAL_PRICE", J.round2(price),
                "DOVIZ_TIP", J.s(labor, "DOVIZ_TIP", "TL"), "DISCOUNT", discount);
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static double[] geo(String s) {
        if (s == null) return null;
        String[] p = s.split(",");
        if (p.length != 2) return null;
        Double a = J.num(p[0]), b = J.num(p[1]);
        return a == null || b == null ? null : new double[]{a, b};
    }

    static String geoOf(Db db, JsonObject wo) {
        JsonObject loc = location(db, J.i(wo, "MUSTERI_PER_RECNO"));
        if (loc != null && J.has(loc, "_geo")) return J.s(loc, "_geo");
        JsonObject c = customer(db, J.i(wo, "MUSTERI_NO"));
        return c == null ? null : J.s(c, "_geo");
    }

    static String fmt(long ms, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochMilli(ms).atZone(TZ));
    }
}
