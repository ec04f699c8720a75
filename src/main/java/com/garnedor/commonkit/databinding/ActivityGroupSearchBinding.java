/*
 * Binds R.layout.activity_group_search to its LinearLayout root and seven typed fields, following
 * the same inflate-then-bind path as ActivityGlobalSearchBinding. inflate creates the tree and
 * optionally adds it to a parent. bind resolves each id in declaration order and builds the
 * instance through the private constructor. Any absent id ends bind with a NullPointerException
 * naming that id, so a returned binding holds no null views.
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

public final class ActivityGroupSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Typed as HttpNoticeView, so the view at http_notice must be that class or a subclass for
   * bind's assignment to succeed.
   */
  @NonNull
  public final HttpNoticeView httpNotice;

  @NonNull
  public final ImageView ivSearchTips;

  @NonNull
  public final LinearLayout llSearchTips;

  @NonNull
  public final RecyclerView rvSearchGroupList;

  /**
   * SwipeRefreshLayout from androidx. Like every field here, it is only stored, and no refresh
   * listener is set by this class.
   */
  @NonNull
  public final SwipeRefreshLayout srlFresh;

  @NonNull
  public final TextView tvConfirm;

  private ActivityGroupSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull HttpNoticeView httpNotice, @NonNull ImageView ivSearchTips,
      @NonNull LinearLayout llSearchTips, @NonNull RecyclerView rvSearchGroupList,
      @NonNull SwipeRefreshLayout srlFresh, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.httpNotice = httpNotice;
    this.ivSearchTips = ivSearchTips;
    this.llSearchTips = llSearchTips;
    this.rvSearchGroupList = rvSearchGroupList;
    this.srlFresh = srlFresh;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when attaching: parent only shapes the root's
    // LayoutParams, and addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on null, leaving id set to the missing resource. For
    // example, a layout that has every earlier view but lacks srl_fresh fails with id equal to
    // R.id.srl_fresh.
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

      id = R.id.rv_search_group_list;
      RecyclerView rvSearchGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchGroupList == null) {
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

      // Reached only when all seven lookups found a view; the cast requires a LinearLayout at the
      // top of the layout.
      return new ActivityGroupSearchBinding((LinearLayout) rootView, etSearch, httpNotice,
          ivSearchTips, llSearchTips, rvSearchGroupList, srlFresh, tvConfirm);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
