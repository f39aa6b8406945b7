/*
 * Stand-in for the trade fair's backend, which can't be had here: its web services (the
 * ServiceWS, ServiceAPI, ServiceWazadata and LeniApi Retrofit interfaces of the app), the image
 * host, the S3 bucket the gallery uploads to and the Twitter search the news read. A small HTTP
 * server (the JDK's com.sun.net.httpserver) on a loopback port; the fair's data and its state live
 * in Fair, seeded from the JSON files under /backend/ on the class path.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendServer {
    private static BackendServer instance;

    private final HttpServer server;
    private final String url;
    private final Fair fair = new Fair();
    private final Map<String, byte[]> s3Objects = new ConcurrentHashMap<>();
    private final Map<String, String> s3Types = new ConcurrentHashMap<>();
    private volatile boolean unreachable;

    /** With daemon, the server's threads don't keep the JVM alive (the test run ends as usual). */
    private BackendServer(int port, boolean daemon) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        if (daemon) {
            // The dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } else {
            server.start();
        }
        System.setProperty("backend.url", url);
    }

    /** Starts the server once (per class loader) on a free loopback port and sets backend.url. */
    public static synchronized BackendServer get() {
        if (instance == null) {
            try {
                instance = new BackendServer(0, true);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        // Each Robolectric sandbox (one per test configuration) loads its own copy of this class
        // and so runs its own server: the app is pointed at the one of the running test.
        System.setProperty("backend.url", instance.url);
        return instance;
    }

    public static String url() {
        return get().url;
    }

    /** Back to the seed data: favourites, contacts, media, tokens and S3 objects are forgotten. */
    public static void reset() {
        BackendServer b = get();
        b.fair.reset();
        b.s3Objects.clear();
        b.s3Types.clear();
        b.unreachable = false;
    }

    /** While on, every request is dropped unanswered, as when the network is down; reset() turns it off. */
    public static void unreachable(boolean on) {
        get().unreachable = on;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        instance = new BackendServer(port, false);
        System.out.println("Backend stand-in on " + instance.url + " (Ctrl-C to stop)");
    }

    // ---- state for tests -------------------------------------------------------------------

    /** Ids of a visitor's favourites; type is "exposant", "conference" or "animation". */
    public static List<String> favorites(String visitorId, String type) {
        return get().fair.favorites(visitorId, type);
    }

    /** "1" when the visitor is visible to networking, "0" when not, null for an unknown visitor. */
    public static String networking(String visitorId) {
        return get().fair.networking(visitorId);
    }

    /** Status of the contact between two visitors (either direction): pending, on, off or null. */
    public static String contactStatus(String visitorId, String otherId) {
        return get().fair.contactStatus(visitorId, otherId);
    }

    /** Contacts of a visitor, each {senderid, receiverid, status, cdate}. */
    public static List<JsonObject> contacts(String visitorId) {
        return get().fair.contacts(visitorId);
    }

    /** Media as stored, listed or not (id, id_visiteur, url, comments, cdate, status "1" = listed). */
    public static List<JsonObject> media() {
        List<JsonObject> media = get().fair.media();
        for (int i = 0; i < media.size(); i++)
            media.set(i, withBase(media.get(i)).getAsJsonObject());
        return media;
    }

    /** Device tokens sent by sendGCMToken, token to language. */
    public static Map<String, String> deviceTokens() {
        return get().fair.deviceTokens();
    }

    /** Bytes stored by an S3 object PUT, null when none. */
    public static byte[] s3Object(String bucket, String key) {
        return get().s3Objects.get(bucket + "/" + key);
    }

    /**
     * A copy of a seed collection as it stands now: exhibitors, countries, sectors, nomenclatures,
     * parcours, elements, categories, families, produits, shows, animations, moments,
     * notifications, partners, media, tweets, visitors (with password), leni, contacts; ads,
     * favorites, suggestions (objects keyed by type or visitor id) and campus, connectedFactory
     * (exhibitor ids). Image URLs hold the server's own URL, as served.
     */
    public static JsonElement seed(String collection) {
        return withBase(get().fair.collection(collection));
    }

    private static JsonElement withBase(JsonElement e) {
        return e == null ? null : new JsonParser().parse(e.toString().replace("{base}", url()));
    }

    // ---- HTTP ------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (unreachable)
                return;
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            // A form POST (the logins) carries its parameters in the body.
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                query(new String(body, StandardCharsets.UTF_8)).forEach(q::putIfAbsent);
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/page/")) {
                String page = "<html><body><h1>" + path.substring(6) + "</h1></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/1.1/search/tweets.json")) {
                json(ex, fair.tweets(q));
            } else if (path.equals("/fr/espace-visiteur/connexionleni")) {
                // The fair's site answers a login it refuses with its login page, not with JSON.
                Fair.Reply reply = fair.answer(path, q);
                if (reply.body.getAsJsonObject().get("success").getAsBoolean())
                    json(ex, reply);
                else
                    send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>Connexion</h1></body></html>".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/ws.php") || path.equals("/api.php") || path.equals("/")
                    || path.equals("/wazadata-api.php") || path.endsWith(".json")) {
                json(ex, fair.answer(path, q));
            } else if (method.equals("PUT") && path.indexOf('/', 1) > 1) {
                s3Put(ex, path.substring(1), body);
            } else if (method.equals("GET") && s3Objects.containsKey(path.substring(1))) {
                send(ex, 200, s3Types.getOrDefault(path.substring(1), "application/octet-stream"), s3Objects.get(path.substring(1)));
            } else {
                json(ex, Fair.error(404, "unknown request " + path));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, Fair.error(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void json(HttpExchange ex, Fair.Reply reply) throws IOException {
        String text = reply.body.toString().replace("{base}", url);
        send(ex, reply.status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    /** Path-style object PUT: /<bucket>/<key>. An aws-chunked body is stored without its framing. */
    private void s3Put(HttpExchange ex, String bucketAndKey, byte[] body) throws IOException {
        String encoding = ex.getRequestHeaders().getFirst("Content-Encoding");
        String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
        if ((encoding != null && encoding.contains("aws-chunked")) || (sha != null && sha.startsWith("STREAMING-"))) {
            body = decodeAwsChunked(body);
        }
        s3Objects.put(bucketAndKey, body);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        s3Types.put(bucketAndKey, type != null ? type : "application/octet-stream");
        ex.getResponseHeaders().set("ETag", "\"" + md5Hex(body) + "\"");
        send(ex, 200, "application/xml", new byte[0]);
    }

    /** Frames of "<hex size>[;chunk-signature=...]\r\n<bytes>\r\n", ended by a frame of size 0. */
    static byte[] decodeAwsChunked(byte[] in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < in.length) {
            int eol = pos;
            while (eol + 1 < in.length && !(in[eol] == '\r' && in[eol + 1] == '\n'))
                eol++;
            String header = new String(in, pos, eol - pos, StandardCharsets.US_ASCII);
            int semi = header.indexOf(';');
            int size = Integer.parseInt((semi >= 0 ? header.substring(0, semi) : header).trim(), 16);
            pos = eol + 2;
            if (size == 0)
                break;
            out.write(in, pos, Math.min(size, in.length - pos));
            pos += size + 2;
        }
        return out.toByteArray();
    }

    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** First value of each parameter; empty pieces ("/?&action=...") are skipped. */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null)
            return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty())
                continue;
            int eq = part.indexOf('=');
            String k = decode(eq >= 0 ? part.substring(0, eq) : part);
            String v = eq >= 0 ? decode(part.substring(eq + 1)) : "";
            q.putIfAbsent(k, v);
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }

    // ---- placeholder images ----------------------------------------------------------------

    /** A 64x64 PNG of one colour, picked from the image's name. */
    static byte[] png(String name) throws IOException {
        int hash = name.hashCode();
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, (80 + (hash & 0x7f)) << 16 | (80 + ((hash >> 8) & 0x7f)) << 8 | (80 + ((hash >> 16) & 0x7f)));
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
