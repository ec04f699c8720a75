/*
 * Binds the image collection layout, exposing its LinearLayout root, a notice view, a list, its
 * refresh container and a title bar. inflate creates the view tree from the layout resource and
 * passes it to bind, which searches the four child IDs in order. bind returns a complete binding
 * or throws a NullPointerException naming the first missing ID, so every field of a returned
 * instance is set.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.HttpNoticeView;

public final class ActivityCollectionImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HttpNoticeView rlHttpNotice;

  @NonNull
  public final RecyclerView rvListCollection;

  @NonNull
  public final SwipeRefreshLayout srlFresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so construction happens only in bind after all four lookups succeed.
   */
  private ActivityCollectionImageBinding(@NonNull LinearLayout rootView,
      @NonNull HttpNoticeView rlHttpNotice, @NonNull RecyclerView rvListCollection,
      @NonNull SwipeRefreshLayout srlFresh, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rlHttpNotice = rlHttpNotice;
    this.rvListCollection = rvListCollection;
    this.srlFresh = srlFresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true, the root is
    // added here instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collection_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is assigned before each search, so when a lookup breaks out, id still names the view
    // that was not found, and no later view is searched.
    missingId: {
      id = R.id.rl_http_notice;
      HttpNoticeView rlHttpNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlHttpNotice == null) {
        break missingId;
      }

      id = R.id.rv_list_collection;
      RecyclerView rvListCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvListCollection == null) {
        break missingId;
      }

      id = R.id.srl_fresh;
      SwipeRefreshLayout srlFresh = ViewBindings.findChildViewById(rootView, id);
      if (srlFresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // with a ClassCastException.
      return new ActivityCollectionImageBinding((LinearLayout) rootView, rlHttpNotice,
          rvListCollection, srlFresh, titleBar);
    }
    // The resource name, not the integer, appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
