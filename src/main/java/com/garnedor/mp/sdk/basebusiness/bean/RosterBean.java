/*
 * Holds one contact from the roster: identity, organisation, contact numbers, position and list
 * flags such as checked, top and friends. Most accessors hand back the stored value unchanged.
 * Only getCharIndex and getPhoneNum substitute a default, so callers that group or display rows
 * get a non-null string from those two. As a MultiItemEntity it reports item type 0, which sets it
 * apart from OrganiseBean's 1 when both share one adapter list.
 */
package com.garnedor.mp.sdk.basebusiness.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class RosterBean implements MultiItemEntity, Serializable {

    /**
     * Only its first character is exposed, through getCharIndex.
     */
    private String charIndex;
    private boolean checked;
    private String createTime;
    private String dataStatus;
    private String email;
    private boolean friends;
    private boolean groupMember;
    private String jobNum;
    private String officePhoneNum;
    private String organiseID;
    private String organiseName;
    private String phoneNum;
    private String position;
    private int showOrder;
    private boolean top;
    /**
     * Boxed, so unlike the primitive flags it can be null when never set.
     */
    private Integer topManager;
    private String userCode;
    private String userID;
    private String userName;
    private String userState;
    private String modifyTime;
    protected String password;

    /**
     * Sets just the ID, name and modification time. Every other field keeps its Java default: null
     * for strings, false and 0 for primitives.
     */
    public RosterBean(String userID, String userName, String modifyTime) {
        this.userID = userID;
        this.userName = userName;
        this.modifyTime = modifyTime;
    }

    /**
     * Used when fields are filled one by one through setters, as the converters in UserInfoBean
     * and RosterJXDBean do.
     */
    public RosterBean() {
    }

    /**
     * Returns the first character of charIndex, so a value of "abc" yields "a". A null or empty
     * value falls back to "#", which puts all rows without an index into one shared bucket.
     */
    public String getCharIndex() {
        if (charIndex != null && charIndex.length() > 0) {
            return charIndex.substring(0, 1);
        } else {
            return "#";
        }
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public String getJobNum() {
        return jobNum;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getOfficePhoneNum() {
        return officePhoneNum;
    }

    public String getOrganiseID() {
        return organiseID;
    }

    public String getOrganiseName() {
        return organiseName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Turns a null phone number into an empty string, so callers can concatenate or compare
     * without a null check. A stored empty string is returned as is.
     */
    public String getPhoneNum() {
        if (phoneNum == null) {
            return "";
        }
        return phoneNum;
    }

    public String getPosition() {
        return position;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public Integer getTopManager() {
        return topManager;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserState() {
        return userState;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isFriends() {
        return friends;
    }

    public boolean isGroupMember() {
        return groupMember;
    }

    public boolean isTop() {
        return top;
    }

    public void setCharIndex(String charIndex) {
        this.charIndex = charIndex;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFriends(boolean friends) {
        this.friends = friends;
    }

    public void setGroupMember(boolean groupMember) {
        this.groupMember = groupMember;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOfficePhoneNum(String officePhoneNum) {
        this.officePhoneNum = officePhoneNum;
    }

    public void setOrganiseID(String organiseID) {
        this.organiseID = organiseID;
    }

    public void setOrganiseName(String organiseName) {
        this.organiseName = organiseName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setTopManager(Integer topManager) {
        this.topManager = topManager;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }
}
