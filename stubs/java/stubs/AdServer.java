package stubs;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ad server, on 127.0.0.1 at a free port. GET /&lt;name&gt;... answers the next
 * entry of the JSON array in stubs/&lt;name&gt;.json (in turn, starting over at the end), with
 * "{server}" replaced by this server's URL so that beacon and click URLs point back here. Every
 * other request (beacons, clicks) is answered 200 with an empty body. Every request is recorded.
 */
public class AdServer {
    private final HttpServer server;
    private final Map<String, Integer> next = new HashMap<>();
    /** Path and query of every request received, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    public AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            received.add(uri);
            byte[] body = answer(exchange.getRequestURI().getPath().split("/")[1]);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    private synchronized byte[] answer(String name) throws IOException {
        InputStream in = AdServer.class.getResourceAsStream("/stubs/" + name + ".json");
        if (name.isEmpty() || in == null) {
            return new byte[0];
        }
        in.close();
        try {
            JSONArray ads = new JSONArray(new String(CatalogServer.read(name + ".json"), StandardCharsets.UTF_8)
                    .replace("{server}", url()));
            int index = next.getOrDefault(name, 0);
            next.put(name, (index + 1) % ads.length());
            return ads.get(index).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The base URL to put into the ad configuration (ParamsType.AD_SERVER_URL). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** How many received requests start with the given path. */
    public int count(String pathPrefix) {
        int n = 0;
        for (String uri : received) {
            if (uri.startsWith(pathPrefix)) {
                n++;
            }
        }
        return n;
    }

    public void stop() {
        server.stop(0);
    }
}
