/*
 * Options object that carries the JavaScript request into the selection screen and the picked
 * contacts back out as an Intent extra. Gson fills it by matching field names, so the request keys
 * are "selectType", "MaxCount", "cancelable", "isNeedImage" and "selectedUsers". Missing keys keep
 * the defaults set here.
 */
package org.calbetor.contactselect.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：可选联系人参数对象</p>
 * 包括：<br>
 * 1. 选择类型<br>
 * 2.最大可选个数<br>
 * 3.是否需要头像<br>
 * 4.已经选择的联系人<br>
 * 5.选中返回的联系人<br>
 */
public class ContactParamBean implements Serializable {
    /**
     * 选择类型的单选
     */
    public static final String SELECTTYPE_SINGLE = "1";
    /**
     * 选择类型为多选
     */
    public static final String SELECTTYPE_MUITI = "2";

    /**
     * 最大可选人数不受限制
     */
    public static final int MAX_COUNT_INFINITI = -1;
    /**
     * 选择类型，默认为单选
     */
    private String selectType = SELECTTYPE_SINGLE;
    /**
     * 最大允许选择人数，-1为没有限制
     */
    private int MaxCount = MAX_COUNT_INFINITI;
    /**
     * 是否可取消
     */
    private boolean cancelable = false;
    /**
     * 是否需要头像 ,默认没有
     */
    private boolean isNeedImage = false;
    /**
     * 选中的人
     */
    private List<SelectedContactBean> selectedUsers = new ArrayList<SelectedContactBean>();
    /**
     * 选择返回的人
     */
    private List<ContactBean> selectContacts = new ArrayList<ContactBean>();

    /**
     * -1 means no limit; ContactSelect sets 1 for single selection.
     */
    public int getMaxCount() {
        return MaxCount;
    }

    /**
     * Filled by the selection screen; ContactSelect turns each entry into one JSON object.
     */
    public List<ContactBean> getSelectContacts() {
        return selectContacts;
    }

    public String getSelectType() {
        return selectType;
    }

    public List<SelectedContactBean> getSelectedUsers() {
        return selectedUsers;
    }

    public boolean isCancelable() {
        return cancelable;
    }


    /**
     * When true, ContactSelect adds each contact's "image" value to its output.
     */
    public boolean isNeedImage() {
        return isNeedImage;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setMaxCount(int maxCount) {
        MaxCount = maxCount;
    }

    public void setNeedImage(boolean isNeedImage) {
        this.isNeedImage = isNeedImage;
    }

    public void setSelectContacts(List<ContactBean> selectContacts) {
        this.selectContacts = selectContacts;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public void setSelectedUsers(List<SelectedContactBean> selectedUsers) {
        this.selectedUsers = selectedUsers;
    }
}
