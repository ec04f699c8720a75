/*
 * Carries one news item: text and link content, creator and department, counters, display flags,
 * its publisher as a FromResource, and lists of NewsFileBean attachments and NewsPraiseBean
 * entries. Every member is a plain getter or setter with no logic or validation, so any rule about
 * the values lives in the code that fills or reads the bean. Java serialization of a NewsBean also
 * writes the nested FromResource and the list elements, which are Serializable as shown, while the
 * List objects themselves must be of a serializable class.
 */
package com.garnedor.mp.sdk.basebusiness.bean.news;

import java.io.Serializable;
import java.util.List;

public class NewsBean implements Serializable {

    private String newsID;
    private String title;
    private String subTitle;
    private String url;
    private String htmlBody;
    /**
     * readCount is a primitive int and reads 0 when unset, while commentNum and praiseNum below
     * are Integer and read null, so callers must check them before unboxing.
     */
    private int readCount;
    private Integer commentNum;
    private Integer praiseNum;
    private String createUserID;
    private String createUserName;
    private String modifyTime;
    private String createTime;
    private String createUserDeptID;
    private String createUserDeptName;
    /**
     * newsType and coverShowType are plain ints with no constants or checks here, so any value is
     * stored as given.
     */
    private int newsType;
    private int coverShowType;
    private FromResource fromSource;
    /**
     * Three separate NewsFileBean lists hold cover files, general files and images, and each may
     * be null when never set.
     */
    private List<NewsFileBean> coverFileList;
    private List<NewsFileBean> fileList;
    private List<NewsFileBean> imageList;
    private List<NewsPraiseBean> praiseUsers;
    /**
     * length is a String, while width and height are nullable Integers, matching the same trio in
     * NewsFileBean.
     */
    private String length;
    private Integer width;
    private Integer height;
    private String typeID;
    private Integer editLink;
    private String typeName;
    /**
     * Each flag is a Boolean that may be null; writing if (getTop()) throws a NullPointerException
     * when the value was never set, so compare with Boolean.TRUE instead.
     */
    private Boolean top;
    private Boolean allowComment;
    private Boolean allowPraise;
    /**
     * praise, collected and favorite are independent flags, and no setter here changes another.
     */
    private Boolean praise;
    private Boolean collected;
    private Boolean favorite;

    public Boolean getAllowComment() {
        return allowComment;
    }

    public Boolean getAllowPraise() {
        return allowPraise;
    }

    public Boolean getCollected() {
        return collected;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this bean; the
     * other list getters behave the same way.
     */
    public List<NewsFileBean> getCoverFileList() {
        return coverFileList;
    }

    public int getCoverShowType() {
        return coverShowType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserDeptID() {
        return createUserDeptID;
    }

    public String getCreateUserDeptName() {
        return createUserDeptName;
    }

    public String getCreateUserID() {
        return createUserID;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public Integer getEditLink() {
        return editLink;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public List<NewsFileBean> getFileList() {
        return fileList;
    }

    /**
     * Returns the same FromResource instance that was set, shared rather than copied.
     */
    public FromResource getFromSource() {
        return fromSource;
    }

    public Integer getHeight() {
        return height;
    }

    public String getHtmlBody() {
        return htmlBody;
    }

    public List<NewsFileBean> getImageList() {
        return imageList;
    }

    public String getLength() {
        return length;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getNewsID() {
        return newsID;
    }

    public int getNewsType() {
        return newsType;
    }

    public Boolean getPraise() {
        return praise;
    }

    public Integer getPraiseNum() {
        return praiseNum;
    }

    /**
     * Users who praised the item; the count in praiseNum is a separate field, and nothing here
     * keeps the two in step.
     */
    public List<NewsPraiseBean> getPraiseUsers() {
        return praiseUsers;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getTop() {
        return top;
    }

    public String getTypeID() {
        return typeID;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }

    public void setAllowComment(Boolean allowComment) {
        this.allowComment = allowComment;
    }

    public void setAllowPraise(Boolean allowPraise) {
        this.allowPraise = allowPraise;
    }

    public void setCollected(Boolean collected) {
        this.collected = collected;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show up in
     * this bean.
     */
    public void setCoverFileList(List<NewsFileBean> coverFileList) {
        this.coverFileList = coverFileList;
    }

    public void setCoverShowType(int coverShowType) {
        this.coverShowType = coverShowType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserDeptID(String createUserDeptID) {
        this.createUserDeptID = createUserDeptID;
    }

    public void setCreateUserDeptName(String createUserDeptName) {
        this.createUserDeptName = createUserDeptName;
    }

    public void setCreateUserID(String createUserID) {
        this.createUserID = createUserID;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setEditLink(Integer editLink) {
        this.editLink = editLink;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public void setFileList(List<NewsFileBean> fileList) {
        this.fileList = fileList;
    }

    public void setFromSource(FromResource fromSource) {
        this.fromSource = fromSource;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setHtmlBody(String htmlBody) {
        this.htmlBody = htmlBody;
    }

    public void setImageList(List<NewsFileBean> imageList) {
        this.imageList = imageList;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNewsID(String newsID) {
        this.newsID = newsID;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public void setPraise(Boolean praise) {
        this.praise = praise;
    }

    public void setPraiseNum(Integer praiseNum) {
        this.praiseNum = praiseNum;
    }

    /**
     * Like the other list setters, this stores the reference as given, including null.
     */
    public void setPraiseUsers(List<NewsPraiseBean> praiseUsers) {
        this.praiseUsers = praiseUsers;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(Boolean top) {
        this.top = top;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
