// Part of the replacement server that stands in for the app's backend (stubs/server): the one router.
package com.garvolia.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Matches method and path against the registered routes ("{name}" takes one segment, a last "*"
 * takes the rest; "/x" and "/x/" are alike), runs the handler under the state's lock and writes
 * the reply with Cache-Control: no-store. The request's own Cache-Control is ignored.
 */
final class Router implements HttpHandler {

    interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String[] parts, Handler handler) {
            this.method = method;
            this.parts = parts;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final State state;

    Router(State state) {
        this.state = state;
    }

    void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, segments(pattern), handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String[] segments = segments(exchange.getRequestURI().getRawPath());
            Route best = null;
            Map<String, String> bestParams = null;
            int bestScore = -1;
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> params = match(route.parts, segments);
                if (params == null) {
                    continue;
                }
                pathKnown = true;
                if (!route.method.equalsIgnoreCase(exchange.getRequestMethod())) {
                    continue;
                }
                int score = 0;
                for (String part : route.parts) {
                    if (!part.startsWith("{") && !part.equals("*")) {
                        score++;
                    }
                }
                if (score > bestScore) {
                    best = route;
                    bestParams = params;
                    bestScore = score;
                }
            }
            Req req = new Req(exchange, best == null ? Collections.emptyMap() : bestParams, state);
            synchronized (state) {
                state.recordRequest(req);
                if (best == null) {
                    reply = pathKnown
                            ? Reply.json(405, Json.error(405, "Method Not Allowed", req.method + " is not served on /" + req.path))
                            : Reply.json(404, Json.error(404, "Not Found", "No route for " + req.method + " /" + req.path));
                } else {
                    reply = best.handler.handle(req);
                }
            }
        } catch (HttpError e) {
            reply = Reply.json(e.status, e.body);
        } catch (Exception e) {
            reply = Reply.json(500, Json.error(500, "Internal Server Error", String.valueOf(e)));
        }
        send(exchange, reply);
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", reply.contentType);
        headers.set("Cache-Control", "no-store");
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            headers.set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
        exchange.close();
    }

    private static String[] segments(String rawPath) {
        String path = rawPath == null ? "" : rawPath;
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        if (path.isEmpty()) {
            return new String[0];
        }
        String[] parts = path.split("/", -1);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = URLDecoder.decode(parts[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        }
        return parts;
    }

    private static Map<String, String> match(String[] parts, String[] segments) {
        boolean rest = parts.length > 0 && parts[parts.length - 1].equals("*");
        int fixed = rest ? parts.length - 1 : parts.length;
        if (rest ? segments.length < fixed : segments.length != fixed) {
            return null;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < fixed; i++) {
            if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                params.put(parts[i].substring(1, parts[i].length() - 1), segments[i]);
            } else if (!parts[i].equals(segments[i])) {
                return null;
            }
        }
        if (rest) {
            params.put("*", String.join("/", java.util.Arrays.copyOfRange(segments, fixed, segments.length)));
        }
        return params;
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(key, value);
        }
        return map;
    }

    /** One request: method, decoded path, path parameters, query, headers and body. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params;
        final Map<String, String> query;
        final Headers headers;
        final String body;
        private final State state;
        private JsonObject json;

        Req(HttpExchange exchange, Map<String, String> params, State state) throws IOException {
            this.method = exchange.getRequestMethod().toUpperCase();
            this.path = String.join("/", segments(exchange.getRequestURI().getRawPath()));
            this.params = params;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            this.headers = exchange.getRequestHeaders();
            this.body = readAll(exchange.getRequestBody());
            this.state = state;
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            String value = query.get(name);
            return value == null || value.trim().isEmpty() ? null : value.trim();
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        JsonObject json() {
            if (json == null) {
                json = Json.parseObject(body);
            }
            return json;
        }

        Map<String, String> form() {
            return parseForm(body);
        }

        String productCode() {
            String key = header("X-API-KEY");
            return key == null || key.isEmpty() ? state.seed.config.productCode : key;
        }

        String platform() {
            return header("platform_version") != null ? "ANDROID" : "WEB";
        }

        private static String readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    /** A reply: status, content type, body and extra headers. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", Json.GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(Object value) {
            return json(200, value);
        }

        static Reply html(int status, String html) {
            return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply png(byte[] bytes) {
            return new Reply(200, "image/png", bytes);
        }

        static Reply redirect(String location) {
            Reply reply = new Reply(302, "text/plain; charset=utf-8", new byte[0]);
            reply.headers.put("Location", location);
            return reply;
        }
    }

    /** Thrown by handlers to answer at once with a status and a JSON body. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final transient Object body;

        HttpError(int status, Object body) {
            super("HTTP " + status);
            this.status = status;
            this.body = body;
        }
    }
}
