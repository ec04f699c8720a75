/*
 * Inflates or binds the mp_uicore_activity_web layout and exposes its LinearLayout root, a
 * ProgressBar, a TitleBar and a MyWebView as final fields. Both inflate overloads pass the
 * inflated root to bind, which looks up the three children in order. bind returns a complete
 * binding or throws naming the first missing ID.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.mp.uicore.R;
import com.garnedor.mp.uicore.customview.MyWebView;

/**
 * The private constructor is used only by bind, so all three public fields are guaranteed non-null
 * views under rootView.
 */
public final class MpUicoreActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressEim;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MyWebView webview;

  private MpUicoreActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressEim, @NonNull TitleBar titleBar, @NonNull MyWebView webview) {
    this.rootView = rootView;
    this.progressEim = progressEim;
    this.titleBar = titleBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind was given, typed concretely for callers.
    return rootView;
  }

  @NonNull
  public static MpUicoreActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because the inflater is told not to attach.
    // attachToParent true relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.mp_uicore_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing each ID before its lookup lets the code after the block name the exact child that
      // was missing, and lookups stop at the first gap.
      id = R.id.progress_eim;
      ProgressBar progressEim = ViewBindings.findChildViewById(rootView, id);
      if (progressEim == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webview;
      // The result is cast to the custom MyWebView type at this assignment, so a view of another
      // class with this ID throws ClassCastException.
      MyWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here.
      return new MpUicoreActivityWebBinding((LinearLayout) rootView, progressEim, titleBar, webview
          );
    }
    // Only a break reaches this point, and the ID's resource name is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
