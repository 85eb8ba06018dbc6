/*
 * Shows a survey in a WebView with JavaScript enabled and watches its navigation for an address
 * whose path ends in the respondent-token path. Such an address is kept in a field, and the loader
 * with id 1 is restarted. RespondentTokenTaskLoader GETs that address once on a background thread,
 * parses the body as a JSON object and keeps any exception. onGetRespondentTokenTaskLoadFinished
 * then reports to the hosting activity, which must implement SMFeedbackFragmentListener: success
 * carries the object, and failure carries an SMError that names the address and wraps the
 * exception.
 */
package com.calrelor.surveymonkeyandroidsdk;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.calrelor.surveymonkeyandroidsdk.databinding.FragmentSmfeedbackBinding;
import com.calrelor.surveymonkeyandroidsdk.utils.SMError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import a.RespondentTokenLoaderCallbacks;

/**
 * Runs a survey in a WebView. When the survey leads to the respondent-token address, the fragment
 * fetches the respondent through its loader and tells the hosting activity, which implements
 * {@link SMFeedbackFragmentListener}.
 */
public class SMFeedbackFragment extends Fragment {
    /** The path that the survey's last page leads to; that address answers the respondent's JSON. */
    public static final String RESPONDENT_TOKEN_PATH = "/respondent_token";

    /**
     * Key under which newInstance stores the survey address and onCreateView reads it back.
     */
    private static final String ARG_URL = "url";
    private static final int RESPONDENT_TOKEN_LOADER_ID = 1;

    /**
     * The last intercepted token address; onCreateRespondentTokenTaskLoader builds its loader from
     * it.
     */
    private String mRespondentTokenUrl;

    /**
     * Passes the address through the arguments bundle; onCreateView calls requireArguments, which
     * throws for a fragment made without arguments.
     */
    @NonNull
    public static SMFeedbackFragment newInstance(String url) {
        SMFeedbackFragment fragment = new SMFeedbackFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FragmentSmfeedbackBinding binding = FragmentSmfeedbackBinding.inflate(inflater, container, false);
        WebView webView = binding.smFeedbackWebview;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // getPath leaves out the query, so ".../ok/respondent_token?sm=abc" gives
                // "/ok/respondent_token" and matches, while "/survey?page=2" gives "/survey" and
                // does not; an address with no path, such as an opaque one, gives null.
                String path = Uri.parse(url).getPath();
                if (path == null || !path.endsWith(RESPONDENT_TOKEN_PATH)) {
                    // Returning false lets the WebView load every other address itself.
                    return false;
                }
                // Set before the restart, since the loader created for this address reads the
                // field.
                mRespondentTokenUrl = url;
                // restartLoader discards any loader already under this id, so each intercepted
                // address starts a new fetch.
                LoaderManager.getInstance(SMFeedbackFragment.this).restartLoader(
                        RESPONDENT_TOKEN_LOADER_ID, null, new RespondentTokenLoaderCallbacks(SMFeedbackFragment.this));
                // True keeps the WebView from loading the token address, so only the loader
                // requests it.
                return true;
            }
        });
        webView.loadUrl(requireArguments().getString(ARG_URL));
        return binding.getRoot();
    }

    @NonNull
    public Loader<JSONObject> onCreateRespondentTokenTaskLoader(int id, @Nullable Bundle args) {
        // Each loader copies the address current at its creation, so a later interception does not
        // change a fetch already running.
        return new RespondentTokenTaskLoader(requireContext(), mRespondentTokenUrl);
    }

    public void onGetRespondentTokenTaskLoadFinished(@NonNull Loader<JSONObject> loader, @Nullable JSONObject data) {
        // The cast throws ClassCastException if the hosting activity does not implement the
        // listener.
        SMFeedbackFragmentListener listener = (SMFeedbackFragmentListener) requireActivity();
        // loadInBackground returns null only after storing the caught exception in mError, so the
        // failure branch has a cause to wrap.
        if (data != null) {
            listener.onFetchRespondentSuccess(data);
        } else {
            // The cast assumes that the finished loader is this fragment's own task loader.
            RespondentTokenTaskLoader tokenLoader = (RespondentTokenTaskLoader) loader;
            listener.onFetchRespondentFailure(new SMError(
                    "Could not fetch the respondent from " + tokenLoader.mUrl, tokenLoader.mError));
        }
    }

    /** GETs the respondent-token address once, on a background thread; gives no data on failure. */
    static class RespondentTokenTaskLoader extends AsyncTaskLoader<JSONObject> {
        final String mUrl;
        /**
         * Set on the background thread and read once the result is delivered; mUrl also goes into
         * the failure message.
         */
        Exception mError;
        /**
         * Makes onStartLoading force a load only on its first call for this instance, so a later
         * start of the same loader fetches nothing new.
         */
        private boolean mStarted;

        RespondentTokenTaskLoader(@NonNull Context context, String url) {
            super(context);
            mUrl = url;
        }

        @Override
        protected void onStartLoading() {
            if (!mStarted) {
                mStarted = true;
                forceLoad();
            }
        }

        @Nullable
        @Override
        public JSONObject loadInBackground() {
            try {
                // Try-with-resources closes the stream before the finally block disconnects.
                HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
                // getInputStream throws an IOException for an HTTP error status.
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Copies up to 4096 bytes per read until read returns -1 at the end of the
                    // body.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                    // A body that is not a JSON object, such as "thank you", throws JSONException
                    // here.
                    return new JSONObject(body.toString("UTF-8"));
                } finally {
                    connection.disconnect();
                }
            } catch (IOException | JSONException e) {
                mError = e;
                return null;
            }
        }
    }
}
