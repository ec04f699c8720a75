/*
 * Message carrying a list of ArticleBean items on top of the shared message fields, with a parcel
 * layout of its own rather than the base class's. writeToParcel puts the seven base strings,
 * showOrder, resource and company first, then the article list, then four enum ordinals;
 * createFromParcel reads in that same order. The base class's remind flag, remind type and unread
 * count are not in this layout and come back at their defaults.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnedor.mp.sdk.basebusiness.bean.ChatMode;

import java.util.ArrayList;
import java.util.List;

public class ArticleMsgBean extends BaseMsgBean implements Parcelable {

  /**
   * 图文列表
   */
  private List<ArticleBean> articles;

  public static final Creator<ArticleMsgBean> CREATOR = new Creator<ArticleMsgBean>() {
    @Override
    public ArticleMsgBean createFromParcel(Parcel parcel) {
      ArticleMsgBean articleMsgBean = new ArticleMsgBean();
      articleMsgBean.setMsgID(parcel.readString());
      articleMsgBean.setMsgTime(parcel.readString());
      articleMsgBean.setBody(parcel.readString());
      articleMsgBean.setSenderCode(parcel.readString());
      articleMsgBean.setSenderName(parcel.readString());
      articleMsgBean.setReceiverCode(parcel.readString());
      articleMsgBean.setReceiverName(parcel.readString());
      articleMsgBean.setShowOrder(parcel.readInt());
      articleMsgBean.setResource(parcel.readString());
      articleMsgBean.setCompID(parcel.readString());
      articleMsgBean.setCompName(parcel.readString());
      // A fresh list is needed because readList appends into the list it is given.
      articleMsgBean.articles = new ArrayList<>();
      // Each element was written by writeList as a Parcelable and is rebuilt through the class
      // loader passed here, which must be able to find ArticleBean.
      parcel.readList(articleMsgBean.articles, getClass().getClassLoader());
      // The four lookups run in sequence, so once one throws, the enum fields after it are left
      // unset.
      try {
        articleMsgBean.setMsgType(MsgType.values()[parcel.readInt()]);
        int status = parcel.readInt();
        // Status is the only one of the four whose getter can return null, so it is the one where
        // -1 may arrive and is skipped, leaving status null.
        if (status >= 0) {
          articleMsgBean.setStatus(Status.values()[status]);
        }
        // read and mode are indexed directly because the defaulting getters used by writeToParcel
        // never produce -1 for them.
        articleMsgBean.setRead(Read.values()[parcel.readInt()]);
        articleMsgBean.setMode(ChatMode.values()[parcel.readInt()]);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return articleMsgBean;
    }

    @Override
    public ArticleMsgBean[] newArray(int i) {
      return new ArticleMsgBean[i];
    }
  };

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(getMsgID());
    parcel.writeString(getMsgTime());
    parcel.writeString(getBody());
    parcel.writeString(getSenderCode());
    parcel.writeString(getSenderName());
    parcel.writeString(getReceiverCode());
    parcel.writeString(getReceiverName());
    parcel.writeInt(getShowOrder());
    parcel.writeString(getResource());
    parcel.writeString(getCompID());
    parcel.writeString(getCompName());
    parcel.writeList(articles);
    // Going through the getters means a null msgType, read or mode is written as TEXT, UNREAD or
    // CHAT, since those getters store a default first.
    parcel.writeInt(getMsgType() == null ? -1 : getMsgType().ordinal());
    parcel.writeInt(getStatus() == null ? -1 : getStatus().ordinal());
    parcel.writeInt(getRead() == null ? -1 : getRead().ordinal());
    parcel.writeInt(getMode() == null ? -1 : getMode().ordinal());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * 获取图文列表
   *
   * @return
   */
  public List<ArticleBean> getArticles() {
    return articles;
  }

  /**
   * 设置图文列表
   *
   * @param articles
   */
  public void setArticles(List<ArticleBean> articles) {
    this.articles = articles;
  }
}
