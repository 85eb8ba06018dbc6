/*
 * Binds the overlay_survey_ended layout. Its RelativeLayout root doubles as smFeedbackSurveyEnded,
 * the only view exposed, so getRoot and that field are the same object.
 */
package com.calrelor.surveymonkeyandroidsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrelor.surveymonkeyandroidsdk.R;

public final class OverlaySurveyEndedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout smFeedbackSurveyEnded;

  public OverlaySurveyEndedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout smFeedbackSurveyEnded) {
    this.rootView = rootView;
    this.smFeedbackSurveyEnded = smFeedbackSurveyEnded;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlaySurveyEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlaySurveyEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching and added to parent afterwards only on request, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.overlay_survey_ended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlaySurveyEndedBinding bind(@NonNull View rootView) {
    // Null is rejected up front with a message naming rootView. Without this check a null root
    // would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast takes the place of any ID lookup, so a root of another type throws
    // ClassCastException.
    RelativeLayout smFeedbackSurveyEnded = (RelativeLayout) rootView;

    return new OverlaySurveyEndedBinding((RelativeLayout) rootView, smFeedbackSurveyEnded);
  }
}
