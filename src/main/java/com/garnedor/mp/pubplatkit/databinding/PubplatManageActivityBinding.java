/*
 * Binds the views of the pubplat_manage_activity layout to typed fields so callers reach each
 * child without repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind, which looks up thirteen required children by id and only then constructs the immutable
 * holder through the private constructor. bind can also be called on its own with a tree that was
 * inflated elsewhere. A missing child stops construction with an exception naming that id, so
 * every public field is non-null once an instance exists.
 */
package com.garnedor.mp.pubplatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.garnedor.mp.pubplatkit.R;
import com.garnedor.mp.uicore.customview.HttpNoticeView;

public final class PubplatManageActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind fills it by
   * casting the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final View deviderPubplatList;

  @NonNull
  public final HttpNoticeView httpNoticeView;

  @NonNull
  public final RecyclerView listPubplat;

  @NonNull
  public final LinearLayout llCommonlyUsedPubplatText;

  @NonNull
  public final LinearLayout llPubplatList;

  @NonNull
  public final RelativeLayout rlCommonlyUsedPubplat;

  @NonNull
  public final RecyclerView rvCommonlyUsedPubplat;

  @NonNull
  public final ScrollView svHttpNoticeView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TabLayout tlPubPlatTypes;

  @NonNull
  public final TextView tvPubplatManage;

  private PubplatManageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull View deviderPubplatList,
      @NonNull HttpNoticeView httpNoticeView, @NonNull RecyclerView listPubplat,
      @NonNull LinearLayout llCommonlyUsedPubplatText, @NonNull LinearLayout llPubplatList,
      @NonNull RelativeLayout rlCommonlyUsedPubplat, @NonNull RecyclerView rvCommonlyUsedPubplat,
      @NonNull ScrollView svHttpNoticeView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TitleBar titleBar, @NonNull TabLayout tlPubPlatTypes,
      @NonNull TextView tvPubplatManage) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.deviderPubplatList = deviderPubplatList;
    this.httpNoticeView = httpNoticeView;
    this.listPubplat = listPubplat;
    this.llCommonlyUsedPubplatText = llCommonlyUsedPubplatText;
    this.llPubplatList = llPubplatList;
    this.rlCommonlyUsedPubplat = rlCommonlyUsedPubplat;
    this.rvCommonlyUsedPubplat = rvCommonlyUsedPubplat;
    this.svHttpNoticeView = svHttpNoticeView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.tlPubPlatTypes = tlPubPlatTypes;
    this.tvPubplatManage = tvPubplatManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubplatManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root view gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubplatManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent still supplies
    // layout params, and LayoutInflater then returns the layout's own root rather than the parent,
    // which bind needs as its starting point.
    View root = inflater.inflate(R.layout.pubplat_manage_activity, parent, false);
    if (attachToParent) {
      // Adding the view by hand afterwards ends in the same tree as attachToRoot true while
      // keeping root pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubplatManageActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still holds the id
      // of the view that was not found. Lookups run in a fixed order, so with several children
      // missing only the first one in this order is reported.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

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

      id = R.id.ll_commonly_used_pubplat_text;
      LinearLayout llCommonlyUsedPubplatText = ViewBindings.findChildViewById(rootView, id);
      if (llCommonlyUsedPubplatText == null) {
        break missingId;
      }

      id = R.id.ll_pubplat_list;
      LinearLayout llPubplatList = ViewBindings.findChildViewById(rootView, id);
      if (llPubplatList == null) {
        break missingId;
      }

      id = R.id.rlCommonlyUsedPubplat;
      RelativeLayout rlCommonlyUsedPubplat = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonlyUsedPubplat == null) {
        break missingId;
      }

      id = R.id.rvCommonlyUsedPubplat;
      RecyclerView rvCommonlyUsedPubplat = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonlyUsedPubplat == null) {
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

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tlPubPlatTypes;
      TabLayout tlPubPlatTypes = ViewBindings.findChildViewById(rootView, id);
      if (tlPubPlatTypes == null) {
        break missingId;
      }

      id = R.id.tvPubplatManage;
      TextView tvPubplatManage = ViewBindings.findChildViewById(rootView, id);
      if (tvPubplatManage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout, so callers must pass this layout's root.
      return new PubplatManageActivityBinding((LinearLayout) rootView, appbarLayout,
          deviderPubplatList, httpNoticeView, listPubplat, llCommonlyUsedPubplatText, llPubplatList,
          rlCommonlyUsedPubplat, rvCommonlyUsedPubplat, svHttpNoticeView, swipeRefreshLayout,
          titleBar, tlPubPlatTypes, tvPubplatManage);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. an absent title
    // bar reports a name ending in id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so a layout that lacks a required
    // view fails at bind time instead of later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
