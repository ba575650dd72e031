/*
 * STAND-IN for the app's backend (not the real service): a small HTTP server on 127.0.0.1, JDK
 * com.sun.net.httpserver + Gson, that answers every call of the app's API client (/api/tv/...) for real
 * from the data file standin/catalog.json on the class path (stubs/server/resources): paging, search,
 * filter and sort, tokens from login by password or by code (/tv-login makes the codes), per-user
 * history, favorites and lists, the update check. Data URLs starting with "/" go out as http://<Host>/...
 * It also serves placeholder images (/img/*), a dummy APK (/downloads/app-update.apk) and HLS
 * (/media/.../index.m3u8: 360p and 720p variants; any path under /media/404/ answers 404).
 * Test hooks: POST /api/dev/reset (per-user state, tokens, codes, latest version back to the start),
 * POST /api/dev/latest-version?v=1.0.5. The start value of the latest version: -Dstandin.latestVersion.
 * Run alone: java -cp stubs/server/resources:gson-2.10.1.jar stubs/server/StandInServer.java [port]
 * (port 8787 by default, 0 = a free one).
 */
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

public final class StandInServer {
    static final int PAGE_SIZE = 24, MAX_HISTORY = 20, SEGMENTS = 10, SEGMENT_SECONDS = 6;
    static final long CODE_MILLIS = 10 * 60 * 1000L;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();
    static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject m) -> str(m, "modified")).reversed();

    private final HttpServer http;
    private final int port;
    private final JsonObject data;
    private final Map<String, JsonObject> movies = new LinkedHashMap<>(); // slug -> movie, defaults filled in
    private final Map<String, JsonObject> cards = new HashMap<>();        // slug -> the MovieDto the app sees
    private final Map<String, JsonObject> users = new LinkedHashMap<>();  // id -> a copy of the user, changed by calls
    private final Map<String, String> tokens = new HashMap<>();           // token -> user id
    private final Map<String, Object[]> codes = new HashMap<>();          // code -> {user id, expiry millis}
    private String latestVersion;

    private StandInServer(HttpServer http, int port, JsonObject data) {
        this.http = http;
        this.port = port;
        this.data = data;
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/catalog.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer s = new StandInServer(http, http.getAddress().getPort(), data);
        s.load();
        s.resetState();
        http.createContext("/", s::handle);
        http.start();
        return s;
    }

    /** A handle on a server already running in this JVM (e.g. started from another class loader). */
    public static StandInServer attach(int port) {
        return new StandInServer(null, port, null);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("Stand-in backend: http://127.0.0.1:" + s.port() + "/api/ (Ctrl-C stops it)");
    }

    public int port() { return port; }

    public void stop() { if (http != null) http.stop(0); }

    /** Back to the data file: libraries, tokens, codes, latest version. */
    public void reset() { post("/api/dev/reset", ""); }

    public void setLatestVersion(String version) { post("/api/dev/latest-version?v=" + version, ""); }

    /** What a person gets from the /tv-login page: a 6-digit login code. */
    public String loginCode(String email, String password) {
        return post("/tv-login", "email=" + email + "&password=" + password);
    }

    private String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) URI.create("http://127.0.0.1:" + port + path).toURL().openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- data ----

    private void load() {
        JsonObject servers = data.getAsJsonObject("servers");
        int i = 0;
        for (JsonElement e : data.getAsJsonArray("movies")) {
            JsonObject m = e.getAsJsonObject();
            String slug = m.has("slug") ? str(m, "slug") : fold(str(m, "name")).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
            boolean series = !m.has("type") || str(m, "type").equals("series");
            int eps = m.has("eps") ? m.get("eps").getAsInt() : series ? 12 : 1, n = i++ % 6 + 1;
            m.addProperty("slug", slug);
            fill(m, "type", series ? "series" : "single");
            fill(m, "thumbUrl", "/img/t" + n + ".png");
            fill(m, "posterUrl", "/img/p" + n + ".png");
            fill(m, "quality", "FHD");
            fill(m, "lang", "Vietsub");
            fill(m, "time", series ? "45 phút/tập" : "110 phút");
            fill(m, "content", "<p>" + str(m, "name") + " (" + m.get("year") + "): nội dung đang được cập nhật.</p>");
            fill(m, "episodeCurrent", series ? "Tập " + eps : "Full");
            m.add("category", taxonomy(m.get("category"), data.getAsJsonObject("categories")));
            m.add("country", taxonomy(m.get("country"), data.getAsJsonObject("countries")));
            if (!m.has("episodes")) {
                JsonArray list = new JsonArray();
                for (String key : servers.keySet()) {
                    JsonArray episodes = new JsonArray();
                    for (int k = 1; k <= eps; k++) {
                        String epSlug = series ? "tap-" + k : "full";
                        JsonObject ep = new JsonObject();
                        ep.addProperty("name", series ? String.valueOf(k) : "Full");
                        ep.addProperty("slug", epSlug);
                        ep.addProperty("linkM3u8", "/media/" + slug + "/" + key + "/" + epSlug + "/index.m3u8");
                        ep.addProperty("linkEmbed", "");
                        episodes.add(ep);
                    }
                    JsonObject server = new JsonObject();
                    server.addProperty("serverName", str(servers, key));
                    server.add("serverData", episodes);
                    list.add(server);
                }
                m.add("episodes", list);
            }
            JsonObject card = m.deepCopy();
            for (String k : List.of("type", "cinema", "hero", "modified", "eps", "episodes", "skipTimes")) card.remove(k);
            movies.put(slug, m);
            cards.put(slug, card);
        }
    }

    private synchronized void resetState() {
        users.clear();
        tokens.clear();
        codes.clear();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            u.getAsJsonArray("history").asList().sort(Comparator.comparingLong((JsonElement h) -> h.getAsJsonObject().get("updatedAt").getAsLong()).reversed());
            users.put(str(u, "id"), u);
        }
        latestVersion = System.getProperty("standin.latestVersion", str(data.getAsJsonObject("appUpdate"), "latestVersion"));
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String origin = "http://" + ex.getRequestHeaders().getOrDefault("Host", List.of("127.0.0.1:" + port)).get(0);
            try {
                if (path.startsWith("/api/tv/")) {
                    JsonElement r = api(method, path.substring(8).split("/"), q, body, ex.getRequestHeaders().getFirst("Authorization"));
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(absolute(r, origin)).getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("/api/dev/reset")) {
                    resetState();
                    send(ex, 200, "text/plain", "ok".getBytes());
                } else if (path.equals("/api/dev/latest-version")) {
                    latestVersion = q.get("v");
                    send(ex, 200, "text/plain", latestVersion.getBytes());
                } else if (path.equals("/tv-login")) {
                    tvLogin(ex, method, form(body));
                } else if (path.startsWith("/img/") && path.matches("/img/[\\w-]+\\.png")) {
                    send(ex, 200, "image/png", resource("img/" + path.substring(5)));
                } else if (path.equals("/downloads/app-update.apk")) {
                    send(ex, 200, "application/vnd.android.package-archive", "stand-in APK, not an app\n".getBytes());
                } else if (path.startsWith("/media/") && !path.startsWith("/media/404/")) {
                    media(ex, path.substring(path.lastIndexOf('/') + 1));
                } else {
                    throw new Fail(404, "Không tìm thấy");
                }
            } catch (Fail f) {
                JsonObject err = new JsonObject();
                err.addProperty("message", f.getMessage());
                send(ex, f.status, "application/json; charset=utf-8", GSON.toJson(err).getBytes(StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private JsonElement api(String method, String[] p, Map<String, String> q, String body, String auth) {
        boolean delete = method.equals("DELETE");
        switch (p[0] + "/" + p.length) {
            case "home/1": return home();
            case "catalog/2": {
                JsonObject c = data.getAsJsonObject("catalogs").getAsJsonObject(p[1]);
                if (c == null) throw new Fail(404, "Không tìm thấy danh mục");
                return page(str(c, "title"), select(c.getAsJsonObject("filter")).sorted(NEWEST), q);
            }
            case "filter/1": return page("", filter(q), q);
            case "search/1": {
                String f = fold(q.getOrDefault("q", "").trim());
                return page("", movies.values().stream().filter(m -> !f.isEmpty() && (fold(str(m, "name")).contains(f)
                        || fold(str(m, "originName")).contains(f) || str(m, "slug").contains(f))).sorted(NEWEST), q);
            }
            case "movies/2": {
                JsonObject r = new JsonObject();
                r.add("movie", card(p[1]));
                r.add("episodes", movies.get(p[1]).get("episodes"));
                return r;
            }
            case "movies/3": {
                card(p[1]);
                JsonObject skip = movies.get(p[1]).getAsJsonObject("skipTimes");
                JsonElement r = skip == null ? null : skip.get(q.getOrDefault("episode", ""));
                if (r == null) throw new Fail(404, "Không có mốc bỏ qua");
                return r;
            }
            case "auth/2": return login(p[1], JsonParser.parseString(body.isBlank() ? "{}" : body).getAsJsonObject());
            case "me/1": return publicUser(user(auth));
            case "library/1": return library(user(auth));
            case "favorites/2": {
                JsonObject u = user(auth);
                card(p[1]);
                toggle(u.getAsJsonArray("favorites"), p[1], !delete);
                return new JsonObject();
            }
            case "lists/4": {
                JsonObject u = user(auth);
                card(p[3]);
                JsonObject list = u.getAsJsonArray("lists").asList().stream().map(JsonElement::getAsJsonObject)
                        .filter(l -> str(l, "id").equals(p[1])).findFirst().orElseThrow(() -> new Fail(404, "Không tìm thấy danh sách"));
                toggle(list.getAsJsonArray("items"), p[3], !delete);
                return new JsonObject();
            }
            case "history/1": case "history/2": {
                List<JsonElement> h = user(auth).getAsJsonArray("history").asList();
                JsonObject item = delete ? null : JsonParser.parseString(body).getAsJsonObject();
                String slug = delete ? p[p.length - 1] : str(item, "movieSlug");
                h.removeIf(e -> str(e.getAsJsonObject(), "movieSlug").equals(slug));
                if (!delete) {
                    if (slug.isEmpty()) throw new Fail(400, "Thiếu movieSlug");
                    if (!item.has("updatedAt") || item.get("updatedAt").getAsLong() == 0) item.addProperty("updatedAt", System.currentTimeMillis());
                    h.add(0, item);
                    while (h.size() > MAX_HISTORY) h.remove(h.size() - 1);
                }
                return new JsonObject();
            }
            case "app-update/1": return appUpdate(q.getOrDefault("version", ""));
            default: throw new Fail(404, "Không tìm thấy");
        }
    }

    private JsonObject home() {
        JsonArray hero = new JsonArray();
        select(new JsonObject()).filter(m -> m.has("hero") && m.get("hero").getAsBoolean()).sorted(NEWEST).limit(8)
                .forEach(m -> hero.add(cards.get(str(m, "slug"))));
        JsonArray sections = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("homeSections")) {
            JsonObject s = e.getAsJsonObject(), out = new JsonObject();
            JsonArray list = new JsonArray();
            select(s.getAsJsonObject("filter")).sorted(NEWEST).limit(s.get("limit").getAsInt()).forEach(m -> list.add(cards.get(str(m, "slug"))));
            for (String k : List.of("id", "title", "layout")) out.add(k, s.get(k));
            out.add("movies", list);
            sections.add(out);
        }
        JsonObject r = new JsonObject();
        r.add("hero", hero);
        r.add("sections", sections);
        return r;
    }

    /** Blank means no filter; genres match any of the slugs; sort modified (default), year or name. */
    private Stream<JsonObject> filter(Map<String, String> q) {
        JsonObject f = new JsonObject();
        for (String k : List.of("country", "type")) if (!q.getOrDefault(k, "").isBlank()) f.addProperty(k, q.get(k));
        String year = q.getOrDefault("year", "");
        if (!year.isBlank()) f.add("year", year.matches("\\d+") ? new JsonPrimitive(Integer.parseInt(year)) : new JsonPrimitive(year));
        List<String> genres = Arrays.stream(q.getOrDefault("genres", "").split(",")).filter(g -> !g.isBlank()).toList();
        Comparator<JsonObject> sort = switch (q.getOrDefault("sort", "")) {
            case "year" -> Comparator.comparingInt((JsonObject m) -> m.get("year").getAsInt()).reversed().thenComparing(NEWEST);
            case "name" -> Comparator.comparing((JsonObject m) -> fold(str(m, "name")));
            default -> NEWEST;
        };
        return select(f).filter(m -> genres.isEmpty() || genres.stream().anyMatch(g -> matches(m, "category", new JsonPrimitive(g)))).sorted(sort);
    }

    /** Movies whose every filter key matches: a taxonomy by slug, anything else by value. */
    private Stream<JsonObject> select(JsonObject filter) {
        return movies.values().stream().filter(m -> filter.entrySet().stream().allMatch(f -> matches(m, f.getKey(), f.getValue())));
    }

    private static boolean matches(JsonObject m, String key, JsonElement want) {
        JsonElement have = m.get(key);
        if (have == null) return want.equals(new JsonPrimitive(false));
        if (!have.isJsonArray()) return have.equals(want);
        return have.getAsJsonArray().asList().stream().anyMatch(t -> t.getAsJsonObject().get("slug").equals(want));
    }

    private JsonObject page(String title, Stream<JsonObject> found, Map<String, String> q) {
        List<JsonObject> all = found.toList();
        String raw = q.getOrDefault("page", "1");
        int page = raw.matches("\\d{1,6}") ? Math.max(1, Integer.parseInt(raw)) : 1;
        JsonArray items = new JsonArray();
        all.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(m -> items.add(cards.get(str(m, "slug"))));
        JsonObject paginate = new JsonObject(), r = new JsonObject();
        paginate.addProperty("currentPage", page);
        paginate.addProperty("totalPage", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        r.addProperty("title", title);
        r.add("items", items);
        r.add("paginate", paginate);
        return r;
    }

    private JsonObject card(String slug) {
        JsonObject c = cards.get(slug);
        if (c == null) throw new Fail(404, "Không tìm thấy phim");
        return c;
    }

    // ---- users ----

    private JsonObject login(String kind, JsonObject body) {
        JsonObject u = null;
        if (kind.equals("login")) {
            u = byPassword(str(body, "email"), str(body, "password"));
        } else if (kind.equals("code")) {
            Object[] c = codes.remove(str(body, "code").trim());
            if (c != null && System.currentTimeMillis() < (Long) c[1]) u = users.get((String) c[0]);
        } else {
            throw new Fail(404, "Không tìm thấy");
        }
        JsonObject r = new JsonObject();
        if (u == null) {
            r.addProperty("token", "");
            r.add("user", JsonNull.INSTANCE);
            return r;
        }
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        String token = java.util.HexFormat.of().formatHex(bytes);
        tokens.put(token, str(u, "id"));
        r.addProperty("token", token);
        r.add("user", publicUser(u));
        return r;
    }

    private JsonObject byPassword(String email, String password) {
        return users.values().stream().filter(u -> str(u, "email").equalsIgnoreCase(email.trim()) && str(u, "password").equals(password))
                .findFirst().orElse(null);
    }

    /** GET: a small form; POST (form email, password): a new 6-digit code as text, good once for 10 minutes. */
    private void tvLogin(HttpExchange ex, String method, Map<String, String> form) throws IOException {
        if (!method.equals("POST")) {
            send(ex, 200, "text/html; charset=utf-8", ("<form method=post>Email <input name=email> Mật khẩu <input name=password type=password>"
                    + " <button>Lấy mã đăng nhập TV</button></form>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject u = byPassword(form.getOrDefault("email", ""), form.getOrDefault("password", ""));
        if (u == null) throw new Fail(401, "Sai email hoặc mật khẩu.");
        String code;
        do code = String.format("%06d", RANDOM.nextInt(1_000_000)); while (codes.containsKey(code));
        codes.put(code, new Object[] {str(u, "id"), System.currentTimeMillis() + CODE_MILLIS});
        send(ex, 200, "text/plain; charset=utf-8", code.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject user(String authorization) {
        String id = authorization != null && authorization.startsWith("Bearer ") ? tokens.get(authorization.substring(7).trim()) : null;
        if (id == null) throw new Fail(401, "Chưa đăng nhập");
        return users.get(id);
    }

    private static JsonObject publicUser(JsonObject u) {
        JsonObject r = new JsonObject();
        for (String k : List.of("id", "email", "displayName", "avatarUrl")) if (u.has(k)) r.add(k, u.get(k));
        return r;
    }

    private JsonObject library(JsonObject u) {
        JsonArray favorites = new JsonArray(), lists = new JsonArray();
        u.getAsJsonArray("favorites").forEach(s -> favorites.add(cards.get(s.getAsString())));
        JsonObject bySlug = new JsonObject(), r = new JsonObject();
        for (JsonElement e : u.getAsJsonArray("lists")) {
            JsonObject l = e.getAsJsonObject(), out = new JsonObject();
            JsonArray items = new JsonArray();
            l.getAsJsonArray("items").forEach(s -> items.add(cards.get(s.getAsString())));
            out.add("id", l.get("id"));
            out.add("name", l.get("name"));
            out.addProperty("itemCount", items.size());
            out.add("items", items);
            lists.add(out);
            bySlug.add(str(l, "id"), l.get("items"));
        }
        r.add("watchHistory", u.get("history"));
        r.add("favorites", favorites);
        r.add("favoriteSlugs", u.get("favorites"));
        r.add("lists", lists);
        r.add("slugsByList", bySlug);
        return r;
    }

    /** Adds (newest first, once) or removes a slug. */
    private static void toggle(JsonArray slugs, String slug, boolean add) {
        JsonPrimitive s = new JsonPrimitive(slug);
        if (!add) slugs.remove(s);
        else if (!slugs.contains(s)) slugs.asList().add(0, s);
    }

    private JsonObject appUpdate(String version) {
        JsonObject a = data.getAsJsonObject("appUpdate"), r = new JsonObject();
        boolean fromFile = latestVersion.equals(str(a, "latestVersion"));
        r.addProperty("updateAvailable", compare(latestVersion, version) > 0);
        r.addProperty("forceUpdate", compare(version, str(a, "minVersion")) < 0);
        r.addProperty("latestVersion", latestVersion);
        r.addProperty("latestVersionName", fromFile ? str(a, "latestVersionName") : latestVersion);
        for (String k : List.of("message", "releaseNotes", "updateUrl")) r.add(k, a.get(k));
        return r;
    }

    /** Dotted-numeric comparison: "1.0.10" > "1.0.9" and "1.1" == "1.1.0". */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(number(x, i), number(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    // ---- media ----

    /** index.m3u8: a master playlist; 360.m3u8/720.m3u8: VOD playlists of one placeholder segment repeated. */
    private void media(HttpExchange ex, String file) throws IOException {
        String hls = "application/vnd.apple.mpegurl";
        StringBuilder b = new StringBuilder("#EXTM3U\n");
        if (file.equals("index.m3u8")) {
            b.append("#EXT-X-STREAM-INF:BANDWIDTH=400000,RESOLUTION=640x360\n360.m3u8\n")
             .append("#EXT-X-STREAM-INF:BANDWIDTH=1200000,RESOLUTION=1280x720\n720.m3u8\n");
            send(ex, 200, hls, b.toString().getBytes());
        } else if (file.matches("(360|720)\\.m3u8")) {
            b.append("#EXT-X-VERSION:3\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS).append("\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < SEGMENTS; i++) {
                if (i > 0) b.append("#EXT-X-DISCONTINUITY\n");
                b.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(file, 0, 3).append('-').append(i).append(".ts\n");
            }
            send(ex, 200, hls, b.append("#EXT-X-ENDLIST\n").toString().getBytes());
        } else if (file.matches("(360|720)-\\d+\\.ts")) {
            send(ex, 200, "video/mp2t", resource("media/" + file.substring(0, 3) + ".ts"));
        } else {
            throw new Fail(404, "Không tìm thấy");
        }
    }

    // ---- helpers ----

    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message, null, false, false);
            this.status = status;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/" + name)) {
            if (in == null) throw new Fail(404, "Không tìm thấy");
            return in.readAllBytes();
        }
    }

    /** A slug list or a single slug -> [{name, slug}] from the given table. */
    private static JsonArray taxonomy(JsonElement slugs, JsonObject names) {
        JsonArray r = new JsonArray();
        if (slugs == null) return r;
        for (JsonElement s : slugs.isJsonArray() ? slugs.getAsJsonArray() : List.of(slugs)) {
            JsonObject t = new JsonObject();
            t.add("name", names.get(s.getAsString()));
            t.add("slug", s);
            r.add(t);
        }
        return r;
    }

    /** Every string that starts with "/" becomes origin + string. */
    private static JsonElement absolute(JsonElement e, String origin) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), absolute(x.getValue(), origin)));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x, origin)));
            return a;
        }
        boolean path = e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/");
        return path ? new JsonPrimitive(origin + e.getAsString()) : e;
    }

    /** Lower case, accents and tone marks off, đ -> d: "Hành Trình" -> "hanh trinh". */
    static String fold(String s) {
        return Normalizer.normalize(s.toLowerCase(Locale.ROOT), Normalizer.Form.NFD).replaceAll("\\p{M}", "").replace('đ', 'd');
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void fill(JsonObject o, String key, String value) {
        if (!o.has(key)) o.addProperty(key, value);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> r = new HashMap<>();
        if (raw == null || raw.isEmpty()) return r;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) r.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return r;
    }
}
