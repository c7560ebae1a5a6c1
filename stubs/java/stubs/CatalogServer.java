package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * Stand-in for the publisher's catalog service: answers GET exit_20/&lt;versionCode&gt; with
 * stubs/catalog.json from the class path, on 127.0.0.1 at a free port.
 */
public class CatalogServer {
    private final HttpServer server;
    public volatile int requests;

    public CatalogServer() throws IOException {
        final byte[] catalog = read("catalog.json");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/exit_20/", exchange -> {
            requests++;
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, catalog.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(catalog);
            }
        });
        server.start();
    }

    /** The base URL to put into AppConfig.developerServiceUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    static byte[] read(String name) throws IOException {
        try (InputStream in = CatalogServer.class.getResourceAsStream("/stubs/" + name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
