/*
 * Holds the mp_uicore_loadmore_normal layout's LinearLayout root together with its ProgressBar and
 * TextView children. The inflate overloads produce the tree and delegate to bind. bind locates the
 * progress bar first and the text view second, and throws at the first one it cannot find.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class MpUicoreLoadmoreNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadmoreProgressbar;

  @NonNull
  public final TextView loadmoreTextview;

  private MpUicoreLoadmoreNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadmoreProgressbar, @NonNull TextView loadmoreTextview) {
    this.rootView = rootView;
    this.loadmoreProgressbar = loadmoreProgressbar;
    this.loadmoreTextview = loadmoreTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreLoadmoreNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreLoadmoreNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mp_uicore_loadmore_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreLoadmoreNormalBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so a missing view can be named in the exception.
    int id;
    // The label and the String declared after the block share the name missingId; Java keeps
    // labels and local variables in separate namespaces, so both compile.
    missingId: {
      id = R.id.loadmore_progressbar;
      // findChildViewById is generic and takes its return type from the declared variable, so a
      // view of an unrelated class under this ID fails with ClassCastException on assignment.
      ProgressBar loadmoreProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreProgressbar == null) {
        break missingId;
      }

      id = R.id.loadmore_textview;
      TextView loadmoreTextview = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreTextview == null) {
        break missingId;
      }

      return new MpUicoreLoadmoreNormalBinding((LinearLayout) rootView, loadmoreProgressbar,
          loadmoreTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
