package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.mp.contactkit.R;
import com.garnedor.mp.uicore.databinding.MpUiSearchBinding;

/**
 * A view binding for {@link LinearLayout} backed UI.
 * <p>
 * This view binding references views defined in the
 * {@code mp_contact_activity_add_contact.xml} layout resource. Keeping this
 * wrapper enables type checked access to all view hierarchy.
 */
public final class MpContactActivityAddContactBinding implements ViewBinding {
  /**
   * Every view field is final and is set once by the private constructor. Only bind() calls that
   * constructor, after each lookup has succeeded, so no field is ever null.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView memberContainer;

  @NonNull
  public final MpUiSearchBinding searchBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  private MpContactActivityAddContactBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull RecyclerView memberContainer,
      @NonNull MpUiSearchBinding searchBar, @NonNull TitleBar titleBar,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.memberContainer = memberContainer;
    this.searchBar = searchBar;
    this.titleBar = titleBar;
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
   * @return The {@code MpContactActivityAddContactBinding} for the inflated layout.
   */
  @NonNull
  public static MpContactActivityAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this View Binding from the given inflater.
   * @param inflater The inflater to use when inflating the layout.
   * @param parent Optional parent used for the layout parameters of the inflated view.
   * @param attachToParent If true, the inflated view is added to the parent.
   * @return The {@code MpContactActivityAddContactBinding} for the inflated layout.
   */
  @NonNull
  public static MpContactActivityAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters while bind()
    // still gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.mp_contact_activity_add_contact, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an inflated layout to an {@code MpContactActivityAddContactBinding}.
   * @param rootView The root view of the inflated layout.
   * @return A new instance of {@code MpContactActivityAddContactBinding} with {@code rootView}
   * as its root.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static MpContactActivityAddContactBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. Breaking out of this block leaves id naming
    // the first missing view, and later views are never checked.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.member_container;
      RecyclerView memberContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberContainer == null) {
        break missingId;
      }

      id = R.id.searchBar;
      // The included search layout is found as a plain View and then wrapped by its own binding.
      // Any exception from that nested bind propagates unchanged, without this method's message.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      MpUiSearchBinding binding_searchBar = MpUiSearchBinding.bind(searchBar);

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // even when every child was found.
      return new MpContactActivityAddContactBinding((LinearLayout) rootView, contentFrame,
          memberContainer, binding_searchBar, titleBar, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
