// Stand-in for the company's HTTP backend (the real server can't be had). A small in-process server
// on com.sun.net.httpserver: tables in memory, filled from seed.json beside it; every api answer is the
// envelope {"Result","ResultDesc","Data"} that common/bean/JsonResult reads, and a GET of a path that
// AddImg answered gives the uploaded file back. The app reaches it through
// the JVM proxy setting (http.proxyHost/http.proxyPort), so the host named in a URL is ignored.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Backend implements HttpHandler {

    public interface Api {
        Object call(Req req);
    }

    /** A refused request: answered with Result "0" and the message as ResultDesc. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /** One request: query and form parameters, uploaded files, and the logged-in user. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public final List<byte[]> files = new ArrayList<>();
        public JSONObject user;

        public String str(String name) {
            String v = params.get(name.toLowerCase(Locale.ROOT));
            return v == null ? "" : v;
        }

        public int num(String name) {
            String v = str(name).trim();
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        }

        public JSONObject me() {
            if (user == null) {
                throw new Fail("请先登录");
            }
            return user;
        }
    }

    private static Backend instance;

    private final HttpServer server;
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, JSONObject> tickets = new HashMap<>();
    public final List<String> calls = new ArrayList<>();
    /** Uploaded files, by the path that AddImg answered. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    public Map<String, JSONArray> tables;

    /** Starts the server once per JVM on the proxy port; later calls reload the seed. */
    public static synchronized Backend start() {
        if (instance == null) {
            instance = new Backend(Integer.getInteger("http.proxyPort", 19200));
        }
        instance.reset();
        return instance;
    }

    private Backend(int port) {
        HttpServer bound;
        try {
            try {
                bound = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
            } catch (BindException e) {
                // another run on this machine holds the port: take a free one and point the proxy at it
                bound = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
                System.setProperty("http.proxyPort", String.valueOf(bound.getAddress().getPort()));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server = bound;
        server.createContext("/", this);
        server.start();
        AccountApi.register(this);
        CommonApi.register(this);
        CustomerApi.register(this);
        StatisticApi.register(this);
        MineApi.register(this);
        ManageApi.register(this);
        GoodsApi.register(this);
        OrderApi.register(this);
        OrderRecordApi.register(this);
        ProjectApi.register(this);
        AuditApi.register(this);
    }

    public synchronized void reset() {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            JSONObject seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
            tables = new HashMap<>();
            for (String name : seed.keySet()) {
                tables.put(name, seed.getJSONArray(name));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tickets.clear();
        calls.clear();
        uploads.clear();
    }

    /** Paths are matched without case, as the app writes some with another case. */
    public void on(String path, Api api) {
        apis.put(path.toLowerCase(Locale.ROOT), api);
    }

    public JSONArray table(String name) {
        JSONArray rows = tables.get(name);
        if (rows == null) {
            rows = new JSONArray();
            tables.put(name, rows);
        }
        return rows;
    }

    public JSONObject find(String table, String key, Object value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(row.get(key)).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    public JSONObject get(String table, String key, Object value) {
        JSONObject row = find(table, key, value);
        if (row == null) {
            throw new Fail("记录不存在");
        }
        return row;
    }

    public int nextId(String table, String key) {
        int max = 0;
        for (int i = 0; i < table(table).size(); i++) {
            max = Math.max(max, table(table).getJSONObject(i).getIntValue(key));
        }
        return max + 1;
    }

    /** Page k (from 1) of 10 rows; 0 or less gives every row. */
    public static JSONArray page(List<?> rows, int pageIndex) {
        JSONArray out = new JSONArray();
        int from = pageIndex <= 0 ? 0 : (pageIndex - 1) * 10;
        int to = pageIndex <= 0 ? rows.size() : Math.min(rows.size(), from + 10);
        for (int i = from; i < to; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** Answers an endpoint for the user with these parameters (name, value, ...), as a request would be. */
    public Object call(String path, JSONObject user, String... params) {
        Req req = new Req();
        req.user = user;
        for (int i = 0; i < params.length; i += 2) {
            req.params.put(params[i].toLowerCase(Locale.ROOT), params[i + 1]);
        }
        return apis.get(path.toLowerCase(Locale.ROOT)).call(req);
    }

    /** The current time, as the tables write it. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public String login(JSONObject user) {
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, user);
        return ticket;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] file;
        synchronized (this) {
            file = uploads.get(path);
        }
        if (file != null) {
            // 上传过的文件：在 AddImg 回复的地址上原样送回
            send(ex, "application/octet-stream", file);
            return;
        }
        Object result;
        synchronized (this) {
            calls.add(path + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
            try {
                Req req = new Req();
                parse(ex.getRequestURI().getRawQuery(), req);
                byte[] body = readAll(ex.getRequestBody());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/")) {
                    multipart(body, type.substring(type.indexOf("boundary=") + 9), req);
                } else {
                    parse(new String(body, StandardCharsets.UTF_8), req);
                }
                String ticket = ex.getRequestHeaders().getFirst("Authorization");
                req.user = ticket == null ? null : tickets.get(ticket);
                Api api = apis.get(path.toLowerCase(Locale.ROOT));
                if (api == null) {
                    throw new Fail("没有此接口: " + path);
                }
                result = envelope("1", "成功", api.call(req));
            } catch (Fail e) {
                result = envelope("0", e.getMessage(), null);
            }
        }
        byte[] out = JSON.toJSONString(result, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        send(ex, "application/json; charset=utf-8", out);
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JSONObject envelope(String result, String desc, Object data) {
        JSONObject json = new JSONObject(true);
        json.put("Result", result);
        json.put("ResultDesc", desc);
        json.put("Data", data);
        return json;
    }

    private static void parse(String text, Req req) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            req.params.put(name.toLowerCase(Locale.ROOT), value);
        }
    }

    /** Keeps each file part's bytes and each plain part as a parameter. */
    private static void multipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            int name = head.indexOf("name=\"");
            if (head.contains("filename=")) {
                req.files.add(value.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name >= 0) {
                String key = head.substring(name + 6, head.indexOf('"', name + 6));
                req.params.put(key.toLowerCase(Locale.ROOT),
                        new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
