/*
 * Inflates or wraps the settings_activity_no_disturb layout and keeps its LinearLayout root with
 * three CheckBox views, a TextView and a TitleBar. The inflate overloads hand the inflated root to
 * bind, which resolves the five ids in order and throws a NullPointerException naming the first
 * missing one. The private constructor runs only when all five are present.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.commonkit.R;

public final class SettingsActivityNoDisturbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkCloseNoDistrubActivity;

  @NonNull
  public final CheckBox checkNightNoDistrubActivity;

  @NonNull
  public final CheckBox checkTotalNoDistrubActivity;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so the only instances are those bind builds after its five null checks pass.
   */
  private SettingsActivityNoDisturbBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkCloseNoDistrubActivity, @NonNull CheckBox checkNightNoDistrubActivity,
      @NonNull CheckBox checkTotalNoDistrubActivity, @NonNull TextView textView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.checkCloseNoDistrubActivity = checkCloseNoDistrubActivity;
    this.checkNightNoDistrubActivity = checkNightNoDistrubActivity;
    this.checkTotalNoDistrubActivity = checkTotalNoDistrubActivity;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityNoDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityNoDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to, which keeps the return value
    // the inflated LinearLayout. Attaching, when requested, happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.settings_activity_no_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityNoDisturbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking from this block is the failure path: the return is skipped and id keeps the id that
    // failed. For instance, with all three check boxes found but textView absent, the message
    // names textView.
    missingId: {
      id = R.id.check_close_noDistrubActivity;
      CheckBox checkCloseNoDistrubActivity = ViewBindings.findChildViewById(rootView, id);
      if (checkCloseNoDistrubActivity == null) {
        break missingId;
      }

      id = R.id.check_night_noDistrubActivity;
      CheckBox checkNightNoDistrubActivity = ViewBindings.findChildViewById(rootView, id);
      if (checkNightNoDistrubActivity == null) {
        break missingId;
      }

      id = R.id.check_total_noDistrubActivity;
      CheckBox checkTotalNoDistrubActivity = ViewBindings.findChildViewById(rootView, id);
      if (checkTotalNoDistrubActivity == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of any other view type throws ClassCastException
      // here.
      return new SettingsActivityNoDisturbBinding((LinearLayout) rootView,
          checkCloseNoDistrubActivity, checkNightNoDistrubActivity, checkTotalNoDistrubActivity,
          textView, titleBar);
    }
    // Converts the int id into its resource name, so the exception text names the view rather than
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
