/*
 * Records one praise of a news item: the news id, the praising user's id and name, and the
 * creation and change times, all kept as strings through plain getters and setters.
 */
package com.garnedor.mp.sdk.basebusiness.bean.news;

import java.io.Serializable;

public class NewsPraiseBean implements Serializable {
    /**
     * NewsBean keeps these entries in its praiseUsers list, and nothing here checks that newsID
     * matches the item that holds the entry.
     */
    private String newsID;
    private String createUserID;
    private String createUserName;
    private String createTime;
    private String modifyTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserID() {
        return createUserID;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getNewsID() {
        return newsID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserID(String createUserID) {
        this.createUserID = createUserID;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNewsID(String newsID) {
        this.newsID = newsID;
    }
}
