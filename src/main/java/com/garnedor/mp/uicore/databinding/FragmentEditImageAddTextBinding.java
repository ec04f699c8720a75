/*
 * Binds the fragment_edit_image_add_text layout, whose LinearLayout root holds two ImageViews, a
 * CheckBox and an EditText. Both inflate overloads funnel into bind, which looks up the four
 * children in a fixed order and only then builds the instance, so every public field is non-null
 * once an object exists. If a child is absent, bind throws a NullPointerException carrying the
 * resource name of the first one it failed to find.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class FragmentEditImageAddTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backToMain;

  @NonNull
  public final CheckBox checkAutoNewline;

  @NonNull
  public final ImageView textColor;

  @NonNull
  public final EditText textInput;

  /**
   * Only bind calls this, after each lookup has succeeded.
   */
  private FragmentEditImageAddTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backToMain, @NonNull CheckBox checkAutoNewline,
      @NonNull ImageView textColor, @NonNull EditText textInput) {
    this.rootView = rootView;
    this.backToMain = backToMain;
    this.checkAutoNewline = checkAutoNewline;
    this.textColor = textColor;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_image_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageAddTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Because id is assigned before each lookup, a missing text_color leaves id at R.id.text_color
    // once back_to_main and check_auto_newline have passed.
    missingId: {
      id = R.id.back_to_main;
      ImageView backToMain = ViewBindings.findChildViewById(rootView, id);
      if (backToMain == null) {
        break missingId;
      }

      id = R.id.check_auto_newline;
      CheckBox checkAutoNewline = ViewBindings.findChildViewById(rootView, id);
      if (checkAutoNewline == null) {
        break missingId;
      }

      id = R.id.text_color;
      ImageView textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
        break missingId;
      }

      id = R.id.text_input;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentEditImageAddTextBinding((LinearLayout) rootView, backToMain,
          checkAutoNewline, textColor, textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
