/*
 * Exposes the views of the adapter_item_collection layout: a ConstraintLayout root holding five
 * ConstraintLayout sections, four icons and fifteen text views. The inflate overloads build that
 * tree and pass the root to bind. bind resolves all 24 children by id in a fixed order and returns
 * an instance only when every one is present. A single absent id aborts binding with a
 * NullPointerException, so every field of a returned instance is set.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class AdapterItemCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five sibling ConstraintLayout fields follow, one for each suffix: card, news, picture, text
   * and voice. bind checks all of them, so the layout must contain every one of them.
   */
  @NonNull
  public final ConstraintLayout clItemCard;

  @NonNull
  public final ConstraintLayout clItemNews;

  @NonNull
  public final ConstraintLayout clItemPicture;

  @NonNull
  public final ConstraintLayout clItemText;

  @NonNull
  public final ConstraintLayout clItemVoice;

  /**
   * The card icon is the only AvatarImageView among the four icon fields; the other three are
   * plain ImageViews.
   */
  @NonNull
  public final AvatarImageView ivIconCard;

  @NonNull
  public final ImageView ivIconNews;

  @NonNull
  public final ImageView ivIconPicture;

  @NonNull
  public final ImageView ivIconVoice;

  /**
   * Only the voice suffix has a duration view; like every field here, bind requires it.
   */
  @NonNull
  public final TextView tvDurationVoice;

  /**
   * tvMainTitle and tvSubTitle carry none of the five suffixes; bind requires them alongside the
   * suffixed views.
   */
  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvNameCard;

  @NonNull
  public final TextView tvNameNews;

  @NonNull
  public final TextView tvNamePicture;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvNameVoice;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTimeCard;

  @NonNull
  public final TextView tvTimeNews;

  @NonNull
  public final TextView tvTimePicture;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvTimeVoice;

  @NonNull
  public final TextView tvTitleText;

  /**
   * Parameter order matches both the field order and the argument list in bind. Most of the 24
   * views are TextViews, so swapping two arguments would still compile; keep the three lists
   * aligned when adding a view.
   */
  private AdapterItemCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemCard, @NonNull ConstraintLayout clItemNews,
      @NonNull ConstraintLayout clItemPicture, @NonNull ConstraintLayout clItemText,
      @NonNull ConstraintLayout clItemVoice, @NonNull AvatarImageView ivIconCard,
      @NonNull ImageView ivIconNews, @NonNull ImageView ivIconPicture,
      @NonNull ImageView ivIconVoice, @NonNull TextView tvDurationVoice,
      @NonNull TextView tvMainTitle, @NonNull TextView tvNameCard, @NonNull TextView tvNameNews,
      @NonNull TextView tvNamePicture, @NonNull TextView tvNameText, @NonNull TextView tvNameVoice,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTimeCard,
      @NonNull TextView tvTimeNews, @NonNull TextView tvTimePicture, @NonNull TextView tvTimeText,
      @NonNull TextView tvTimeVoice, @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.clItemCard = clItemCard;
    this.clItemNews = clItemNews;
    this.clItemPicture = clItemPicture;
    this.clItemText = clItemText;
    this.clItemVoice = clItemVoice;
    this.ivIconCard = ivIconCard;
    this.ivIconNews = ivIconNews;
    this.ivIconPicture = ivIconPicture;
    this.ivIconVoice = ivIconVoice;
    this.tvDurationVoice = tvDurationVoice;
    this.tvMainTitle = tvMainTitle;
    this.tvNameCard = tvNameCard;
    this.tvNameNews = tvNameNews;
    this.tvNamePicture = tvNamePicture;
    this.tvNameText = tvNameText;
    this.tvNameVoice = tvNameVoice;
    this.tvNewsTitle = tvNewsTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTimeCard = tvTimeCard;
    this.tvTimeNews = tvTimeNews;
    this.tvTimePicture = tvTimePicture;
    this.tvTimeText = tvTimeText;
    this.tvTimeVoice = tvTimeVoice;
    this.tvTitleText = tvTitleText;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, so callers can add it to a parent
   * directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The addView branch does that, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups walk the 24 ids in the same order as the fields, and id is reassigned before each
    // search so that a break reports the missing view. For example, if only tv_time_text is
    // absent, id equals R.id.tv_time_text when the block exits.
    missingId: {
      id = R.id.cl_item_card;
      ConstraintLayout clItemCard = ViewBindings.findChildViewById(rootView, id);
      if (clItemCard == null) {
        break missingId;
      }

      id = R.id.cl_item_news;
      ConstraintLayout clItemNews = ViewBindings.findChildViewById(rootView, id);
      if (clItemNews == null) {
        break missingId;
      }

      id = R.id.cl_item_picture;
      ConstraintLayout clItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (clItemPicture == null) {
        break missingId;
      }

      id = R.id.cl_item_text;
      ConstraintLayout clItemText = ViewBindings.findChildViewById(rootView, id);
      if (clItemText == null) {
        break missingId;
      }

      id = R.id.cl_item_voice;
      ConstraintLayout clItemVoice = ViewBindings.findChildViewById(rootView, id);
      if (clItemVoice == null) {
        break missingId;
      }

      // findChildViewById is generic, so the AvatarImageView type is checked only by the cast on
      // this assignment. A plain ImageView under this id fails here with a ClassCastException.
      id = R.id.iv_icon_card;
      AvatarImageView ivIconCard = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCard == null) {
        break missingId;
      }

      id = R.id.iv_icon_news;
      ImageView ivIconNews = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNews == null) {
        break missingId;
      }

      id = R.id.iv_icon_picture;
      ImageView ivIconPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPicture == null) {
        break missingId;
      }

      id = R.id.iv_icon_voice;
      ImageView ivIconVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVoice == null) {
        break missingId;
      }

      // This lookup comes after the four icon lookups, so a layout missing both iv_icon_voice and
      // tv_duration_voice reports iv_icon_voice.
      id = R.id.tv_duration_voice;
      TextView tvDurationVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationVoice == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_card;
      TextView tvNameCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCard == null) {
        break missingId;
      }

      id = R.id.tv_name_news;
      TextView tvNameNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNews == null) {
        break missingId;
      }

      id = R.id.tv_name_picture;
      TextView tvNamePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePicture == null) {
        break missingId;
      }

      id = R.id.tv_name_text;
      TextView tvNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvNameText == null) {
        break missingId;
      }

      id = R.id.tv_name_voice;
      TextView tvNameVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvNameVoice == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_card;
      TextView tvTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCard == null) {
        break missingId;
      }

      id = R.id.tv_time_news;
      TextView tvTimeNews = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNews == null) {
        break missingId;
      }

      id = R.id.tv_time_picture;
      TextView tvTimePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePicture == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.tv_time_voice;
      TextView tvTimeVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeVoice == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // This return is reached only after all 24 lookups succeed. The root cast needs a
      // ConstraintLayout, which matches what getRoot returns.
      return new AdapterItemCollectionBinding((ConstraintLayout) rootView, clItemCard, clItemNews,
          clItemPicture, clItemText, clItemVoice, ivIconCard, ivIconNews, ivIconPicture, ivIconVoice,
          tvDurationVoice, tvMainTitle, tvNameCard, tvNameNews, tvNamePicture, tvNameText,
          tvNameVoice, tvNewsTitle, tvSubTitle, tvTimeCard, tvTimeNews, tvTimePicture, tvTimeText,
          tvTimeVoice, tvTitleText);
    }
    // This runs only after a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
