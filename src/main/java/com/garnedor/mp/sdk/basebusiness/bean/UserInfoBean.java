package com.garnedor.mp.sdk.basebusiness.bean;

import com.garnedor.mp.sdk.basebusiness.bean.room.RoomBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoBean implements Serializable {


    /**
     * Type tags compared with equals in the reverse conversions. A custom string matches none of
     * them and is dropped by all three.
     */
    public final static String TYPE_ORGANISE = "organise";
    public final static String TYPE_USER = "user";
    public final static String TYPE_GROUP = "group";
    /**
     * Fields start as empty strings, but the setters accept null, so a source whose ID or name is
     * null leaves null here.
     */
    private String userid = "";
    private String parentOrgId = "";
    private String name = "";
    /**
     * Defaults to user, so an instance built with the bare constructor passes the user filters in
     * parse2RosterBeanList and parse2TodoUserList.
     */
    private String type = TYPE_USER;
    /**
     * Defaults to true. Only the factories taking a cancelable argument set it otherwise.
     */
    private boolean cancelable = true;


    /**
     * Stores the room ID in userid, since that field holds the ID of whatever kind the entry is.
     * cancelable stays true and parentOrgId stays empty.
     */
    public static UserInfoBean parseFromRoomBean(RoomBean roomBean) {
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setUserid(roomBean.getRoomID());
        userInfoBean.setType(TYPE_GROUP);
        userInfoBean.setName(roomBean.getRoomName());
        return userInfoBean;
    }

    public static UserInfoBean parseFromRosterBean(RosterBean rosterBean) {
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setUserid(rosterBean.getUserID());
        userInfoBean.setType(TYPE_USER);
        userInfoBean.setName(rosterBean.getUserName());
        return userInfoBean;
    }

    /**
     * The only single-item factory that fills parentOrgId, which parse2OrganiseBean later copies
     * back.
     */
    public static UserInfoBean parseFromOrganise(OrganiseBean organiseBean) {
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setUserid(organiseBean.getOrgID());
        userInfoBean.setType(TYPE_ORGANISE);
        userInfoBean.setName(organiseBean.getOrgName());
        userInfoBean.setParentOrgId(organiseBean.getParentOrgID());
        return userInfoBean;
    }

    public static UserInfoBean parseFromRosterBean(RosterBean rosterBean, boolean cancelable) {
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setUserid(rosterBean.getUserID());
        userInfoBean.setType(TYPE_USER);
        userInfoBean.setName(rosterBean.getUserName());
        userInfoBean.setCancelable(cancelable);
        return userInfoBean;
    }

    /**
     * A null list yields an empty list, never null. Every entry gets the same cancelable value.
     */
    public static List<UserInfoBean> parseFromRosterBeanList(List<RosterBean> list, boolean cancelable) {
        List<UserInfoBean> userInfoBeanList = new ArrayList<>();
        if (list != null) {
            for (RosterBean rosterBean : list) {
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setUserid(rosterBean.getUserID());
                userInfoBean.setType(TYPE_USER);
                userInfoBean.setName(rosterBean.getUserName());
                userInfoBean.setCancelable(cancelable);
                userInfoBeanList.add(userInfoBean);
            }
        }
        return userInfoBeanList;
    }

    public static List<UserInfoBean> parseFromOrganiseList(List<OrganiseBean> list, boolean cancelable) {
        List<UserInfoBean> userInfoBeanList = new ArrayList<>();
        if (list != null) {
            for (OrganiseBean organiseBean : list) {
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setUserid(organiseBean.getOrgID());
                userInfoBean.setType(TYPE_ORGANISE);
                userInfoBean.setName(organiseBean.getOrgName());
                userInfoBean.setParentOrgId(organiseBean.getParentOrgID());
                userInfoBean.setCancelable(cancelable);
                userInfoBeanList.add(userInfoBean);
            }
        }
        return userInfoBeanList;
    }

    public static List<UserInfoBean> parseFromRosterBeanList(List<RosterBean> list) {
        List<UserInfoBean> userInfoBeanList = new ArrayList<>();
        if (list != null) {
            for (RosterBean rosterBean : list) {
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setUserid(rosterBean.getUserID());
                userInfoBean.setType(TYPE_USER);
                userInfoBean.setName(rosterBean.getUserName());
                userInfoBean.setCancelable(true);
                userInfoBeanList.add(userInfoBean);
            }
        }
        return userInfoBeanList;
    }

    public static List<UserInfoBean> parseFromTodoUserBeanList(List<TodoUserBean> list) {
        List<UserInfoBean> userInfoBeanList = new ArrayList<>();
        if (list != null) {
            for (TodoUserBean rosterBean : list) {
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setUserid(rosterBean.getUserId());
                userInfoBean.setType(TYPE_USER);
                userInfoBean.setName(rosterBean.getUserName());
                userInfoBean.setCancelable(true);
                userInfoBeanList.add(userInfoBean);
            }
        }
        return userInfoBeanList;
    }

    /**
     * Converts back only user entries. For a list of two users and one organisation, the result
     * holds two RosterBean objects carrying just ID and name, with all other roster fields at
     * their defaults.
     */
    public static ArrayList<RosterBean> parse2RosterBeanList(List<UserInfoBean> list) {
        ArrayList<RosterBean> rosterBeanList = new ArrayList<>();
        if (list != null) {
            for (UserInfoBean userInfoBean : list) {
                if (!TYPE_USER.equals(userInfoBean.getType())) {
                    continue;
                }
                RosterBean rosterBean = new RosterBean();
                rosterBean.setUserID(userInfoBean.getUserid());
                rosterBean.setUserName(userInfoBean.getName());
                rosterBeanList.add(rosterBean);
            }
        }
        return rosterBeanList;
    }

    public static ArrayList<TodoUserBean> parse2TodoUserList(List<UserInfoBean> list) {
        ArrayList<TodoUserBean> todoUserBeans = new ArrayList<>();
        if (list != null) {
            for (UserInfoBean userInfoBean : list) {
                if (!TYPE_USER.equals(userInfoBean.getType())) {
                    continue;
                }
                TodoUserBean todoUserBean = new TodoUserBean(userInfoBean.getUserid(), userInfoBean.getName());
                todoUserBeans.add(todoUserBean);
            }
        }
        return todoUserBeans;
    }

    /**
     * Always returns a new OrganiseBean. When the input is null or not an organisation, its fields
     * are left unset, so orgID is null and equals treats it like any other OrganiseBean without an
     * ID.
     */
    public static OrganiseBean parse2OrganiseBean(UserInfoBean userInfoBean) {
        OrganiseBean organiseBean = new OrganiseBean();
        if (userInfoBean != null && TYPE_ORGANISE.equals(userInfoBean.getType())) {
            organiseBean.setOrgID(userInfoBean.getUserid());
            organiseBean.setOrgName(userInfoBean.getName());
            organiseBean.setParentOrgID(userInfoBean.getParentOrgId());
        }
        return organiseBean;
    }

    public String getName() {
        return name;
    }

    public String getParentOrgId() {
        return parentOrgId;
    }

    public String getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentOrgId(String parentOrgId) {
        this.parentOrgId = parentOrgId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
