/*
 * Wraps the view tree of R.layout.activity_global_search and exposes 32 of its descendant views as
 * public final fields, so callers do not repeat findViewById lookups. An instance comes from
 * inflate or from bind. inflate builds the tree from the layout, optionally adds it to a parent
 * and then calls bind; bind can also be called directly on an existing tree. The constructor is
 * private, so bind is the only place the fields are filled. bind resolves every id in a fixed
 * order and either returns a fully populated binding or throws, so a returned instance never holds
 * a null view.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.commonkit.R;

public final class ActivityGlobalSearchBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and reached through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor, from a lookup that bind has already
   * null-checked, so none is null on a constructed instance. The fields are references into
   * rootView's tree, not separate views.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * Six ImageView fields follow, each filled from the id whose snake_case name matches the field
   * name; for example, ivNewsSearch comes from R.id.iv_news_search.
   */
  @NonNull
  public final ImageView ivNewsSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchGroup;

  @NonNull
  public final ImageView ivSearchMessage;

  @NonNull
  public final ImageView ivSearchPub;

  @NonNull
  public final ImageView ivZoneSearch;

  /**
   * Six LinearLayout fields. bind assigns each lookup to a LinearLayout variable, so a view of
   * another class at one of these ids would throw ClassCastException at that assignment.
   */
  @NonNull
  public final LinearLayout llAllList;

  @NonNull
  public final LinearLayout llSearchGroupList;

  @NonNull
  public final LinearLayout llSearchMessageList;

  @NonNull
  public final LinearLayout llSearchPubList;

  @NonNull
  public final LinearLayout llSearchRosterList;

  @NonNull
  public final LinearLayout llTypeSearch;

  /**
   * Six RelativeLayout fields, covering the four rl_more_ ids and the two rl_search_ list ids.
   */
  @NonNull
  public final RelativeLayout rlMoreGroup;

  @NonNull
  public final RelativeLayout rlMoreMessage;

  @NonNull
  public final RelativeLayout rlMorePub;

  @NonNull
  public final RelativeLayout rlMoreRoster;

  @NonNull
  public final RelativeLayout rlSearchNewsList;

  @NonNull
  public final RelativeLayout rlSearchZoneList;

  /**
   * Four RecyclerView fields. This class only stores them, and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvSearchGroupList;

  @NonNull
  public final RecyclerView rvSearchMessageList;

  @NonNull
  public final RecyclerView rvSearchPubList;

  @NonNull
  public final RecyclerView rvSearchRosterList;

  /**
   * Nine TextView fields close the list. Declaration order matches both the constructor parameters
   * and the lookup order in bind.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGroupSearch;

  @NonNull
  public final TextView tvMessageSearch;

  @NonNull
  public final TextView tvNewsSearch;

  @NonNull
  public final TextView tvNewsSearchKey;

  @NonNull
  public final TextView tvPubPlatSearch;

  @NonNull
  public final TextView tvRosterSearch;

  @NonNull
  public final TextView tvZoneSearch;

  @NonNull
  public final TextView tvZoneSearchKey;

  /**
   * Private, so instances come only from bind. It takes the root plus the 32 views in the order
   * bind passes them.
   */
  private ActivityGlobalSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivNewsSearch, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchGroup, @NonNull ImageView ivSearchMessage,
      @NonNull ImageView ivSearchPub, @NonNull ImageView ivZoneSearch,
      @NonNull LinearLayout llAllList, @NonNull LinearLayout llSearchGroupList,
      @NonNull LinearLayout llSearchMessageList, @NonNull LinearLayout llSearchPubList,
      @NonNull LinearLayout llSearchRosterList, @NonNull LinearLayout llTypeSearch,
      @NonNull RelativeLayout rlMoreGroup, @NonNull RelativeLayout rlMoreMessage,
      @NonNull RelativeLayout rlMorePub, @NonNull RelativeLayout rlMoreRoster,
      @NonNull RelativeLayout rlSearchNewsList, @NonNull RelativeLayout rlSearchZoneList,
      @NonNull RecyclerView rvSearchGroupList, @NonNull RecyclerView rvSearchMessageList,
      @NonNull RecyclerView rvSearchPubList, @NonNull RecyclerView rvSearchRosterList,
      @NonNull TextView tvConfirm, @NonNull TextView tvGroupSearch,
      @NonNull TextView tvMessageSearch, @NonNull TextView tvNewsSearch,
      @NonNull TextView tvNewsSearchKey, @NonNull TextView tvPubPlatSearch,
      @NonNull TextView tvRosterSearch, @NonNull TextView tvZoneSearch,
      @NonNull TextView tvZoneSearchKey) {
    // Plain assignments only. No view is configured here, so text, visibility and listeners stay
    // as the layout set them until a caller changes them.
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivNewsSearch = ivNewsSearch;
    this.ivSearch = ivSearch;
    this.ivSearchGroup = ivSearchGroup;
    this.ivSearchMessage = ivSearchMessage;
    this.ivSearchPub = ivSearchPub;
    this.ivZoneSearch = ivZoneSearch;
    this.llAllList = llAllList;
    this.llSearchGroupList = llSearchGroupList;
    this.llSearchMessageList = llSearchMessageList;
    this.llSearchPubList = llSearchPubList;
    this.llSearchRosterList = llSearchRosterList;
    this.llTypeSearch = llTypeSearch;
    this.rlMoreGroup = rlMoreGroup;
    this.rlMoreMessage = rlMoreMessage;
    this.rlMorePub = rlMorePub;
    this.rlMoreRoster = rlMoreRoster;
    this.rlSearchNewsList = rlSearchNewsList;
    this.rlSearchZoneList = rlSearchZoneList;
    this.rvSearchGroupList = rvSearchGroupList;
    this.rvSearchMessageList = rvSearchMessageList;
    this.rvSearchPubList = rvSearchPubList;
    this.rvSearchRosterList = rvSearchRosterList;
    this.tvConfirm = tvConfirm;
    this.tvGroupSearch = tvGroupSearch;
    this.tvMessageSearch = tvMessageSearch;
    this.tvNewsSearch = tvNewsSearch;
    this.tvNewsSearchKey = tvNewsSearchKey;
    this.tvPubPlatSearch = tvPubPlatSearch;
    this.tvRosterSearch = tvRosterSearch;
    this.tvZoneSearch = tvZoneSearch;
    this.tvZoneSearchKey = tvZoneSearchKey;
  }

  /**
   * Returns the LinearLayout given to the constructor, which bind obtained by casting the view it
   * received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the root's layout_ attributes are
   * not turned into LayoutParams, and the caller must add the root to a container itself.
   */
  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type while leaving the root detached; attaching, if requested, happens separately just
    // below.
    View root = inflater.inflate(R.layout.activity_global_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and stops at the first one that is absent. rootView
   * must be a LinearLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ActivityGlobalSearchBinding bind(@NonNull View rootView) {
    // id is set to the resource being looked up at each step, so after a break it still names the
    // view that was missing.
    int id;
    // Labelled block: every break jumps past the return to the error path below. The block ends in
    // a return, so control reaches that error path only through a break.
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first is reported. For
      // example, if both iv_search and tv_confirm are missing, the exception names iv_search.
      id = R.id.et_search;
      // ViewBindings.findChildViewById returns null when no view under rootView carries the id;
      // that null is the only failure these checks test for.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_news_search;
      ImageView ivNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_group;
      ImageView ivSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchGroup == null) {
        break missingId;
      }

      id = R.id.iv_search_message;
      ImageView ivSearchMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchMessage == null) {
        break missingId;
      }

      id = R.id.iv_search_pub;
      ImageView ivSearchPub = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchPub == null) {
        break missingId;
      }

      id = R.id.iv_zone_search;
      ImageView ivZoneSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivZoneSearch == null) {
        break missingId;
      }

      id = R.id.ll_all_list;
      LinearLayout llAllList = ViewBindings.findChildViewById(rootView, id);
      if (llAllList == null) {
        break missingId;
      }

      id = R.id.ll_search_group_list;
      LinearLayout llSearchGroupList = ViewBindings.findChildViewById(rootView, id);
      if (llSearchGroupList == null) {
        break missingId;
      }

      id = R.id.ll_search_message_list;
      LinearLayout llSearchMessageList = ViewBindings.findChildViewById(rootView, id);
      if (llSearchMessageList == null) {
        break missingId;
      }

      id = R.id.ll_search_pub_list;
      LinearLayout llSearchPubList = ViewBindings.findChildViewById(rootView, id);
      if (llSearchPubList == null) {
        break missingId;
      }

      id = R.id.ll_search_roster_list;
      LinearLayout llSearchRosterList = ViewBindings.findChildViewById(rootView, id);
      if (llSearchRosterList == null) {
        break missingId;
      }

      id = R.id.ll_type_search;
      LinearLayout llTypeSearch = ViewBindings.findChildViewById(rootView, id);
      if (llTypeSearch == null) {
        break missingId;
      }

      id = R.id.rl_more_group;
      RelativeLayout rlMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreGroup == null) {
        break missingId;
      }

      id = R.id.rl_more_message;
      RelativeLayout rlMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreMessage == null) {
        break missingId;
      }

      id = R.id.rl_more_pub;
      RelativeLayout rlMorePub = ViewBindings.findChildViewById(rootView, id);
      if (rlMorePub == null) {
        break missingId;
      }

      id = R.id.rl_more_roster;
      RelativeLayout rlMoreRoster = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreRoster == null) {
        break missingId;
      }

      id = R.id.rl_search_news_list;
      RelativeLayout rlSearchNewsList = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchNewsList == null) {
        break missingId;
      }

      id = R.id.rl_search_zone_list;
      RelativeLayout rlSearchZoneList = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchZoneList == null) {
        break missingId;
      }

      id = R.id.rv_search_group_list;
      RecyclerView rvSearchGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchGroupList == null) {
        break missingId;
      }

      id = R.id.rv_search_message_list;
      RecyclerView rvSearchMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchMessageList == null) {
        break missingId;
      }

      id = R.id.rv_search_pub_list;
      RecyclerView rvSearchPubList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPubList == null) {
        break missingId;
      }

      id = R.id.rv_search_roster_list;
      RecyclerView rvSearchRosterList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchRosterList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_group_search;
      TextView tvGroupSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSearch == null) {
        break missingId;
      }

      id = R.id.tv_message_search;
      TextView tvMessageSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSearch == null) {
        break missingId;
      }

      id = R.id.tv_news_search;
      TextView tvNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSearch == null) {
        break missingId;
      }

      id = R.id.tv_news_search_key;
      TextView tvNewsSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSearchKey == null) {
        break missingId;
      }

      id = R.id.tv_pub_plat_search;
      TextView tvPubPlatSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvPubPlatSearch == null) {
        break missingId;
      }

      id = R.id.tv_roster_search;
      TextView tvRosterSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvRosterSearch == null) {
        break missingId;
      }

      id = R.id.tv_zone_search;
      TextView tvZoneSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneSearch == null) {
        break missingId;
      }

      id = R.id.tv_zone_search_key;
      TextView tvZoneSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneSearchKey == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed; the cast assumes the layout's top element is a
      // LinearLayout.
      return new ActivityGlobalSearchBinding((LinearLayout) rootView, etSearch, ivNewsSearch,
          ivSearch, ivSearchGroup, ivSearchMessage, ivSearchPub, ivZoneSearch, llAllList,
          llSearchGroupList, llSearchMessageList, llSearchPubList, llSearchRosterList,
          llTypeSearch, rlMoreGroup, rlMoreMessage, rlMorePub, rlMoreRoster, rlSearchNewsList,
          rlSearchZoneList, rvSearchGroupList, rvSearchMessageList, rvSearchPubList,
          rvSearchRosterList, tvConfirm, tvGroupSearch, tvMessageSearch, tvNewsSearch,
          tvNewsSearchKey, tvPubPlatSearch, tvRosterSearch, tvZoneSearch, tvZoneSearchKey);
    }
    // getResourceName turns the numeric id back into its resource name, so the message shows the
    // id by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate or bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
