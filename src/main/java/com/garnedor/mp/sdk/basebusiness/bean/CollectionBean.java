/*
 * Serializable record of one saved favourite, held as plain fields with getters and setters and no
 * validation or conversion. It nests the CollectType enum of favourite kinds, yet the collectType
 * field itself is an Integer, and nothing in this class maps one to the other. Times are kept as
 * strings and never parsed here. No serialVersionUID is declared, so adding, removing or retyping
 * fields changes the computed stream ID, and copies written earlier no longer load.
 */
package com.garnedor.mp.sdk.basebusiness.bean;

import java.io.Serializable;

/**
 * 收藏信息数据类
 */
public class CollectionBean implements Serializable {
    /**
     * 收藏类型
     */
    public enum CollectType {
        /**
         * 'COLLECT_TEXT'，文本
         */
        COLLECT_TEXT(),
        /**
         * ,'COLLECT_IMAGE'图片
         */
        COLLECT_IMAGE(),
        /**
         * COLLECT_VIDEO'视频
         */
        COLLECT_VIDEO(),
        /**
         * 'COLLECT_AUDIO'音频
         */
        COLLECT_AUDIO(),
        /**
         * 'COLLECT_FILE'文件
         */
        COLLECT_FILE(),
        /**
         * 'COLLECT_ZONE'收藏空间
         */
        COLLECT_ZONE(),
        /**
         * COLLECT_LOCATION'位置
         */
        COLLECT_LOCATION(),
        /**
         * 'COLLECT_LINK'链接
         */
        COLLECT_LINK(),
        /**
         * 'COLLECT_NEWS'普通图文
         */
        COLLECT_NEWS(),
        /**
         * 'COLLECT_VCARD'名片
         */
        COLLECT_VCARD()

    }

    /**
     * 收藏辅助信息
     */
    private String assistInfo;
    /**
     * 收藏ID
     */
    private String collectID;
    /**
     * 收藏类型
     */
    private Integer collectType;
    /**
     * 收藏内容
     */
    private String content;
    /**
     * 资源内容ID
     */
    private String contentID;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 信息状态
     */
    private Integer datastatus;
    /**
     * 文件ID
     */
    private String fileID;
    /**
     * 来源ID
     */
    private String fromID;
    /**
     * 来源名称
     */
    private String fromName;
    /**
     * 收藏图片地址
     */
    private String imageURL;
    /**
     * 编辑时间
     */
    private String modifyTime;
    /**
     * 用户ID
     */
    private String userID;

    /**
     * The SuppressWarnings annotations on some accessors only silence unused-member inspections
     * and change nothing at run time.
     */
    @SuppressWarnings("unused")
    public String getAssistInfo() {
        return assistInfo;
    }

    public String getCollectID() {
        return collectID;
    }

    /**
     * This can return null because the field is a boxed Integer; unboxing it into an int without a
     * check throws NullPointerException.
     */
    public Integer getCollectType() {
        return collectType;
    }

    public String getContent() {
        return content;
    }

    @SuppressWarnings("unused")
    public String getContentID() {
        return contentID;
    }

    /**
     * Returns the raw string as it was set; no date format is checked or applied.
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * Boxed like collectType, so it is null until setDatastatus is called.
     */
    @SuppressWarnings("unused")
    public Integer getDatastatus() {
        return datastatus;
    }

    public String getFileID() {
        return fileID;
    }

    public String getFromID() {
        return fromID;
    }

    public String getFromName() {
        return fromName;
    }

    /**
     * Only the URL string is held; nothing here loads or checks it.
     */
    public String getImageURL() {
        return imageURL;
    }

    @SuppressWarnings("unused")
    public String getModifyTime() {
        return modifyTime;
    }

    public String getUserID() {
        return userID;
    }

    @SuppressWarnings("unused")
    public void setAssistInfo(String assistInfo) {
        this.assistInfo = assistInfo;
    }

    public void setCollectID(String collectID) {
        this.collectID = collectID;
    }

    /**
     * Accepts any Integer, including values that match no CollectType constant.
     */
    public void setCollectType(Integer collectType) {
        this.collectType = collectType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @SuppressWarnings("unused")
    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDatastatus(Integer datastatus) {
        this.datastatus = datastatus;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public void setFromID(String fromID) {
        this.fromID = fromID;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
