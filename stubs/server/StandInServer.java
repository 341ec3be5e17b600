// Stand-in for the analytics (https://functions.example), insight (https://insights-api.example) and YouTube Data API v3
// (https://www.googleapis.com/youtube/v3) services, which cannot be reached here: a loopback HTTP server that records
// the analytics and insight posts, serves playlistItems pages from youtube.json (paged by pageToken and maxResults),
// and serves the media, files and images that the app loads. Plain Java (com.sun.net.httpserver) and Gson.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
    private static JsonObject playlists;

    private StandInServer() {
    }

    /** Starts (or restarts) the server on 127.0.0.1:port, with youtube.json and files/ read from dataDir. */
    public static synchronized void start(int port, File dataDir) throws IOException {
        stop();
        StandInServer.dataDir = dataDir;
        String json = new String(Files.readAllBytes(new File(dataDir, "youtube.json").toPath()), StandardCharsets.UTF_8);
        playlists = JsonParser.parseString(json).getAsJsonObject();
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

    // playlistItems.list: playlistId, pageToken, maxResults (default 5), key
    private static void playlistItems(HttpExchange exchange, Map<String, String> query) throws IOException {
        // Any non-empty key passes here, unlike the YouTube Data API, which rejects a key that is
        // not valid.
        String key = query.get("key");
        if (key == null || key.isEmpty()) {
            sendError(exchange, 403, "forbidden", "The request is missing a valid API key.");
            return;
        }
        // The part parameter is ignored and whole items from youtube.json are returned, whereas
        // the YouTube Data API requires part and returns only the parts it names.
        JsonArray items = playlists.getAsJsonArray(query.get("playlistId"));
        if (items == null) {
            sendError(exchange, 404, "playlistNotFound", "The playlist identified with the request's playlistId parameter cannot be found.");
            return;
        }
        // Any maxResults is taken as given, while the YouTube Data API accepts only values from 0
        // to 50.
        int max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
        String token = query.get("pageToken");
        int start = token == null || token.isEmpty() ? 0 : Integer.parseInt(token.substring(2), 16);
        int end = Math.min(start + max, items.size());

        JsonObject page = new JsonObject();
        page.addProperty("kind", "youtube#playlistItemListResponse");
        page.addProperty("etag", "etag-" + query.get("playlistId") + "-" + start + "-" + max);
        // Only nextPageToken is set here; the YouTube Data API also returns prevPageToken on every
        // page after the first.
        if (end < items.size()) {
            page.addProperty("nextPageToken", "CA" + Integer.toHexString(end));
        }
        JsonArray pageItems = new JsonArray();
        for (int i = start; i < end; i++) {
            pageItems.add(items.get(i));
        }
        page.add("items", pageItems);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", items.size());
        pageInfo.addProperty("resultsPerPage", max);
        page.add("pageInfo", pageInfo);

        // Thumbnail addresses in youtube.json start with {base}: this server's own address
        send(exchange, 200, "application/json", page.toString().replace("{base}", "http://" + exchange.getRequestHeaders().getFirst("Host")));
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
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.addProperty("reason", reason);
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(exchange, code, "application/json", body.toString());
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
}
