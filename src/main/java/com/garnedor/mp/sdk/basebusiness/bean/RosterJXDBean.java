/*
 * Holds a fuller employee profile than RosterBean, adding birthday, education, graduation details,
 * native place and head image path to the roster fields. getRosterBean projects it onto the
 * lighter RosterBean by copying nine fields under their different names, so code that works with
 * roster entries can take data arriving in this shape.
 */
package com.garnedor.mp.sdk.basebusiness.bean;

import java.io.Serializable;

public class RosterJXDBean implements Serializable {
    /**
     * Fixed at 1, so Java serialization uses this value instead of computing a version from the
     * class shape, and serialized forms stay readable while the fields remain compatible.
     */
    private static final long serialVersionUID = 1L;
    private String birthday;
    private String createTime;
    private String education;
    private String email;
    private String entryTime;
    private boolean friends;
    private String graMajor;
    private String graSchool;
    private String graTime;
    private boolean groupMember;
    private String headImgPath;
    private String jobNum;
    private String modifyTime;
    private String name;
    private String nativePlace;
    private String objID;
    private String oldJobNum;
    private String organId;
    private String organName;
    private String positionID;
    private String post;
    private String telNum;
    /**
     * Stored as a primitive, though its accessors take and return Boolean; see getTop and setTop.
     */
    private boolean top;
    private Integer topManager;
    private String userID;
    private String userState;
    private String workTelNum;

    /**
     * Autoboxes the primitive field, so it never returns null, only TRUE or FALSE.
     */
    public Boolean getTop() {
        return top;
    }

    /**
     * Unboxes into the primitive field, so the argument must be non-null. Passing null throws
     * NullPointerException.
     */
    public void setTop(Boolean top) {
        this.top = top;
    }

    /**
     * Autoboxes like getTop, so the result is never null.
     */
    public Boolean getGroupMember() {
        return groupMember;
    }

    /**
     * Same unboxing rule as setTop: a null argument throws NullPointerException.
     */
    public void setGroupMember(Boolean groupMember) {
        this.groupMember = groupMember;
    }

    /**
     * Builds a new RosterBean on each call. It maps name to userName, post to position, telNum to
     * phoneNum, workTelNum to officePhoneNum, and organId and organName to organiseID and
     * organiseName, and copies userID, email and jobNum as named. The flags top, friends and
     * groupMember are not carried over, nor are topManager, userState and the timestamps; they
     * stay at RosterBean defaults. Because charIndex is never set, the result's getCharIndex
     * returns "#".
     */
    public RosterBean getRosterBean() {
        RosterBean rosterBean = new RosterBean();
        rosterBean.setUserID(getUserID());
        rosterBean.setEmail(getEmail());
        rosterBean.setJobNum(getJobNum());
        rosterBean.setOfficePhoneNum(getWorkTelNum());
        rosterBean.setPhoneNum(getTelNum());
        rosterBean.setOrganiseID(getOrganId());
        rosterBean.setOrganiseName(getOrganName());
        rosterBean.setPosition(getPost());
        rosterBean.setUserName(getName());
        return rosterBean;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getEducation() {
        return this.education;
    }

    public String getEmail() {
        return this.email;
    }

    public String getEntryTime() {
        return this.entryTime;
    }

    /**
     * Boolean getter named get rather than is. It returns the primitive directly, unlike getTop
     * and getGroupMember.
     */
    public boolean getFriends() {
        return this.friends;
    }

    public String getGraMajor() {
        return this.graMajor;
    }

    public String getGraSchool() {
        return this.graSchool;
    }

    public String getGraTime() {
        return this.graTime;
    }

    public String getHeadImgPath() {
        return this.headImgPath;
    }

    public String getJobNum() {
        return this.jobNum;
    }

    public String getModifyTime() {
        return this.modifyTime;
    }

    public String getName() {
        return this.name;
    }

    public String getNativePlace() {
        return this.nativePlace;
    }

    public String getObjID() {
        return this.objID;
    }

    public String getOldJobNum() {
        return this.oldJobNum;
    }

    public String getOrganId() {
        return this.organId;
    }

    public String getOrganName() {
        return this.organName;
    }

    public String getPositionID() {
        return this.positionID;
    }

    public String getPost() {
        return this.post;
    }

    public String getTelNum() {
        return this.telNum;
    }

    public Integer getTopManager() {
        return this.topManager;
    }

    public String getUserID() {
        return this.userID;
    }

    public String getUserState() {
        return this.userState;
    }

    public String getWorkTelNum() {
        return this.workTelNum;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setFriends(boolean isFriend) {
        this.friends = isFriend;
    }

    public void setGraMajor(String graMajor) {
        this.graMajor = graMajor;
    }

    public void setGraSchool(String graSchool) {
        this.graSchool = graSchool;
    }

    public void setGraTime(String graTime) {
        this.graTime = graTime;
    }

    public void setHeadImgPath(String headImgPath) {
        this.headImgPath = headImgPath;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setObjID(String objID) {
        this.objID = objID;
    }

    public void setOldJobNum(String oldJobNum) {
        this.oldJobNum = oldJobNum;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setTelNum(String telNum) {
        this.telNum = telNum;
    }

    public void setTopManager(Integer topManager) {
        this.topManager = topManager;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public void setWorkTelNum(String workTelNum) {
        this.workTelNum = workTelNum;
    }
}
