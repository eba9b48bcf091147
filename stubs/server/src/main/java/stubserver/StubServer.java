// Stand-in for the app's backend server (stubs/server): the HTTP server the tests and the start command run.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Pattern;

/**
 * One route for every path: JSON beans to .../app/ and .../gh_ws_webfep/app/ (by their "service"), the
 * multipart upload to .../api/, the SOAP AddUserZJ call, the pay-order addresses, H5 pages, exam reports and
 * uploaded files.
 */
public final class StubServer {
    private static HttpServer server;

    private StubServer() {
    }

    /** Starts the server once on 127.0.0.1 and a free port, sets ixradex.server to it and returns the port. */
    public static synchronized int start() {
        if (server == null) {
            try {
                final Services services = new Services(Store.load());
                final Pages pages = new Pages(services);
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", new HttpHandler() {
                    @Override
                    public void handle(HttpExchange exchange) throws IOException {
                        try {
                            serve(exchange, services, pages);
                        } finally {
                            exchange.close();
                        }
                    }
                });
                server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "stub-server");
                        t.setDaemon(true);
                        return t;
                    }
                }));
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException("the stub server did not start", e);
            }
        }
        int port = server.getAddress().getPort();
        System.setProperty("ixradex.server", "127.0.0.1:" + port);
        return port;
    }

    private static void serve(HttpExchange exchange, Services services, Pages pages) throws IOException {
        byte[] body = read(exchange.getRequestBody());
        String text = new String(body, StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String host = exchange.getRequestHeaders().getFirst("Host");
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        if (type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(params(text));
        }
        String contentType = "application/json;charset=UTF-8";
        String reply;
        synchronized (services) {
            if (path.startsWith("/files/")) {
                byte[] file = pages.files.get(path.substring("/files/".length()));
                send(exchange, file == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            } else if (type.startsWith("multipart/")) {
                reply = pages.upload(params, part(body, type, "file"), host).toString();
            } else if (text.contains("AddUserZJ")) {
                reply = services.soap(text);
                contentType = "text/xml;charset=UTF-8";
            } else if (path.startsWith("/h5/") || path.startsWith("/pay/") || path.startsWith("/report/")
                    || path.startsWith("/TijianMingxiMVC/")) {
                reply = pages.page(path, params, host);
                contentType = reply.startsWith("{") ? contentType : "text/html;charset=UTF-8";
            } else {
                JsonObject req;
                try {
                    req = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    req = new JsonObject();
                }
                reply = services.call(req, host).toString();
            }
        }
        send(exchange, HttpURLConnection.HTTP_OK, contentType, reply.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(String.valueOf(s), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The content of the named part of a multipart body. */
    private static byte[] part(byte[] body, String type, String name) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"" + name + "\"")) {
                String content = part.substring(head + 4);
                content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }
}
