package com.garnedor.mp.contactkit.databinding;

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

import com.garnedor.mp.contactkit.R;
import com.garnedor.mp.uicore.customview.HttpNoticeView;
import com.garnedor.mp.uicore.databinding.MpUiSearchWithConfirmBinding;

/**
 * A view binding for {@link LinearLayout} backed UI.
 * <p>
 * This view binding references views defined in the
 * {@code mp_contact_activity_add_search.xml} layout resource. Keeping this
 * wrapper enables type checked access to all view hierarchy.
 */
public final class MpContactActivityAddSearchBinding implements ViewBinding {
  /**
   * All view fields are final and only reach the private constructor after bind() has found every
   * one of them, so callers can use them without null checks.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNomsg;

  @NonNull
  public final RecyclerView memberContainer;

  @NonNull
  public final HttpNoticeView rlHttpNotice;

  @NonNull
  public final MpUiSearchWithConfirmBinding searchBar;

  @NonNull
  public final ListView searchChatList;

  @NonNull
  public final TextView tipMsg1;

  @NonNull
  public final TextView tipMsg2;

  @NonNull
  public final TextView tvConfirm;

  private MpContactActivityAddSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNomsg, @NonNull RecyclerView memberContainer,
      @NonNull HttpNoticeView rlHttpNotice, @NonNull MpUiSearchWithConfirmBinding searchBar,
      @NonNull ListView searchChatList, @NonNull TextView tipMsg1, @NonNull TextView tipMsg2,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llNomsg = llNomsg;
    this.memberContainer = memberContainer;
    this.rlHttpNotice = rlHttpNotice;
    this.searchBar = searchBar;
    this.searchChatList = searchChatList;
    this.tipMsg1 = tipMsg1;
    this.tipMsg2 = tipMsg2;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this View Binding from the supplied inflater, without a parent.
   * @param inflater The inflater to use when inflating the layout.
   * @return The {@code MpContactActivityAddSearchBinding} for the inflated layout.
   */
  @NonNull
  public static MpContactActivityAddSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this View Binding from the given inflater.
   * @param inflater The inflater to use when inflating the layout.
   * @param parent Optional parent used for the layout parameters of the inflated view.
   * @param attachToParent If true, the inflated view is added to the parent.
   * @return The {@code MpContactActivityAddSearchBinding} for the inflated layout.
   */
  @NonNull
  public static MpContactActivityAddSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters. Attaching happens below, so the
    // returned binding always wraps this layout's root.
    View root = inflater.inflate(R.layout.mp_contact_activity_add_search, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an inflated layout to an {@code MpContactActivityAddSearchBinding}.
   * @param rootView The root view of the inflated layout.
   * @return A new instance of {@code MpContactActivityAddSearchBinding} with {@code rootView}
   * as its root.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static MpContactActivityAddSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the failure path can name the exact view that was
    // missing. Lookups stop at the first miss.
    missingId: {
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

      // The ID here is search_bar, while the add-contact layout uses searchBar. Each binding
      // follows its own XML, so renaming either ID affects only its own class.
      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The search bar is an included layout and gets its own binding. Errors raised by that
      // nested bind are not caught here.
      MpUiSearchWithConfirmBinding binding_searchBar = MpUiSearchWithConfirmBinding.bind(searchBar);

      // findChildViewById searches the root's descendants only, so an ID placed on the root itself
      // is never matched.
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

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root element is changed
      // to another type.
      return new MpContactActivityAddSearchBinding((LinearLayout) rootView, llNomsg, memberContainer,
          rlHttpNotice, binding_searchBar, searchChatList, tipMsg1, tipMsg2, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
