/*
 * Runs SMFeedbackFragment under Robolectric against a JDK HttpServer on a free local port that
 * serves three token paths: a JSON object with status 200, status 500, and plain text with status
 * 200. runSurveyTo adds the fragment to a new Host and checks the WebView's first load. It then
 * calls the WebViewClient directly with a token address and pumps the main looper until the Host
 * has recorded a result, which each test counts and inspects.
 */
package com.calrelor.surveymonkeyandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.calrelor.surveymonkeyandroidsdk.utils.SMError;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SMFeedbackFragmentTest {

    /** A host app's activity: it implements the listener and records what it is told. */
    public static class Host extends FragmentActivity implements SMFeedbackFragmentListener {
        /**
         * Holds, in arrival order, each JSONObject or SMError that the fragment reports.
         */
        final List<Object> results = new ArrayList<>();

        @Override
        public void onFetchRespondentSuccess(JSONObject respondent) {
            results.add(respondent);
        }

        @Override
        public void onFetchRespondentFailure(SMError error) {
            results.add(error);
        }
    }

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base reads it back once the server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/ok" + SMFeedbackFragment.RESPONDENT_TOKEN_PATH, 200, "{\"respondent_id\":\"42\"}");
        answer("/error" + SMFeedbackFragment.RESPONDENT_TOKEN_PATH, 500, "{}");
        answer("/text" + SMFeedbackFragment.RESPONDENT_TOKEN_PATH, 200, "thank you");
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void answer(String path, int status, String body) {
        // HttpServer matches a context by path prefix, so a request with a query such as "?sm=abc"
        // still reaches its handler.
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A 500 status makes HttpURLConnection.getInputStream throw, which the fragment turns
            // into a failure.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** Adds the survey fragment to a new host, leads its WebView to tokenUrl and waits for the answer. */
    private Host runSurveyTo(String tokenUrl) throws InterruptedException {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SMFeedbackFragment fragment = SMFeedbackFragment.newInstance(base + "/survey");
        // commitNow runs the transaction at once, so requireView has a view on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView webView = fragment.requireView().findViewById(R.id.sm_feedback_webview);
        assertEquals(base + "/survey", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // "/survey?page=2" has the path "/survey", which does not end in the token path, so the
        // WebView keeps it.
        assertFalse(client.shouldOverrideUrlLoading(webView, base + "/survey?page=2"));
        assertTrue(client.shouldOverrideUrlLoading(webView, tokenUrl));
        // Up to 200 rounds of 25 ms, about 5 s in all: sleeping lets the loader's thread run, and
        // idling the main looper runs the delivery it posts.
        for (int i = 0; i < 200 && host.results.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further wait and idle give a second, unwanted delivery the chance to arrive, so the
        // tests' count of exactly one means something.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void surveyEndFetchesTheRespondentOnce() throws Exception {
        Host host = runSurveyTo(base + "/ok" + SMFeedbackFragment.RESPONDENT_TOKEN_PATH + "?sm=abc");

        assertEquals(1, host.results.size());
        assertEquals("42", ((JSONObject) host.results.get(0)).getString("respondent_id"));
    }

    @Test
    public void errorStatusOrTextThatIsNotJsonIsOneFailure() throws Exception {
        // Each kind gets a new host, so results from one do not leak into the other.
        for (String kind : new String[] {"/error", "/text"}) {
            String tokenUrl = base + kind + SMFeedbackFragment.RESPONDENT_TOKEN_PATH;
            Host host = runSurveyTo(tokenUrl);

            assertEquals(kind, 1, host.results.size());
            SMError error = (SMError) host.results.get(0);
            // The message holds the address the loader fetched, which is tokenUrl.
            assertTrue(error.getMessage(), error.getMessage().contains(tokenUrl));
            // The cause is the IOException from the 500 status or the JSONException from the text.
            assertTrue(kind, error.getCause() != null);
        }
    }
}
