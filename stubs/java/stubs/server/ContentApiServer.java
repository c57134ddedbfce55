/*
 * Stands in for the app's content API: the remote server whose address and token native-lib hands to
 * ApiRequester (pom properties api.url / api.token). A small working server on the JDK's HttpServer,
 * listening on 127.0.0.1 only, with its own data set in stubs/server/data: categories, languages, videos
 * and the tiny media files their URLs point at. Run alone:
 *   java -cp target/classes stubs.server.ContentApiServer [port [dataDir]]   (token: -Dapi.token=...)
 *
 * Requests (under /api/, GET or POST, parameters in the query or a form body, every one with the token):
 *   categories                         the category list
 *   categories/<id>                    videos of one category
 *   languages/<name or code>           videos of one language
 *   contents                           all videos
 *   contents/search/title/<q>          videos whose title holds every word of q
 *   contents/<id>[?related=tags]       one video [with related_contents: videos sharing a tag]
 *   views/<id>                         counts one view
 * Video lists take page (from 1; 0 is the first page too), limit (default 20), order (latest | popular;
 * popular ranks by views, or with days=7 by 7days_views), status (a value
 * keeps only videos with that status; empty keeps all), with=tags (adds each video's tags) and embed
 * (which of categories,languages each video carries; default both). The app sends paths URL-encoded as
 * one piece ('/' as %2F); the path is read decoded. Media (GET): /media/videos/<file>, /media/thumbs/<file>,
 * no token. View counts are kept in memory; the data files are never written.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Serves the JSON data set over HTTP on 127.0.0.1. The constructor loads three JSON files and
 * starts the server. api checks the method and token, then route picks a handler from the path
 * pieces. listing filters, sorts and pages the video rows, and video shapes each row for the
 * answer. The pool's threads share the video maps, so listing, content and view counting hold the
 * server's lock.
 */
public final class ContentApiServer {
    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_TOKEN = "local-dev-token";
    public static final Path DEFAULT_DATA_DIR = Paths.get("stubs", "server", "data");

    private static final String API = "/api/";
    private static final String MEDIA = "/media/";

    private final String token;
    private final Path mediaDir;
    private final List<Map<String, Object>> categories;
    private final List<Map<String, Object>> languages;
    private final List<Map<String, Object>> videos;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    public static ContentApiServer start(int port, String token, Path dataDir) throws IOException {
        return new ContentApiServer(port, token, dataDir);
    }

    private ContentApiServer(int port, String token, Path dataDir) throws IOException {
        this.token = token;
        categories = load(dataDir.resolve("categories.json"));
        languages = load(dataDir.resolve("languages.json"));
        videos = load(dataDir.resolve("videos.json"));
        mediaDir = dataDir.resolve("media").toAbsolutePath().normalize();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext(API, this::api);
        http.createContext(MEDIA, this::media);
        http.setExecutor(pool);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA_DIR;
        ContentApiServer server = start(port, System.getProperty("api.token", DEFAULT_TOKEN), data);
        System.out.println("Content API on " + server.baseUrl() + " (data: " + data.toAbsolutePath() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> load(Path file) throws IOException {
        return (List<Map<String, Object>>) Json.parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    /** An answer other than 200, with its message. */
    private static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * Every outcome is sent as JSON. An ApiError keeps its own status and message, and any other
     * RuntimeException becomes a 500 carrying its text. The Host header gives the origin that
     * prefixes media URLs.
     */
    private void api(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            String method = ex.getRequestMethod();
            if (!method.equals("GET") && !method.equals("POST")) throw new ApiError(405, "GET or POST only");
            Map<String, String> params = params(ex);
            if (!token.equals(params.get("token"))) throw new ApiError(401, "missing or wrong token");
            String host = ex.getRequestHeaders().getFirst("Host");
            String origin = host != null ? "http://" + host : "http://127.0.0.1:" + port();
            body = route(ex.getRequestURI().getPath().substring(API.length()), params, origin);
        } catch (ApiError e) {
            status = e.status;
            body = error(e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = error(String.valueOf(e));
        }
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> error(String message) {
        return obj("error", message);
    }

    /** Query parameters, then those of a form body (which win). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void decodeForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private Object route(String path, Map<String, String> p, String origin) {
        // Trailing slashes are dropped, and the split limit of 4 keeps the rest of a search query
        // in one piece: contents/search/title/a/b gives four pieces, the last being a/b.
        List<String> seg = Arrays.asList(path.replaceAll("/+$", "").split("/", 4));
        String head = seg.get(0);
        int n = seg.size();
        if (head.equals("categories") && n == 1) {
            return page(categories.stream().map(ContentApiServer::category).collect(Collectors.toList()), p);
        }
        if (head.equals("categories") && n == 2) {
            Object id = find(categories, "id", seg.get(1), "category").get("id");
            return listing(v -> ((List<?>) v.get("categories")).contains(id), p, origin);
        }
        if (head.equals("languages") && n == 2) {
            Object code = find(languages, "code", seg.get(1), "language").get("code");
            return listing(v -> code.equals(v.get("language")), p, origin);
        }
        if (head.equals("contents") && n == 1) {
            return listing(v -> true, p, origin);
        }
        if (head.equals("contents") && n >= 3 && seg.get(1).equals("search")) {
            // A query made only of spaces gives no words, and the filter below then matches no
            // video rather than every one.
            List<String> words = Arrays.stream((n == 4 ? seg.get(3) : "").toLowerCase().split("\\s+"))
                    .filter(w -> !w.isEmpty()).collect(Collectors.toList());
            if (seg.get(2).equals("title")) {
                return listing(v -> !words.isEmpty() && words.stream()
                        .allMatch(((String) v.get("title")).toLowerCase()::contains), p, origin);
            }
            throw new ApiError(400, "search by title");
        }
        if (head.equals("contents") && n == 2) {
            return content(find(videos, "id", seg.get(1), "video"), p, origin);
        }
        if (head.equals("views") && n == 2) {
            Map<String, Object> v = find(videos, "id", seg.get(1), "video");
            synchronized (this) {
                for (String key : new String[]{"views", "today_views", "7days_views"}) {
                    v.put(key, ((Number) v.get(key)).longValue() + 1);
                }
                return obj("data", obj("id", v.get("id"), "views", v.get("views"),
                        "today_views", v.get("today_views"), "7days_views", v.get("7days_views")));
            }
        }
        throw new ApiError(404, "no such path: " + path);
    }

    /** The row whose key (a number or a case-insensitive name) equals the path piece. */
    private Map<String, Object> find(List<Map<String, Object>> rows, String key, String piece, String what) {
        for (Map<String, Object> row : rows) {
            // A row matches when its key, compared as text, or its name equals the piece, ignoring
            // case; the first match in file order wins.
            if (String.valueOf(row.get(key)).equalsIgnoreCase(piece)
                    || (row.get("name") != null && piece.equalsIgnoreCase((String) row.get("name")))) {
                return row;
            }
        }
        throw new ApiError(404, "no such " + what + ": " + piece);
    }

    private static Map<String, Object> category(Map<String, Object> c) {
        Map<String, Object> out = new LinkedHashMap<>(c);
        out.putIfAbsent("language_code", null);
        return out;
    }

    private Map<String, Object> listing(Predicate<Map<String, Object>> filter, Map<String, String> p, String origin) {
        String status = p.getOrDefault("status", "");
        Set<String> with = set(p.getOrDefault("with", ""), "tags");
        Set<String> embed = set(p.getOrDefault("embed", "categories,languages"), "categories", "languages");
        Comparator<Map<String, Object>> order = order(p);
        List<Map<String, Object>> rows;
        synchronized (this) {
            rows = videos.stream()
                    .filter(filter)
                    .filter(v -> status.isEmpty() || status.equals(v.get("status")))
                    .sorted(order)
                    .map(v -> video(v, origin, with, embed))
                    .collect(Collectors.toList());
        }
        return page(rows, p);
    }

    private static Comparator<Map<String, Object>> order(Map<String, String> p) {
        Comparator<Map<String, Object>> byId = Comparator.comparing(v -> (Long) v.get("id"));
        String order = p.getOrDefault("order", "latest");
        if (order.equals("latest")) {
            Comparator<Map<String, Object>> byDate = Comparator.comparing(v -> (String) v.get("created_at"));
            // reversed() flips both keys, so the newest created_at comes first and, among equal
            // dates, the larger id comes first.
            return byDate.thenComparing(byId).reversed();
        }
        if (!order.equals("popular")) throw new ApiError(400, "order is latest or popular");
        String days = p.getOrDefault("days", "");
        // An empty days ranks by views and days=7 ranks by 7days_views; any other value gets a
        // 400.
        String key = days.isEmpty() ? "views" : days.equals("7") ? "7days_views" : null;
        if (key == null) throw new ApiError(400, "days is 7");
        Comparator<Map<String, Object>> byViews = Comparator.comparing(v -> ((Number) v.get(key)).longValue());
        return byViews.thenComparing(byId).reversed();
    }

    private static Set<String> set(String list, String... allowed) {
        Set<String> out = new HashSet<>();
        for (String item : list.split(",")) {
            if (item.trim().isEmpty()) continue;
            if (!Arrays.asList(allowed).contains(item.trim())) {
                throw new ApiError(400, "unknown value " + item + ", expected one of " + Arrays.toString(allowed));
            }
            out.add(item.trim());
        }
        return out;
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, String> p) {
        int page = number(p, "page", 1, 1, Integer.MAX_VALUE);
        int limit = number(p, "limit", 20, 1, 100);
        // For example, page 3 with limit 20 starts at 40. A start past the end is clamped to the
        // list size, which gives an empty data list rather than an error.
        int from = (int) Math.min(rows.size(), (long) (page - 1) * limit);
        return obj("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit))),
                "page", page, "limit", limit, "total", rows.size());
    }

    /** A whole-number parameter, brought within min..max. */
    private static int number(Map<String, String> p, String key, int otherwise, int min, int max) {
        try {
            // Out-of-range values are clamped, not refused: limit=500 becomes 100, and page=0
            // becomes 1.
            return Math.min(max, Math.max(min, Integer.parseInt(p.getOrDefault(key, String.valueOf(otherwise)))));
        } catch (NumberFormatException e) {
            throw new ApiError(400, key + " is a whole number");
        }
    }

    /** A video as the app reads it (VideoItem): files as name + folder_path, counts by their JSON names. */
    private Map<String, Object> video(Map<String, Object> v, String origin, Set<String> with, Set<String> embed) {
        Map<String, Object> out = obj("id", v.get("id"), "title", v.get("title"),
                "video", obj("name", v.get("video"), "folder_path", origin + MEDIA + "videos/"),
                "video_thumb", obj("name", v.get("thumb"), "folder_path", origin + MEDIA + "thumbs/"));
        if (embed.contains("categories")) {
            out.put("categories", ((List<?>) v.get("categories")).stream()
                    .map(id -> obj("id", id, "name", find(categories, "id", String.valueOf(id), "category").get("name")))
                    .collect(Collectors.toList()));
        }
        if (embed.contains("languages")) {
            out.put("languages", find(languages, "code", (String) v.get("language"), "language"));
        }
        if (with.contains("tags")) out.put("tags", v.get("tags"));
        for (String key : new String[]{"views", "7days_views", "today_views", "likes", "7days_likes", "today_likes",
                "status", "created_at"}) {
            out.put(key, v.get(key));
        }
        return out;
    }

    /** One video with its tags; with related=tags also the other videos sharing a tag, most shared first. */
    private Map<String, Object> content(Map<String, Object> v, Map<String, String> p, String origin) {
        Set<String> all = Set.of("categories", "languages");
        Map<String, Object> out;
        synchronized (this) {
            out = video(v, origin, Set.of("tags"), all);
            String related = p.get("related");
            if (related != null) {
                if (!related.equals("tags")) throw new ApiError(400, "related is tags");
                List<?> tags = (List<?>) v.get("tags");
                Map<Map<String, Object>, Long> shared = new HashMap<>();
                for (Map<String, Object> other : videos) {
                    long count = ((List<?>) other.get("tags")).stream().filter(tags::contains).count();
                    // The video itself, unpublished videos and videos with no common tag are left
                    // out; shared maps each remaining video to its count of common tags.
                    if (other != v && count > 0 && "published".equals(other.get("status"))) shared.put(other, count);
                }
                Comparator<Map<String, Object>> byShared = Comparator.comparing(shared::get);
                Comparator<Map<String, Object>> byWeek = Comparator.comparing(o -> ((Number) o.get("7days_views")).longValue());
                int limit = number(p, "limit", 10, 1, 100);
                out.put("related_contents", shared.keySet().stream()
                        .sorted(byShared.thenComparing(byWeek).reversed())
                        .limit(limit)
                        .map(o -> video(o, origin, Set.of(), all))
                        .collect(Collectors.toList()));
            }
        }
        return obj("data", out);
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < keysAndValues.length; k += 2) map.put((String) keysAndValues[k], keysAndValues[k + 1]);
        return map;
    }

    private void media(HttpExchange ex) throws IOException {
        // Normalizing before the startsWith check stops a path containing .. from leaving the
        // media folder. Such paths, missing files and non-GET requests all get a 404 with no body.
        Path file = mediaDir.resolve(ex.getRequestURI().getPath().substring(MEDIA.length())).normalize();
        if (!file.startsWith(mediaDir) || !Files.isRegularFile(file) || !ex.getRequestMethod().equals("GET")) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] all = Files.readAllBytes(file);
        String name = file.getFileName().toString();
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
        ex.sendResponseHeaders(200, all.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(all);
        }
    }
}
