/*
 * Binds the fragment_smfeedback layout, a RelativeLayout root holding one WebView. inflate builds
 * the tree and calls bind. bind finds the WebView by ID and either wraps the root and the WebView
 * or throws an error naming the missing ID.
 */
package com.calrelor.surveymonkeyandroidsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrelor.surveymonkeyandroidsdk.R;

public final class FragmentSmfeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView smFeedbackWebview;

  public FragmentSmfeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView smFeedbackWebview) {
    this.rootView = rootView;
    this.smFeedbackWebview = smFeedbackWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // rather than parent. Attachment happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmfeedbackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.sm_feedback_webview;
      WebView smFeedbackWebview = ViewBindings.findChildViewById(rootView, id);
      if (smFeedbackWebview == null) {
        break missingId;
      }

      return new FragmentSmfeedbackBinding((RelativeLayout) rootView, smFeedbackWebview);
    }
    // Reached only when the WebView lookup returned null. getResourceName turns the numeric ID
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
