package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.garnedor.mp.contactkit.R;

/**
 * A view binding for {@link RelativeLayout} backed UI.
 * <p>
 * This view binding references views defined in the
 * {@code mp_contact_activity_choose_person.xml} layout resource. Keeping this
 * wrapper enables type checked access to all view hierarchy.
 */
public final class MpContactActivityChoosePersonBinding implements ViewBinding {
  /**
   * The root of this layout is a RelativeLayout, not a LinearLayout like the other bindings here,
   * so getRoot() returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout lytBottom;

  @NonNull
  public final RecyclerView memberContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvConfirm;

  private MpContactActivityChoosePersonBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout lytBottom,
      @NonNull RecyclerView memberContainer, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvConfirm) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.lytBottom = lytBottom;
    this.memberContainer = memberContainer;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this View Binding from the supplied inflater, without a parent.
   * @param inflater The inflater to use when inflating the layout.
   * @return The {@code MpContactActivityChoosePersonBinding} for the inflated layout.
   */
  @NonNull
  public static MpContactActivityChoosePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this View Binding from the given inflater.
   * @param inflater The inflater to use when inflating the layout.
   * @param parent Optional parent used for the layout parameters of the inflated view.
   * @param attachToParent If true, the inflated view is added to the parent.
   * @return The {@code MpContactActivityChoosePersonBinding} for the inflated layout.
   */
  @NonNull
  public static MpContactActivityChoosePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only sizes the view. Attaching, if requested, happens in
    // the next step.
    View root = inflater.inflate(R.layout.mp_contact_activity_choose_person, parent, false);
    // A null parent with attachToParent set throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an inflated layout to an {@code MpContactActivityChoosePersonBinding}.
   * @param rootView The root view of the inflated layout.
   * @return A new instance of {@code MpContactActivityChoosePersonBinding} with {@code rootView}
   * as its root.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static MpContactActivityChoosePersonBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up. After a break it names the first missing view, and
    // later views are skipped.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.lytBottom;
      LinearLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.member_container;
      RecyclerView memberContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // tvConfirm is a ShapeTextView here, unlike the plain TextView in the other activity
      // bindings. If the XML element has a different type, the typed assignment throws
      // ClassCastException.
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the layout's root element type
      // changes.
      return new MpContactActivityChoosePersonBinding((RelativeLayout) rootView, contentFrame,
          lytBottom, memberContainer, titleBar, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
