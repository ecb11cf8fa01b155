package portal;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stands in for an IPTV portal, the operator's web server whose start page a set-top box loads:
 * serves its start page (stubs/portal/index.html) at /c/ and the other files of its folder at /c/<name>
 * over HTTP on 127.0.0.1, and answers the Stalker API (/stalker_portal/server/load.php?type=T&action=A)
 * with the file load.T.A.json of that folder; other paths get 404. It answers requests sent to it as an
 * HTTP proxy the same way (by the path of the URL asked for).
 * A profile's portal_url points the app at it (MainActivityTest writes it into stbemu-init.yaml).
 * Alone: {@code java stubs/portal/PortalServer.java [port]} (port 0 or none takes a free one).
 */
public final class PortalServer {
    private final HttpServer server;

    private PortalServer(HttpServer server) {
        this.server = server;
    }

    /** Serves {@code page} at /c/ and the files beside it at /c/<name> on 127.0.0.1:{@code port}. */
    public static PortalServer start(int port, File page) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = path.equals("/c/") ? page : new File(page.getParentFile(), path.substring(Math.min(3, path.length())));
            // The answer depends only on type and action. Any other query parameter a real portal
            // would read, such as a token, is ignored.
            if (path.equals(LOAD_PHP)) {
                file = new File(page.getParentFile(), loadFile(exchange.getRequestURI().getQuery()));
                path = "/c/" + file.getName();
            }
            boolean found = path.startsWith("/c/") && !path.contains("..") && file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "Not found".getBytes("utf-8");
            String type = !found ? "text/plain" : file.getName().endsWith(".html") ? "text/html; charset=utf-8"
                    : file.getName().endsWith(".json") ? "application/json" : "application/octet-stream";
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new PortalServer(server);
    }

    /** A Stalker portal's API address: ?type=T&action=A is answered with the file load.T.A.json. */
    static final String LOAD_PHP = "/stalker_portal/server/load.php";

    private static String loadFile(String query) {
        String type = "", action = "";
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.startsWith("type=")) {
                type = pair.substring(5);
            } else if (pair.startsWith("action=")) {
                action = pair.substring(7);
            }
        }
        return "load." + type + "." + action + ".json";
    }

    /** The portal address a profile takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/c/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        System.out.println("Portal stand-in at " + start(port, new File("stubs/portal/index.html")).url());
    }
}
