/*
 * Gives typed access to the views of the pubplat_pragment layout's CoordinatorLayout root. The
 * inflate overloads only produce the root view and then call bind. bind looks up thirteen
 * descendants in a fixed order and hands them to the private constructor; if any one is missing,
 * it throws instead. The resulting object is read-only: every field is final and is set once. Some
 * fields use view classes from other packages (HttpNoticeView, ADBannerView) or from libraries
 * (TabLayout, SwipeRefreshLayout), so the layout must declare those exact classes at the matching
 * ids.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garnedor.mp.pubplatkit.R;
import com.garnedor.mp.pubplatkit.view.adbanner.ADBannerView;
import com.garnedor.mp.uicore.customview.HttpNoticeView;

public final class PubplatFragmentBinding implements ViewBinding {
  /**
   * Top of the view tree; getRoot returns it with its CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Typed as plain View, so any view class the layout puts at this id is accepted.
   */
  @NonNull
  public final View deviderPubplatList;

  /**
   * findChildViewById is generic, so the cast to each field's class happens at assignment in bind.
   * A view of an unrelated class at that id fails there with a ClassCastException instead of
   * taking the missing-view path.
   */
  @NonNull
  public final HttpNoticeView httpNoticeView;

  @NonNull
  public final ADBannerView ivRandomAd;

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
  public final TabLayout tlPubPlatTypes;

  @NonNull
  public final TextView tvPubplatManage;

  /**
   * Private; the only caller is bind, after all thirteen lookups have returned non-null views.
   */
  private PubplatFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull View deviderPubplatList,
      @NonNull HttpNoticeView httpNoticeView, @NonNull ADBannerView ivRandomAd,
      @NonNull RecyclerView listPubplat, @NonNull LinearLayout llCommonlyUsedPubplatText,
      @NonNull LinearLayout llPubplatList, @NonNull RelativeLayout rlCommonlyUsedPubplat,
      @NonNull RecyclerView rvCommonlyUsedPubplat, @NonNull ScrollView svHttpNoticeView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tlPubPlatTypes,
      @NonNull TextView tvPubplatManage) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.deviderPubplatList = deviderPubplatList;
    this.httpNoticeView = httpNoticeView;
    this.ivRandomAd = ivRandomAd;
    this.listPubplat = listPubplat;
    this.llCommonlyUsedPubplatText = llCommonlyUsedPubplatText;
    this.llPubplatList = llPubplatList;
    this.rlCommonlyUsedPubplat = rlCommonlyUsedPubplat;
    this.rvCommonlyUsedPubplat = rvCommonlyUsedPubplat;
    this.svHttpNoticeView = svHttpNoticeView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tlPubPlatTypes = tlPubPlatTypes;
    this.tvPubplatManage = tvPubplatManage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubplatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds getRoot to a container itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubplatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given. The
    // parent still supplies layout params, and the optional addView below attaches the root only
    // after inflation.
    View root = inflater.inflate(R.layout.pubplat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubplatFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched. A null result breaks out of the block with id
    // pointing at that view, and the later lookups are skipped. For example, if http_notice_view
    // were absent, the message would name it even when iv_random_ad was also missing.
    missingId: {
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

      id = R.id.iv_random_ad;
      ADBannerView ivRandomAd = ViewBindings.findChildViewById(rootView, id);
      if (ivRandomAd == null) {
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

      // The root cast requires the layout to start with a CoordinatorLayout; any other root class
      // throws ClassCastException at this point.
      return new PubplatFragmentBinding((CoordinatorLayout) rootView, appbarLayout,
          deviderPubplatList, httpNoticeView, ivRandomAd, listPubplat, llCommonlyUsedPubplatText,
          llPubplatList, rlCommonlyUsedPubplat, rvCommonlyUsedPubplat, svHttpNoticeView,
          swipeRefreshLayout, tlPubPlatTypes, tvPubplatManage);
    }
    // Only a break reaches this line. The resource name of the failed id makes the message show
    // which view the layout lacks, and the NullPointerException keeps a partly filled binding from
    // being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
