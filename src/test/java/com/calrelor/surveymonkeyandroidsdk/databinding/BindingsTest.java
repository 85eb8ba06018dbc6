/*
 * Checks the generated view-binding classes of six layouts under Robolectric. inflate must give
 * each bound view with the expected string resource, background or root id. bind on a view that
 * lacks the ids must throw a NullPointerException whose message ends in ":id/" and the name of the
 * first id it misses.
 */
package com.calrelor.surveymonkeyandroidsdk.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrelor.surveymonkeyandroidsdk.R;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflateHandsEveryViewOfEachScreen() {
        LayoutInflater inflater = LayoutInflater.from(context);
        FragmentDialogBinding dialog = FragmentDialogBinding.inflate(inflater);
        assertNotNull(dialog.dialogHeaderTextLine);
        assertNotNull(dialog.dialogFirstTextLine);

        FragmentMediaSourceBinding mediaSource = FragmentMediaSourceBinding.inflate(inflater);
        // Texts are compared with the string resources, so a change to a layout's text or to the
        // resource shows up here.
        assertEquals(context.getString(R.string.select_camera), mediaSource.selectCamera.getText().toString());
        assertEquals(context.getString(R.string.select_from_phone), mediaSource.selectFromPhone.getText().toString());
        // Only the divider's background is checked, not any text.
        assertNotNull(mediaSource.divider.getBackground());

        assertNotNull(FragmentSmfeedbackBinding.inflate(inflater).smFeedbackWebview);
        OverlayOfflineBinding offline = OverlayOfflineBinding.inflate(inflater);
        assertEquals(context.getString(R.string.no_network_title), offline.noNetworkTitle.getText().toString());
        // The overlay bindings are checked through the id of the view they bind.
        assertEquals(R.id.sm_feedback_no_network, offline.smFeedbackNoNetwork.getId());
        assertEquals(R.id.sm_feedback_survey_closed,
                OverlaySurveyClosedBinding.inflate(inflater).smFeedbackSurveyClosed.getId());
        assertEquals(R.id.sm_feedback_survey_ended,
                OverlaySurveyEndedBinding.inflate(inflater).smFeedbackSurveyEnded.getId());
    }

    @Test
    public void bindNamesTheFirstMissingId() {
        // The empty LinearLayout also lacks the header id, yet dialog_first_text_line is the name
        // expected, so this line depends on the order in which bind looks the ids up.
        assertMissing("dialog_first_text_line", () -> FragmentDialogBinding.bind(new LinearLayout(context)));
        // A child with the divider id keeps that id from being the miss, so the expected name is
        // select_camera.
        ConstraintLayout mediaSource = new ConstraintLayout(context);
        View divider = new View(context);
        divider.setId(R.id.divider);
        mediaSource.addView(divider);
        assertMissing("select_camera", () -> FragmentMediaSourceBinding.bind(mediaSource));
        assertMissing("sm_feedback_webview", () -> FragmentSmfeedbackBinding.bind(new RelativeLayout(context)));
        assertMissing("no_network_title", () -> OverlayOfflineBinding.bind(new RelativeLayout(context)));
    }

    private static void assertMissing(String id, ThrowingRunnable bind) {
        NullPointerException e = assertThrows(NullPointerException.class, bind);
        // endsWith compares only the part after the package, so a message such as
        // "...:id/select_camera" matches the name "select_camera".
        assertTrue(e.getMessage(), e.getMessage().endsWith(":id/" + id));
    }
}
