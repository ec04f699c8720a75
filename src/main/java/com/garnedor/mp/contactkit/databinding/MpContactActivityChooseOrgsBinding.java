package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.mp.contactkit.R;

/**
 * A view binding for {@link LinearLayout} backed UI.
 * <p>
 * This view binding references views defined in the
 * {@code mp_contact_activity_choose_orgs.xml} layout resource. Keeping this
 * wrapper enables type checked access to all view hierarchy.
 */
public final class MpContactActivityChooseOrgsBinding implements ViewBinding {
  /**
   * Fields are final and non-null. The constructor is private and bind() only reaches it once all
   * seven child views are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView memberContainer;

  @NonNull
  public final TextView search;

  @NonNull
  public final RelativeLayout searchArea;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  private MpContactActivityChooseOrgsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull RecyclerView memberContainer,
      @NonNull TextView search, @NonNull RelativeLayout searchArea, @NonNull TextView searchText,
      @NonNull TitleBar titleBar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.memberContainer = memberContainer;
    this.search = search;
    this.searchArea = searchArea;
    this.searchText = searchText;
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
   * @return The {@code MpContactActivityChooseOrgsBinding} for the inflated layout.
   */
  @NonNull
  public static MpContactActivityChooseOrgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this View Binding from the given inflater.
   * @param inflater The inflater to use when inflating the layout.
   * @param parent Optional parent used for the layout parameters of the inflated view.
   * @param attachToParent If true, the inflated view is added to the parent.
   * @return The {@code MpContactActivityChooseOrgsBinding} for the inflated layout.
   */
  @NonNull
  public static MpContactActivityChooseOrgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent contributes layout parameters only, and the inflated root
    // is what bind() receives.
    View root = inflater.inflate(R.layout.mp_contact_activity_choose_orgs, parent, false);
    // parent must be non-null whenever attachToParent is true; addView throws otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an inflated layout to an {@code MpContactActivityChooseOrgsBinding}.
   * @param rootView The root view of the inflated layout.
   * @return A new instance of {@code MpContactActivityChooseOrgsBinding} with {@code rootView}
   * as its root.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static MpContactActivityChooseOrgsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so after a break id holds the first missing view.
    // Reordering these steps changes only which missing ID is reported when several are absent.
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

      // search, searchArea and searchText are three separate IDs. All three must exist in the
      // layout, or binding fails.
      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchArea;
      RelativeLayout searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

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

      // A non-LinearLayout root throws ClassCastException here, after all child lookups have
      // passed.
      return new MpContactActivityChooseOrgsBinding((LinearLayout) rootView, contentFrame,
          memberContainer, search, searchArea, searchText, titleBar, tvConfirm);
    }
    // getResourceName returns the full "package:id/name" form, so the message reads like
    // "…:id/tv_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
