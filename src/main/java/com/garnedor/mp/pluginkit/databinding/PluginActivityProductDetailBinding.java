/*
 * Binds plugin_activity_product_detail, a LinearLayout root that holds nineteen required child
 * views, among them custom views from this module and from the uicore module. inflate builds the
 * tree from the layout and passes its root to bind. bind looks up every child id in a fixed
 * sequence and only then calls the private constructor, which stores each view in a public final
 * field. A missing id ends binding with a NullPointerException naming the first missing view, and
 * a view of the wrong class fails with a ClassCastException at its assignment. So a returned
 * binding has all nineteen fields set.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.pluginkit.customview.MultiImageView;
import com.garnedor.mp.uicore.customview.NoScrollListView;
import com.garnedor.mp.uicore.customview.pasteedittext.PasteListenerEditText;

public final class PluginActivityProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentPraise;

  @NonNull
  public final PasteListenerEditText etChatMessage;

  @NonNull
  public final ImageView imaLibraryDetailComment;

  @NonNull
  public final ImageView imaLibraryDetailPraise;

  @NonNull
  public final ImageView imaZoneArtical;

  @NonNull
  public final LinearLayout linLibraryDetail;

  @NonNull
  public final LinearLayout linZoneTitle;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View line;

  /**
   * listViewCommnet and lvFile share the NoScrollListView type but come from separate ids.
   */
  @NonNull
  public final NoScrollListView listViewCommnet;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final NoScrollListView lvFile;

  @NonNull
  public final MultiImageView mivContent;

  @NonNull
  public final TextView praiseZone;

  @NonNull
  public final ScrollView scroViewLibrary;

  @NonNull
  public final TextView textLibraryDetailSum;

  @NonNull
  public final TextView textLibraryDetailTime;

  @NonNull
  public final TextView textLibraryDetailTitle;

  @NonNull
  public final TextView tvSendMsg;

  /**
   * Also plain View, so only the presence of the id is checked, not its class.
   */
  @NonNull
  public final View viewLibraryDetail;

  /**
   * Private, so instances come only from bind, after all nineteen lookups have succeeded; each
   * parameter is stored unchanged in the field of the same name.
   */
  private PluginActivityProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentPraise, @NonNull PasteListenerEditText etChatMessage,
      @NonNull ImageView imaLibraryDetailComment, @NonNull ImageView imaLibraryDetailPraise,
      @NonNull ImageView imaZoneArtical, @NonNull LinearLayout linLibraryDetail,
      @NonNull LinearLayout linZoneTitle, @NonNull View line,
      @NonNull NoScrollListView listViewCommnet, @NonNull LinearLayout llOperate,
      @NonNull NoScrollListView lvFile, @NonNull MultiImageView mivContent,
      @NonNull TextView praiseZone, @NonNull ScrollView scroViewLibrary,
      @NonNull TextView textLibraryDetailSum, @NonNull TextView textLibraryDetailTime,
      @NonNull TextView textLibraryDetailTitle, @NonNull TextView tvSendMsg,
      @NonNull View viewLibraryDetail) {
    this.rootView = rootView;
    this.commentPraise = commentPraise;
    this.etChatMessage = etChatMessage;
    this.imaLibraryDetailComment = imaLibraryDetailComment;
    this.imaLibraryDetailPraise = imaLibraryDetailPraise;
    this.imaZoneArtical = imaZoneArtical;
    this.linLibraryDetail = linLibraryDetail;
    this.linZoneTitle = linZoneTitle;
    this.line = line;
    this.listViewCommnet = listViewCommnet;
    this.llOperate = llOperate;
    this.lvFile = lvFile;
    this.mivContent = mivContent;
    this.praiseZone = praiseZone;
    this.scroViewLibrary = scroViewLibrary;
    this.textLibraryDetailSum = textLibraryDetailSum;
    this.textLibraryDetailTime = textLibraryDetailTime;
    this.textLibraryDetailTitle = textLibraryDetailTitle;
    this.tvSendMsg = tvSendMsg;
    this.viewLibraryDetail = viewLibraryDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attach is false here, and addView below
    // performs the attach when attachToParent is true.
    View root = inflater.inflate(R.layout.plugin_activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginActivityProductDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // comment_praise is checked first, so if a wholly different layout is passed, the error
      // names comment_praise.
      id = R.id.comment_praise;
      LinearLayout commentPraise = ViewBindings.findChildViewById(rootView, id);
      if (commentPraise == null) {
        break missingId;
      }

      // The view must be a PasteListenerEditText or a subclass of it; the generic lookup's result
      // is checked against that class on assignment.
      id = R.id.et_chat_message;
      PasteListenerEditText etChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (etChatMessage == null) {
        break missingId;
      }

      // The three ImageView lookups are tried in this order, so if only ima_library_detail_praise
      // is missing, the first two succeed and the error names ima_library_detail_praise.
      id = R.id.ima_library_detail_comment;
      ImageView imaLibraryDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (imaLibraryDetailComment == null) {
        break missingId;
      }

      id = R.id.ima_library_detail_praise;
      ImageView imaLibraryDetailPraise = ViewBindings.findChildViewById(rootView, id);
      if (imaLibraryDetailPraise == null) {
        break missingId;
      }

      id = R.id.ima_zone_artical;
      ImageView imaZoneArtical = ViewBindings.findChildViewById(rootView, id);
      if (imaZoneArtical == null) {
        break missingId;
      }

      id = R.id.lin_library_detail;
      LinearLayout linLibraryDetail = ViewBindings.findChildViewById(rootView, id);
      if (linLibraryDetail == null) {
        break missingId;
      }

      id = R.id.lin_zone_title;
      LinearLayout linZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (linZoneTitle == null) {
        break missingId;
      }

      // Because line is typed as View, this lookup can fail only through absence, never through a
      // class mismatch.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // listView_commnet is tried before lv_file, so if both are missing, only listView_commnet is
      // reported.
      id = R.id.listView_commnet;
      NoScrollListView listViewCommnet = ViewBindings.findChildViewById(rootView, id);
      if (listViewCommnet == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.lv_file;
      NoScrollListView lvFile = ViewBindings.findChildViewById(rootView, id);
      if (lvFile == null) {
        break missingId;
      }

      // MultiImageView is this module's own class; a view of another class with this id throws
      // ClassCastException here.
      id = R.id.miv_content;
      MultiImageView mivContent = ViewBindings.findChildViewById(rootView, id);
      if (mivContent == null) {
        break missingId;
      }

      id = R.id.praise_zone;
      TextView praiseZone = ViewBindings.findChildViewById(rootView, id);
      if (praiseZone == null) {
        break missingId;
      }

      // The scroll container is looked up like any other child; its position in the layout tree
      // does not affect the lookup.
      id = R.id.scroView_library;
      ScrollView scroViewLibrary = ViewBindings.findChildViewById(rootView, id);
      if (scroViewLibrary == null) {
        break missingId;
      }

      id = R.id.text_library_detail_sum;
      TextView textLibraryDetailSum = ViewBindings.findChildViewById(rootView, id);
      if (textLibraryDetailSum == null) {
        break missingId;
      }

      // The detail text views are found one id at a time, and each is a TextView.
      id = R.id.text_library_detail_time;
      TextView textLibraryDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (textLibraryDetailTime == null) {
        break missingId;
      }

      id = R.id.text_library_detail_title;
      TextView textLibraryDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLibraryDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      // view_library_detail is the last lookup, so it is named only when all eighteen earlier
      // views exist.
      id = R.id.view_library_detail;
      View viewLibraryDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewLibraryDetail == null) {
        break missingId;
      }

      // Many neighbouring arguments share a type (three ImageViews, four TextViews in a row), so a
      // misordered list would still compile; the order has to match the constructor's parameters.
      return new PluginActivityProductDetailBinding((LinearLayout) rootView, commentPraise,
          etChatMessage, imaLibraryDetailComment, imaLibraryDetailPraise, imaZoneArtical,
          linLibraryDetail, linZoneTitle, line, listViewCommnet, llOperate, lvFile, mivContent,
          praiseZone, scroViewLibrary, textLibraryDetailSum, textLibraryDetailTime,
          textLibraryDetailTitle, tvSendMsg, viewLibraryDetail);
    }
    // Reached only through a break; id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // If the id has no resource name, getResourceName throws Resources.NotFoundException before
    // this line runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
