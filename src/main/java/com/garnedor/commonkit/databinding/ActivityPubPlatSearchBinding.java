/*
 * Holds typed references to the views of the activity_pub_plat_search layout so callers need no
 * findViewById calls. The two inflate methods create the view tree from that layout and pass its
 * root to bind. bind looks up each required child by id, wraps the searchBar child in its own
 * MpUiSearchWithConfirmBinding, and returns an instance holding them all. getRoot then hands back
 * the root, which must be a RelativeLayout. A missing child stops binding with a
 * NullPointerException that names the absent id.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.databinding.MpUiSearchWithConfirmBinding;

public final class ActivityPubPlatSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearchTips;

  @NonNull
  public final LinearLayout llSearchTips;

  @NonNull
  public final RecyclerView rvSearchPubList;

  /**
   * This is a nested binding rather than a raw view: the searchBar child is bound through
   * MpUiSearchWithConfirmBinding.bind, so its own children are reached through this field.
   */
  @NonNull
  public final MpUiSearchWithConfirmBinding searchBar;

  @NonNull
  public final SwipeRefreshLayout srlFresh;

  private ActivityPubPlatSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSearchTips, @NonNull LinearLayout llSearchTips,
      @NonNull RecyclerView rvSearchPubList, @NonNull MpUiSearchWithConfirmBinding searchBar,
      @NonNull SwipeRefreshLayout srlFresh) {
    this.rootView = rootView;
    this.ivSearchTips = ivSearchTips;
    this.llSearchTips = llSearchTips;
    this.rvSearchPubList = rvSearchPubList;
    this.searchBar = searchBar;
    this.srlFresh = srlFresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPubPlatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPubPlatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false gives the root layout params from the parent
    // without attaching it. Attaching is done separately below, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pub_plat_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPubPlatSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // view, in this order, that was not found.
    missingId: {
      id = R.id.iv_search_tips;
      ImageView ivSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTips == null) {
        break missingId;
      }

      id = R.id.ll_search_tips;
      LinearLayout llSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTips == null) {
        break missingId;
      }

      id = R.id.rv_search_pub_list;
      RecyclerView rvSearchPubList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPubList == null) {
        break missingId;
      }

      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      MpUiSearchWithConfirmBinding binding_searchBar = MpUiSearchWithConfirmBinding.bind(searchBar);

      id = R.id.srl_fresh;
      SwipeRefreshLayout srlFresh = ViewBindings.findChildViewById(rootView, id);
      if (srlFresh == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityPubPlatSearchBinding((RelativeLayout) rootView, ivSearchTips, llSearchTips,
          rvSearchPubList, binding_searchBar, srlFresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
