/*
 * Forwards loader callbacks for a JSONObject loader to the held SMFeedbackFragment. Creation goes
 * to its onCreateRespondentTokenTaskLoader and results go to onGetRespondentTokenTaskLoadFinished,
 * so the fragment owns both building the loader and handling what it returns.
 */
package a;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.calrelor.surveymonkeyandroidsdk.SMFeedbackFragment;

import org.json.JSONObject;

public class RespondentTokenLoaderCallbacks implements LoaderManager.LoaderCallbacks<JSONObject> {

    public final SMFeedbackFragment fragment;

    public RespondentTokenLoaderCallbacks(SMFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Loader<JSONObject> onCreateLoader(int id, Bundle args) {
        return fragment.onCreateRespondentTokenTaskLoader(id, args);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<JSONObject> loader, JSONObject data) {
        fragment.onGetRespondentTokenTaskLoadFinished(loader, data);
    }

    /**
     * Reset is ignored, since nothing held here refers to the loader's data.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<JSONObject> loader) {}
}
