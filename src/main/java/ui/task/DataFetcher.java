/*
 * Sends a blocking form-encoded POST and returns the response body as a string, turning every
 * failure into null. The token always leads the form, followed by each RequestParam in list order,
 * all URL-encoded as UTF-8. Android refuses network calls on the main thread, and this call blocks
 * until the timeouts, so it must run on a background thread.
 */
package ui.task;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/** Posts a request's parameters, with the token, to an endpoint and reads the answer. */
public class DataFetcher {

    /** The response body, or null when the request fails. */
    public String fetch(Context context, String endpoint, int position, String token, List<RequestParam> items) {
        HttpURLConnection connection = null;
        try {
            // A null token is sent as an empty value, so the form always begins with token=. For
            // example, the token "ab c" becomes token=ab+c.
            StringBuilder form = new StringBuilder("token=").append(URLEncoder.encode(token == null ? "" : token, "UTF-8"));
            for (RequestParam item : items) {
                // A null name or value makes URLEncoder throw, and the catch below turns that into
                // a null result.
                form.append('&').append(URLEncoder.encode(item.name, "UTF-8")).append('=').append(URLEncoder.encode(item.value, "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Each stage waits at most 15 seconds, so an unreachable server yields null rather
            // than hanging.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            // Any status other than 200, even another 2xx code, returns null without reading the
            // body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // The loop reads until read returns -1 at the end of the stream, and the whole
                // body is held in memory.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            // The finally block runs on every return path, including the non-200 one, so the
            // connection is always released.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
