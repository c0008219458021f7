/*
 * ContentServer: a small local stand-in for the app's content server (the real one can't be had
 * here). It answers the one call the app makes at start (app.network.VideoApi):
 *
 *   POST /api/v1/categories-and-videos   (application/x-www-form-urlencoded, UTF-8)
 *   fields: ip, is_first_time_user ("1" or "0"), app_key, app_name
 *
 * Point the app's base URL at http://127.0.0.1:PORT/api/v1/ .
 *
 * Run (Java 17 single-file launch; port 0 = any free port):
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *        stubs/server/ContentServer.java stubs/server/sample-catalogue.json 0
 * It prints "listening on 127.0.0.1:PORT" and serves until killed. From a test:
 *   ContentServer s = ContentServer.start("catalogue.json", 0); ... s.port() ... s.stop();
 *
 * Answers: other paths 404; other methods on that path 405. A missing/empty field, or
 * is_first_time_user not "0"/"1", gives HTTP 200 {"status":"false","message":why,"screen_code":..};
 * app_name/app_key not matching the catalogue gives status "false", "unknown app ...". A good
 * request gets status "true", message "success", and the catalogue's data (same for both values
 * of is_first_time_user; ip is only required, not used).
 *
 * Catalogue (JSON, read once at start); categories and videos are sent as written, ads keys are
 * copied to the top level of the answer:
 * {
 *   "app_name": "quadatro", "app_key": "video_app",
 *   "screen_code": "1",                                  (optional, default "1")
 *   "categories": [ {"category_id": "1", "title": "..", "position": 1,
 *                    "is_active": true, "is_deleted": false}, ... ],
 *   "videos": [ {"categories": "1", "youtube_video_id": "..11 chars..", "title": "..",
 *                "youtube_title": "..", "youtube_default_thumb": "https://..",
 *                "is_active": true, "is_featured": false, "is_deleted": false,
 *                "position": 1, "featured_position": 0}, ... ]
 *              (is_fav_flag false and is_fav_position 0 are added when absent),
 *   "ads": { "ads_data": {"banner_ad_google": "1", "banner_ad_on_player_google": "1",
 *              "interstitial_ad_google": "1", "banner_ad_fb": "1",
 *              "banner_ad_on_player_fb": "1", "interstitial_ad_fb": "1"},
 *            "interstitial_ad_click": "3", "display_custom_ads": "1",
 *            "banner-img": "..", "banner-link": "..", "card-list-img": "..",
 *            "card-list-link": "..", "card-detail-img": "..", "card-detail-link": ".." }
 * }
 */
import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public class ContentServer {
    static final String PATH = "/api/v1/categories-and-videos";
    static final String[] FIELDS = {"ip", "is_first_time_user", "app_key", "app_name"};
    static final String[] AD_UNITS = {"banner_ad_google", "banner_ad_on_player_google",
        "interstitial_ad_google", "banner_ad_fb", "banner_ad_on_player_fb", "interstitial_ad_fb"};
    static final String[] AD_STRINGS = {"interstitial_ad_click", "display_custom_ads", "banner-img",
        "banner-link", "card-list-img", "card-list-link", "card-detail-img", "card-detail-link"};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject cat;
    private final HttpServer http;

    private ContentServer(JsonObject catalogue, HttpServer http) { this.cat = catalogue; this.http = http; }

    public static ContentServer start(String cataloguePath, int port) throws IOException {
        JsonObject cat = load(cataloguePath);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port), 0);
        ContentServer s = new ContentServer(cat, http);
        http.createContext("/", s::handle);
        http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Reads the catalogue and fails fast if a key the app needs is missing. */
    static JsonObject load(String path) throws IOException {
        JsonObject c = JsonParser.parseString(Files.readString(Path.of(path))).getAsJsonObject();
        for (String k : new String[] {"app_name", "app_key", "categories", "videos", "ads"}) req(c, k);
        if (!c.has("screen_code")) c.addProperty("screen_code", "1");
        for (JsonElement e : c.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (!v.has("is_fav_flag")) v.addProperty("is_fav_flag", false);
            if (!v.has("is_fav_position")) v.addProperty("is_fav_position", 0);
        }
        JsonObject ads = c.getAsJsonObject("ads");
        for (String k : AD_UNITS) req(ads.getAsJsonObject("ads_data"), k);
        for (String k : AD_STRINGS) req(ads, k);
        return c;
    }

    static void req(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull())
            throw new IllegalArgumentException("catalogue: missing \"" + key + "\"");
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            if (!PATH.equals(ex.getRequestURI().getPath())) { send(ex, 404, "{\"error\":\"not found\"}"); return; }
            if (!"POST".equals(ex.getRequestMethod())) {
                ex.getResponseHeaders().set("Allow", "POST");
                send(ex, 405, "{\"error\":\"method not allowed\"}");
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            send(ex, 200, GSON.toJson(answer(body)));
        }
    }

    /** Builds the JSON answer for one form body. */
    JsonObject answer(String body) {
        Map<String, String> form;
        try { form = parseForm(body); } catch (IllegalArgumentException e) { return fail("malformed form body"); }
        for (String f : FIELDS)
            if (form.getOrDefault(f, "").isEmpty()) return fail("missing field: " + f);
        String first = form.get("is_first_time_user");
        if (!first.equals("0") && !first.equals("1")) return fail("is_first_time_user must be \"0\" or \"1\"");
        if (!form.get("app_name").equals(cat.get("app_name").getAsString())
                || !form.get("app_key").equals(cat.get("app_key").getAsString()))
            return fail("unknown app: " + form.get("app_name") + " / " + form.get("app_key"));
        JsonObject out = new JsonObject();
        out.addProperty("status", "true");
        out.addProperty("message", "success");
        out.add("screen_code", cat.get("screen_code"));
        out.add("category_data", cat.get("categories").deepCopy());
        out.add("video_data", cat.get("videos").deepCopy());
        JsonObject ads = cat.getAsJsonObject("ads");
        out.add("ads_data", ads.get("ads_data").deepCopy());
        for (String k : AD_STRINGS) out.add(k, ads.get(k));
        return out;
    }

    private JsonObject fail(String why) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "false");
        o.addProperty("message", why);
        o.add("screen_code", cat.get("screen_code"));
        return o;
    }

    /** application/x-www-form-urlencoded, UTF-8; the first value of a repeated name wins. */
    static Map<String, String> parseForm(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.putIfAbsent(k, v);
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java -cp gson.jar ContentServer.java <catalogue.json> <port>");
            System.exit(2);
        }
        ContentServer s = start(args[0], Integer.parseInt(args[1]));
        System.out.println("listening on 127.0.0.1:" + s.port());
        System.out.flush();
    }
}
