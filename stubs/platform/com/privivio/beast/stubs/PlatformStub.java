// Stand-in for the web platform's REST API (modules/api/Endpoints.kt), which can't be had here.
// A JDK HttpServer on 127.0.0.1 and a free port; its state lives in memory, loaded from the JSON
// data file it is given (stubs/platform/platform.json), and requests change it for real. It names
// itself as the preferred URL unless its data names another. Payloads
// travel wrapped as {"data": ...}, as the app's Request and Response read them.
package com.privivio.beast.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PlatformStub implements AutoCloseable {
    /** One request as the platform received it. */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, List<String>> headers;
        public final String body;

        Received(String method, String path, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null ? null : values.get(0);
        }
    }

    private static final String AVATAR = "src/main/res/drawable/icon.png";

    private final ObjectMapper mapper = new ObjectMapper();
    private final ObjectNode state;
    private final HttpServer server;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    public PlatformStub(File dataFile) throws IOException {
        state = (ObjectNode) mapper.readTree(dataFile);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The platform's data, to read or change. */
    public ObjectNode state() {
        return state;
    }

    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
        received.add(new Received(method, path, exchange.getRequestHeaders(), body));
        try {
            if (method.equals("HEAD")) {
                exchange.getResponseHeaders().add("Content-Type", path.endsWith(".png") ? "image/png" : "text/html");
                exchange.sendResponseHeaders(200, -1);
            } else if (path.equals("/admin/genImage.php")) {
                send(exchange, 200, "image/png", Files.readAllBytes(Paths.get(AVATAR)));
            } else {
                JsonNode data;
                synchronized (state) {
                    data = route(method, path, body.isEmpty() ? null : mapper.readTree(body).get("data"));
                }
                if (data == null) {
                    send(exchange, 404, "text/plain", "Not found".getBytes("UTF-8"));
                } else {
                    ObjectNode response = mapper.createObjectNode();
                    response.set("data", data);
                    send(exchange, 200, "application/json", mapper.writeValueAsBytes(response));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private JsonNode route(String method, String path, JsonNode data) {
        String key = method + " " + path;
        switch (key) {
            case "GET /api/i18n/": return state.get("phrases");
            case "GET /api/app/settings": return state.get("appSettings");
            case "GET /api/branding/skins/default": return state.get("skins").get("default");
            case "GET /api/branding/skins/me": return state.get("skins").get("user");
            case "GET /api/system/details":
                return mapper.createObjectNode().put("preferredUrl", state.path("preferredUrl").asText(baseUrl()));
            case "GET /api/user/profile": return state.get("profile");
            case "GET /api/user/settings": return state.get("userSettings");
            case "GET /api/user/tools": return state.get("tools");
            case "GET /api/notifications": return withAbsolutePermalinks((ArrayNode) state.get("notifications"));
            case "GET /api/notifications/settings": return state.get("notificationSettings");
            case "POST /api/notifications/settings":
                for (Iterator<Map.Entry<String, JsonNode>> it = data.fields(); it.hasNext(); ) {
                    Map.Entry<String, JsonNode> entry = it.next();
                    for (JsonNode setting : state.get("notificationSettings")) {
                        if (setting.get("tool").get("id").asText().equals(entry.getKey())) {
                            ((ObjectNode) setting).set("state", entry.getValue());
                        }
                    }
                }
                return ok();
            case "POST /api/notifications/read":
                for (JsonNode id : data) {
                    JsonNode notification = findNotification(id.asLong());
                    if (notification != null) {
                        ((ObjectNode) notification).put("read", true);
                    }
                }
                return ok();
            case "POST /api/notifications/device":
                ((ArrayNode) state.get("devices")).add(data.get("token").asText());
                return ok();
            default:
                break;
        }
        if (method.equals("DELETE") && path.startsWith("/api/notifications/device/")) {
            String token = path.substring("/api/notifications/device/".length());
            return removeWhere((ArrayNode) state.get("devices"), node -> node.asText().equals(token)) ? ok() : null;
        }
        if (method.equals("DELETE") && path.startsWith("/api/notifications/")) {
            String id = path.substring("/api/notifications/".length());
            return removeWhere((ArrayNode) state.get("notifications"), node -> node.get("id").asText().equals(id)) ? ok() : null;
        }
        return null;
    }

    /** The platform sends permalinks as absolute URLs on itself. */
    private JsonNode withAbsolutePermalinks(ArrayNode notifications) {
        ArrayNode copy = notifications.deepCopy();
        for (JsonNode notification : copy) {
            String permalink = notification.get("permalink").asText();
            ((ObjectNode) notification).put("permalink", baseUrl() + permalink.replaceFirst("^/", ""));
        }
        return copy;
    }

    private JsonNode findNotification(long id) {
        for (JsonNode notification : state.get("notifications")) {
            if (notification.get("id").asLong() == id) {
                return notification;
            }
        }
        return null;
    }

    private static boolean removeWhere(ArrayNode array, java.util.function.Predicate<JsonNode> test) {
        for (int i = 0; i < array.size(); i++) {
            if (test.test(array.get(i))) {
                array.remove(i);
                return true;
            }
        }
        return false;
    }

    private JsonNode ok() {
        return mapper.getNodeFactory().textNode("ok");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
