package updates;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the app's update server (UpdatesApi) over HTTP on 127.0.0.1, answering from a JSON
 * file that it reads anew on every request (stubs/updates/updates.json: {"updates": [entries]}, each
 * entry a FirmwareInfo - name, hash, flavor, ver, size, platforms, news - with the "url" of its
 * download, absolute or a path on this server):
 * /api/v1/updates/check?ver=&flavor=&platform= lists the entries of that flavor above that version
 * whose platforms name that platform; /api/v1/updates/get-update-url?hash= gives the entry's url
 * (404 for an unknown hash); /files/name serves a file of the JSON file's folder (the firmware image
 * header imageupdate the portal's stbUpdate reads). A file that can't be read or parsed gives 500.
 * The system property stbemu.updates.url points the app at it.
 * Alone (Gson on the class path): {@code java -cp gson-2.10.1.jar stubs/updates/UpdateServer.java [port] [file]}.
 */
public final class UpdateServer {
    private final HttpServer server;

    private UpdateServer(HttpServer server) {
        this.server = server;
    }

    /** Serves the updates listed in {@code file} on 127.0.0.1:{@code port} (0: a free one). */
    public static UpdateServer start(int port, File file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        UpdateServer updates = new UpdateServer(server);
        server.createContext("/", exchange -> {
            try {
                updates.answer(exchange, file);
            } catch (Exception e) {
                send(exchange, 500, "text/plain", ("Server error: " + e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return updates;
    }

    private void answer(HttpExchange exchange, File file) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.startsWith("/files/")) {
            File served = new File(file.getAbsoluteFile().getParentFile(), path.substring(7));
            boolean found = !path.contains("..") && served.isFile();
            send(exchange, found ? 200 : 404, "application/octet-stream",
                    found ? Files.readAllBytes(served.toPath()) : "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonArray entries = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("updates");
        JsonObject reply = new JsonObject();
        reply.addProperty("api_ver", 1);
        if (path.equals("/api/v1/updates/check")) {
            int version = Integer.parseInt(query.getOrDefault("ver", "0"));
            JsonArray data = new JsonArray();
            for (JsonElement element : entries) {
                JsonObject entry = element.getAsJsonObject();
                if (entry.get("ver").getAsInt() > version && entry.get("flavor").getAsString().equals(query.get("flavor"))
                        && entry.getAsJsonArray("platforms").contains(new Gson().toJsonTree(query.get("platform")))) {
                    JsonObject listed = entry.deepCopy();
                    listed.remove("url");
                    data.add(listed);
                }
            }
            reply.addProperty("result", 0);
            reply.add("data", data);
            send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("/api/v1/updates/get-update-url")) {
            for (JsonElement element : entries) {
                JsonObject entry = element.getAsJsonObject();
                if (entry.get("hash").getAsString().equals(query.get("hash"))) {
                    String url = entry.get("url").getAsString();
                    JsonObject data = new JsonObject();
                    data.addProperty("url", url.startsWith("/") ? url() + url.substring(1) : url);
                    reply.addProperty("result", 0);
                    reply.add("data", data);
                    send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
        }
        reply.addProperty("result", 404);
        send(exchange, 404, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The address stbemu.updates.url takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File file = new File(args.length > 1 ? args[1] : "stubs/updates/updates.json");
        System.out.println("Update server stand-in at " + start(port, file).url()
                + " (run the app with -Dstbemu.updates.url=<this address>)");
    }
}
