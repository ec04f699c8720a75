package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.contactkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

/**
 * A view binding for {@link LinearLayout} backed UI.
 * <p>
 * This view binding references views defined in the
 * {@code mp_contact_activity_choose_person_item.xml} layout resource. Keeping this
 * wrapper enables type checked access to all view hierarchy.
 */
public final class MpContactActivityChoosePersonItemBinding implements ViewBinding {
  /**
   * All fields are final and set once. Only bind() creates instances, and only after every child
   * view was found, so none is null.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView aiv;

  @NonNull
  public final TextView content;

  /**
   * This field is named parent after the view ID parent. It is unrelated to the ViewGroup
   * parameter of inflate().
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final CheckBox personCheckbox;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvName;

  private MpContactActivityChoosePersonItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageView aiv, @NonNull TextView content, @NonNull LinearLayout parent,
      @NonNull CheckBox personCheckbox, @NonNull TextView tvLetter, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.aiv = aiv;
    this.content = content;
    this.parent = parent;
    this.personCheckbox = personCheckbox;
    this.tvLetter = tvLetter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this View Binding from the supplied inflater, without a parent.
   * @param inflater The inflater to use when inflating the layout.
   * @return The {@code MpContactActivityChoosePersonItemBinding} for the inflated layout.
   */
  @NonNull
  public static MpContactActivityChoosePersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this View Binding from the given inflater.
   * @param inflater The inflater to use when inflating the layout.
   * @param parent Optional parent used for the layout parameters of the inflated view.
   * @param attachToParent If true, the inflated view is added to the parent.
   * @return The {@code MpContactActivityChoosePersonItemBinding} for the inflated layout.
   */
  @NonNull
  public static MpContactActivityChoosePersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the ViewGroup argument. It supplies layout parameters for the row without
    // attaching it.
    View root = inflater.inflate(R.layout.mp_contact_activity_choose_person_item, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an inflated layout to an {@code MpContactActivityChoosePersonItemBinding}.
   * @param rootView The root view of the inflated layout.
   * @return A new instance of {@code MpContactActivityChoosePersonItemBinding} with
   * {@code rootView} as its root.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static MpContactActivityChoosePersonItemBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the failure path report which view was missing. Only the
    // first missing one is reported.
    missingId: {
      id = R.id.aiv;
      AvatarImageView aiv = ViewBindings.findChildViewById(rootView, id);
      if (aiv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The local named parent shadows nothing here because bind() has no parameter of that name.
      // It holds the child view with ID parent.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.person_checkbox;
      CheckBox personCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (personCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException, even though all six children
      // were found.
      return new MpContactActivityChoosePersonItemBinding((LinearLayout) rootView, aiv, content,
          parent, personCheckbox, tvLetter, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
