/*
 * Binds R.layout.activity_message_search to its LinearLayout root and six fields, one of which is
 * itself a binding rather than a view. bind checks ids in field order. The view at search_bar is
 * first null-checked and then passed to MpUiSearchWithConfirmBinding.bind, and the searchBar field
 * holds the result. A missing id throws a NullPointerException naming it, and inflate always goes
 * through bind.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.HttpNoticeView;
import com.garnedor.mp.uicore.databinding.MpUiSearchWithConfirmBinding;

public final class ActivityMessageSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HttpNoticeView httpNotice;

  @NonNull
  public final ImageView ivSearchTips;

  @NonNull
  public final LinearLayout llSearchTips;

  @NonNull
  public final RecyclerView rvSearchMessageList;

  /**
   * Holds the nested binding built from the view at search_bar, not the View itself.
   */
  @NonNull
  public final MpUiSearchWithConfirmBinding searchBar;

  @NonNull
  public final SwipeRefreshLayout srlFresh;

  private ActivityMessageSearchBinding(@NonNull LinearLayout rootView,
      @NonNull HttpNoticeView httpNotice, @NonNull ImageView ivSearchTips,
      @NonNull LinearLayout llSearchTips, @NonNull RecyclerView rvSearchMessageList,
      @NonNull MpUiSearchWithConfirmBinding searchBar, @NonNull SwipeRefreshLayout srlFresh) {
    this.rootView = rootView;
    this.httpNotice = httpNotice;
    this.ivSearchTips = ivSearchTips;
    this.llSearchTips = llSearchTips;
    this.rvSearchMessageList = rvSearchMessageList;
    this.searchBar = searchBar;
    this.srlFresh = srlFresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.http_notice;
      HttpNoticeView httpNotice = ViewBindings.findChildViewById(rootView, id);
      if (httpNotice == null) {
        break missingId;
      }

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

      id = R.id.rv_search_message_list;
      RecyclerView rvSearchMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchMessageList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // Looked up as a plain View, because here it is only checked for presence before being
      // handed to the nested bind call.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Exceptions from this nested call are not caught, so they leave bind directly rather than
      // through the missingId path.
      MpUiSearchWithConfirmBinding binding_searchBar = MpUiSearchWithConfirmBinding.bind(searchBar);

      id = R.id.srl_fresh;
      SwipeRefreshLayout srlFresh = ViewBindings.findChildViewById(rootView, id);
      if (srlFresh == null) {
        break missingId;
      }

      // The constructor receives binding_searchBar, not the raw search_bar view.
      return new ActivityMessageSearchBinding((LinearLayout) rootView, httpNotice, ivSearchTips,
          llSearchTips, rvSearchMessageList, binding_searchBar, srlFresh);
    }
    // id still holds the last attempted resource when a break lands here. For example, if
    // search_bar is absent the message names search_bar, and the nested bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
