/*
 * Gives typed, final references to the views of the activity_todo_add layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree from that layout, adds it to a parent
 * only when asked, and hands the root to bind. bind looks up each required child by id in a fixed
 * order and stops at the first missing one, throwing with that id's resource name. Otherwise it
 * passes every view to the private constructor, so a binding never exists with a null field.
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
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.garnedor.mp.todokit.R;

public final class ActivityTodoAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etDeadline;

  @NonNull
  public final TextView etExcutors;

  @NonNull
  public final TextView etFollowers;

  @NonNull
  public final ShapeEditText etSubject;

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
   * Private, so instances come only from bind, which has already confirmed that each argument is
   * non-null.
   */
  private ActivityTodoAddBinding(@NonNull LinearLayout rootView, @NonNull TextView etDeadline,
      @NonNull TextView etExcutors, @NonNull TextView etFollowers,
      @NonNull ShapeEditText etSubject, @NonNull ImageView ivLeft, @NonNull ImageView ivLeft2,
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
   * Returns the LinearLayout that bind received, typed as such through a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is never attached, and with a null parent its layout
   * parameters from the XML are not applied.
   */
  @NonNull
  public static ActivityTodoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attachToRoot stays
    // false so inflate returns the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_todo_add, parent, false);
    // Attaching is done by hand instead, so a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if etDeadline and tvSubmit were both absent,
      // the message names etDeadline, since the first null ends the search.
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
      // In this layout the subject is an editable ShapeEditText, unlike the detail layout, where
      // the same id is a ShapeTextView.
      ShapeEditText etSubject = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast without a check, so bind on a view that is not a LinearLayout throws
      // ClassCastException once all children are found.
      return new ActivityTodoAddBinding((LinearLayout) rootView, etDeadline, etExcutors,
          etFollowers, etSubject, ivLeft, ivLeft2, ivLeft3, rlDeadline, rlExcutors, rlFollowers,
          titleBar, tvCount, tvSubject, tvSubmit);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
