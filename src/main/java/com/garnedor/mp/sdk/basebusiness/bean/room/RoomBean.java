package com.garnedor.mp.sdk.basebusiness.bean.room;

import com.garnedor.mp.sdk.basebusiness.bean.RosterBean;

import java.util.ArrayList;
import java.util.List;

public class RoomBean {

	private String adminID;
	/**
	 * Plain int, so it reads 0 when never set.
	 */
	private int groupType;
    /**
     * Times are kept as strings exactly as given; no format is checked here.
     */
    private String modifyTime;

	private String notice;

	private String noticeTime;
	private String roomID;
	private String roomName;
    private String senderID;
    private String senderName;
	/**
	 * Kept apart from users: setUsers and changes to the list never update this count, so the two
	 * can differ.
	 */
	private int userCount;


    /**
     * Starts as an empty list, so getUsers returns null only after setUsers(null).
     */
    private List<RosterBean> users = new ArrayList<>();
    /**
     * The boolean flags here and below all start false.
     */
    private boolean remind = false;


	private boolean save = false;
	private boolean top = false;
	//标记是否在多选中被选中
	private boolean checked = false;


    /**
     * @return adminID
     */
    public String getAdminID() {
        return adminID;
    }

	/**
	 * @return groupType
	 */
	public int getGroupType() {
		return groupType;
	}

    /**
     * @return modifyTime
     */
    public String getModifyTime() {
        return modifyTime;
    }

    /**
     * @return notice
     */
    public String getNotice() {
        return notice;
    }

    /**
     * @return noticeTime
     */
    public String getNoticeTime() {
        return noticeTime;
    }

    /**
     * @return roomID
     */
    public String getRoomID() {
        return roomID;
    }

    /**
     * @return roomName
     */
    public String getRoomName() {
        return roomName;
    }

    /**
     * @return senderID
     */
    public String getSenderID() {
        return senderID;
    }

    /**
     * @return senderName
     */
    public String getSenderName() {
        return senderName;
    }

    public int getUserCount() {
		return userCount;
	}

	/**
	 * @return users
	 */
	public List<RosterBean> getUsers() {
		// Returns the stored list itself, so changes by the caller show up in this bean.
		return users;
	}

    /**
     * @return checked
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * @return remind
     */
    public boolean isRemind() {
        return remind;
    }

    /**
     * @return save
     */
    public boolean isSave() {
        return save;
    }

    /**
     * @return top
     */
    public boolean isTop() {
        return top;
    }

    /**
	 * @param adminID
	 *            the adminID to set
	 */
	public void setAdminID(String adminID) {
		this.adminID = adminID;
	}

    /**
     * @param checked the checked to set
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

	/**
	 * @param groupType
	 *            the groupType to set
	 */
	public void setGroupType(int groupType) {
		this.groupType = groupType;
	}

    /**
     * @param modifyTime the modifyTime to set
     */
    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * @param notice the notice to set
     */
    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * @param noticeTime the noticeTime to set
     */
    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    /**
     * @param remind the remind to set
     */
    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    /**
     * @param roomID the roomID to set
     */
    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

	/**
	 * @param roomName
	 *            the roomName to set
	 */
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

    /**
     * @param save the save to set
     */
    public void setSave(boolean save) {
        this.save = save;
    }

    /**
     * @param senderID the senderID to set
     */
    public void setSenderID(String senderID) {
        this.senderID = senderID;
    }

    /**
     * @param senderName the senderName to set
     */
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    /**
     * @param top the top to set
     */
    public void setTop(boolean top) {
        this.top = top;
    }

	/**
	 * @param userCount
	 *            the userCount to set
	 */
	public void setUserCount(int userCount) {
		this.userCount = userCount;
	}

	/**
	 * @param users
	 *            the users to set
	 */
	public void setUsers(List<RosterBean> users) {
		// Keeps the given reference without copying it, and leaves userCount unchanged.
		this.users = users;
	}

}
