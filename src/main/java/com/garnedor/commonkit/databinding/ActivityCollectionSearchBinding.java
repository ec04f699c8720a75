/*
 * Binds the collection search layout: a LinearLayout root, an empty-state block with two tip
 * texts, a notice view, a refreshable list, a title bar and a search bar. The search bar is held
 * as its own nested binding rather than a view. inflate builds the tree from the layout resource
 * and calls bind, which resolves eight children in order and throws a NullPointerException naming
 * the first missing ID; a returned binding has every field filled.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.HttpNoticeView;
import com.garnedor.mp.uicore.databinding.MpUiSearchWithConfirmBinding;

public final class ActivityCollectionSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoMsg;

  @NonNull
  public final HttpNoticeView rlHttpNotice;

  @NonNull
  public final RecyclerView rvListCollection;

  /**
   * Exposed as the included layout's binding, so callers reach the search bar's inner views
   * through this field instead of looking them up.
   */
  @NonNull
  public final MpUiSearchWithConfirmBinding searchBar;

  @NonNull
  public final SwipeRefreshLayout srlFresh;

  @NonNull
  public final TextView tipMsg1;

  @NonNull
  public final TextView tipMsg2;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances exist only after bind has found or wrapped every child.
   */
  private ActivityCollectionSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoMsg, @NonNull HttpNoticeView rlHttpNotice,
      @NonNull RecyclerView rvListCollection, @NonNull MpUiSearchWithConfirmBinding searchBar,
      @NonNull SwipeRefreshLayout srlFresh, @NonNull TextView tipMsg1, @NonNull TextView tipMsg2,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llNoMsg = llNoMsg;
    this.rlHttpNotice = rlHttpNotice;
    this.rvListCollection = rvListCollection;
    this.searchBar = searchBar;
    this.srlFresh = srlFresh;
    this.tipMsg1 = tipMsg1;
    this.tipMsg2 = tipMsg2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, the root is added below and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_collection_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its search, so a break leaves id naming the first absent view.
    missingId: {
      id = R.id.ll_no_msg;
      LinearLayout llNoMsg = ViewBindings.findChildViewById(rootView, id);
      if (llNoMsg == null) {
        break missingId;
      }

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

      // The search bar is found as a plain View under its include ID; if it is absent, the break
      // happens before any nested binding is attempted.
      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Wrapping happens only after the include root was found, and the result is what the
      // constructor receives, not the raw view.
      MpUiSearchWithConfirmBinding binding_searchBar = MpUiSearchWithConfirmBinding.bind(searchBar);

      id = R.id.srl_fresh;
      SwipeRefreshLayout srlFresh = ViewBindings.findChildViewById(rootView, id);
      if (srlFresh == null) {
        break missingId;
      }

      // tip_msg1 maps to tipMsg1 and tip_msg2 to tipMsg2; both must exist even though they sit
      // inside the empty-state block.
      id = R.id.tip_msg1;
      TextView tipMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tipMsg1 == null) {
        break missingId;
      }

      id = R.id.tip_msg2;
      TextView tipMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tipMsg2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The nested binding is passed in place of the searchBar view, matching the constructor's
      // parameter type; the root cast to LinearLayout throws ClassCastException for another root
      // type.
      return new ActivityCollectionSearchBinding((LinearLayout) rootView, llNoMsg, rlHttpNotice,
          rvListCollection, binding_searchBar, srlFresh, tipMsg1, tipMsg2, titleBar);
    }
    // Reached only through a break, so id always holds a resource ID from one of the lookups
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
