package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the servers the app talks to, none of which is reachable here: one HTTP server on
 * 127.0.0.1:18080, where the string resources app_url, app_url1, app_url_local, vision_url and
 * geocoder_url point. It serves
 * - POST /v1/images:annotate: Cloud Vision label detection (VisionLabels);
 * - /maps/api/geocode/json?latlng=..: reverse geocoding (Geocoding);
 * - GET /files/NAME: the files of DATA/files, for DownloadService;
 * - any other POST: a call of the app's backend, its method the path (e.g. /dashboard/dashboard_create
 *   is "dashboard/dashboard_create", /feedback is "feedback"; on /api the path after it, else the
 *   "method_name" field that AppUtils.ParseData2Send sends). Its fields (query, form, JSON object or
 *   multipart) are kept in calls and, per device, in devices; uploaded files in files. The reply is
 *   what was kept, as JSON; for sqlitedbnew/addsqlitedb that JSON in Base64, as
 *   CallApiServiceOfSybetorGiplEncoded decodes it; for SpecialDays.METHOD the special days the
 *   request asks for.
 * DATA is the folder of the system property "standin.data", else stubs/data of the working
 * directory (the project directory under Maven). Plain Java only: the handlers run on the server's
 * own threads, outside Robolectric's main looper.
 */
public final class StandInServer {
    public static final int PORT = 18080;
    /**
     * The fields of every backend call in arrival order, by method.
     */
    public static final Map<String, List<Map<String, String>>> calls = new ConcurrentHashMap<>();
    /**
     * The latest fields of each method by device id (device_id, else deviceID, else device_token).
     */
    public static final Map<String, Map<String, Map<String, String>>> devices = new ConcurrentHashMap<>();
    /**
     * Uploaded files by the file name they were sent under.
     */
    public static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private static HttpServer server;

    private StandInServer() {
    }

    /**
     * Starts the server unless it is already running.
     */
    public static synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", StandInServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    static File dataDir() {
        return new File(System.getProperty("standin.data", System.getProperty("user.dir") + "/stubs/data"));
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String httpMethod = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> fields = new LinkedHashMap<>();
            Map<String, byte[]> uploads = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), fields);

            if (path.startsWith("/files/") && httpMethod.equals("GET")) {
                String name = path.substring("/files/".length());
                File f = new File(dataDir(), "files/" + name);
                if (name.contains("..") || !f.isFile()) {
                    reply(ex, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
                } else {
                    reply(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
                }
            } else if (path.equals("/v1/images:annotate")) {
                reply(ex, 200, "application/json", bytes(VisionLabels.annotate(new String(body, StandardCharsets.UTF_8))));
            } else if (path.equals("/maps/api/geocode/json")) {
                readBody(ex, body, fields, uploads);
                reply(ex, 200, "application/json", bytes(Geocoding.reverse(fields.get("latlng"))));
            } else if (httpMethod.equals("POST")) {
                readBody(ex, body, fields, uploads);
                String method = path.replaceAll("^/+|/+$", "");
                if (method.equals("api")) method = fields.containsKey("method_name") ? fields.get("method_name") : "api";
                else if (method.startsWith("api/")) method = method.substring("api/".length());
                reply(ex, 200, "application/json", bytes(backend(method, fields, uploads)));
            } else {
                reply(ex, 404, "text/plain", bytes("no such path " + path));
            }
        } catch (RuntimeException e) {
            reply(ex, 500, "text/plain", bytes(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /**
     * Keeps the call and answers with what was kept.
     */
    private static String backend(String method, Map<String, String> fields, Map<String, byte[]> uploads) {
        calls.computeIfAbsent(method, k -> new CopyOnWriteArrayList<>()).add(fields);
        String device = first(fields, "device_id", "deviceID", "device_token");
        devices.computeIfAbsent(device, k -> new ConcurrentHashMap<>()).put(method, fields);
        files.putAll(uploads);

        if (method.equals(SpecialDays.METHOD)) return SpecialDays.reply(fields);

        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "success");
        answer.put("method", method);
        answer.put("device_id", device);
        answer.put("data", fields);
        if (!uploads.isEmpty()) {
            List<Object> stored = new ArrayList<>();
            for (Map.Entry<String, byte[]> e : uploads.entrySet()) {
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("name", e.getKey());
                file.put("size", e.getValue().length);
                stored.add(file);
            }
            answer.put("files", stored);
        }
        String json = Json.write(answer);
        if (method.equals("sqlitedbnew/addsqlitedb")) return Base64.getEncoder().encodeToString(bytes(json));
        return json;
    }

    private static String first(Map<String, String> fields, String... keys) {
        for (String k : keys) {
            String v = fields.get(k);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    /**
     * Adds the body's fields: a form, a JSON object (values that are not strings kept as JSON
     * text) or multipart parts, whose files go to uploads with their name as the field's value.
     */
    private static void readBody(HttpExchange ex, byte[] body, Map<String, String> fields, Map<String, byte[]> uploads) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (body.length == 0) return;
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), fields, uploads);
        } else if (type.contains("json") || text.startsWith("{")) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) Json.parse(text)).entrySet()) {
                Object v = e.getValue();
                fields.put(e.getKey(), v instanceof String ? (String) v : Json.write(v));
            }
        } else {
            parseForm(text, fields);
        }
    }

    private static void parseForm(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> uploads) {
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the body.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int p = all.indexOf(delimiter);
        while (p >= 0) {
            int start = p + delimiter.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            int headersEnd = all.indexOf("\r\n\r\n", start);
            String headers = all.substring(start, headersEnd);
            byte[] content = new byte[next - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            String name = header(headers, "name");
            String fileName = header(headers, "filename");
            if (fileName != null) {
                uploads.put(fileName, content);
                fields.put(name, fileName);
            } else {
                Matcher cs = Pattern.compile("(?i)charset=([\\w-]+)").matcher(headers);
                fields.put(name, new String(content, cs.find() ? Charset.forName(cs.group(1)) : StandardCharsets.UTF_8));
            }
            p = next + 2;
        }
    }

    private static String header(String headers, String param) {
        Matcher m = Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("text") || type.endsWith("json") ? "; charset=utf-8" : ""));
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
