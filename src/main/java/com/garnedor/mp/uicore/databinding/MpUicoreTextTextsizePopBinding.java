/*
 * Binds the text size popup row layout: a RelativeLayout root holding a RadioButton and a
 * TextView. bind looks up idSelect first and then text1, and stops at the first one missing. The
 * TextView uses a platform id rather than one from this module, so the layout must declare it
 * under the android namespace.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class MpUicoreTextTextsizePopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton idSelect;

  @NonNull
  public final TextView text1;

  /**
   * Private; instances exist only after bind has found both children.
   */
  private MpUicoreTextTextsizePopBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton idSelect, @NonNull TextView text1) {
    this.rootView = rootView;
    this.idSelect = idSelect;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreTextTextsizePopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreTextTextsizePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; attachment happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.mp_uicore_text_textsize_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreTextTextsizePopBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // If idSelect is missing, text1 is never searched, and the message names id_select.
    missingId: {
      id = R.id.id_select;
      RadioButton idSelect = ViewBindings.findChildViewById(rootView, id);
      if (idSelect == null) {
        break missingId;
      }

      // This id comes from android.R, so a failure message reports it under the android package
      // rather than this module's package.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new MpUicoreTextTextsizePopBinding((RelativeLayout) rootView, idSelect, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
