/*
 * A stand-in of the directory's backend server, for local runs and tests. It answers every endpoint the app calls,
 * matched on the last path segment (the app names three hosts; the networking stand-in sends each request here,
 * keeping the path), from the JSON files in stubs/server/data (system property "standin.data" overrides the folder).
 * Login issues a bearer token for the device uuid; every other call needs it. Lists are filtered by the keys the app
 * sends and paged Laravel-style; enquiries, free listings and feedback are checked and kept in memory. Any GET of a
 * .png/.jpg path answers with a placeholder PNG. Run alone: java -cp target/classes:<gson jar> server.StandInServer 8080
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StandInServer {

    public static final int PAGE_SIZE = 10;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Comparator<JsonObject> BY_PRIORITY = Comparator.comparing((JsonObject c) -> str(c, "company_priority"))
            .thenComparing(c -> str(c, "company_name"));
    private static final String[] LISTING_KEYS = {"company_id", "category_id", "sub_category_id", "business_type_id",
            "company_name", "company_priority", "website_url", "company_contact_number", "company_email",
            "company_main_address", "company_register_date", "state_id", "city_id", "company_logo_image",
            "company_advertisement_type", "company_status", "company_mobile_number"};
    private static final String[] SEARCH_KEYS = {"company_name", "company_advertisement_type", "website_url",
            "company_email", "company_main_address", "company_contact_number"};
    private static final String[] PROFILE_KEYS = {"company_id", "category_id", "sub_category_id", "business_type_id",
            "company_name", "company_priority", "website_url", "company_contact_number", "company_email",
            "company_main_address", "company_register_date", "product_range", "country_id", "state_id", "city_id",
            "company_logo_image", "company_banner_image", "company_description", "company_advertisement_type",
            "company_advertisement_period", "company_in_banner", "company_in_top", "company_status", "company_mobile_number"};
    private static final String[] FAIR_KEYS = {"exhibition_fair_id", "exhibition_fair_name", "exhibition_fair_date",
            "exhibition_fair_image", "exhibition_fair_category", "exhibition_fair_status"};
    private static final String[] FAIR_DETAIL_KEYS = {"exhibition_fair_id", "exhibition_fair_name", "exhibition_fair_number",
            "country_id", "state_id", "city_id", "exhibition_fair_date", "exhibition_fair_image", "exhibition_fair_category",
            "exhibition_fair_description", "organiser_address", "organiser_number", "organiser_website_link",
            "organiser_email", "exhibition_fair_status"};
    /** Dashboard path keys and the folders they name under /uploads/ on this server. */
    private static final String[][] IMAGE_PATHS = {{"site_image", "site"}, {"company_logo", "company/logo"},
            {"company_banner", "company/banner"}, {"company_gallery", "company/gallery"},
            {"exhibition_fair_logo", "exhibition/logo"}, {"exhibition_fair_banner", "exhibition/banner"},
            {"exhibition_fair_gallery", "exhibition/gallery"}};

    private final JsonObject settings;
    private final List<JsonObject> categories, businessTypes, countries, companies, fairs;
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, String> userIds = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1);
    private final Map<String, List<Map<String, String>>> submissions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService pool;

    public StandInServer() throws IOException {
        this(Paths.get(System.getProperty("standin.data", "stubs/server/data")));
    }

    public StandInServer(Path dir) throws IOException {
        settings = new JsonParser().parse(read(dir, "settings.json")).getAsJsonObject();
        categories = list(read(dir, "categories.json"));
        businessTypes = list(read(dir, "business_types.json"));
        countries = list(read(dir, "locations.json"));
        companies = list(read(dir, "companies.json"));
        fairs = list(read(dir, "fairs.json"));
        for (String name : new String[]{"logo", "banner", "gallery", "fair"}) {
            images.put(name, Files.readAllBytes(dir.resolve(name + ".png")));
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server listening on " + server.baseUrl());
    }

    /** Starts on the loopback address; port 0 takes a free port. Returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /** "http://<loopback address>:<port>", the base URL for the networking stand-in. */
    public String baseUrl() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /** The settings the dashboard sends (help text, plans, account_setting with contacts and app version); tests may change them. */
    public JsonObject settings() {
        return settings;
    }

    /** What was accepted on an endpoint ("enquiry", "free-enquiry", "app-useful"), oldest first. */
    public List<Map<String, String>> submitted(String endpoint) {
        List<Map<String, String>> list = submissions.getOrDefault(endpoint, Collections.emptyList());
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            String lower = endpoint.toLowerCase();
            if ("GET".equals(ex.getRequestMethod()) && lower.matches(".*\\.(png|jpe?g)")) {
                String kind = path.contains("exhibition") || path.contains("fair") ? "fair" : path.contains("banner")
                        ? "banner" : path.contains("gallery") || path.contains("infra") ? "gallery" : "logo";
                send(ex, 200, "image/png", images.get(kind));
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, fail("Method not allowed."));
                return;
            }
            Map<String, String> req = body(ex);
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            String userId = tokens.get(auth.replaceFirst("(?i)^Bearer\\s+", "").trim());
            if (!"login".equals(endpoint) && userId == null) {
                send(ex, 401, fail("Unauthenticated."));
                return;
            }
            JsonObject out;
            switch (endpoint) {
                case "login": out = login(req); break;
                case "dashboard": out = dashboard(ex.getRequestHeaders().getFirst("Host")); break;
                case "app-useful": out = appUseful(req, userId); break;
                case "enquiry": out = enquiry(req, userId); break;
                case "free-enquiry": out = freeListing(req, userId); break;
                case "get-category": out = subCategories(req); break;
                case "get-business-types": out = businessTypes(req); break;
                case "get-company": out = companyList(req, false); break;
                case "get-top-companies": out = companyList(req, true); break;
                case "search-company": out = searchCompany(req); break;
                case "company-detail": out = companyDetail(req); break;
                case "get-exhibition-fair": out = fairList(req); break;
                case "exhibition-fair-detail": out = fairDetail(req); break;
                case "get-country": out = countryList(req); break;
                case "get-location": out = locationList(req); break;
                default: out = null;
            }
            if (out == null) {
                send(ex, 404, fail("Not found."));
            } else {
                send(ex, 200, out);
            }
        } catch (RuntimeException e) {
            send(ex, 500, fail("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    // ---- endpoints ----

    private JsonObject login(Map<String, String> req) {
        String missing = missing(req, "uuid", "user_from");
        if (missing != null) return fail(missing);
        String uuid = req.get("uuid");
        String userId = userIds.computeIfAbsent(uuid, u -> String.valueOf(nextUserId.getAndIncrement()));
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), userId);
        JsonObject user = new JsonObject();
        user.addProperty("user_id", userId);
        user.addProperty("uuid", uuid);
        user.addProperty("user_from", req.get("user_from"));
        JsonObject tok = new JsonObject();
        tok.addProperty("accessToken", token.toString());
        tok.addProperty("token_type", "Bearer");
        JsonObject out = ok("Logged in.", "user", user);
        out.add("token", tok);
        return out;
    }

    private JsonObject dashboard(String host) {
        String base = "http://" + (host != null ? host : baseUrl().substring(7)) + "/uploads/";
        JsonObject data = new JsonObject();
        for (String[] p : IMAGE_PATHS) {
            data.addProperty(p[0] + "_path", base + p[1] + "/");
            data.addProperty(p[0] + "_path_thumb", base + p[1] + "/thumb/");
        }
        settings.entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        data.add("arr_banner", array(filter(companies, c -> active(c) && "1".equals(str(c, "company_in_banner"))),
                c -> brief(c, "company_banner_image")));
        for (String[] top : new String[][]{{"top_stones", "1"}, {"top_others", "2"}}) {
            List<JsonObject> list = filter(companies, c -> active(c) && "1".equals(str(c, "company_in_top"))
                    && top[1].equals(str(c, "top_company")));
            list.sort(BY_PRIORITY);
            data.add(top[0], array(list.subList(0, Math.min(PAGE_SIZE, list.size())), c -> brief(c, "company_logo_image")));
        }
        data.add("arr_category", array(filter(categories, c -> "0".equals(str(c, "category_root_id"))), c -> c));
        return ok("Dashboard loaded.", "data", data);
    }

    private JsonObject appUseful(Map<String, String> req, String userId) {
        String missing = missing(req, "user_id", "app_useful");
        if (missing != null) return fail(missing);
        if (!req.get("user_id").equals(userId)) return fail("The user does not match the token.");
        if (!req.get("app_useful").matches("[12]")) return fail("The app useful value must be 1 or 2.");
        store("app-useful", req, userId);
        return ok("1".equals(req.get("app_useful")) ? "Thank you! Glad you find the app useful."
                : "Thank you for your feedback. We will keep improving the app.");
    }

    private JsonObject enquiry(Map<String, String> req, String userId) {
        String missing = missing(req, "name", "email", "mobile_number", "enquiry_type");
        if (missing == null) {
            missing = "2".equals(req.get("enquiry_type")) ? missing(req, "industry_name", "company_id", "category_id")
                    : missing(req, "your_business");
        }
        if (missing != null) return fail(missing);
        if (!req.get("enquiry_type").matches("[12]")) return fail("The enquiry type must be 1 or 2.");
        if (!validMobile(req.get("mobile_number"))) return fail("The mobile number must have 10 digits.");
        JsonObject company = null;
        if ("2".equals(req.get("enquiry_type"))) {
            company = find(companies, "company_id", req.get("company_id"));
            if (company == null || !active(company)) return fail("The company was not found.");
        }
        store("enquiry", req, userId);
        return ok(company == null ? "Thank you! Your enquiry has been sent. We will contact you soon."
                : "Thank you! Your enquiry has been sent to " + str(company, "company_name") + ".");
    }

    private JsonObject freeListing(Map<String, String> req, String userId) {
        String missing = missing(req, "company_name", "company_address", "country_name", "state_name", "city_name",
                "pincode", "mobile_number", "category_id", "sub_category_id", "business_type_ids");
        if (missing != null) return fail(missing);
        if (!validMobile(req.get("mobile_number"))) return fail("The mobile number must have 10 digits.");
        if (find(categories, "category_id", req.get("category_id")) == null) return fail("The category was not found.");
        store("free-enquiry", req, userId);
        return ok("Thank you! Your free listing has been submitted and will appear after review.");
    }

    private JsonObject subCategories(Map<String, String> req) {
        String missing = missing(req, "category_id");
        if (missing != null) return fail(missing);
        JsonObject category = find(categories, "category_id", req.get("category_id"));
        if (category == null) return fail("The category was not found.");
        JsonObject row = category.deepCopy();
        row.add("get_category", array(filter(categories,
                c -> req.get("category_id").equals(str(c, "category_root_id"))), c -> c));
        return ok("Categories loaded.", "data", obj("arr_category", array(Collections.singletonList(row), c -> c)));
    }

    private JsonObject businessTypes(Map<String, String> req) {
        String missing = missing(req, "category_id");
        if (missing != null) return fail(missing);
        if (find(categories, "category_id", req.get("category_id")) == null) return fail("The category was not found.");
        return ok("Business types loaded.", "business_type", array(typesOf(req.get("category_id")), c -> c));
    }

    private JsonObject companyList(Map<String, String> req, boolean topOnly) {
        Predicate<JsonObject> match = c -> active(c)
                && matches(req, "category_id", c, "category_id")
                && matches(req, "company_type", c, "company_advertisement_type")
                && anyOf(req.get("sub_category_id"), str(c, "sub_category_id"))
                && anyOf(req.get("business_type"), str(c, "business_type_id"))
                && contains(str(c, "company_name"), req.get("company_name"))
                && matches(req, "state_id", c, "state_id") && matches(req, "city_id", c, "city_id")
                && (!(topOnly || "1".equals(req.get("company_in_top"))) || "1".equals(str(c, "company_in_top")))
                && matches(req, "top_company", c, "top_company");
        List<JsonObject> rows = filter(companies, match);
        rows.sort(BY_PRIORITY);
        JsonObject out = ok(rows.isEmpty() ? "No companies found." : "Companies loaded.", "arr_company", page(rows, req, c -> {
            JsonObject o = pick(c, LISTING_KEYS);
            o.addProperty("company_address", addresses(c));
            JsonArray cities = new JsonArray();
            JsonObject city = cityOf(str(c, "city_id"));
            if (city != null) cities.add(strip(city));
            o.add("company_city", cities);
            return o;
        }));
        String category = req.get("category_id");
        out.add("business_type", array(blank(category) ? businessTypes : typesOf(category), c -> c));
        return out;
    }

    private JsonObject searchCompany(Map<String, String> req) {
        List<JsonObject> rows = filter(companies, c -> active(c) && contains(str(c, "company_name"), req.get("company_name")));
        rows.sort(Comparator.comparing((JsonObject c) -> str(c, "company_advertisement_type")).reversed()
                .thenComparing(c -> str(c, "company_name")));
        return ok(rows.isEmpty() ? "No companies found." : "Companies loaded.", "arr_company", page(rows, req, c -> {
            JsonObject o = pick(c, SEARCH_KEYS);
            o.addProperty("company_id", str(c, "company_id"));
            o.addProperty("company_address", addresses(c));
            return o;
        }));
    }

    private JsonObject companyDetail(Map<String, String> req) {
        JsonObject c = find(companies, "company_id", req.get("company_id"));
        if (c == null || !active(c)) return null;
        JsonObject o = pick(c, PROFILE_KEYS);
        o.addProperty("company_address", addresses(c));
        o.add("category", array(filter(categories, k -> anyOf(str(c, "sub_category_id"), str(k, "category_id"))), k -> k));
        o.add("business_types", array(filter(typesOf(str(c, "category_id")),
                t -> anyOf(str(c, "business_type_id"), str(t, "business_type_id"))),
                t -> pick(t, new String[]{"business_type_id", "business_type_name"})));
        o.add("company_banner", gallery(c, "company", "banners", 1));
        o.add("company_gallery", gallery(c, "company", "gallery", 2));
        o.add("company_infrastructure", gallery(c, "company", "infrastructure", 3));
        return ok("Company loaded.", "company_detail", o);
    }

    private JsonObject fairList(Map<String, String> req) {
        List<JsonObject> rows = filter(fairs, f -> "1".equals(str(f, "exhibition_fair_status"))
                && contains(str(f, "exhibition_fair_name"), req.get("exhibition_fair_name"))
                && matches(req, "country_id", f, "country_id") && matches(req, "state_id", f, "state_id")
                && matches(req, "city_id", f, "city_id") && matches(req, "category_id", f, "exhibition_fair_category")
                && anyOf(req.get("sub_category_id"), str(f, "exhibition_fair_sub_category")));
        rows.sort(Comparator.comparing(f -> str(f, "exhibition_fair_date")));
        return ok(rows.isEmpty() ? "No fairs found." : "Fairs loaded.", "arr_exhibition", page(rows, req, f -> {
            JsonObject o = pick(f, FAIR_KEYS);
            o.add("get_country", strip(find(countries, "country_id", str(f, "country_id"))));
            o.add("get_state", strip(find(states(), "state_id", str(f, "state_id"))));
            o.add("get_city", strip(cityOf(str(f, "city_id"))));
            return o;
        }));
    }

    private JsonObject fairDetail(Map<String, String> req) {
        JsonObject f = find(fairs, "exhibition_fair_id", req.get("exhibition_fair_id"));
        if (f == null || !"1".equals(str(f, "exhibition_fair_status"))) return null;
        JsonObject o = pick(f, FAIR_DETAIL_KEYS);
        o.add("exhibition_banner", gallery(f, "exhibition_fair", "banners", 1));
        o.add("exhibition_gallery", gallery(f, "exhibition_fair", "gallery", 2));
        return ok("Fair loaded.", "exhibition_fair_detail", o);
    }

    private JsonObject countryList(Map<String, String> req) {
        return ok("Countries loaded.", "data", obj("arr_country", array(filter(countries, c -> contains(str(c, "country_name"), req.get("country_name"))), StandInServer::strip)));
    }

    /** A country whose name matches comes whole; else its states that match whole; else the cities that match. */
    private JsonObject locationList(Map<String, String> req) {
        String name = req.get("location_name");
        JsonArray result = new JsonArray();
        for (JsonObject country : countries) {
            JsonObject c = country.deepCopy();
            if (!contains(str(c, "country_name"), name)) {
                JsonArray states = new JsonArray();
                for (JsonObject state : list(c.get("get_state"))) {
                    if (!contains(str(state, "state_name"), name)) {
                        state.add("get_city", array(filter(list(state.get("get_city")),
                                k -> contains(str(k, "city_name"), name)), k -> k));
                    }
                    if (state.getAsJsonArray("get_city").size() > 0) states.add(state);
                }
                c.add("get_state", states);
            }
            if (contains(str(c, "country_name"), name) || c.getAsJsonArray("get_state").size() > 0) result.add(c);
        }
        return ok("Locations loaded.", "data", obj("arr_location", result));
    }

    // ---- helpers ----

    private static JsonObject ok(String message, String key, JsonElement value) {
        JsonObject o = ok(message);
        o.add(key, value);
        return o;
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        o.add("data", null);
        return o;
    }

    /** Laravel-style paginator of fixed size; "page" is 1-based. */
    private static JsonObject page(List<JsonObject> rows, Map<String, String> req,
                                   java.util.function.Function<JsonObject, JsonObject> shape) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(req.getOrDefault("page", "1").trim()));
        } catch (NumberFormatException ignored) {
        }
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        JsonObject o = new JsonObject();
        // Laravel's length-aware paginator also returns from, to, path and the first, last, next
        // and previous page URLs, but this one returns only current_page, last_page, per_page,
        // total and data. A page past the end keeps its number and gets an empty data list: page 5
        // of 23 rows gives last_page (23 + 9) / 10 = 3 and from = min(23, 40) = 23, so no rows.
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        o.addProperty("per_page", PAGE_SIZE);
        o.addProperty("total", rows.size());
        o.add("data", array(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)), shape));
        return o;
    }

    private static JsonArray array(List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> shape) {
        JsonArray a = new JsonArray();
        rows.forEach(r -> a.add(shape.apply(r)));
        return a;
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> p) {
        return rows.stream().filter(p).collect(Collectors.toList());
    }

    private static JsonObject find(List<JsonObject> rows, String key, String value) {
        return rows.stream().filter(r -> !blank(value) && value.trim().equals(str(r, key))).findFirst().orElse(null);
    }

    /** The keys in that order; a key the data leaves out comes as "". */
    private static JsonObject pick(JsonObject row, String[] keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, row.has(k) ? row.get(k) : new JsonPrimitive(""));
        return o;
    }

    /** The object without its nested lists (a country without states, a state without cities). */
    private static JsonObject strip(JsonObject row) {
        if (row == null) return null;
        JsonObject o = row.deepCopy();
        o.remove("get_state");
        o.remove("get_city");
        return o;
    }

    private static JsonObject brief(JsonObject c, String imageKey) {
        JsonObject o = pick(c, new String[]{"company_id", "category_id", "company_name", "website_url", imageKey});
        o.addProperty("company_status", Integer.parseInt(str(c, "company_status")));
        return o;
    }

    /** The row's image names under listKey as gallery rows of the given flag (1 banner, 2 gallery, 3 infrastructure). */
    private static JsonArray gallery(JsonObject row, String prefix, String listKey, int flag) {
        JsonArray out = new JsonArray();
        List<JsonElement> names = new ArrayList<>();
        if (row.has(listKey)) row.getAsJsonArray(listKey).forEach(names::add);
        for (int i = 0; i < names.size(); i++) {
            JsonObject g = new JsonObject();
            g.addProperty(prefix + "_gallery_id", row.get(prefix + "_id").getAsInt() * 100 + flag * 10 + i);
            g.addProperty(prefix + "_id", str(row, prefix + "_id"));
            g.addProperty(prefix + "_gallery_flag", String.valueOf(flag));
            g.addProperty(prefix + "_gallery_image", names.get(i).getAsString());
            g.addProperty(prefix + "_gallery_status", "1");
            out.add(g);
        }
        return out;
    }

    /** Further addresses as the text of a JSON array, the form the app parses. */
    private static String addresses(JsonObject c) {
        return c.has("addresses") ? GSON.toJson(c.get("addresses")) : "[]";
    }

    private List<JsonObject> states() {
        return countries.stream().flatMap(c -> list(c.get("get_state")).stream()).collect(Collectors.toList());
    }

    private JsonObject cityOf(String cityId) {
        return find(states().stream().flatMap(s -> list(s.get("get_city")).stream()).collect(Collectors.toList()),
                "city_id", cityId);
    }

    private List<JsonObject> typesOf(String categoryId) {
        return filter(businessTypes, t -> categoryId.trim().equals(str(t, "category_id")));
    }

    private static boolean active(JsonObject c) {
        return "1".equals(str(c, "company_status"));
    }

    /** A request key that is absent or blank filters nothing. */
    private static boolean matches(Map<String, String> req, String key, JsonObject row, String field) {
        return blank(req.get(key)) || req.get(key).trim().equals(str(row, field));
    }

    /** True when the wanted comma list is blank or shares an id with the row's comma list. */
    private static boolean anyOf(String wanted, String have) {
        if (blank(wanted)) return true;
        List<String> ids = Arrays.asList(have.replace(" ", "").split(","));
        return Arrays.stream(wanted.replace(" ", "").split(",")).anyMatch(ids::contains);
    }

    private static boolean contains(String text, String part) {
        return blank(part) || text.toLowerCase().contains(part.trim().toLowerCase());
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean validMobile(String number) {
        return number.trim().replaceFirst("^\\+\\d{1,3}-?", "").matches("\\d{10}");
    }

    private static String missing(Map<String, String> req, String... keys) {
        for (String k : keys) {
            if (blank(req.get(k))) return "The " + k.replace('_', ' ') + " field is required.";
        }
        return null;
    }

    private void store(String endpoint, Map<String, String> req, String userId) {
        Map<String, String> row = new LinkedHashMap<>(req);
        row.putIfAbsent("user_id", userId);
        submissions.computeIfAbsent(endpoint, k -> Collections.synchronizedList(new ArrayList<>())).add(row);
    }

    private static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static List<JsonObject> list(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsJsonObject()));
        return out;
    }

    private static List<JsonObject> list(String json) {
        return list(new JsonParser().parse(json));
    }

    private static String read(Path dir, String name) throws IOException {
        return new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
    }

    /** A JSON object body or a form body, as the app sends them; every value as a string. */
    private static Map<String, String> body(HttpExchange ex) throws IOException {
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        Map<String, String> req = new LinkedHashMap<>();
        if (text.startsWith("{")) {
            new JsonParser().parse(text).getAsJsonObject().entrySet().forEach(e -> req.put(e.getKey(),
                    e.getValue().isJsonNull() ? "" : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        } else if (!text.isEmpty()) {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                req.put(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return req;
    }

    private static void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
