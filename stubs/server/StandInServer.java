// Stand-in for the analytics (https://functions.example), insight (https://insights-api.example) and YouTube Data API v3
// (https://www.googleapis.com/youtube/v3) services, which cannot be reached here: a loopback HTTP server that records
// the analytics and insight posts, serves playlistItems pages from youtube.json (paged by pageToken and maxResults),
// and serves the media, files and images that the app loads. Plain Java (com.sun.net.httpserver), no other library.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StandInServer {

    public static final int DEFAULT_PORT = 8089;

    /** A received analytics or insight post: its path and its query and form parameters. */
    public static final class Post {
        public final String path;
        public final Map<String, String> params;

        Post(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        @Override
        public String toString() {
            return path + " " + params;
        }
    }

    /** Posts received since the last start(), oldest first. */
    public static final List<Post> posts = new CopyOnWriteArrayList<>();

    private static final Pattern ANALYTIC = Pattern.compile("/analytics/[^/]+/(download|open)");
    private static final Pattern INSIGHT = Pattern.compile("/insights/[^/]+/[^/]+/(view|click)");
    private static final String PLAYLIST_ITEMS = "/youtube/v3/playlistItems";

    private static HttpServer server;
    private static File dataDir;
    private static Map<String, Object> playlists;

    private StandInServer() {
    }

    /** Starts (or restarts) the server on 127.0.0.1:port, with youtube.json and files/ read from dataDir. */
    @SuppressWarnings("unchecked")
    public static synchronized void start(int port, File dataDir) throws IOException {
        stop();
        StandInServer.dataDir = dataDir;
        String json = new String(Files.readAllBytes(new File(dataDir, "youtube.json").toPath()), StandardCharsets.UTF_8);
        playlists = (Map<String, Object>) new JsonReader(json).read();
        posts.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Runs the server alone: arguments [port [dataDir]], defaults 8089 and stubs/server. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port, new File(args.length > 1 ? args[1] : "stubs/server"));
        System.out.println("Stand-in server on http://127.0.0.1:" + port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }

            if ("POST".equals(method) && (ANALYTIC.matcher(path).matches() || INSIGHT.matcher(path).matches())) {
                posts.add(new Post(path, params));
                send(exchange, 200, "application/json", "{\"ok\":true}");
            } else if ("GET".equals(method) && PLAYLIST_ITEMS.equals(path)) {
                playlistItems(exchange, params);
            } else if ("GET".equals(method)
                    && (path.startsWith("/media/") || path.startsWith("/files/") || path.startsWith("/images/"))) {
                staticFile(exchange, path);
            } else {
                sendError(exchange, 404, "notFound", "No " + method + " " + path);
            }
        } catch (RuntimeException e) {
            sendError(exchange, 500, "backendError", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    // playlistItems.list: part, playlistId, pageToken, maxResults (0..50, default 5), key
    @SuppressWarnings("unchecked")
    private static void playlistItems(HttpExchange exchange, Map<String, String> query) throws IOException {
        String key = query.get("key");
        if (key == null || key.isEmpty()) {
            sendError(exchange, 403, "forbidden", "The request is missing a valid API key.");
            return;
        }
        String part = query.get("part");
        if (part == null || !part.contains("snippet")) {
            sendError(exchange, 400, "required", "Required parameter: part");
            return;
        }
        List<Object> items = (List<Object>) playlists.get(query.get("playlistId"));
        if (items == null) {
            sendError(exchange, 404, "playlistNotFound", "The playlist identified with the request's playlistId parameter cannot be found.");
            return;
        }
        int max = 5;
        int start = 0;
        try {
            if (query.containsKey("maxResults")) {
                max = Integer.parseInt(query.get("maxResults"));
            }
            String token = query.get("pageToken");
            if (token != null && !token.isEmpty()) {
                start = token.startsWith("CA") ? Integer.parseInt(token.substring(2), 16) : -1;
            }
        } catch (NumberFormatException e) {
            start = -1;
        }
        if (max < 0 || max > 50) {
            sendError(exchange, 400, "invalidParameter", "Invalid value for maxResults");
            return;
        }
        if (start < 0 || start > items.size()) {
            sendError(exchange, 400, "invalidPageToken", "The request specifies an invalid page token.");
            return;
        }
        int end = Math.min(start + max, items.size());

        Map<String, Object> page = new LinkedHashMap<>();
        page.put("kind", "youtube#playlistItemListResponse");
        page.put("etag", "etag-" + query.get("playlistId") + "-" + start + "-" + max);
        if (end < items.size()) {
            page.put("nextPageToken", "CA" + Integer.toHexString(end));
        }
        if (start > 0) {
            page.put("prevPageToken", "CA" + Integer.toHexString(Math.max(0, start - max)));
        }
        page.put("items", new ArrayList<>(items.subList(start, end)));
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("totalResults", items.size());
        pageInfo.put("resultsPerPage", max);
        page.put("pageInfo", pageInfo);

        // Thumbnail addresses in youtube.json start with {base}: this server's own address
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + server.getAddress().getPort();
        }
        StringBuilder json = new StringBuilder();
        writeJson(json, page);
        send(exchange, 200, "application/json", json.toString().replace("{base}", "http://" + host));
    }

    // A file under dataDir if there is one; otherwise images are drawn and audio/video are short byte arrays
    private static void staticFile(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        File file = new File(dataDir, path.substring(1));
        if (!path.contains("..") && file.isFile()) {
            send(exchange, 200, contentType(ext), Files.readAllBytes(file.toPath()));
        } else if (path.startsWith("/images/") && (ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg"))) {
            send(exchange, 200, "image/png", png(path));
        } else if (path.startsWith("/media/") && ext.equals("mp3")) {
            send(exchange, 200, "audio/mpeg", mp3());
        } else if (path.startsWith("/media/") && ext.equals("mp4")) {
            send(exchange, 200, "video/mp4", mp4());
        } else {
            sendError(exchange, 404, "notFound", "No file " + path);
        }
    }

    private static String contentType(String ext) {
        switch (ext) {
            case "pdf": return "application/pdf";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            case "json": return "application/json";
            default: return "application/octet-stream";
        }
    }

    // A 64x36 PNG of one colour taken from the path
    private static byte[] png(String seed) throws IOException {
        int width = 64;
        int height = 36;
        int rgb = seed.hashCode() & 0xFFFFFF;
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(width);
        ihdr.writeInt(height);
        ihdr.write(new byte[] {8, 2, 0, 0, 0});
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream zip = new DeflaterOutputStream(deflated)) {
            zip.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        pngChunk(out, "IHDR", header.toByteArray());
        pngChunk(out, "IDAT", deflated.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream chunk = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        chunk.writeInt(data.length);
        chunk.write(name);
        chunk.write(data);
        chunk.writeInt((int) crc.getValue());
    }

    // Ten silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, 417 bytes each)
    private static byte[] mp3() {
        byte[] bytes = new byte[10 * 417];
        for (int i = 0; i < bytes.length; i += 417) {
            bytes[i] = (byte) 0xFF;
            bytes[i + 1] = (byte) 0xFB;
            bytes[i + 2] = (byte) 0x90;
        }
        return bytes;
    }

    // An MP4 file type box only
    private static byte[] mp4() {
        return new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void sendError(HttpExchange exchange, int code, String reason, String message) throws IOException {
        send(exchange, code, "application/json", "{\"error\":{\"code\":" + code + ",\"message\":" + quote(message)
                + ",\"errors\":[{\"reason\":" + quote(reason) + "}]}}");
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        send(exchange, code, type + "; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // JSON writer for maps, lists, strings, numbers, booleans and null
    private static void writeJson(StringBuilder out, Object value) {
        if (value instanceof Map) {
            out.append('{');
            String sep = "";
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(sep).append(quote(String.valueOf(entry.getKey()))).append(':');
                writeJson(out, entry.getValue());
                sep = ",";
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            String sep = "";
            for (Object item : (List<?>) value) {
                out.append(sep);
                writeJson(out, item);
                sep = ",";
            }
            out.append(']');
        } else if (value instanceof String) {
            out.append(quote((String) value));
        } else {
            out.append(value);
        }
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    // JSON reader for youtube.json: objects (LinkedHashMap), arrays (ArrayList), strings, numbers (Long/Double), booleans, null
    private static final class JsonReader {
        private final String text;
        private int pos;

        JsonReader(String text) {
            this.text = text;
        }

        Object read() {
            Object value = value();
            if (peek() != 0) {
                throw error();
            }
            return value;
        }

        private Object value() {
            char c = peek();
            if (c == '{') {
                pos++;
                Map<String, Object> map = new LinkedHashMap<>();
                if (peek() == '}') {
                    pos++;
                    return map;
                }
                do {
                    peek();
                    String name = string();
                    expect(':');
                    map.put(name, value());
                } while (next() == ',');
                if (text.charAt(pos - 1) != '}') {
                    throw error();
                }
                return map;
            } else if (c == '[') {
                pos++;
                List<Object> list = new ArrayList<>();
                if (peek() == ']') {
                    pos++;
                    return list;
                }
                do {
                    list.add(value());
                } while (next() == ',');
                if (text.charAt(pos - 1) != ']') {
                    throw error();
                }
                return list;
            } else if (c == '"') {
                return string();
            } else if (text.startsWith("true", pos)) {
                pos += 4;
                return Boolean.TRUE;
            } else if (text.startsWith("false", pos)) {
                pos += 5;
                return Boolean.FALSE;
            } else if (text.startsWith("null", pos)) {
                pos += 4;
                return null;
            }
            int start = pos;
            while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            String number = text.substring(start, pos);
            if (number.isEmpty()) {
                throw error();
            }
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }

        private String string() {
            if (text.charAt(pos++) != '"') {
                throw error();
            }
            StringBuilder out = new StringBuilder();
            char c;
            while ((c = text.charAt(pos++)) != '"') {
                if (c == '\\') {
                    c = text.charAt(pos++);
                    switch (c) {
                        case 'b': out.append('\b'); break;
                        case 'f': out.append('\f'); break;
                        case 'n': out.append('\n'); break;
                        case 'r': out.append('\r'); break;
                        case 't': out.append('\t'); break;
                        case 'u': out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16)); pos += 4; break;
                        default: out.append(c);
                    }
                } else {
                    out.append(c);
                }
            }
            return out.toString();
        }

        // Skips white space and returns the next character (0 at the end) without taking it
        private char peek() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
            return pos < text.length() ? text.charAt(pos) : 0;
        }

        private char next() {
            char c = peek();
            pos++;
            return c;
        }

        private void expect(char c) {
            if (next() != c) {
                throw error();
            }
        }

        private IllegalArgumentException error() {
            return new IllegalArgumentException("youtube.json: bad JSON at character " + pos);
        }
    }
}
