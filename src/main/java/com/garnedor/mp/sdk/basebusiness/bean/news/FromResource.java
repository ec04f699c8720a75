/*
 * Holds the publisher a news item came from: its id, name, url, head, introduction, creator, last
 * change time, praise and fan counts, and a favourite marker, all through plain getters and
 * setters. Because it is Serializable, it can travel inside NewsBean's Java serialization.
 */
package com.garnedor.mp.sdk.basebusiness.bean.news;

import java.io.Serializable;

public class FromResource implements Serializable {
    private String sourceID;
    private String name;
    private String url;
    private String head;
    private String introduce;
    private String createUserID;
    private String createUserName;
    /**
     * Times are kept as strings, with no parsing here.
     */
    private String modifyTime;
    /**
     * The counts are primitive longs, so an absent value reads as 0 rather than null.
     */
    private long praiseCount;
    private long fansCount;
    /**
     * This is a boxed Integer, so unlike the counts it can be null when no favourite state was
     * set. Unboxing a null value into an int throws a NullPointerException.
     */
    private Integer isFavorite;

    public String getCreateUserID() {
        return createUserID;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public long getFansCount() {
        return fansCount;
    }

    public String getHead() {
        return head;
    }

    public String getIntroduce() {
        return introduce;
    }

    public Integer getIsFavorite() {
        return isFavorite;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public long getPraiseCount() {
        return praiseCount;
    }

    public String getSourceID() {
        return sourceID;
    }

    public String getUrl() {
        return url;
    }

    public void setCreateUserID(String createUserID) {
        this.createUserID = createUserID;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsFavorite(Integer isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPraiseCount(long praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setSourceID(String sourceID) {
        this.sourceID = sourceID;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
