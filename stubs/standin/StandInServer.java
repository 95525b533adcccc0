/*
 * A stand-in for the shop API, the club (RCS) API and the Google directions API, which can't be had here.
 * One small HTTP server on 127.0.0.1 answers all three under <url>shop/, <url>club/ and <url>directions/,
 * computing every answer from the request and the data in stubs/standin/data.json (loaded afresh on each start;
 * tokens, registrations, read/deleted notifications, ratings and locations live in memory only).
 * Run: mvn -q compile exec:java -Dexec.mainClass=standin.StandInServer -Dexec.args=8080
 */
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StandInServer {

    private static final String DATA_FILE = "stubs/standin/data.json";
    private static final DateTimeFormatter DMY =
            DateTimeFormatter.ofPattern("dd/MM/uuuu").withResolverStyle(ResolverStyle.STRICT);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private interface Handler {
        Object answer(Map<String, String> p) throws Exception;
    }

    private interface MemberHandler {
        Object answer(JsonObject member, Map<String, String> p) throws Exception;
    }

    private final HttpServer http;
    private final JsonObject data;
    private final List<String> images = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, String> locations = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();

    private StandInServer(int port) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        Matcher image = Pattern.compile("image/\\w+\\.png").matcher(data.toString());
        while (image.find()) if (!images.contains(image.group())) images.add(image.group());
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start: " + e, e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The "lat,long" last sent by update_location.php for this customer id, or null. */
    public synchronized String location(String userId) {
        return locations.get(userId);
    }

    /** Whether this api_token was handed out by api/login. */
    public synchronized boolean isToken(String token) {
        return tokens.contains(token);
    }

    private int unreadCount(String customerId) {
        JsonObject c = customer(customerId);
        int unread = 0;
        if (c != null) for (JsonObject x : list(c.get("notifications"))) if ("0".equals(str(x, "status"))) unread++;
        return unread;
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server listening at " + server.url());
        Thread.currentThread().join();
    }

    // ---- plumbing ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            Map<String, String> p = parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if ("POST".equals(method) && type != null && type.startsWith("application/x-www-form-urlencoded")) {
                p.putAll(parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            }
            if ("GET".equals(method) && path.startsWith("/shop/image/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring("/shop/".length())));
                return;
            }
            Handler h = routes.get(method + " " + ("/shop/index.php".equals(path) ? "shop:" + p.get("route") : path));
            Object answer = h == null ? null : h.answer(p);
            json(ex, answer == null ? 404 : 200, answer == null ? o("status", 0, "message", "Not found") : answer);
        } catch (Exception e) {
            json(ex, 500, o("status", 0, "message", "Stand-in error: " + e));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> parse(String s) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A solid square in a colour of the image's own: the data's images in order, hues a golden ratio apart. */
    private byte[] png(String name) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int i = images.indexOf(name);
        g.setColor(Color.getHSBColor((float) ((i < 0 ? name.hashCode() : i) * 0.618034 % 1), 0.45f, 0.85f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A JSON object from key, value pairs, in order. */
    private static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String str(JsonObject j, String k) {
        return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : "";
    }

    private static double num(JsonObject j, String k) {
        return j.has(k) ? j.get(k).getAsDouble() : 0;
    }

    /** Whole numbers as longs (4850, not 4850.0). */
    private static Number n(double d) {
        return d == Math.rint(d) ? (Number) (long) d : (Number) d;
    }

    private static LocalDate date(String s) {
        try {
            return s == null ? null : LocalDate.parse(s.trim(), DMY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static List<JsonObject> list(JsonElement arr) {
        List<JsonObject> l = new ArrayList<>();
        if (arr != null && arr.isJsonArray()) for (JsonElement e : arr.getAsJsonArray()) l.add(e.getAsJsonObject());
        return l;
    }

    private static double[] latLng(String lat, String lng) {
        try {
            double a = Double.parseDouble(lat.trim()), b = Double.parseDouble(lng.trim());
            return Math.abs(a) <= 90 && Math.abs(b) <= 180 ? new double[] {a, b} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- routes ----

    private void routes() {
        // shop API (OpenCart-style index.php?route=...)
        routes.put("POST shop:api/login", p -> {
            JsonObject api = data.getAsJsonObject("api");
            if (!str(api, "username").equals(p.get("username")) || !str(api, "key").equals(p.get("key"))) {
                return o("error", o("warning", "Warning: Incorrect API username or key"));
            }
            byte[] b = new byte[16];
            random.nextBytes(b);
            StringBuilder token = new StringBuilder();
            for (byte x : b) token.append(String.format("%02x", x));
            tokens.add(token.toString());
            return o("success", o("api_token", token.toString(), "message", "Success: API session started"));
        });
        routes.put("GET shop:api/home",
                p -> o("home_banner_1", data.get("home_banner_1"), "home_banner_2", data.get("home_banner_2")));
        routes.put("GET shop:api/home/promos", p -> o("store_list", data.get("promos")));
        routes.put("GET shop:api/home/store", p -> o("store_list", data.get("stores")));
        routes.put("GET shop:api/home/social", p -> o("store_list", data.get("social")));
        routes.put("POST shop:api/customer/addCustomer", this::addCustomer);
        routes.put("GET shop:api/home/getNotificationList", p -> {
            JsonObject c = customer(p.get("customer_id"));
            List<Object> out = new ArrayList<>();
            if (c != null) {
                List<JsonObject> l = list(c.get("notifications"));
                l.sort(Comparator.comparing((JsonObject x) -> str(x, "date_added"))
                        .thenComparing(x -> Long.parseLong(str(x, "notification_id"))).reversed());
                for (JsonObject x : l) out.add(withCustomer(x, c));
            }
            return out.isEmpty() ? o("status", 0, "message", "No notifications found")
                    : o("status", 1, "message", out.size() + " notification(s) found", "data", out);
        });
        routes.put("GET shop:api/home/deleteNotification", p -> {
            JsonObject[] f = notification(p.get("notification_id"));
            if (f == null) return o("status", 0, "message", "Notification not found");
            f[0].getAsJsonArray("notifications").remove(f[1]);
            return o("status", 1, "message", "Notification deleted successfully");
        });
        routes.put("GET shop:api/home/getNotificationDetail", p -> {
            JsonObject[] f = notification(p.get("notification_id"));
            return f == null ? o("status", 0, "message", "Notification not found")
                    : o("status", 1, "message", "Notification found", "data", withCustomer(f[1], f[0]));
        });
        routes.put("GET shop:api/home/readNotification", p -> {
            JsonObject[] f = notification(p.get("notification_id"));
            if (f == null) return o("status", 0, "message", "Notification not found");
            f[1].addProperty("status", "1");
            return o("status", 1, "message", "Notification marked as read");
        });
        routes.put("GET shop:api/home/badgeCount",
                p -> o("status", 1, "badge_count", String.valueOf(unreadCount(p.get("customer_id")))));
        routes.put("GET /shop/update_location.php", p -> {
            String user = p.get("userid"), lat = p.getOrDefault("lat", ""), lng = p.getOrDefault("long", "");
            if (customer(user) == null) return o("status", "false", "message", "Unknown user id: " + user);
            if (latLng(lat, lng) == null) return o("status", "false", "message", "Invalid latitude or longitude");
            locations.put(user, lat.trim() + "," + lng.trim());
            return o("status", "true", "message", "Location updated");
        });

        // club (RCS) API
        routes.put("GET /club/GetAPPOTP", p -> member("mobile", p.get("mobile")) == null ? fail("Mobile number is not registered")
                : o("Status", true, "Password", String.format("%06d", random.nextInt(1000000)), "ErrMsg", ""));
        routes.put("GET /club/MemberPassword", p -> {
            JsonObject m = member("mobile", p.get("mobile"));
            return m == null ? fail("Mobile number is not registered")
                    : o("Status", true, "Password", str(m, "password"), "ErrMsg", "");
        });
        routes.put("POST /club/CheckLoginStatus", p -> {
            JsonObject m = member("mobile", p.get("mobile"));
            return m == null || !str(m, "password").equals(p.get("pwd")) ? fail("Invalid mobile number or password")
                    : o("Status", true, "HCode", m.get("hcode").getAsInt(), "ErrMsg", "");
        });
        club("GetMemberDetails", (m, p) -> o("Status", true, "Firstname", str(m, "firstname"), "Middlename", str(m, "middlename"),
                "Lastname", str(m, "lastname"), "Membershipno", str(m, "membershipno"), "Mobileno", str(m, "mobile"),
                "Birthshortdate", str(m, "birthdate"), "Gender", str(m, "gender"), "Graceperiod", str(m, "graceperiod"),
                "Slabtype", str(m, "slabtype"), "Slabdetails", str(m, "slabdetails")));
        club("GetShoppingAmount", (m, p) -> {
            double amt = 0, accrued = 0, redeemed = 0, added = 0;
            for (JsonObject b : list(m.get("bills"))) {
                amt += num(b, "billAmt");
                accrued += num(b, "pointsAccrued");
                redeemed += num(b, "pointsRedemed");
                added += num(b, "pointsAdded");
            }
            return o("Status", true, "ErrMsg", "", "TotalPurchaseAmt", n(amt), "TotalBonusAmt", n(accrued - redeemed),
                    "BonusAmt", n(added), "PendingBonusAmt", n(accrued - redeemed));
        });
        club("BrandWisePurchase", (m, p) -> {
            Map<String, Double> sums = new HashMap<>();
            for (JsonObject b : list(m.get("bills"))) {
                for (Map.Entry<String, JsonElement> e : b.getAsJsonObject("brands").entrySet()) {
                    sums.merge(e.getKey(), e.getValue().getAsDouble(), Double::sum);
                }
            }
            if (sums.isEmpty()) return fail("No purchases found");
            List<Map.Entry<String, Double>> l = new ArrayList<>(sums.entrySet());
            l.sort(Map.Entry.<String, Double>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Double> e : l) out.add(o("BrandName", e.getKey(), "PurchaseAmt", n(e.getValue())));
            return o("Status", true, "ErrMsg", "", "BranDetails", out);
        });
        club("GetShoppingHistory", (m, p) -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject b : newestFirst(m)) {
                List<JsonObject> rated = rated(b);
                double sum = 0;
                for (JsonObject r : rated) sum += num(r, "Rating");
                out.add(o("StoreName", str(b, "storeName"), "BillNo", str(b, "billNo"), "BillAmt", n(num(b, "billAmt")),
                        "PointsAdded", n(num(b, "pointsAdded")), "PointsAccrued", n(num(b, "pointsAccrued")),
                        "PointsRedemed", n(num(b, "pointsRedemed")),
                        "AvgRating", rated.isEmpty() ? 0 : Math.round(sum * 10 / rated.size()) / 10.0,
                        "ReviewGiven", rated.isEmpty() ? "" : String.valueOf(rated.size()),
                        "ShopCode", str(b, "shopCode"), "BillDate", str(b, "billDate")));
            }
            return out.isEmpty() ? fail("No purchase history found") : o("Status", true, "ErrMsg", "", "ShopHistory", out);
        });
        club("AppLastBillRating", (m, p) -> {
            for (JsonObject b : newestFirst(m)) if (rated(b).isEmpty()) return billRating(b);
            return fail("No bill pending for rating");
        });
        club("AppBillWiseRating", (m, p) -> {
            JsonObject b = bill(list(m.get("bills")), p.get("BillNo"), p.get("ShopCode"));
            return b == null ? fail("Bill not found") : billRating(b);
        });
        routes.put("POST /club/AppReceiveBillWiseRating", p -> {
            JsonObject in;
            try {
                in = JsonParser.parseString(p.getOrDefault("jsonstr", "")).getAsJsonObject();
            } catch (RuntimeException e) {
                return o("message", "Invalid jsonstr");
            }
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject m : list(data.get("members"))) all.addAll(list(m.get("bills")));
            JsonObject b = bill(all, str(in, "BillNo"), str(in, "ShopCode"));
            if (b == null) return o("message", "Bill not found");
            Set<String> codes = new HashSet<>();
            for (JsonObject q : list(data.get("questions"))) codes.add(str(q, "QuestionCode"));
            JsonArray kept = new JsonArray();
            for (JsonObject q : list(in.get("QuestionDetails"))) {
                if (codes.contains(str(q, "QuestionCode")) && num(q, "Rating") > 0) {
                    JsonObject r = new JsonObject();
                    r.addProperty("QuestionCode", str(q, "QuestionCode"));
                    r.addProperty("Rating", (int) Math.round(num(q, "Rating")));
                    kept.add(r);
                }
            }
            if (kept.size() == 0) return o("message", "Please rate at least one question");
            JsonObject ratings = new JsonObject();
            ratings.addProperty("feedback", str(in, "FeedBack").trim());
            ratings.add("questions", kept);
            b.add("ratings", ratings);
            return o("message", "Feedback submitted successfully");
        });
        club("CustomerLedger", this::ledger);

        // Google directions API
        routes.put("GET /directions/maps/api/directions/json", StandInServer::directions);
    }

    /** A club route for the member named by the hcode parameter. */
    private void club(String name, MemberHandler h) {
        routes.put("GET /club/" + name, p -> {
            JsonObject m = member("hcode", p.get("hcode"));
            return m == null ? fail("Member not found") : h.answer(m, p);
        });
    }

    /** A straight route in 8 equal steps, its length by the haversine formula. */
    private static Object directions(Map<String, String> p) {
        // Unlike the Google Directions API, which also accepts addresses and place ids, only a
        // "lat,lng" pair is read for origin and destination; every other parameter, the key and
        // language among them, is ignored.
        String[] a = p.getOrDefault("origin", "").split(","), b = p.getOrDefault("destination", "").split(",");
        double[] from = a.length == 2 ? latLng(a[0], a[1]) : null, to = b.length == 2 ? latLng(b[0], b[1]) : null;
        // An origin or destination that is not two in-range numbers gives INVALID_REQUEST here,
        // where the real service would try to look it up as an address.
        if (from == null || to == null) return o("status", "INVALID_REQUEST", "routes", new ArrayList<>());
        StringBuilder line = new StringBuilder();
        long prevLat = 0, prevLng = 0;
        // Where the real service traces roads, this polyline is nine points on the straight line,
        // at i/8 of the way for i from 0 to 8. Each point is rounded to 1e-5 degrees and written
        // as its difference from the one before, so point 0 is the origin and point 8 the
        // destination.
        for (int i = 0; i <= 8; i++) {
            long lat = Math.round((from[0] + (to[0] - from[0]) * i / 8) * 1e5);
            long lng = Math.round((from[1] + (to[1] - from[1]) * i / 8) * 1e5);
            encode(lat - prevLat, line);
            encode(lng - prevLng, line);
            prevLat = lat;
            prevLng = lng;
        }
        double dLat = Math.toRadians(to[0] - from[0]), dLng = Math.toRadians(to[1] - from[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0])) * Math.pow(Math.sin(dLng / 2), 2);
        // The length is the great-circle distance on a sphere of radius 6371 km, not the driving
        // distance the real service gives; the min(1, ...) keeps asin's argument in range against
        // rounding. From 12.9716, 77.5946 to 12.9299, 77.5826 it comes to about 4816 m.
        int metres = (int) Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
        // The text always uses metres below 1000 and otherwise one decimal of kilometres with a
        // dot, where the real service localises it by its language parameter; 4816 m reads "4.8
        // km".
        String text = metres < 1000 ? metres + " m" : String.format(Locale.US, "%.1f km", metres / 1000.0);
        // Of a real answer's fields, only overview_polyline.points and the first leg's distance
        // are filled in: there is a single route, and its one leg has no duration, addresses or
        // steps.
        return o("status", "OK", "routes", new Object[] {o("overview_polyline", o("points", line.toString()),
                "legs", new Object[] {o("distance", o("value", metres, "text", text))})});
    }

    /** One value of a Google encoded polyline: zig-zag, then 5-bit chunks + 63. */
    private static void encode(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        for (; v >= 0x20; v >>= 5) sb.append((char) ((0x20 | (v & 0x1f)) + 63));
        sb.append((char) (v + 63));
    }

    private Object addCustomer(Map<String, String> p) {
        if (!tokens.contains(p.get("api_token"))) {
            return o("error", o("warning", "Warning: You do not have permission to access the API!"));
        }
        String phone = p.getOrDefault("phone", "").trim();
        if (phone.isEmpty()) return o("error", o("warning", "Warning: Phone number is required"));
        JsonObject c = null;
        long max = 0;
        for (JsonObject x : list(data.get("customers"))) {
            max = Math.max(max, Long.parseLong(str(x, "customer_id")));
            if (phone.equals(str(x, "phone"))) c = x;
        }
        if (c == null) {
            c = new JsonObject();
            c.addProperty("customer_id", String.valueOf(max + 1));
            c.addProperty("phone", phone);
            c.add("notifications", new JsonArray());
            data.getAsJsonArray("customers").add(c);
        }
        for (String k : new String[] {"device_type", "device_id", "device_token"}) c.addProperty(k, p.getOrDefault(k, ""));
        return o("success", o("customer_id", str(c, "customer_id")));
    }

    private Object ledger(JsonObject m, Map<String, String> p) {
        String group = p.getOrDefault("Groupcode", "").trim();
        if (!group.isEmpty() && !group.equals(str(m, "mobile"))) return fail("Invalid member");
        LocalDate from = date(p.get("sdate")), to = date(p.get("edate"));
        List<JsonObject> entries = list(m.get("ledger"));
        entries.sort(Comparator.comparing((JsonObject e) -> date(str(e, "date"))));
        List<Object> out = new ArrayList<>();
        long balance = 0, shown = 0;
        for (JsonObject e : entries) {
            long dr = (long) num(e, "dr"), cr = (long) num(e, "cr");
            balance += dr - cr;
            LocalDate d = date(str(e, "date"));
            if ((from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) continue;
            shown = balance;
            out.add(o("ActCode", m.get("hcode").getAsInt(), "BillDate", str(e, "date"), "BillNum", str(e, "billNum"),
                    "CompanyName", str(e, "companyName"), "Narration", str(e, "narration"), "DrAmount", dr, "CrAmount", cr,
                    "Amount", dr != 0 ? dr : cr, "CrDr", dr != 0 ? "Dr" : "Cr", "Balance", balance));
        }
        if (out.isEmpty()) return fail("No ledger entries found for the selected dates");
        out.add(o("ActCode", 0, "BillDate", "", "BillNum", "", "CompanyName", "", "Narration", "Closing Balance",
                "DrAmount", 0, "CrAmount", 0, "Amount", 0, "CrDr", "", "Balance", shown));
        return o("Status", true, "ErrMsg", "", "LedDetails", out);
    }

    // ---- data look-ups ----

    private static Map<String, Object> fail(String why) {
        return o("Status", false, "ErrMsg", why);
    }

    private JsonObject member(String field, String value) {
        for (JsonObject m : list(data.get("members"))) if (value != null && str(m, field).equals(value.trim())) return m;
        return null;
    }

    private JsonObject customer(String id) {
        for (JsonObject c : list(data.get("customers"))) if (id != null && str(c, "customer_id").equals(id.trim())) return c;
        return null;
    }

    /** {customer, notification} for a notification id, or null. */
    private JsonObject[] notification(String id) {
        for (JsonObject c : list(data.get("customers"))) {
            for (JsonObject x : list(c.get("notifications"))) {
                if (id != null && str(x, "notification_id").equals(id.trim())) return new JsonObject[] {c, x};
            }
        }
        return null;
    }

    private static JsonObject withCustomer(JsonObject notification, JsonObject customer) {
        JsonObject copy = notification.deepCopy();
        copy.addProperty("customer_id", str(customer, "customer_id"));
        return copy;
    }

    private static List<JsonObject> newestFirst(JsonObject member) {
        List<JsonObject> bills = list(member.get("bills"));
        bills.sort(Comparator.comparing((JsonObject b) -> date(str(b, "billDate")))
                .thenComparing(b -> str(b, "billNo")).reversed());
        return bills;
    }

    private static JsonObject bill(List<JsonObject> bills, String billNo, String shopCode) {
        for (JsonObject b : bills) {
            if (str(b, "billNo").equals(billNo) && str(b, "shopCode").equals(shopCode)) return b;
        }
        return null;
    }

    /** The questions of a bill rated above 0. */
    private static List<JsonObject> rated(JsonObject bill) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement given = bill.has("ratings") ? bill.getAsJsonObject("ratings").get("questions") : null;
        for (JsonObject r : list(given)) if (num(r, "Rating") > 0) l.add(r);
        return l;
    }

    private Map<String, Object> billRating(JsonObject b) {
        Map<String, Integer> given = new HashMap<>();
        for (JsonObject r : rated(b)) given.put(str(r, "QuestionCode"), (int) num(r, "Rating"));
        List<Object> qs = new ArrayList<>();
        for (JsonObject q : list(data.get("questions"))) {
            String code = str(q, "QuestionCode");
            qs.add(o("Question", str(q, "Question"), "QuestionCode", code, "Rating", given.getOrDefault(code, 0)));
        }
        String feedback = b.has("ratings") ? str(b.getAsJsonObject("ratings"), "feedback") : "";
        return o("Status", true, "ErrMsg", "", "BillNo", str(b, "billNo"), "ShopName", str(b, "storeName"),
                "BillDate", str(b, "billDate"), "BillAmt", n(num(b, "billAmt")), "ShopCode", str(b, "shopCode"),
                "FeedBack", feedback, "QuestionDetails", qs);
    }
}
