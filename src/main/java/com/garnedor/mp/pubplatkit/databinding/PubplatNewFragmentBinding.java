/*
 * Wraps the pubplat_new_fragment layout, whose root is a CoordinatorLayout, in typed fields for
 * its six required children. inflate builds the tree and passes it to bind, while callers that
 * already hold the inflated view can call bind directly. bind fetches each child by id in turn,
 * constructs the holder only after all six are present, and otherwise throws naming the first
 * missing id, so no field is ever null on a constructed instance.
 */
package com.garnedor.mp.pubplatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pubplatkit.R;
import com.garnedor.mp.uicore.customview.HttpNoticeView;

public final class PubplatNewFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View deviderPubplatList;

  @NonNull
  public final HttpNoticeView httpNoticeView;

  @NonNull
  public final RecyclerView listPubplat;

  @NonNull
  public final LinearLayout llPubplatList;

  @NonNull
  public final ScrollView svHttpNoticeView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private PubplatNewFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View deviderPubplatList, @NonNull HttpNoticeView httpNoticeView,
      @NonNull RecyclerView listPubplat, @NonNull LinearLayout llPubplatList,
      @NonNull ScrollView svHttpNoticeView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.deviderPubplatList = deviderPubplatList;
    this.httpNoticeView = httpNoticeView;
    this.listPubplat = listPubplat;
    this.llPubplatList = llPubplatList;
    this.svHttpNoticeView = svHttpNoticeView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubplatNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubplatNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the CoordinatorLayout root rather
    // than parent; attachment, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.pubplat_new_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubplatNewFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id assignment precedes its lookup so that a break carries the missing view's id out
      // of the labeled block to the error path below.
      id = R.id.deviderPubplatList;
      View deviderPubplatList = ViewBindings.findChildViewById(rootView, id);
      if (deviderPubplatList == null) {
        break missingId;
      }

      id = R.id.http_notice_view;
      HttpNoticeView httpNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (httpNoticeView == null) {
        break missingId;
      }

      id = R.id.list_pubplat;
      RecyclerView listPubplat = ViewBindings.findChildViewById(rootView, id);
      if (listPubplat == null) {
        break missingId;
      }

      id = R.id.ll_pubplat_list;
      LinearLayout llPubplatList = ViewBindings.findChildViewById(rootView, id);
      if (llPubplatList == null) {
        break missingId;
      }

      id = R.id.sv_http_notice_view;
      ScrollView svHttpNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (svHttpNoticeView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the caller passed this layout's root; any other view type raises
      // ClassCastException.
      return new PubplatNewFragmentBinding((CoordinatorLayout) rootView, deviderPubplatList,
          httpNoticeView, listPubplat, llPubplatList, svHttpNoticeView, swipeRefreshLayout);
    }
    // Resolves the id to its resource name, e.g. a layout without the refresh container reports a
    // name ending in id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
