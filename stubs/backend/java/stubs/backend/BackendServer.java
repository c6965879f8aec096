// Stand-in for the app's own REST backend, which can't be had here: a small in-memory server that answers
// every call of api/*.kt with the JSON shapes the client parses. Listens on the loopback address only.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final Path DATA = Path.of("stubs", "backend", "data");
    static final SecureRandom RND = new SecureRandom();
    static final List<String> EXPANDABLE = List.of("employer", "languages", "workingDays", "workingTypes", "isFavorite",
            "offer", "count", "countLabel", "metro", "employer.lastReviews", "employer.metro",
            "employer.lastReviews.user", "offer.abuse");

    /** Seconds during which a repeated password-recovery / one-time-code request is refused (429 / 500). */
    public volatile int cooldownSeconds = 30;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String base;
    private final Auth auth = new Auth(this);
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final List<Map<String, Object>> conversations = new ArrayList<>(), messages = new ArrayList<>();
    private final Map<Long, Object> offers = new HashMap<>(), interviews = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(), links = new HashMap<>();
    long seq = 1;
    /** Every request as "METHOD path body", in arrival order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(int port) throws IOException {
        InetAddress lo = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(lo, port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        String h = lo.getHostAddress();
        base = "http://" + (h.contains(":") ? "[" + h + "]" : h) + ":" + http.getAddress().getPort() + "/";
        links.put("demo", "channel=hh_suitable_vacancy&id=1");
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() { return base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Last code "sent" to a phone or e-mail; "telegram:PHONE" and "link:PHONE" give the telegram code and the registration deep-link hash. */
    public synchronized String lastCode(String phoneOrEmail) { return codes.get(key(phoneOrEmail)); }

    /** The next request to this path (e.g. "api/authentication/login") answers with this HTTP status. */
    public synchronized void failNext(String path, int httpStatus) { failures.put(path.replaceFirst("^/+", ""), httpStatus); }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[stub] backend at " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** An error answer; rendered as {success:false, data:{name, message, code, status, user?, errors?}}. */
    static final class Fail extends RuntimeException {
        final int status;
        final String name;
        final Object user;
        final Map<String, String> fields;

        Fail(int status, String name, String message, Object user, Map<String, String> fields) {
            super(message);
            this.status = status;
            this.name = name;
            this.user = user;
            this.fields = fields != null ? fields : Map.of("error", message);
        }
    }

    static Fail fail(int status, String name, String message) { return new Fail(status, name, message, null, null); }

    static Fail unauthorized() { return fail(401, "UnauthorizedHttpException", "Требуется авторизация"); }

    static Fail notFound(String what) { return fail(404, "NotFoundHttpException", what); }

    /** Throws a 422 with per-field errors when there are any. */
    static void check(Map<String, String> errs) {
        if (!errs.isEmpty()) throw new Fail(422, "ValidationException", String.join("\n", errs.values()), null, errs);
    }

    private void handle(HttpExchange ex) throws IOException {
        String m = ex.getRequestMethod(), p = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] in = ex.getRequestBody().readAllBytes(), out;
        String type = "application/json; charset=UTF-8";
        int st = 200;
        received.add(m + " " + p + " " + new String(in, StandardCharsets.UTF_8));
        try {
            synchronized (this) {
                Integer f = failures.remove(p);
                if (f != null) throw fail(f, "ApiException", "Ошибка сервера (тест): " + f);
                if ("GET".equals(m) && p.startsWith("files/") && files.containsKey(p.substring(6))) {
                    out = files.get(p.substring(6));
                    type = fileTypes.get(p.substring(6));
                } else {
                    out = json(Map.of("success", true, "data", route(m, p, query(ex), in, ex.getRequestHeaders())));
                }
            }
        } catch (Exception e) {
            Fail f = e instanceof Fail ? (Fail) e : fail(500, "ApiException", String.valueOf(e));
            if (!(e instanceof Fail)) e.printStackTrace();
            st = f.status;
            out = json(errorBody(f, p));
        }
        System.out.println("[stub] " + m + " /" + p + " -> " + st);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(st, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static Map<String, Object> errorBody(Fail f, String path) {
        Map<String, Object> d = map("name", f.name, "message", f.getMessage(), "code", 0, "status", f.status, "user", f.user);
        // The field list is read as ErrorsDto by most calls, but these two parse the body as ErrorDto,
        // whose "errors" is a list of strings, so they get no field list.
        boolean errorDto = path.endsWith("social-auth") || (f.status == 500 && path.endsWith("login-without-password-resend"));
        if (!errorDto) {
            List<Object> list = new ArrayList<>();
            f.fields.forEach((k, v) -> list.add(map("name", k, "errors", List.of(v), "message", v)));
            d.put("errors", list);
        }
        return map("success", false, "data", d);
    }

    private Object route(String m, String p, Map<String, String> q, byte[] in, Headers h) throws IOException {
        String a = h.getFirst("Authorization");
        JsonObject b = "POST".equals(m) && !p.equals("api/user/update") ? body(in) : new JsonObject();
        switch (m + " " + p) {
            case "GET api/vacancy/main": return vacancies(q.getOrDefault("expand", ""));
            case "GET api/link/get": {
                String l = links.get(q.getOrDefault("hash", ""));
                if (l == null) throw notFound("Ссылка не найдена");
                return map("deepLink", l);
            }
            case "GET api/dadata/suggest-country": auth.me(a); return countries(q.getOrDefault("query", ""));
            case "GET api/dadata/suggest-city": auth.me(a); return cities(q);
            case "GET api/dadata/suggest-metro": auth.me(a); return metro(q.getOrDefault("query", ""), q.getOrDefault("city", ""));
            case "POST api/chat-conversation/create": return conversation(auth.me(a), b);
            case "POST api/chat-message/create": return message(auth.me(a), b);
            case "POST api/interview/approve": {
                auth.me(a);
                long id = id(q);
                interviews.put(id, "approved");
                return map("id", id, "status", "approved");
            }
            case "POST api/offer/update": {
                auth.me(a);
                long id = id(q);
                if (b.has("id") && lng(b, "id") != id) throw fail(422, "ValidationException", "id не совпадает");
                Map<String, Object> o = map("id", id, "status", (int) lng(b, "status"), "vacancyId", lng(b, "vacancyId"));
                offers.put(id, o);
                return o;
            }
            case "POST api/user/update": return avatar(auth.me(a), in, h.getFirst("Content-Type"));
            default: return auth.route(m + " " + p, a, b);
        }
    }

    // ---------------------------------------------------------------- data endpoints

    private JsonArray vacancies(String expand) throws IOException {
        Set<String> exp = new HashSet<>(Arrays.asList(expand.replace(" ", "").split(",")));
        JsonArray list = data("vacancies.json").getAsJsonArray();
        for (String path : EXPANDABLE) if (!exp.contains(path)) prune(list, path.split("\\."), 0);
        return list;
    }

    /** Drops a not-expanded relation (a dotted path, walking through arrays). */
    private static void prune(JsonElement e, String[] path, int i) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) prune(x, path, i);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        if (i == path.length - 1) o.remove(path[i]);
        else if (o.has(path[i])) prune(o.get(path[i]), path, i + 1);
    }

    private JsonArray countries(String query) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement c : data("countries.json").getAsJsonArray())
            if (has(str(c, "country"), query) || str(c, "country_iso_code").equalsIgnoreCase(query)) out.add(c);
        return out;
    }

    private JsonArray cities(Map<String, String> q) throws IOException {
        String query = q.getOrDefault("query", ""), country = q.getOrDefault("locations[country]", "");
        int count = q.getOrDefault("count", "").matches("\\d+") ? Integer.parseInt(q.get("count")) : 10;
        JsonArray out = new JsonArray();
        for (JsonElement c : data("cities.json").getAsJsonArray())
            if (out.size() < count && has(str(c, "city"), query) && (country.isEmpty()
                    || country.equalsIgnoreCase(str(c, "country")) || country.equalsIgnoreCase(str(c, "country_iso_code"))))
                out.add(c);
        return out;
    }

    private Map<String, Object> metro(String query, String city) throws IOException {
        JsonArray out = new JsonArray();
        boolean hasMetro = false;
        for (Map.Entry<String, JsonElement> e : data("metro.json").getAsJsonObject().entrySet()) {
            if (!city.isEmpty() && !e.getKey().equalsIgnoreCase(city)) continue;
            hasMetro |= e.getValue().getAsJsonArray().size() > 0;
            for (JsonElement st : e.getValue().getAsJsonArray()) if (has(str(st, "stationName"), query)) out.add(st);
        }
        return map("hasMetro", hasMetro, "metro", out);
    }

    private JsonObject vacancy(long id) throws IOException {
        for (JsonElement v : data("vacancies.json").getAsJsonArray())
            if (v.getAsJsonObject().get("id").getAsLong() == id) return v.getAsJsonObject();
        throw notFound("Вакансия не найдена");
    }

    private Map<String, Object> conversation(Auth.User u, JsonObject b) throws IOException {
        long vid = lng(b, "vacancyId");
        for (Map<String, Object> c : conversations)
            if (c.get("vacancy_id").equals(vid) && c.get("hh_user_id").equals(u.id)) return c;
        JsonObject v = vacancy(vid);
        JsonElement emp = v.get("employer");
        String logo = emp != null && emp.isJsonObject() ? str(emp, "logo") : "";
        Map<String, Object> c = map("vacancy_id", vid, "hh_user_id", u.id, "creator_id", u.id, "type", "vacancy",
                "private", true, "name", str(v, "title"), "created_at", now(0), "id", seq++, "updated_at", now(0),
                "image", logo.isEmpty() ? null : logo);
        conversations.add(c);
        return c;
    }

    private Map<String, Object> message(Auth.User u, JsonObject b) {
        long cid = lng(b, "conversation_id");
        if (conversations.stream().noneMatch(c -> c.get("id").equals(cid) && c.get("hh_user_id").equals(u.id)))
            throw notFound("Диалог не найден");
        if (str(b, "text").isBlank()) check(Map.of("text", "Необходимо заполнить «Текст»."));
        Map<String, Object> msg = map("id", seq++, "conversation_id", cid, "employer_id", lng(b, "employerId"),
                "user_id", u.id, "type", str(b, "type").isEmpty() ? "text" : str(b, "type"), "text", str(b, "text"),
                "created_at", now(0));
        messages.add(msg);
        return msg;
    }

    private Map<String, Object> avatar(Auth.User u, byte[] in, String ct) {
        String s = new String(in, StandardCharsets.ISO_8859_1);
        String bnd = ct != null && ct.contains("boundary=") ? ct.replaceFirst(".*boundary=\"?([^\";]+).*", "$1")
                : s.startsWith("--") && s.contains("\r\n") ? s.substring(2, s.indexOf("\r\n")) : null;
        if (bnd != null) for (String part : s.split(Pattern.quote("--" + bnd))) {
            int hd = part.indexOf("\r\n\r\n");
            if (hd < 0 || !part.substring(0, hd).contains("name=\"avatar\"")) continue;
            String head = part.substring(0, hd), fileName = group(head, "filename=\"([^\"]*)\""), type = group(head, "(?i)content-type:\\s*(\\S+)");
            String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
            String name = "avatar-" + u.id + "-" + seq++ + ext.replaceAll("[^.\\w]", "");
            files.put(name, part.substring(hd + 4, Math.max(hd + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1));
            fileTypes.put(name, type.isEmpty() ? "application/octet-stream" : type);
            u.avatar = base + "files/" + name;
            return map("avatar", u.avatar);
        }
        throw new Fail(422, "ValidationException", "Файл не передан", null, Map.of("avatar", "Файл не передан"));
    }

    // ---------------------------------------------------------------- helpers

    String send(String channel, String to, String purpose) {
        String c = String.format("%04d", RND.nextInt(10000));
        System.out.println("[stub " + channel + "] " + to + " code " + c + " (" + purpose + ")");
        codes.put(key(to), c);
        return c;
    }

    /** Phones are compared by digits, e-mails case-insensitively; an optional "prefix:" is kept. */
    static String key(String s) {
        if (s == null) return "";
        int i = s.indexOf(':');
        String p = s.substring(0, i + 1), r = s.substring(i + 1);
        return p + (r.contains("@") ? r.trim().toLowerCase(Locale.ROOT) : r.replaceAll("\\D", ""));
    }

    static String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", RND.nextInt(256)));
        return sb.toString();
    }

    static String now(long plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusDays * 86_400_000L));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(JsonElement o, String k) {
        JsonElement e = o != null && o.isJsonObject() ? o.getAsJsonObject().get(k) : null;
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : "";
    }

    static long lng(JsonObject o, String k) {
        try { return Long.parseLong(str(o, k)); } catch (NumberFormatException e) { return -1; }
    }

    private static long id(Map<String, String> q) {
        try { return Long.parseLong(q.getOrDefault("id", "")); }
        catch (NumberFormatException e) { throw new Fail(422, "ValidationException", "Неверный id", null, Map.of("id", "Неверный id")); }
    }

    private static boolean has(String text, String query) {
        return text.toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT));
    }

    private static String group(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        return m.find() ? m.group(1) : "";
    }

    private static byte[] json(Object o) { return G.toJson(o).getBytes(StandardCharsets.UTF_8); }

    private static JsonElement data(String file) throws IOException { return JsonParser.parseString(Files.readString(DATA.resolve(file))); }

    private static JsonObject body(byte[] in) {
        String s = new String(in, StandardCharsets.UTF_8).trim();
        try {
            return s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail(400, "BadRequestHttpException", "Неверный JSON");
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
