/*
 * Gives typed access to the views of the activity_roster_search layout: an EditText, a confirm
 * TextView, an HttpNoticeView, a tips icon and container, and a RecyclerView inside a
 * SwipeRefreshLayout. inflate builds the tree from that layout and hands its root to bind. bind
 * resolves seven required children by id and fails with a NullPointerException naming the first
 * one it cannot find. The root is exposed through getRoot and has to be a LinearLayout.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.HttpNoticeView;

public final class ActivityRosterSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final HttpNoticeView httpNotice;

  @NonNull
  public final ImageView ivSearchTips;

  @NonNull
  public final LinearLayout llSearchTips;

  @NonNull
  public final RecyclerView rvSearchRosterList;

  @NonNull
  public final SwipeRefreshLayout srlFresh;

  @NonNull
  public final TextView tvConfirm;

  /**
   * This constructor is private and is called from bind only after every lookup has succeeded, so
   * no field of a returned instance is null.
   */
  private ActivityRosterSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull HttpNoticeView httpNotice, @NonNull ImageView ivSearchTips,
      @NonNull LinearLayout llSearchTips, @NonNull RecyclerView rvSearchRosterList,
      @NonNull SwipeRefreshLayout srlFresh, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.httpNotice = httpNotice;
    this.ivSearchTips = ivSearchTips;
    this.llSearchTips = llSearchTips;
    this.rvSearchRosterList = rvSearchRosterList;
    this.srlFresh = srlFresh;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRosterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortcut for inflating with no parent: the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRosterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the optional addView below does
    // that instead, so the same root reaches bind either way.
    View root = inflater.inflate(R.layout.activity_roster_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRosterSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, et_search first and tv_confirm last. If both http_notice and
    // srl_fresh are absent, for example, the error names http_notice, because the search stops at
    // the first miss.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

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

      id = R.id.rv_search_roster_list;
      RecyclerView rvSearchRosterList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchRosterList == null) {
        break missingId;
      }

      id = R.id.srl_fresh;
      SwipeRefreshLayout srlFresh = ViewBindings.findChildViewById(rootView, id);
      if (srlFresh == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityRosterSearchBinding((LinearLayout) rootView, etSearch, httpNotice,
          ivSearchTips, llSearchTips, rvSearchRosterList, srlFresh, tvConfirm);
    }
    // This is reached only through a break, so id still holds the resource id of the lookup that
    // returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
