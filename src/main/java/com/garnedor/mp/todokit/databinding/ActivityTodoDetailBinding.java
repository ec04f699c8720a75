/*
 * Binds the activity_todo_detail layout, rooted at a LinearLayout, to final typed fields with the
 * same ids as the add screen, except that etSubject is a ShapeTextView rather than an edit text.
 * inflate creates the tree from the layout, optionally adds it to a parent, and forwards the root
 * to bind. bind resolves all fourteen children by id in a fixed sequence. The first absent child
 * ends the search and raises a NullPointerException naming it; otherwise the root and every child
 * go into the private constructor.
 */
package com.garnedor.mp.todokit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.garnedor.mp.todokit.R;

public final class ActivityTodoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etDeadline;

  @NonNull
  public final TextView etExcutors;

  @NonNull
  public final TextView etFollowers;

  @NonNull
  public final ShapeTextView etSubject;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLeft2;

  @NonNull
  public final ImageView ivLeft3;

  @NonNull
  public final LinearLayout rlDeadline;

  @NonNull
  public final LinearLayout rlExcutors;

  @NonNull
  public final LinearLayout rlFollowers;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final ShapeTextView tvSubmit;

  /**
   * Only bind calls this, after confirming each view is present, so every field is non-null for
   * the binding's lifetime.
   */
  private ActivityTodoDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView etDeadline,
      @NonNull TextView etExcutors, @NonNull TextView etFollowers,
      @NonNull ShapeTextView etSubject, @NonNull ImageView ivLeft, @NonNull ImageView ivLeft2,
      @NonNull ImageView ivLeft3, @NonNull LinearLayout rlDeadline,
      @NonNull LinearLayout rlExcutors, @NonNull LinearLayout rlFollowers,
      @NonNull TitleBar titleBar, @NonNull TextView tvCount, @NonNull TextView tvSubject,
      @NonNull ShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.etDeadline = etDeadline;
    this.etExcutors = etExcutors;
    this.etFollowers = etFollowers;
    this.etSubject = etSubject;
    this.ivLeft = ivLeft;
    this.ivLeft2 = ivLeft2;
    this.ivLeft3 = ivLeft3;
    this.rlDeadline = rlDeadline;
    this.rlExcutors = rlExcutors;
    this.rlFollowers = rlFollowers;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvSubject = tvSubject;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the root given to bind, already typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is left detached and its XML layout parameters are ignored.
   */
  @NonNull
  public static ActivityTodoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind searches;
    // the parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_todo_detail, parent, false);
    // Adding to the parent is a separate step, so passing true needs a non-null parent or
    // parent.addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup so that a break leaves id on the view that
      // failed; if iv_left2 is missing, the error names iv_left2 and no later id is checked.
      id = R.id.etDeadline;
      TextView etDeadline = ViewBindings.findChildViewById(rootView, id);
      if (etDeadline == null) {
        break missingId;
      }

      id = R.id.etExcutors;
      TextView etExcutors = ViewBindings.findChildViewById(rootView, id);
      if (etExcutors == null) {
        break missingId;
      }

      id = R.id.etFollowers;
      TextView etFollowers = ViewBindings.findChildViewById(rootView, id);
      if (etFollowers == null) {
        break missingId;
      }

      id = R.id.etSubject;
      // findChildViewById is generic, so if a different widget type sits under this id, the
      // assignment to ShapeTextView throws ClassCastException.
      ShapeTextView etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left2;
      ImageView ivLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_left3;
      ImageView ivLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft3 == null) {
        break missingId;
      }

      id = R.id.rlDeadline;
      LinearLayout rlDeadline = ViewBindings.findChildViewById(rootView, id);
      if (rlDeadline == null) {
        break missingId;
      }

      id = R.id.rlExcutors;
      LinearLayout rlExcutors = ViewBindings.findChildViewById(rootView, id);
      if (rlExcutors == null) {
        break missingId;
      }

      id = R.id.rlFollowers;
      LinearLayout rlFollowers = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowers == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout without a check.
      return new ActivityTodoDetailBinding((LinearLayout) rootView, etDeadline, etExcutors,
          etFollowers, etSubject, ivLeft, ivLeft2, ivLeft3, rlDeadline, rlExcutors, rlFollowers,
          titleBar, tvCount, tvSubject, tvSubmit);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
