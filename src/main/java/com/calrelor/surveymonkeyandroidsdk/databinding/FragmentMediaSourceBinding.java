/*
 * Binds the fragment_media_source layout: a ConstraintLayout root holding a divider view and two
 * TextViews, selectCamera and selectFromPhone. Inflation feeds into bind, which resolves the three
 * children in turn. It throws on the first one absent, or returns an object exposing them as
 * fields.
 */
package com.calrelor.surveymonkeyandroidsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrelor.surveymonkeyandroidsdk.R;

public final class FragmentMediaSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView selectCamera;

  @NonNull
  public final TextView selectFromPhone;

  public FragmentMediaSourceBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView selectCamera, @NonNull TextView selectFromPhone) {
    this.rootView = rootView;
    this.divider = divider;
    this.selectCamera = selectCamera;
    this.selectFromPhone = selectFromPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root to parent only when asked. A true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_media_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaSourceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out with id still set to that view's ID, so the error names which
    // of divider, select_camera or select_from_phone is absent. They are checked in that order.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.select_camera;
      TextView selectCamera = ViewBindings.findChildViewById(rootView, id);
      if (selectCamera == null) {
        break missingId;
      }

      id = R.id.select_from_phone;
      TextView selectFromPhone = ViewBindings.findChildViewById(rootView, id);
      if (selectFromPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMediaSourceBinding((ConstraintLayout) rootView, divider, selectCamera,
          selectFromPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
