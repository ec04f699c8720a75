/*
 * Binds the activity_type_collection layout, whose LinearLayout root holds a TitleBar, an
 * HttpNoticeView, a RecyclerView and a SwipeRefreshLayout. Callers either inflate the layout here,
 * which then calls bind on the new root, or pass an existing root to bind directly. In both cases
 * four children are looked up by id, and a missing one aborts with a NullPointerException naming
 * it.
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

public final class ActivityTypeCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is resolved from R.id.rl_http_notice. The view with that id must be an
   * HttpNoticeView, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final HttpNoticeView rlHttpNotice;

  @NonNull
  public final RecyclerView rvListCollection;

  @NonNull
  public final SwipeRefreshLayout srlFresh;

  @NonNull
  public final TitleBar titleBar;

  private ActivityTypeCollectionBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTypeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment to it happens solely
    // through the attachToParent branch.
    View root = inflater.inflate(R.layout.activity_type_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves the block with id set to the failed lookup; falling through to the return
    // happens only when all four views exist.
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

      // Casting requires the root to be a LinearLayout, which getRoot then returns without further
      // checks.
      return new ActivityTypeCollectionBinding((LinearLayout) rootView, rlHttpNotice,
          rvListCollection, srlFresh, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
