// Stand-in for the app's REST server (BuildConfig.ENDPOINT, routes under /app/): an HTTP server on
// 127.0.0.1 with a small router; state lives in memory (State), seeded from stubs/backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Each answer waits this long, as a phone's network would. The app's screens ask before they
     * start collecting the answer, which holds when it comes in a later main-thread turn.
     */
    static final long LATENCY_MS = 50;

    /** One route's work: gets the request, returns the reply (null when it answered the exchange itself). */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/", -1);
            this.handler = handler;
        }

        /** Path parameters when method and path match, else null. "{x}" matches one non-empty segment. */
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}") && !path[i].isEmpty()) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final HttpServer server;
    private final State state;
    private final List<Route> routes = new ArrayList<>();

    private Backend(int port, State state) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        AccountRoutes.register(this);
        WalletRoutes.register(this);
        PaymentRoutes.register(this);
        ContentRoutes.register(this);
        OrderRoutes.register(this);
        DirectionsRoutes.register(this);
        server.start();
    }

    /** args[0] = port, args[1] (optional) = seed file. */
    public static void main(String[] args) {
        if (args.length > 1) System.setProperty("backend.seed", args[1]);
        Backend backend = start(Integer.parseInt(args[0]));
        System.out.println("backend listening on " + backend.url());
    }

    /** Port 0 picks a free port. Each start has fresh state from the seed file. */
    public static Backend start(int port) {
        String seed = System.getProperty("backend.seed", "stubs/backend/seed.json");
        try {
            return new Backend(port, State.load(Files.readString(Path.of(seed))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public State state() {
        return state;
    }

    /**
     * Adds a route, e.g. route("GET", "/app/api/news/{page}/{limit}", h). Paths with an "/api/"
     * segment need a valid bearer token. Handlers run one at a time, holding the State lock.
     */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Thread.sleep(LATENCY_MS);
            String path = exchange.getRequestURI().getPath();
            String[] segments = path.split("/", -1);
            Request request = null;
            Handler handler = null;
            for (Route route : routes) {
                Map<String, String> params = route.match(exchange.getRequestMethod(), segments);
                if (params != null) {
                    request = new Request(this, exchange, params);
                    handler = route.handler;
                    break;
                }
            }
            if (handler == null) {
                throw ApiError.notFound("No route for " + exchange.getRequestMethod() + " " + path);
            }
            synchronized (state) {
                if (path.contains("/api/")) request.authenticate();
                reply = handler.handle(request);
            }
        } catch (ApiError e) {
            reply = e.reply();
        } catch (JsonParseException e) {
            reply = new ApiError(400, ApiError.INCORRECT_PARAMETER, "Malformed request body").reply();
        } catch (Exception e) {
            e.printStackTrace();
            reply = new ApiError(500, ApiError.INTERNAL_SERVER_ERROR, String.valueOf(e)).reply();
        }
        if (reply != null) reply.send(exchange);
    }

    /** One incoming call: path parameters, JSON body, the bearer token's account. */
    public static class Request {
        private final Backend backend;
        private final HttpExchange exchange;
        private final Map<String, String> params;
        private JsonElement body;
        private State.Account account;
        private String token;

        Request(Backend backend, HttpExchange exchange, Map<String, String> params) throws IOException {
            this.backend = backend;
            this.exchange = exchange;
            this.params = params;
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
        }

        void authenticate() {
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            if (header == null || !header.startsWith("Bearer ") || header.length() <= 7) {
                throw new ApiError(401, ApiError.AUTHORIZATION, "Authorization required");
            }
            token = header.substring(7).trim();
            account = backend.state.tokens.get(token);
            if (account == null) throw new ApiError(401, ApiError.INVALID_TOKEN, "Invalid token");
        }

        public String param(String name) {
            return params.get(name);
        }

        public long longParam(String name) {
            try {
                return Long.parseLong(params.get(name));
            } catch (NumberFormatException e) {
                throw ApiError.param(name, "Must be a number");
            }
        }

        /** The body as a JSON object (empty when there was no body). */
        public JsonObject json() {
            if (!body.isJsonObject()) throw new ApiError(400, ApiError.INCORRECT_PARAMETER, "Expected a JSON object");
            return body.getAsJsonObject();
        }

        /** A string field of the body, trimmed; null when missing or blank. */
        public String string(String field) {
            JsonElement e = json().get(field);
            if (e == null || e.isJsonNull()) return null;
            String s = e.getAsString().trim();
            return s.isEmpty() ? null : s;
        }

        /** Like string(), but a missing value answers INCORRECT_PARAMETER for that field. */
        public String required(String field) {
            String s = string(field);
            if (s == null) throw ApiError.param(field, "Is required");
            return s;
        }

        public <T> T body(Class<T> type) {
            return GSON.fromJson(body, type);
        }

        /** The bearer token's account; set on every "/api/" route. */
        public State.Account account() {
            return account;
        }

        public String token() {
            return token;
        }

        /** Scheme, host and port as the client reached this server, e.g. "http://127.0.0.1:8080". */
        public String baseUrl() {
            String host = exchange.getRequestHeaders().getFirst("Host");
            return host != null ? "http://" + host : backend.url();
        }

        public String query(String name) {
            String query = exchange.getRequestURI().getRawQuery();
            if (query == null) return null;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
            return null;
        }

        public HttpExchange exchange() {
            return exchange;
        }
    }

    /** Status and body of an answer. */
    public static class Reply {
        final int status;
        final String contentType;
        final String body;

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(Object body) {
            return json(200, body);
        }

        public static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body));
        }

        /** 200 with an empty body, for the app's Call<Void> routes. */
        public static Reply ok() {
            return new Reply(200, null, "");
        }

        public static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html);
        }

        void send(HttpExchange exchange) throws IOException {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            if (contentType != null) exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
