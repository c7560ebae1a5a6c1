package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP GET; callers run it off the UI thread. The callback comes on the calling thread.
 */
public class HttpClient {

    public interface ResponseCallback {
        void onError(int responseCode, String strResponse);

        void onResponse(int responseCode, String strResponse);
    }

    /**
     * Requests base + path. An empty base means {@link AppConfig#developerServiceUrl}. A 2xx
     * answer goes to onResponse; any other answer, or an I/O failure (code -1), to onError.
     */
    public static void request(String base, String path, boolean useCaches, ResponseCallback callback) {
        String url = (TextUtils.isEmpty(base) ? AppConfig.developerServiceUrl : base);
        if (!url.endsWith("/")) {
            url += "/";
        }
        int code = -1;
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
            connection.setUseCaches(useCaches);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            body = read(in);
            connection.disconnect();
        } catch (IOException e) {
            callback.onError(code, e.toString());
            return;
        }
        if (code >= 200 && code < 300) {
            callback.onResponse(code, body);
        } else {
            callback.onError(code, body);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
