/*
 * Binds the fragment_dialog layout, whose root must be a LinearLayout holding two TextViews, a
 * header line and a first line. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each child by ID and fails on the first one missing, or returns an object
 * exposing the root and both text views.
 */
package com.calrelor.surveymonkeyandroidsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrelor.surveymonkeyandroidsdk.R;

public final class FragmentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogFirstTextLine;

  @NonNull
  public final TextView dialogHeaderTextLine;

  public FragmentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogFirstTextLine, @NonNull TextView dialogHeaderTextLine) {
    this.rootView = rootView;
    this.dialogFirstTextLine = dialogFirstTextLine;
    this.dialogHeaderTextLine = dialogHeaderTextLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on this layout's own root. When attachToParent
    // is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of the labeled block with id still naming that view. Because of the
    // lookup order, a missing first line is reported before a missing header.
    missingId: {
      id = R.id.dialog_first_text_line;
      TextView dialogFirstTextLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogFirstTextLine == null) {
        break missingId;
      }

      id = R.id.dialog_header_text_line;
      TextView dialogHeaderTextLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderTextLine == null) {
        break missingId;
      }

      return new FragmentDialogBinding((LinearLayout) rootView, dialogFirstTextLine,
          dialogHeaderTextLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
