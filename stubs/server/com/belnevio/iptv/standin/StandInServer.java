/*
 * Stand-in for the IPTV backend (the api., update. and plain hosts of ApiFactory) and for the
 * geo-IP lookup and current-weather services the home screen calls. Tests and local runs only:
 * it listens on 127.0.0.1, computes every reply from iptv-standin.json (stubs/server-data) and
 * the per-device state below, and never contacts another host. It always refuses POST
 * /v3/Activation, the subscription (licence) check.
 */
package com.belnevio.iptv.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

public final class StandInServer {

    private static final String DATA = "iptv-standin.json";
    private static final int MAX_DEVICES = 64;
    private static final int MAX_BODY = 64 * 1024;
    private static final String[] MOVIE_PROPERTIES = {"genre", "releasedate", "rating", "plot", "duration", "youtube_trailer"};
    private static final String BAD_DEVICE = "Invalid token or device";
    private static final Set<String> GETS = new HashSet<>(Arrays.asList("tokenupdate", "Get_Fav_Channel", "GetServersList"));
    private static final Set<String> POSTS = new HashSet<>(Arrays.asList("Activation", "Add_Fav_Channel", "Rem_Fav_Channel",
            "Rem_All_Fav_Channel", "Add_Hidden_Channel", "Rem_Hidden_Channel", "Add_Deleted_Channel",
            "Rem_All_Deleted_Channel", "Parental_Settings", "Update_Server"));

    private static StandInServer shared;

    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** Section name to its categories (series: one per series), in data order. */
    private final Map<String, List<Category>> catalogue = new LinkedHashMap<>();
    /** Stream id to the section it belongs to. */
    private final Map<String, String> sectionOf = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<String, Device>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Device> eldest) {
            return size() > MAX_DEVICES;
        }
    };
    /** One-shot replies set by tests: path to {HTTP code, body}. */
    private final Map<String, Object[]> failNext = new HashMap<>();
    private int offeredVersion;

    private static final class Category {
        final String parent;
        final String name;
        final String icon;
        final List<JsonObject> items = new ArrayList<>();

        Category(String parent, String name, String icon) {
            this.parent = parent;
            this.name = name;
            this.icon = icon;
        }
    }

    private static final class Device {
        final Set<String> favorites = new LinkedHashSet<>();
        final Set<String> hidden = new LinkedHashSet<>();
        final Set<String> deleted = new LinkedHashSet<>();
        String parentalAge;
        String parentalPassword;
        int tokens;
    }

    /**
     * Starts the shared stand-in of this class loader once, on the port of the system property
     * standin.port (the build reserves one) or else a free port, and returns it.
     */
    public static synchronized StandInServer start() throws IOException {
        if (shared == null) {
            shared = new StandInServer(Integer.getInteger("standin.port", 0));
        }
        return shared;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = args.length > 0 ? new StandInServer(Integer.parseInt(args[0])) : start();
        System.out.println(server.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    public StandInServer(int port) throws IOException {
        data = loadData();
        offeredVersion = data.getAsJsonObject("update").get("version").getAsInt();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        buildCatalogue();
        http.createContext("/", this::handle);
        http.start();
    }

    /** e.g. http://127.0.0.1:41234, the value for the system property iptv.server. */
    public String baseUrl() {
        return base;
    }

    /** Forgets every device's state, the offered version and pending one-shot replies. */
    public synchronized void reset() {
        devices.clear();
        failNext.clear();
        offeredVersion = data.getAsJsonObject("update").get("version").getAsInt();
    }

    /** The version update.xml offers from now on (the data file's until reset). */
    public synchronized void setOfferedVersion(int version) {
        offeredVersion = version;
    }

    /**
     * The next request to path (e.g. "/v3/Get_Fav_Channel") gets this HTTP error (400 or above)
     * and body instead, for a client's error paths. Only errors: no success can be planted.
     */
    public synchronized void failNext(String path, int httpCode, String body) {
        if (httpCode < 400) {
            throw new IllegalArgumentException("failNext takes HTTP error codes only");
        }
        failNext.put(path, new Object[]{httpCode, body});
    }

    /** A copy of a device's state: favorites, hidden, deleted, parental_age, parental_password. */
    public synchronized JsonObject deviceState(String devId) {
        Device d = device(devId);
        JsonObject o = new JsonObject();
        o.add("favorites", gson.toJsonTree(d.favorites));
        o.add("hidden", gson.toJsonTree(d.hidden));
        o.add("deleted", gson.toJsonTree(d.deleted));
        o.addProperty("parental_age", d.parentalAge);
        o.addProperty("parental_password", d.parentalPassword);
        return o;
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = StandInServer.class.getClassLoader().getResourceAsStream(DATA);
        if (in == null) {
            in = new FileInputStream(new File("stubs/server-data", DATA));
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    /** Flattens the sections; series episodes carry their series' age, season and name. */
    private void buildCatalogue() {
        Set<String> languages = new LinkedHashSet<>();
        for (JsonElement l : data.getAsJsonArray("languages")) {
            languages.add(str(l.getAsJsonObject(), "id"));
        }
        for (Map.Entry<String, JsonElement> s : data.getAsJsonObject("sections").entrySet()) {
            String section = s.getKey();
            JsonObject sec = s.getValue().getAsJsonObject();
            List<Category> cats = new ArrayList<>();
            if ("series".equals(str(sec, "layout"))) {
                for (JsonElement g : sec.getAsJsonArray("groups")) {
                    String group = str(g.getAsJsonObject(), "name");
                    for (JsonElement se : g.getAsJsonObject().getAsJsonArray("series")) {
                        JsonObject series = se.getAsJsonObject();
                        Category c = new Category(group, str(series, "name"), "/img/poster/series-" + cats.size() + ".png");
                        for (JsonElement season : series.getAsJsonArray("seasons")) {
                            for (JsonElement e : season.getAsJsonObject().getAsJsonArray("episodes")) {
                                JsonObject ep = e.getAsJsonObject().deepCopy();
                                ep.addProperty("name", str(ep, "no"));
                                ep.addProperty("season", str(season.getAsJsonObject(), "name"));
                                ep.addProperty("age", str(series, "age"));
                                c.items.add(ep);
                            }
                        }
                        cats.add(c);
                    }
                }
            } else {
                for (JsonElement ce : sec.getAsJsonArray("categories")) {
                    Category c = new Category(null, str(ce.getAsJsonObject(), "name"), "/img/cat/" + section + "-" + cats.size() + ".png");
                    for (JsonElement i : ce.getAsJsonObject().getAsJsonArray("items")) {
                        c.items.add(i.getAsJsonObject());
                    }
                    cats.add(c);
                }
            }
            for (Category c : cats) {
                for (JsonObject item : c.items) {
                    String id = str(item, "id");
                    if (!id.matches("[0-9]+") || sectionOf.put(id, section) != null || !languages.contains(str(item, "lang"))) {
                        throw new IllegalStateException(DATA + ": bad or repeated stream id or language: " + item);
                    }
                }
            }
            catalogue.put(section, cats);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Object[] canned;
            synchronized (this) {
                canned = failNext.remove(path);
            }
            if (canned != null) {
                send(ex, (Integer) canned[0], "application/json; charset=utf-8", ((String) canned[1]).getBytes(StandardCharsets.UTF_8));
                return;
            }
            boolean post = "POST".equals(ex.getRequestMethod());
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/v3/")) {
                String name = path.substring(4);
                JsonObject body = post ? body(ex) : null;
                if (!name.startsWith("GetData") && !GETS.contains(name) && !POSTS.contains(name)) {
                    json(ex, 404, error(name, "Not found"));
                } else if (post != POSTS.contains(name)) {
                    json(ex, 405, error(name, "Method not allowed"));
                } else {
                    json(ex, 200, v3(name, q, body));
                }
            } else if (path.equals("/myip.php")) {
                JsonObject o = new JsonObject();
                o.addProperty("myip", ex.getRemoteAddress().getAddress().getHostAddress());
                json(ex, 200, o);
            } else if (path.equals("/update/apk/empire/update.xml")) {
                send(ex, 200, "application/xml; charset=utf-8", updateXml().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/json")) {
                JsonObject geo = data.getAsJsonObject("geo").deepCopy();
                geo.addProperty("ip", ex.getRemoteAddress().getAddress().getHostAddress());
                json(ex, 200, geo);
            } else if (path.equals("/data/2.5/weather")) {
                weather(ex, q);
            } else if (path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.equals("/media/speed.bin")) {
                send(ex, 200, "application/octet-stream", new byte[64 * 1024]);
            } else if (path.startsWith("/media/") && path.endsWith(".wav") && mediaExists(path)) {
                send(ex, 200, "audio/wav", wav(path));
            } else {
                JsonObject o = new JsonObject();
                o.addProperty("status", 0);
                o.addProperty("message", "Not found");
                json(ex, 404, o);
            }
        } catch (RuntimeException e) {
            JsonObject o = new JsonObject();
            o.addProperty("status", 0);
            o.addProperty("message", "Stand-in error: " + e);
            json(ex, 500, o);
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject v3(String name, Map<String, String> q, JsonObject body) {
        if (name.equals("Activation")) {
            // The subscription check: always refused, as an unknown or expired code would be.
            JsonObject o = new JsonObject();
            o.addProperty("status", 0);
            o.addProperty("result", "error");
            o.addProperty("message", str(data, "activation_refusal"));
            return o;
        }
        String token = q.get("token");
        String devId = q.get("dev_id");
        if (token == null || token.isEmpty() || devId == null || devId.isEmpty()) {
            return error(name, BAD_DEVICE);
        }
        Device d = device(devId);
        if (name.startsWith("GetData")) {
            String section = name.substring(7).toLowerCase();
            return catalogue.containsKey(section) ? getData(section, d) : error(name, "Unknown section");
        }
        if (body == null && POSTS.contains(name)) {
            return error(name, "Invalid request");
        }
        switch (name) {
            case "tokenupdate": {
                JsonObject o = ok("OK");
                o.addProperty("token", "standin-" + Integer.toHexString((devId + ":" + (++d.tokens)).hashCode()));
                return o;
            }
            case "Get_Fav_Channel":
                return favorites(d);
            case "GetServersList": {
                JsonObject o = ok("OK");
                JsonArray list = new JsonArray();
                for (JsonElement s : data.getAsJsonArray("servers")) {
                    JsonObject c = s.getAsJsonObject().deepCopy();
                    c.addProperty("cdn_speed_url", base + str(c, "cdn_speed_url"));
                    list.add(c);
                }
                o.add("result", list);
                return o;
            }
            case "Update_Server":
                for (JsonElement s : data.getAsJsonArray("servers")) {
                    if (str(s.getAsJsonObject(), "cdn_id").equals(str(body, "server_id"))) {
                        return ok("Your settings has been updated successfully");
                    }
                }
                return error(name, "Invalid server");
            case "Parental_Settings": {
                String age = str(body, "parental_age");
                if (age != null && !age.matches("[0-9]{1,2}")) {
                    return error(name, "Invalid parental age");
                }
                if (age != null) {
                    d.parentalAge = age;
                }
                String password = str(body, "parental_password");
                if (password != null && !password.trim().isEmpty()) {
                    d.parentalPassword = password.trim();
                }
                return ok("Your settings has been updated successfully");
            }
            case "Rem_All_Fav_Channel":
                d.favorites.clear();
                return ok("All Favorite Channels has been removed!");
            case "Rem_All_Deleted_Channel":
                d.deleted.clear();
                return ok("All Deleted Channels has been removed!");
            default:
                return toggle(name, body, d);
        }
    }

    /** The single-stream calls; str_id may also be a comma-joined list of stream ids. */
    private JsonObject toggle(String name, JsonObject body, Device d) {
        Set<String> set;
        boolean add;
        String message;
        switch (name) {
            case "Add_Fav_Channel": set = d.favorites; add = true; message = "Favorites Updated Successfully!"; break;
            case "Rem_Fav_Channel": set = d.favorites; add = false; message = "Channel has been removed from your favorites!"; break;
            case "Add_Hidden_Channel": set = d.hidden; add = true; message = "Hidden Streams Updated Successfully!"; break;
            case "Rem_Hidden_Channel": set = d.hidden; add = false; message = "Channel has been removed from your Hiddens!"; break;
            case "Add_Deleted_Channel": set = d.deleted; add = true; message = "Deleted Streams Updated Successfully!"; break;
            default: throw new IllegalStateException(name);
        }
        String ids = str(body, "str_id");
        if (ids == null || ids.trim().isEmpty()) {
            return error(name, "Invalid stream id");
        }
        List<String> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!sectionOf.containsKey(id.trim())) {
                return error(name, "Invalid stream id");
            }
            list.add(id.trim());
        }
        if (add) {
            set.addAll(list);
        } else {
            set.removeAll(list);
        }
        return ok(message);
    }

    // ---------------------------------------------------------------- replies

    /** The GetData* envelope; every scalar is a JSON string, as the client compares text. */
    private JsonObject getData(String section, Device d) {
        String layout = str(data.getAsJsonObject("sections").getAsJsonObject(section), "layout");
        JsonObject table = new JsonObject();
        JsonObject url = new JsonObject();
        url.addProperty(section, base + "/media/" + section + "/");
        JsonArray urls = new JsonArray();
        urls.add(url);
        table.add("url", urls);
        JsonObject icon = new JsonObject();
        icon.addProperty("url", base + "/img/ch/");
        icon.addProperty("ext", ".png");
        JsonArray icons = new JsonArray();
        icons.add(icon);
        table.add("icon", icons);
        JsonArray languages = new JsonArray();
        for (JsonElement l : data.getAsJsonArray("languages")) {
            JsonObject lo = l.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty(str(lo, "id"), str(lo, "name") + "#" + base + "/img/lang/" + str(lo, "code") + ".png");
            languages.add(o);
        }
        table.add("languages", languages);

        JsonArray out = new JsonArray();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (Category c : view(section, d)) {
            JsonArray arr = new JsonArray();
            if ("movie".equals(layout)) {
                for (JsonObject it : c.items) {
                    JsonObject m = new JsonObject();
                    m.addProperty(str(it, "name"), packed(section, it, d, base + "/img/poster/" + str(it, "id") + ".png"));
                    JsonObject p = new JsonObject();
                    for (String k : MOVIE_PROPERTIES) {
                        // a trailer is a media path on the stand-in itself
                        p.addProperty(k, str(it, k).startsWith("/media/") ? base + str(it, k) : str(it, k));
                    }
                    m.add("movie-properties", p);
                    arr.add(m);
                }
            } else {
                JsonArray list = new JsonArray();
                Map<String, JsonObject> seasons = new LinkedHashMap<>();
                for (JsonObject it : c.items) {
                    JsonObject o = new JsonObject();
                    if (c.parent == null) {
                        o.addProperty(str(it, "name"), packed(section, it, d, str(it, "id")));
                        list.add(o);
                    } else {
                        String season = str(it, "season");
                        if (!seasons.containsKey(season)) {
                            JsonObject s = new JsonObject();
                            JsonArray sa = new JsonArray();
                            sa.add(o);
                            s.add(season, sa);
                            list.add(s);
                            seasons.put(season, o);
                        }
                        seasons.get(season).addProperty(str(it, "name"), packed(section, it, d, str(it, "id")));
                    }
                }
                JsonObject holder = new JsonObject();
                holder.addProperty("icon", base + c.icon);
                holder.add("list", list);
                arr.add(holder);
            }
            if (c.parent == null) {
                JsonObject entry = new JsonObject();
                entry.add(c.name, arr);
                out.add(entry);
            } else {
                if (!groups.containsKey(c.parent)) {
                    JsonObject series = new JsonObject();
                    JsonArray ga = new JsonArray();
                    ga.add(series);
                    JsonObject entry = new JsonObject();
                    entry.add(c.parent, ga);
                    out.add(entry);
                    groups.put(c.parent, series);
                }
                groups.get(c.parent).add(c.name, arr);
            }
        }
        table.add("data", out);
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("message", "OK");
        JsonArray result = new JsonArray();
        result.add(table);
        o.add("result", result);
        return o;
    }

    /** The device's favourites that its GetData replies show (not deleted, within its age limit). */
    private JsonObject favorites(Device d) {
        JsonArray channels = new JsonArray();
        for (Map.Entry<String, List<Category>> s : catalogue.entrySet()) {
            String section = s.getKey();
            boolean movie = "movie".equals(str(data.getAsJsonObject("sections").getAsJsonObject(section), "layout"));
            List<Category> view = view(section, d);
            for (int i = 0; i < view.size(); i++) {
                for (JsonObject it : view.get(i).items) {
                    String id = str(it, "id");
                    if (!d.favorites.contains(id) || d.deleted.contains(id)) {
                        continue;
                    }
                    JsonObject ch = new JsonObject();
                    ch.addProperty("stream_id", id);
                    ch.addProperty("stream_number", id);
                    ch.addProperty("stream_name", str(it, "name"));
                    ch.addProperty("stream_icon", base + (movie ? "/img/poster/" : "/img/ch/") + id + ".png");
                    ch.addProperty("streaming_url", base + "/media/" + section + "/" + id + ".wav");
                    ch.addProperty("streaming_url2", "");
                    ch.addProperty("stream_category_id", String.valueOf(i));
                    ch.addProperty("stream_language_id", str(it, "lang"));
                    ch.addProperty("parental_control", str(it, "age"));
                    channels.add(ch);
                }
            }
        }
        JsonObject pack = data.getAsJsonObject("package").deepCopy();
        pack.add("tv_category", new JsonArray());
        pack.add("tv_language", new JsonArray());
        pack.add("tv_channel", channels);
        JsonObject o = ok("OK");
        JsonArray result = new JsonArray();
        result.add(pack);
        o.add("result", result);
        return o;
    }

    /** The section's categories as the device sees them: items above its age limit left out. */
    private List<Category> view(String section, Device d) {
        int limit = Integer.parseInt(d.parentalAge);
        List<Category> out = new ArrayList<>();
        for (Category c : catalogue.get(section)) {
            Category v = new Category(c.parent, c.name, c.icon);
            for (JsonObject it : c.items) {
                if (limit <= 0 || Integer.parseInt(str(it, "age")) <= limit) {
                    v.items.add(it);
                }
            }
            if (!v.items.isEmpty()) {
                out.add(v);
            }
        }
        return out;
    }

    /** file#url key#language#parental#favorite#deleted#locked#icon, as CommonApi splits it. */
    private static String packed(String section, JsonObject it, Device d, String icon) {
        String id = str(it, "id");
        return id + ".wav#" + section + "#" + str(it, "lang") + "#" + str(it, "age") + "#"
                + flag(d.favorites, id) + "#" + flag(d.deleted, id) + "#" + flag(d.hidden, id) + "#" + icon;
    }

    private static String flag(Set<String> set, String id) {
        return set.contains(id) ? "1" : "0";
    }

    private synchronized String updateXml() {
        JsonObject u = data.getAsJsonObject("update");
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<update>\n"
                + "  <version>" + offeredVersion + "</version>\n"
                + "  <filename>" + xml(str(u, "filename")) + "</filename>\n"
                + "  <url>" + xml(base + "/update/apk/empire/" + str(u, "filename")) + "</url>\n"
                + "  <info>" + xml(str(u, "info")) + "</info>\n"
                + "</update>\n";
    }

    /** OpenWeatherMap's current-weather shape; main.temp in Kelvin. */
    private void weather(HttpExchange ex, Map<String, String> q) throws IOException {
        // Conditions and temperature come from the data file whatever the coordinates, and only
        // coord echoes lat and lon. The reply has fewer fields than OpenWeatherMap's
        // current-weather reply, whose main also carries feels_like, temp_min and temp_max, and
        // which adds wind, clouds, sys, dt and id. No appid key is read here, whereas
        // OpenWeatherMap answers 401 without a valid one. A lookup by city name (q) gets 400 here,
        // because only lat and lon are accepted.
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(q.get("lat"));
            lon = Double.parseDouble(q.get("lon"));
        } catch (RuntimeException e) {
            JsonObject o = new JsonObject();
            o.addProperty("cod", "400");
            o.addProperty("message", "wrong latitude or longitude");
            json(ex, 400, o);
            return;
        }
        JsonObject w = data.getAsJsonObject("weather");
        JsonObject coord = new JsonObject();
        coord.addProperty("lon", lon);
        coord.addProperty("lat", lat);
        JsonObject now = new JsonObject();
        for (String k : new String[]{"id", "main", "description", "icon"}) {
            now.add(k, w.get(k));
        }
        JsonArray weather = new JsonArray();
        weather.add(now);
        JsonObject main = new JsonObject();
        main.addProperty("temp", Math.round((w.get("temp_celsius").getAsDouble() + 273.15) * 100) / 100.0);
        main.add("pressure", w.get("pressure"));
        main.add("humidity", w.get("humidity"));
        JsonObject o = new JsonObject();
        o.add("coord", coord);
        o.add("weather", weather);
        o.addProperty("base", "stations");
        o.add("main", main);
        o.add("name", w.get("name"));
        o.addProperty("cod", 200);
        json(ex, 200, o);
    }

    // ---------------------------------------------------------------- media

    /** A small solid-colour PNG, its colour taken from the path; posters are taller. */
    private static byte[] png(String path) throws IOException {
        boolean poster = path.startsWith("/img/poster/");
        int w = poster ? 120 : 64;
        int h = poster ? 180 : 64;
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.55f, 0.8f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] row = new int[w];
        Arrays.fill(row, rgb);
        for (int y = 0; y < h; y++) {
            img.setRGB(0, y, w, 1, row, 0, w);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private boolean mediaExists(String path) {
        String[] p = path.split("/");
        return p.length == 4 && p[3].endsWith(".wav")
                && p[2].equals(sectionOf.get(p[3].substring(0, p[3].length() - 4)));
    }

    /** One second of a tone (8 kHz, 8-bit mono PCM WAV), its pitch taken from the stream id. */
    private static byte[] wav(String path) {
        int rate = 8000;
        double hz = 220 + (path.hashCode() & 15) * 40;
        byte[] b = new byte[44 + rate];
        int[] header = {0x46464952, 36 + rate, 0x45564157, 0x20746d66, 16, 0x00010001, rate, rate, 0x00080001, 0x61746164, rate};
        for (int i = 0; i < header.length; i++) {
            for (int k = 0; k < 4; k++) {
                b[i * 4 + k] = (byte) (header[i] >>> (8 * k));
            }
        }
        for (int i = 0; i < rate; i++) {
            b[44 + i] = (byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / rate));
        }
        return b;
    }

    // ---------------------------------------------------------------- helpers

    private Device device(String devId) {
        Device d = devices.get(devId);
        if (d == null) {
            JsonObject n = data.getAsJsonObject("new_device");
            d = new Device();
            for (JsonElement e : n.getAsJsonArray("favorites")) d.favorites.add(e.getAsString());
            for (JsonElement e : n.getAsJsonArray("hidden")) d.hidden.add(e.getAsString());
            for (JsonElement e : n.getAsJsonArray("deleted")) d.deleted.add(e.getAsString());
            d.parentalAge = str(n, "parental_age");
            d.parentalPassword = str(n, "parental_password");
            devices.put(devId, d);
        }
        return d;
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", message);
        return o;
    }

    /** A refusal the way each reply type reads it; GetData compares "status" as text. */
    private static JsonObject error(String name, String message) {
        JsonObject o = new JsonObject();
        boolean getData = name.startsWith("GetData");
        if (getData) {
            o.addProperty("status", "0");
        } else {
            o.addProperty("status", 0);
        }
        o.addProperty("message", message);
        if (getData || name.equals("Get_Fav_Channel") || name.equals("GetServersList")) {
            o.add("result", new JsonArray());
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    /** The request body as a JSON object, or null when it is missing, too long or not an object. */
    private static JsonObject body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        InputStream in = ex.getRequestBody();
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) {
                return null;
            }
        }
        try {
            JsonElement e = new JsonParser().parse(new String(out.toByteArray(), StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void json(HttpExchange ex, int code, JsonObject o) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }
}
