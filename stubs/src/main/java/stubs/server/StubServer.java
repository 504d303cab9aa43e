// Stands in for the app's server: templates, AB values, faces, works, collection, Qiniu form upload, combine and files.
package stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class StubServer {

    private static final String ACCESS_KEY = "stub-access-key";
    private static final byte[] SECRET_KEY = "stub-secret-key".getBytes(StandardCharsets.UTF_8);
    private static final String BUCKET = "stub-bucket";
    private static final Gson GSON = new Gson();

    private record Template(String id, String name, String modelType, int apiType, Color color) {
        boolean isVideo() {
            return modelType.equals("video");
        }

        String modelFile() {
            return "model_" + id + (isVideo() ? ".mp4" : ".png");
        }

        Map<String, Object> toJson(String base) {
            return Map.of("apiType", apiType, "apiModelId", id, "name", name, "modelType", modelType,
                    "modelUrl", base + "files/" + modelFile(), "coverImageUrl", base + "files/cover_" + id + ".png");
        }
    }

    private record Work(int wordsStatus, String cover, String fused, int apiType) {
        Map<String, Object> toJson(String base) {
            return Map.of("wordsStatus", wordsStatus, "coverImageUrl", base + "files/" + cover,
                    "fusedUrl", fused.isEmpty() ? "" : base + "files/" + fused, "apiType", apiType);
        }
    }

    // A combined result that the server hands out once its queue time has passed.
    private record Result(long readyAt, String cover, String name, byte[] png, int apiType) {
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, List<Template>> labels = new HashMap<>();
    private final Map<String, Template> templates = new HashMap<>();
    private final List<String> collection = List.of("1002", "1004");
    private final Map<String, String> ab = Map.of("result_delay", "3", "hot_launch_time", "30",
            "label_time", "10", "tab_time", "20");
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<String> faces = new CopyOnWriteArrayList<>();
    private final List<Work> works = new CopyOnWriteArrayList<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final AtomicInteger results = new AtomicInteger();
    private final Map<String, Result> pending = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        String[][] catalog = {
                {"Hot", "image", "video", "image"},
                {"Portrait", "image", "image", "video"},
                {"Fun", "video", "image"},
                {"Travel", "image", "video"},
                {"Festival", "video", "image", "image"},
        };
        int next = 1001;
        for (int i = 0; i < catalog.length; i++) {
            String[] label = catalog[i];
            List<Template> list = new ArrayList<>();
            for (String modelType : Arrays.copyOfRange(label, 1, label.length)) {
                String id = String.valueOf(next++);
                int apiType = modelType.equals("video") ? 2 : id.equals("1003") ? 3 : 1;
                Color color = Color.getHSBColor((next % 7) / 7f, 0.6f, 0.9f);
                Template template = new Template(id, label[0] + " " + id, modelType, apiType, color);
                list.add(template);
                templates.put(id, template);
                files.put("cover_" + id + ".png", png(solid(color, 90, 160)));
                files.put(template.modelFile(), png(solid(color.darker(), 180, 320)));
            }
            labels.put(String.valueOf(i + 1), list);
        }
        files.put("face_1.png", png(solid(Color.PINK, 120, 120)));
        faces.add("face_1.png");
        for (int status = 1; status <= 3; status++) {
            files.put("work_" + status + ".png", png(solid(Color.getHSBColor(status / 4f, 0.5f, 0.8f), 90, 160)));
            works.add(new Work(status, "work_" + status + ".png", status == 1 ? "" : "work_" + status + ".png", 1));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("StubServer listening on http://127.0.0.1:" + stub.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            try {
                route(exchange);
            } catch (RuntimeException e) {
                error(exchange, 400, "bad request: " + e);
            }
        }
    }

    private void route(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String route = exchange.getRequestMethod() + " " + path;
        switch (route) {
            case "GET /api/models" -> {
                List<Template> list = labels.get(query.get("labelId"));
                if (list == null) {
                    error(exchange, 404, "unknown label");
                } else {
                    json(exchange, 200, Map.of("models", models(list, base)));
                }
            }
            case "GET /api/faces" -> {
                List<Object> list = new ArrayList<>();
                for (String face : faces) {
                    list.add(Map.of("url", base + "files/" + face));
                }
                json(exchange, 200, Map.of("list", list));
            }
            case "POST /api/faces" -> {
                String name = fileName(String.valueOf(parse(body).get("url")));
                if (name == null) {
                    error(exchange, 404, "unknown image");
                } else {
                    faces.add(name);
                    json(exchange, 200, Map.of("saved", true));
                }
            }
            case "GET /api/ab" -> {
                String value = ab.get(query.get("key"));
                if (value == null) {
                    error(exchange, 400, "unknown key");
                } else {
                    json(exchange, 200, Map.of("value", value));
                }
            }
            case "GET /api/upload/token" -> json(exchange, 200, Map.of("token", newToken()));
            case "POST /upload" -> upload(exchange, body);
            case "POST /api/combine" -> combine(exchange, parse(body));
            case "GET /api/combine/result" -> result(exchange, query.get("id"), base);
            case "GET /api/works" -> {
                List<Object> list = new ArrayList<>();
                for (Work work : works) {
                    list.add(work.toJson(base));
                }
                json(exchange, 200, Map.of("list", list));
            }
            case "GET /api/collection" -> {
                List<Template> list = new ArrayList<>();
                for (String id : collection) {
                    list.add(templates.get(id));
                }
                json(exchange, 200, Map.of("models", models(list, base)));
            }
            case "GET /privacy.html" -> html(exchange, "Privacy policy", "This stand-in app keeps your photos on the local stand-in server only.");
            case "GET /agreement.html" -> html(exchange, "User agreement", "Use the stand-in app for testing only.");
            default -> {
                byte[] file = path.startsWith("/files/") && route.startsWith("GET ") ? files.get(path.substring(7)) : null;
                if (file == null) {
                    error(exchange, 404, "not found");
                } else {
                    send(exchange, 200, path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".png") ? "image/png" : "image/jpeg", file);
                }
            }
        }
    }

    /**
     * Any token this server has issued is accepted forever, and a key is required; Qiniu also
     * rejects a token past its policy deadline, names an upload without a key by its content hash,
     * and returns that hash beside the key.
     */
    private void upload(HttpExchange exchange, byte[] body) throws IOException {
        Map<String, byte[]> parts = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        byte[] token = parts.get("token");
        byte[] file = parts.get("file");
        if (token == null || !tokens.contains(new String(token, StandardCharsets.UTF_8))) {
            error(exchange, 401, "bad token");
            return;
        }
        if (file == null) {
            error(exchange, 400, "file is missing");
            return;
        }
        if (!parts.containsKey("key")) {
            error(exchange, 400, "key is missing");
            return;
        }
        String key = new String(parts.get("key"), StandardCharsets.UTF_8);
        files.put(key, file);
        json(exchange, 200, Map.of("key", key));
    }

    private void combine(HttpExchange exchange, Map<String, Object> request) throws IOException {
        Template template = templates.get(String.valueOf(request.get("templateId")));
        String image = fileName(String.valueOf(request.get("image")));
        if (template == null || image == null) {
            error(exchange, 404, template == null ? "unknown template" : "unknown image");
            return;
        }
        BufferedImage photo = ImageIO.read(new ByteArrayInputStream(files.get(image)));
        if (photo == null) {
            error(exchange, 400, "image can't be read");
            return;
        }
        if (request.get("faceRect") instanceof Map<?, ?> rect) {
            int left = clamp(rect.get("left"), photo.getWidth());
            int top = clamp(rect.get("top"), photo.getHeight());
            int right = clamp(rect.get("right"), photo.getWidth());
            int bottom = clamp(rect.get("bottom"), photo.getHeight());
            if (right > left && bottom > top) {
                photo = photo.getSubimage(left, top, right - left, bottom - top);
            }
        }
        BufferedImage result = solid(template.color(), photo.getWidth() + 40, photo.getHeight() + 40);
        Graphics2D graphics = result.createGraphics();
        graphics.drawImage(photo, 20, 20, null);
        graphics.dispose();
        String id = String.valueOf(results.incrementAndGet());
        String cover = "result_" + id + ".png";
        String name = template.isVideo() ? cover.replace(".png", ".mp4") : cover;
        int queueTime = template.isVideo() ? 5 : 3;
        pending.put(id, new Result(System.currentTimeMillis() + queueTime * 1000L, cover, name, png(result), template.apiType()));
        json(exchange, 200, Map.of("queueTime", queueTime, "id", id));
    }

    // Answers an empty url until the result's queue time has passed, then makes the result and its work.
    private void result(HttpExchange exchange, String id, String base) throws IOException {
        Result result = id == null ? null : pending.get(id);
        if (result == null) {
            error(exchange, 404, "unknown result");
            return;
        }
        if (System.currentTimeMillis() < result.readyAt()) {
            json(exchange, 200, Map.of("url", ""));
            return;
        }
        if (files.putIfAbsent(result.cover(), result.png()) == null) {
            files.put(result.name(), result.png());
            works.add(new Work(3, result.cover(), result.name(), result.apiType()));
        }
        json(exchange, 200, Map.of("url", base + "files/" + result.name()));
    }

    private String fileName(String url) {
        String path = URI.create(url).getPath();
        if (path == null || !path.startsWith("/files/") || !files.containsKey(path.substring(7))) {
            return null;
        }
        return path.substring(7);
    }

    private static int clamp(Object value, int max) {
        return Math.max(0, Math.min(max, value instanceof Number n ? n.intValue() : 0));
    }

    private static List<Object> models(List<Template> list, String base) {
        List<Object> models = new ArrayList<>();
        for (Template template : list) {
            models.add(template.toJson(base));
        }
        return models;
    }

    private String newToken() {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = Base64.getUrlEncoder().encodeToString(
                ("{\"scope\":\"" + BUCKET + "\",\"deadline\":" + deadline + "}").getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA1"));
            String sign = Base64.getUrlEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
            String token = ACCESS_KEY + ":" + sign + ":" + policy;
            tokens.add(token);
            return token;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> parse(byte[] body) {
        return GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
    }

    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] delimiter = ("--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                parts.put(name, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static BufferedImage solid(Color color, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        return image;
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void html(HttpExchange exchange, String title, String text) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        json(exchange, status, Map.of("error", message));
    }

    private static void json(HttpExchange exchange, int status, Map<String, ?> answer) throws IOException {
        exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        send(exchange, status, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
