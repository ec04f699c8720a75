/*
 * Gives typed, non-null access to the views of the mp_contact_activity_search layout, whose root
 * is a RelativeLayout. The inflate overloads inflate the layout and pass its root to bind, which
 * can also be called on an existing root. bind finds each required view by id and resolves the
 * included search bar through MpUiSearchWithConfirmBinding's own bind. Construction happens only
 * after every step succeeds, and the first missing id is reported in a NullPointerException.
 */
package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.mp.contactkit.R;
import com.garnedor.mp.uicore.customview.HttpNoticeView;
import com.garnedor.mp.uicore.customview.pasteedittext.PasteListenerEditText;
import com.garnedor.mp.uicore.databinding.MpUiSearchWithConfirmBinding;

public final class MpContactActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PasteListenerEditText etChatMessage;

  @NonNull
  public final LinearLayout llNomsg;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final RelativeLayout relaSearchZone;

  @NonNull
  public final HttpNoticeView rlHttpNotice;

  /**
   * Holds a nested binding rather than a View, so the search bar's inner views are reached through
   * this object.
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
  public final TitleBar titleBar;

  /**
   * Private so that only bind constructs instances; the parameter order must match the call in
   * bind.
   */
  private MpContactActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull PasteListenerEditText etChatMessage, @NonNull LinearLayout llNomsg,
      @NonNull LinearLayout llOperate, @NonNull RelativeLayout relaSearchZone,
      @NonNull HttpNoticeView rlHttpNotice, @NonNull MpUiSearchWithConfirmBinding searchBar,
      @NonNull ListView searchChatList, @NonNull TextView tipMsg1, @NonNull TextView tipMsg2,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.etChatMessage = etChatMessage;
    this.llNomsg = llNomsg;
    this.llOperate = llOperate;
    this.relaSearchZone = relaSearchZone;
    this.rlHttpNotice = rlHttpNotice;
    this.searchBar = searchBar;
    this.searchChatList = searchChatList;
    this.tipMsg1 = tipMsg1;
    this.tipMsg2 = tipMsg2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpContactActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the RelativeLayout root; the parent is passed
    // only for its layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.mp_contact_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so the break leaves with the id of the first view not
    // found.
    missingId: {
      id = R.id.et_chat_message;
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
      // Looked up as a plain View because it is the root of an included layout; the type-specific
      // lookups are left to the nested bind.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises comes before
      // searchChatList, tip_msg1, tip_msg2 and titleBar are checked.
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

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires rootView to be a
      // RelativeLayout.
      return new MpContactActivitySearchBinding((RelativeLayout) rootView, etChatMessage, llNomsg,
          llOperate, relaSearchZone, rlHttpNotice, binding_searchBar, searchChatList, tipMsg1,
          tipMsg2, titleBar);
    }
    // getResourceName turns the failing int id into its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
