package com.garnedor.mp.todokit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.todokit.R;

/**
 * Binds mp_todo_searchopiton_layout, the todo filter drawer: the source list, the filter radio
 * group and the Reset and Confirm buttons, under a LinearLayout root.
 */
public final class MpTodoSearchopitonLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbCompleted;

  @NonNull
  public final RadioButton rbICreated;

  @NonNull
  public final RadioButton rbIInvolved;

  @NonNull
  public final RadioButton rbNotHandled;

  @NonNull
  public final RadioGroup rgFilterCriteria;

  @NonNull
  public final RecyclerView rvPubplat;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private MpTodoSearchopitonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbCompleted, @NonNull RadioButton rbICreated,
      @NonNull RadioButton rbIInvolved, @NonNull RadioButton rbNotHandled,
      @NonNull RadioGroup rgFilterCriteria, @NonNull RecyclerView rvPubplat,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.rbCompleted = rbCompleted;
    this.rbICreated = rbICreated;
    this.rbIInvolved = rbIInvolved;
    this.rbNotHandled = rbNotHandled;
    this.rgFilterCriteria = rgFilterCriteria;
    this.rvPubplat = rvPubplat;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpTodoSearchopitonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the LayoutInflater ignores the layout_ attributes of the root, so its size
    // comes from whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpTodoSearchopitonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root and not the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.mp_todo_searchopiton_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds the layout where it is included (FragmentTodoBinding passes the include's view).
   */
  @NonNull
  public static MpTodoSearchopitonLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, and the first view not found leaves the block with id still
    // holding its resource id.
    missingId: {
      id = R.id.rbCompleted;
      RadioButton rbCompleted = ViewBindings.findChildViewById(rootView, id);
      if (rbCompleted == null) {
        break missingId;
      }

      id = R.id.rbICreated;
      RadioButton rbICreated = ViewBindings.findChildViewById(rootView, id);
      if (rbICreated == null) {
        break missingId;
      }

      id = R.id.rbIInvolved;
      RadioButton rbIInvolved = ViewBindings.findChildViewById(rootView, id);
      if (rbIInvolved == null) {
        break missingId;
      }

      id = R.id.rbNotHandled;
      RadioButton rbNotHandled = ViewBindings.findChildViewById(rootView, id);
      if (rbNotHandled == null) {
        break missingId;
      }

      id = R.id.rgFilterCriteria;
      RadioGroup rgFilterCriteria = ViewBindings.findChildViewById(rootView, id);
      if (rgFilterCriteria == null) {
        break missingId;
      }

      id = R.id.rvPubplat;
      RecyclerView rvPubplat = ViewBindings.findChildViewById(rootView, id);
      if (rvPubplat == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The root must be a LinearLayout, as the layout declares; any other root would throw
      // ClassCastException here.
      return new MpTodoSearchopitonLayoutBinding((LinearLayout) rootView, rbCompleted, rbICreated,
          rbIInvolved, rbNotHandled, rgFilterCriteria, rvPubplat, tvConfirm, tvReset);
    }
    // getResourceName gives the full name in the form "package:id/entry", so the message names the
    // exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
