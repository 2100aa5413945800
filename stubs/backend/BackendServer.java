// Stand-in for the app's backend server: a loopback HTTP server that answers from the JSON files of a folder and records each request.
package backend;

import com.pelmevex.app146337.base.retrofit.HostManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The answer to a request for /a/b is the file a/b.json of the folder given to start() (a/b.html: that page; a/b@k=v.json
 * when the query has k=v), read when the request comes (so a test may write or change files while the server runs); a path with no file is
 * answered 404. While it runs, the app's HostManager points at it; stop() points the app back.
 */
public final class BackendServer {

    /** One request as the server received it. */
    public static final class Request {
        public final String method;
        /** The path without its leading slash, e.g. "user/login". */
        public final String path;
        /** The query string as sent (undecoded), or "" . */
        public final String rawQuery;
        public final Map<String, String> query;
        public final String body;

        Request(String method, String path, String rawQuery, String body) {
            this.method = method;
            this.path = path;
            this.rawQuery = rawQuery == null ? "" : rawQuery;
            this.query = Collections.unmodifiableMap(parseForm(this.rawQuery));
            this.body = body;
        }

        /** The body read as a form (application/x-www-form-urlencoded). */
        public Map<String, String> form() {
            return parseForm(body);
        }

        @Override
        public String toString() {
            return method + " " + path + (rawQuery.isEmpty() ? "" : "?" + rawQuery) + " " + body;
        }
    }

    private static HttpServer server;
    private static File folder;
    private static String previousHost;
    private static final List<Request> requests = new CopyOnWriteArrayList<>();

    private BackendServer() {
    }

    /** Starts on a free loopback port, answering from folder, and points the app's host at itself. */
    public static synchronized String start(File answersFolder) throws IOException {
        if (server != null) {
            stop();
        }
        folder = answersFolder.getCanonicalFile();
        requests.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", BackendServer::answer);
        server.start();
        previousHost = HostManager.HOST;
        HostManager.updateHost(url());
        return url();
    }

    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        server = null;
        if (previousHost != null) {
            HostManager.updateHost(previousHost);
        }
    }

    /** The server's base address, ending in "/". */
    public static synchronized String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** The requests received since start, oldest first. */
    public static List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request received for path (without leading slash), or null. */
    public static Request lastRequest(String path) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body);
            requests.add(request);

            // A web page of the site (e.g. the post editor, forum/editor.html) is served as it is.
            boolean page = path.endsWith(".html");
            File file = new File(folder, page ? path : path + ".json").getCanonicalFile();
            // a/b@page=2.json (pairs joined by &) answers /a/b when the query holds those values (e.g. a list's next page).
            String variant = file.getName().replaceFirst("\\.json$", "@");
            File[] variants = page ? null : file.getParentFile().listFiles((dir, name) -> name.startsWith(variant) && name.endsWith(".json")
                    && request.query.entrySet().containsAll(parseForm(name.substring(variant.length(), name.length() - 5)).entrySet()));
            if (variants != null && variants.length > 0) file = variants[0];
            byte[] answer = null;
            if (file.getPath().startsWith(folder.getPath() + File.separator) && file.isFile()) {
                answer = Files.readAllBytes(file.toPath());
            }
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", page ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } finally {
            exchange.close();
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

    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
