/*
 * Holds one item of an article-list message and moves it across Android parcels. writeToParcel and
 * CREATOR.createFromParcel handle the fields in the same fixed order: title, subTitle, fileID,
 * url, bid, then the link type as an int ordinal. showOrder and objID are not part of this parcel
 * layout, so a copy read back has them at their defaults, 0 and null. Because the link type
 * travels by ordinal, the declaration order of LinkType is part of the parcel format.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleBean implements Parcelable {

  /**
   * 图文ID
   */
  private String bid;
  /**
   * 图文展示顺序
   */
  private int showOrder;
  /**
   * 链接类型
   */
  private LinkType linkType;
  /**
   * 图文标题
   */
  private String title;
  /**
   * 图文副标题
   */
  private String subTitle;
  /**
   * 图文文件ID
   */
  private String fileID;
  /**
   * 图文URL
   */
  private String url;
  private String objID;

  /**
   * Rebuilds a bean by reading values in exactly the order writeToParcel wrote them; a mismatch
   * would put each string into the wrong field.
   */
  public static final Creator<ArticleBean> CREATOR = new Creator<ArticleBean>() {
    @Override
    public ArticleBean createFromParcel(Parcel parcel) {
      ArticleBean bean = new ArticleBean();
      bean.setTitle(parcel.readString());
      bean.setSubTitle(parcel.readString());
      bean.setFileID(parcel.readString());
      bean.setUrl(parcel.readString());
      bean.setBid(parcel.readString());
      try {
        // The int indexes LinkType.values(). For the -1 written for a null type, or any value
        // above NATIVE's ordinal 2, the lookup throws, the catch prints it, and linkType stays
        // null. An unset link type therefore comes back as null.
        bean.setLinkType(LinkType.values()[parcel.readInt()]);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return bean;
    }

    @Override
    public ArticleBean[] newArray(int i) {
      return new ArticleBean[i];
    }
  };

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(title);
    parcel.writeString(subTitle);
    parcel.writeString(fileID);
    parcel.writeString(url);
    parcel.writeString(bid);
    // Null is encoded as -1, otherwise the ordinal, e.g. WEB writes 1 and NATIVE writes 2.
    parcel.writeInt(getLinkType() == null ? -1 : getLinkType().ordinal());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * 获取图文ID
   *
   * @return
   */
  public String getBid() {
    return bid;
  }

  /**
   * 获取图文文件ID
   *
   * @return
   */
  public String getFileID() {
    return fileID;
  }

  /**
   * 获取图文链接类型
   *
   * @return
   */
  public LinkType getLinkType() {
    return linkType;
  }

  public String getObjID() {
    return objID;
  }

  /**
   * 获取图文展示顺序
   *
   * @return
   */
  public int getShowOrder() {
    return showOrder;
  }

  /**
   * 获取图文副标题
   *
   * @return
   */
  public String getSubTitle() {
    return subTitle;
  }

  /**
   * 获取图文标题
   *
   * @return
   */
  public String getTitle() {
    return title;
  }

  /**
   * 获取图文Url
   *
   * @return
   */
  public String getUrl() {
    return url;
  }

  /**
   * 设置图文ID
   *
   * @param bid
   */
  public void setBid(String bid) {
    this.bid = bid;
  }

  public void setFileID(String fileID) {
    this.fileID = fileID;
  }

  public void setLinkType(LinkType linkType) {
    this.linkType = linkType;
  }

  public void setObjID(String objID) {
    this.objID = objID;
  }

  /**
   * 设置图文展示顺序
   *
   * @param showOrder
   */
  public void setShowOrder(int showOrder) {
    this.showOrder = showOrder;
  }

  /**
   * 设置图文副标题
   *
   * @param subTitle
   */
  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  /**
   * 设置图文标题
   *
   * @param title
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * 设置图文链接URL
   *
   * @param url
   */
  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * 链接类型枚举
   */
  public enum LinkType {
    /**
     * 混合链接
     */
    HYBRID,
    /**
     * 普通网页链接
     */
    WEB,
    /**
     * 原生链接
     */
    NATIVE
  }
}
