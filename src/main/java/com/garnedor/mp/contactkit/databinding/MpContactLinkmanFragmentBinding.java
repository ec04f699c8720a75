/*
 * Binds mp_contact_linkman_fragment: a LinearLayout root holding a ListView, a SideBar and a
 * TextView. The inflate overloads create the tree and pass it to bind. bind finds lv_linkman,
 * side_bar and tv_checkedLetter in that order and throws, naming the first one absent; otherwise
 * it returns a binding whose fields are fixed.
 */
package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.contactkit.R;
import com.garnedor.mp.uicore.customview.contactsidebar.SideBar;

public final class MpContactLinkmanFragmentBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, which must therefore be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvLinkman;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvCheckedLetter;

  /**
   * Private, so fields are only ever set from lookups that bind has already found non-null.
   */
  private MpContactLinkmanFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvLinkman, @NonNull SideBar sideBar, @NonNull TextView tvCheckedLetter) {
    this.rootView = rootView;
    this.lvLinkman = lvLinkman;
    this.sideBar = sideBar;
    this.tvCheckedLetter = tvCheckedLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpContactLinkmanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent container, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactLinkmanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below, so the parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.mp_contact_linkman_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactLinkmanFragmentBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before the lookup, so a break leaves the ID of the missing view
    // behind.
    int id;
    missingId: {
      id = R.id.lv_linkman;
      ListView lvLinkman = ViewBindings.findChildViewById(rootView, id);
      if (lvLinkman == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_checkedLetter;
      TextView tvCheckedLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedLetter == null) {
        break missingId;
      }

      return new MpContactLinkmanFragmentBinding((LinearLayout) rootView, lvLinkman, sideBar,
          tvCheckedLetter);
    }
    // For example, if lv_linkman is found but side_bar is not, the message names side_bar, and
    // tv_checkedLetter is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
