/*
 * Binds the text dialog layout, a LinearLayout root with one required TextView, so callers can
 * reach both through fields. Each inflate overload inflates the layout and passes the result to
 * bind. bind finds the TextView and throws at once if it is absent.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class MpUicoreTextDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textview;

  /**
   * Private; the only path here is bind after the TextView lookup succeeds.
   */
  private MpUicoreTextDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textview) {
    this.rootView = rootView;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.mp_uicore_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreTextDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // With a single lookup, a failure can only name the textview id.
    missingId: {
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new MpUicoreTextDialogBinding((LinearLayout) rootView, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
