/*
 * Robolectric test that runs LoadTask against a local HTTP server and records every callback as a
 * string in told. The /portal context answers with "got " followed by the request body it
 * received, with status 200 for POST and 405 for any other method. AsyncTask work is made to run
 * inline, so execute() followed by idling the main looper delivers the callback before the
 * assertions run.
 */
package ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadTaskTest {
    private HttpServer server;
    /**
     * Each entry has the form position:result:finished, or position:failed, so one equality check
     * covers the callback's kind, its arguments and how many times it was called.
     */
    private final List<String> told = new ArrayList<>();
    private final LoadCallback<String> callback = new LoadCallback<String>() {
        @Override
        public void onLoaded(String result, int position, boolean finished) {
            told.add(position + ":" + result + ":" + finished);
        }

        @Override
        public void onLoadFailed(int position) {
            told.add(position + ":failed");
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the server bind any free port on loopback; load() reads the chosen port
        // back from getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/portal", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            byte[] answer = ("got " + body).getBytes("UTF-8");
            exchange.sendResponseHeaders(exchange.getRequestMethod().equals("POST") ? 200 : 405, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The executor override makes doInBackground run on the calling thread; it has to be in
        // place before any task is executed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void load(String path) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String endpoint = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // The position 3 is echoed back in the callback. The token "t k" reaches the server as
        // token=t+k ahead of the request parameters, as the expected body shows, with the space
        // form-encoded as +.
        new LoadTask(activity, endpoint, 3, callback, "t k", Arrays.asList(new RequestParam("action", "GetTickets")), true).execute();
        // Idling the main looper runs the result delivery that the task posts there.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void postsTheParametersShowsProgressAndHandsOnTheBody() {
        load("/portal");
        assertEquals(Arrays.asList("3:got token=t+k&action=GetTickets:true"), told);
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog remains the latest dialog after the load ends, so its text can still
        // be read even though it is no longer showing.
        assertEquals("Loading data...", ((TextView) progress.findViewById(R.id.mr_chooser_list)).getText().toString());
        assertFalse(progress.isShowing());
    }

    @Test
    public void aFailedRequestIsReportedAsFailed() {
        // No context is registered for /missing, so the server answers 404, and the task reports
        // only onLoadFailed for position 3, with no onLoaded.
        load("/missing");
        assertEquals(Arrays.asList("3:failed"), told);
    }
}
