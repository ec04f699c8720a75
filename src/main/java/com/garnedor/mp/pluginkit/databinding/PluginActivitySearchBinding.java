/*
 * Binds an already inflated search-screen layout whose root is a LinearLayout, exposing thirteen
 * descendant views plus one nested search-bar binding as final public fields. Both inflate
 * overloads end in bind. bind looks up each required ID in a fixed order and passes the results to
 * the private constructor, so an instance exists only when every lookup succeeded. No state is
 * shared between instances; each call builds a new, independent object.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.pluginkit.customview.DispatchListView;
import com.garnedor.mp.uicore.customview.HttpNoticeView;
import com.garnedor.mp.uicore.customview.pasteedittext.PasteListenerEditText;
import com.garnedor.mp.uicore.customview.pulltorefresh.PullToRefreshLayout;
import com.garnedor.mp.uicore.databinding.MpUiSearchWithConfirmBinding;

/**
 * A view-binding class for layout file {@code plugin_activity_search.xml}.
 * 
 * A view binding is represented as a strongly typed {@link ViewBinding} class that gives you direct, null and type safe
 * access to views that have an ID in a layout file.
 */
public final class PluginActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * root it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasteListenerEditText etChatMessage;

  @NonNull
  public final LinearLayout llNomsg;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final ImageView nodataSearch;

  @NonNull
  public final PullToRefreshLayout ptrWorkcircle;

  @NonNull
  public final RelativeLayout relaSearchZone;

  @NonNull
  public final HttpNoticeView rlHttpNotice;

  /**
   * Holds the object returned by MpUiSearchWithConfirmBinding.bind for the view with ID
   * search_bar, not that view itself.
   */
  @NonNull
  public final MpUiSearchWithConfirmBinding searchBar;

  @NonNull
  public final ListView searchChatList;

  @NonNull
  public final TextView tipMsg1;

  @NonNull
  public final TextView tipMsg2;

  @NonNull
  public final TextView tvSendMsg;

  /**
   * Typed only as View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View viewZoneList;

  @NonNull
  public final DispatchListView workcircleList;

  /**
   * Only bind calls this, and only after every argument has been checked for null.
   */
  private PluginActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull PasteListenerEditText etChatMessage, @NonNull LinearLayout llNomsg,
      @NonNull LinearLayout llOperate, @NonNull ImageView nodataSearch,
      @NonNull PullToRefreshLayout ptrWorkcircle, @NonNull RelativeLayout relaSearchZone,
      @NonNull HttpNoticeView rlHttpNotice, @NonNull MpUiSearchWithConfirmBinding searchBar,
      @NonNull ListView searchChatList, @NonNull TextView tipMsg1, @NonNull TextView tipMsg2,
      @NonNull TextView tvSendMsg, @NonNull View viewZoneList,
      @NonNull DispatchListView workcircleList) {
    this.rootView = rootView;
    this.etChatMessage = etChatMessage;
    this.llNomsg = llNomsg;
    this.llOperate = llOperate;
    this.nodataSearch = nodataSearch;
    this.ptrWorkcircle = ptrWorkcircle;
    this.relaSearchZone = relaSearchZone;
    this.rlHttpNotice = rlHttpNotice;
    this.searchBar = searchBar;
    this.searchChatList = searchChatList;
    this.tipMsg1 = tipMsg1;
    this.tipMsg2 = tipMsg2;
    this.tvSendMsg = tvSendMsg;
    this.viewZoneList = viewZoneList;
    this.workcircleList = workcircleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, so inflate returns the layout
    // root rather than the parent; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.plugin_activity_search, parent, false);
    // When this is true, parent must be non-null, because addView is called on it; the root is
    // added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginActivitySearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, for the message below.
    int id;
    // Any failed lookup breaks out to the throw after this block; the return inside is reached
    // only when every lookup succeeds. Only the first missing ID in this order is reported: if
    // both ll_nomsg and tip_msg1 are absent, the message names ll_nomsg.
    missingId: {
      id = R.id.et_chat_message;
      // findChildViewById searches the descendants of rootView; the result is cast to the declared
      // type on assignment.
      PasteListenerEditText etChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (etChatMessage == null) {
        break missingId;
      }

      id = R.id.ll_nomsg;
      LinearLayout llNomsg = ViewBindings.findChildViewById(rootView, id);
      if (llNomsg == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.nodata_search;
      ImageView nodataSearch = ViewBindings.findChildViewById(rootView, id);
      if (nodataSearch == null) {
        break missingId;
      }

      id = R.id.ptr_workcircle;
      PullToRefreshLayout ptrWorkcircle = ViewBindings.findChildViewById(rootView, id);
      if (ptrWorkcircle == null) {
        break missingId;
      }

      id = R.id.rela_search_zone;
      RelativeLayout relaSearchZone = ViewBindings.findChildViewById(rootView, id);
      if (relaSearchZone == null) {
        break missingId;
      }

      id = R.id.rl_http_notice;
      HttpNoticeView rlHttpNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlHttpNotice == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // Looked up as a plain View because it is only passed on to the nested binding's bind.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The nested binding is built straight away, before the remaining lookups, so the
      // constructor receives the binding rather than the raw view.
      MpUiSearchWithConfirmBinding binding_searchBar = MpUiSearchWithConfirmBinding.bind(searchBar);

      id = R.id.searchChatList;
      ListView searchChatList = ViewBindings.findChildViewById(rootView, id);
      if (searchChatList == null) {
        break missingId;
      }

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

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.view_zone_list;
      View viewZoneList = ViewBindings.findChildViewById(rootView, id);
      if (viewZoneList == null) {
        break missingId;
      }

      id = R.id.workcircle_list;
      DispatchListView workcircleList = ViewBindings.findChildViewById(rootView, id);
      if (workcircleList == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new PluginActivitySearchBinding((LinearLayout) rootView, etChatMessage, llNomsg,
          llOperate, nodataSearch, ptrWorkcircle, relaSearchZone, rlHttpNotice, binding_searchBar,
          searchChatList, tipMsg1, tipMsg2, tvSendMsg, viewZoneList, workcircleList);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
