package com.garnedor.mp.sdk.todo.bean;

import com.garnedor.mp.sdk.basebusiness.bean.news.NewsPraiseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also serializes the praiseUsers list and its elements, so they
 * must be serializable too.
 */
public class TodoCommentBean implements Serializable {
    private String businessID;//待办任务评论所属待办ID
    private String comment;//评论内容
    private String commentID;//评论ID
    /**
     * Counts, flags and status use wrapper types, so an unset value is null. Unboxing one, as in
     * "if (getPraise())", throws NullPointerException when it is null.
     */
    private Integer commentNum;//回复数量
    /**
     * Times are kept as raw strings and are never parsed, so their format is whatever the source
     * supplied.
     */
    private String createTime;//	创建时间
    private String createUserID;//创建人ID
    private String createUserName;//创建人姓名
    private Integer dataStatus;//数据状态
    private String flag; //	标识
    private String modifyTime;//修改时间
    private Boolean praise;//是否点赞
    /**
     * praiseNum is stored on its own and is not computed from praiseUsers, so the two can
     * disagree.
     */
    private Integer praiseNum;//点赞数量
    private List<NewsPraiseBean> praiseUsers;//点赞用户列表集合
    private Integer showOrder;//评论排序号
    private String targetComment;//评论目标的评论内容
    private String targetID;//在评论的基础上在评论的评论ID
    private String targetUser;//评论目标的评论人姓名
    private String targetUserID;//评论目标的评论人ID

    public String getBusinessID() {
        return businessID;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentID() {
        return commentID;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserID() {
        return createUserID;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public Integer getDataStatus() {
        return dataStatus;
    }

    public String getFlag() {
        return flag;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public Boolean getPraise() {
        return praise;
    }

    public Integer getPraiseNum() {
        return praiseNum;
    }

    /**
     * Returns the stored list itself, so changes made through it by a caller show up in this
     * object.
     */
    public List<NewsPraiseBean> getPraiseUsers() {
        return praiseUsers;
    }

    public Integer getShowOrder() {
        return showOrder;
    }

    public String getTargetComment() {
        return targetComment;
    }

    public String getTargetID() {
        return targetID;
    }

    public String getTargetUser() {
        return targetUser;
    }

    public String getTargetUserID() {
        return targetUserID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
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

    public void setDataStatus(Integer dataStatus) {
        this.dataStatus = dataStatus;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Accepts null, which then comes back from getPraise unchanged.
     */
    public void setPraise(Boolean praise) {
        this.praise = praise;
    }

    public void setPraiseNum(Integer praiseNum) {
        this.praiseNum = praiseNum;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * here.
     */
    public void setPraiseUsers(List<NewsPraiseBean> praiseUsers) {
        this.praiseUsers = praiseUsers;
    }

    public void setShowOrder(Integer showOrder) {
        this.showOrder = showOrder;
    }

    public void setTargetComment(String targetComment) {
        this.targetComment = targetComment;
    }

    /**
     * Setting the target fields does not check that they describe the same earlier comment.
     * Callers must keep targetID, targetUser, targetUserID and targetComment consistent.
     */
    public void setTargetID(String targetID) {
        this.targetID = targetID;
    }

    public void setTargetUser(String targetUser) {
        this.targetUser = targetUser;
    }

    public void setTargetUserID(String targetUserID) {
        this.targetUserID = targetUserID;
    }
}
