// Backend stand-in (the app's real web server can't be had): a small working replacement that
// serves the endpoints the app calls on loopback. State lives in memory, seeded from
// stubs/server/backend-data.json; answers are computed from the request and that state, in the
// envelope BaseBean reads ({"error_code": "0" = ok, "msg", "data"}). Routes are a table of paths
// driven by a few generic handlers. Files (images, study documents, course videos) are plain placeholders it generates.
// Start on its own: see README.md (port from -Dbackend.port, default 8090).
package com.dravirex.zhongqing.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {

    /** One route: computes the "data" part of the answer from the request parameters. */
    interface Handler {
        JsonElement handle(Map<String, String> params) throws Failure;
    }

    /** An answer with an error code other than "0". */
    public static class Failure extends Exception {
        final String code;

        Failure(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static BackendServer running;

    private final Map<String, Handler> routes = new HashMap<>();
    /** Routes outside /api whose answer is sent as it is, without the envelope. */
    private final Map<String, Handler> rawRoutes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    private String base;
    JsonObject state;

    public BackendServer() {
        HomeRoutes.register(this);
        CourseRoutes.register(this);
        CourseDetailRoutes.register(this);
        ExamRoutes.register(this);
        MaterialRoutes.register(this);
        AccountRoutes.register(this);
        MessageRoutes.register(this);
        ChallengeRoutes.register(this);
        AdminRoutes.register(this);
        AdminContentRoutes.register(this);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    void rawRoute(String path, Handler handler) {
        rawRoutes.put(path, handler);
    }

    /** Starts one server for this JVM (port from backend.port, any free port when unset) and points the app at it. */
    public static synchronized BackendServer ensureStarted() throws IOException {
        if (running == null) {
            running = new BackendServer();
            running.start(Integer.getInteger("backend.port", 0));
            System.setProperty("api.base.url", running.base);
            System.setProperty("net.probe.url", running.base + "/");
        }
        return running;
    }

    public void start(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Stops answering (start(port) serves again). */
    public void stop() {
        server.stop(0);
    }

    public String getBase() {
        return base;
    }

    /** Drops every change and reloads the seed data. */
    public synchronized void reset() throws IOException {
        String file = System.getProperty("backend.data", "stubs/server/backend-data.json");
        state = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public synchronized JsonArray rows(String collection) {
        if (!state.has(collection)) {
            state.add(collection, new JsonArray());
        }
        return state.getAsJsonArray(collection);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            // a study document (.txt) is a line of text; a course video (.mp4) is 512 KB sent in slices, so downloads show progress
            if (path.endsWith(".txt")) {
                send(exchange, 200, "text/plain;charset=utf-8", ("学习资料 " + path.substring(7) + "\n").getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".mp4")) {
                sendSlowly(exchange, new byte[512 * 1024]);
            } else {
                send(exchange, 200, "image/png", placeholderPng(path));
            }
            return;
        }
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        }
        if (rawRoutes.containsKey(path)) {
            String body;
            synchronized (this) {
                try {
                    body = gson.toJson(rawRoutes.get(path).handle(params));
                } catch (Failure f) {
                    body = f.getMessage();
                }
            }
            send(exchange, 200, "application/json;charset=utf-8", body.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = path.replaceFirst("^/api/+", "");
        Handler handler = routes.get(key);
        if (!path.startsWith("/api/") || handler == null) {
            send(exchange, path.equals("/") ? 200 : 404, "text/plain", "backend stand-in".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject answer = new JsonObject();
        synchronized (this) {
            try {
                JsonElement data = handler.handle(params);
                answer.addProperty("error_code", "0");
                answer.addProperty("msg", "操作成功");
                if (data != null) {
                    answer.add("data", data);
                }
            } catch (Failure f) {
                answer.addProperty("error_code", f.code);
                answer.addProperty("msg", f.getMessage());
            }
        }
        String body = gson.toJson(answer).replace("{base}", base);
        send(exchange, 200, "application/json;charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /* ---------------------------------- generic handlers ---------------------------------- */

    /**
     * The rows of a collection whose fields equal the given filter parameters (when sent), one
     * page of them (page/size or pageNumber/pageSize, from 0) when paging parameters are sent,
     * newest first, under dataKey.
     */
    Handler list(final String collection, final String dataKey, final String... filters) {
        return new Handler() {
            @Override
            public JsonElement handle(Map<String, String> params) {
                JsonObject data = new JsonObject();
                data.add(dataKey, page(select(collection, params, filters), params));
                return data;
            }
        };
    }

    /** The row whose "id" equals the idParam parameter, under dataKey. */
    Handler detail(final String collection, final String idParam, final String dataKey) {
        return new Handler() {
            @Override
            public JsonElement handle(Map<String, String> params) throws Failure {
                JsonObject data = new JsonObject();
                data.add(dataKey, find(collection, params.get(idParam)));
                return data;
            }
        };
    }

    /** A new row made of the given parameters, with the next id. */
    Handler add(final String collection, final String... fields) {
        return new Handler() {
            @Override
            public JsonElement handle(Map<String, String> params) {
                JsonObject row = new JsonObject();
                row.addProperty("id", nextId(collection));
                copy(params, row, fields);
                rows(collection).add(row);
                return null;
            }
        };
    }

    /** Copies the given parameters into the row whose "id" equals idParam. */
    Handler update(final String collection, final String idParam, final String... fields) {
        return new Handler() {
            @Override
            public JsonElement handle(Map<String, String> params) throws Failure {
                copy(params, find(collection, params.get(idParam)), fields);
                return null;
            }
        };
    }

    /** Removes the rows whose ids are listed (comma separated) in idsParam. */
    Handler deleteByIds(final String collection, final String idsParam) {
        return new Handler() {
            @Override
            public JsonElement handle(Map<String, String> params) throws Failure {
                java.util.List<String> ids = java.util.Arrays.asList(required(params, idsParam).split(","));
                java.util.Iterator<JsonElement> it = rows(collection).iterator();
                while (it.hasNext()) {
                    if (ids.contains(it.next().getAsJsonObject().get("id").getAsString())) {
                        it.remove();
                    }
                }
                return null;
            }
        };
    }

    /** Sets field to value on the rows whose ids are listed (comma separated) in idsParam. */
    Handler flag(final String collection, final String idsParam, final String field, final String value) {
        return new Handler() {
            @Override
            public JsonElement handle(Map<String, String> params) throws Failure {
                for (String id : required(params, idsParam).split(",")) {
                    find(collection, id).addProperty(field, value);
                }
                return null;
            }
        };
    }

    /* ---------------------------------- state helpers ---------------------------------- */

    public JsonArray select(String collection, Map<String, String> params, String... filters) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows(collection)) {
            if (matches(row.getAsJsonObject(), params, filters)) {
                out.add(row);
            }
        }
        return out;
    }

    /** Filters name a parameter, or "param:field" when the row field has another name; array fields match by membership. */
    static boolean matches(JsonObject row, Map<String, String> params, String... filters) {
        for (String filter : filters) {
            String param = filter.contains(":") ? filter.substring(0, filter.indexOf(':')) : filter;
            String field = filter.substring(filter.indexOf(':') + 1);
            String wanted = params.get(param);
            if (wanted == null || wanted.isEmpty()) {
                continue;
            }
            JsonElement value = row.get(field);
            if (value == null || value.isJsonNull()) {
                return false;
            }
            if (value.isJsonArray() ? !value.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(Integer.valueOf(wanted)))
                    : !wanted.equals(value.getAsString())) {
                return false;
            }
        }
        return true;
    }

    static JsonArray page(JsonArray rows, Map<String, String> params) {
        String page = params.containsKey("page") ? params.get("page") : params.get("pageNumber");
        String size = params.containsKey("size") ? params.get("size") : params.get("pageSize");
        JsonArray out = new JsonArray();
        int from = page == null || size == null ? 0 : Integer.parseInt(page) * Integer.parseInt(size);
        int to = size == null ? rows.size() : Math.min(rows.size(), from + Integer.parseInt(size));
        for (int i = rows.size() - 1 - from; i >= rows.size() - to; i--) {
            out.add(rows.get(i));
        }
        return out;
    }

    public JsonObject find(String collection, String id) throws Failure {
        for (JsonElement row : rows(collection)) {
            if (row.getAsJsonObject().get("id").getAsString().equals(id)) {
                return row.getAsJsonObject();
            }
        }
        throw new Failure("1", "记录不存在");
    }

    int nextId(String collection) {
        int max = 0;
        for (JsonElement row : rows(collection)) {
            max = Math.max(max, row.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    static void copy(Map<String, String> params, JsonObject row, String... fields) {
        for (String field : fields) {
            if (params.containsKey(field)) {
                row.addProperty(field, params.get(field));
            }
        }
    }

    static Map<String, String> strings(JsonObject object) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            out.put(e.getKey(), e.getValue().getAsString());
        }
        return out;
    }

    static String required(Map<String, String> params, String name) throws Failure {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new Failure("1", "缺少参数 " + name);
        }
        return value;
    }

    /* ---------------------------------- plumbing ---------------------------------- */

    static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Sends body in 8 KB slices 100 ms apart, on a thread of its own so that other requests are answered meanwhile. */
    private static void sendSlowly(HttpExchange exchange, byte[] body) {
        new Thread(() -> {
            try {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    for (int i = 0; i < body.length; i += 8192) {
                        out.write(body, i, Math.min(8192, body.length - i));
                        out.flush();
                        Thread.sleep(100);
                    }
                }
            } catch (IOException | InterruptedException e) {
                exchange.close(); // the client went away
            }
        }).start();
    }

    /** A 64x64 PNG of one solid colour picked from the file name, so each file looks different. */
    static byte[] placeholderPng(String name) throws IOException {
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        int w = 64;
        byte[] raw = new byte[w * (w * 3 + 1)];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (w * 3 + 1) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        int len = deflater.deflate(buf);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", java.util.Arrays.copyOf(buf, len));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer();
        server.start(Integer.getInteger("backend.port", 8090));
        System.out.println("backend stand-in on " + server.getBase() + "/api/");
    }
}
