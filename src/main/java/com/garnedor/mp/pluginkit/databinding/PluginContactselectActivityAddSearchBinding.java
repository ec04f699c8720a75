/*
 * Binds the add-search contact-selection screen, whose root is a LinearLayout, exposing ten views,
 * including a TitleBar, a RecyclerView, a ListView and a NewEditText, as final fields. Both
 * inflate overloads end in bind. bind resolves the ten IDs in a fixed order and calls the private
 * constructor only when all are found, so every field is non-null. A missing ID raises
 * NullPointerException naming that ID instead of producing an instance.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.uicore.customview.HttpNoticeView;
import com.garnedor.mp.uicore.customview.NewEditText;

/**
 * A view-binding class for layout file {@code plugin_contactselect_activity_add_search.xml}.
 * 
 * A view binding is represented as a strongly typed {@link ViewBinding} class that gives you direct, null and type safe
 * access to views that have an ID in a layout file.
 */
public final class PluginContactselectActivityAddSearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed to match the cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewEditText etSearch;

  @NonNull
  public final LinearLayout llNomsg;

  @NonNull
  public final RecyclerView memberContainer;

  @NonNull
  public final HttpNoticeView rlHttpNotice;

  @NonNull
  public final ListView searchChatList;

  @NonNull
  public final TextView tipMsg1;

  @NonNull
  public final TextView tipMsg2;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so bind is the only way to obtain an instance, and it supplies only non-null views.
   */
  private PluginContactselectActivityAddSearchBinding(@NonNull LinearLayout rootView,
      @NonNull NewEditText etSearch, @NonNull LinearLayout llNomsg,
      @NonNull RecyclerView memberContainer, @NonNull HttpNoticeView rlHttpNotice,
      @NonNull ListView searchChatList, @NonNull TextView tipMsg1, @NonNull TextView tipMsg2,
      @NonNull TitleBar titleBar, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llNomsg = llNomsg;
    this.memberContainer = memberContainer;
    this.rlHttpNotice = rlHttpNotice;
    this.searchChatList = searchChatList;
    this.tipMsg1 = tipMsg1;
    this.tipMsg2 = tipMsg2;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginContactselectActivityAddSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginContactselectActivityAddSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root rather than the parent;
    // the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.plugin_contactselect_activity_add_search, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginContactselectActivityAddSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block with id set to that ID; for example, if titleBar
    // is missing, the seven earlier lookups have succeeded and the message names titleBar.
    missingId: {
      id = R.id.et_search;
      // The generic lookup returns null for an absent ID, and the result is cast to the declared
      // type on assignment.
      NewEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_nomsg;
      LinearLayout llNomsg = ViewBindings.findChildViewById(rootView, id);
      if (llNomsg == null) {
        break missingId;
      }

      id = R.id.member_container;
      RecyclerView memberContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberContainer == null) {
        break missingId;
      }

      id = R.id.rl_http_notice;
      HttpNoticeView rlHttpNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlHttpNotice == null) {
        break missingId;
      }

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

      // Uses the ID titleBar as it stands.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast requires the root to be a LinearLayout, or
      // ClassCastException is thrown.
      return new PluginContactselectActivityAddSearchBinding((LinearLayout) rootView, etSearch,
          llNomsg, memberContainer, rlHttpNotice, searchChatList, tipMsg1, tipMsg2, titleBar,
          tvCancel, tvConfirm);
    }
    // getResourceName gives the package:id/entry form of the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
