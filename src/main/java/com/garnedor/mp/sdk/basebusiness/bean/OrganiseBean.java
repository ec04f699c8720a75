/*
 * Models one organisation node in a tree. The orgs field holds child organisations of the same
 * type and the users field holds the members as RosterBean entries, so walking orgs recursively
 * reaches every nested unit. Identity rests only on orgID, and the fixed item type lets a
 * multi-item list adapter draw organisations apart from roster rows.
 */
package com.garnedor.mp.sdk.basebusiness.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class OrganiseBean implements  MultiItemEntity, Serializable {
    private int membersCount;
    private String orgID;
    private String orgName;
    private List<OrganiseBean> orgs;
    private int orgsCount;
    private String parentOrgID;
    private String parentOrgName;
    private List<RosterBean> users;
    /**
     * UI selection flag. It takes no part in equals or hashCode, so toggling it never moves the
     * object within a hash-based set.
     */
    private boolean checked;

    /**
     * Two nodes are equal when their orgID strings match, whatever their names and counts. Two
     * nodes that both lack an orgID also count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OrganiseBean) {
            return orgID == null ? ((OrganiseBean) obj).getOrgID() == null : orgID.equals(((OrganiseBean) obj).getOrgID());
        } else {
            return false;
        }
    }

    /**
     * Hashes orgID alone, with 0 for a null orgID, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return orgID == null ? 0 : orgID.hashCode();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Fixed at 1, while RosterBean reports 0, so an adapter holding both kinds in one list can
     * pick a layout per row.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public int getMembersCount() {
        return membersCount;
    }

    public String getOrgID() {
        return orgID;
    }

    public String getOrgName() {
        return orgName;
    }

    public List<OrganiseBean> getOrgs() {
        return orgs;
    }

    public int getOrgsCount() {
        return orgsCount;
    }

    public String getParentOrgID() {
        return parentOrgID;
    }

    public String getParentOrgName() {
        return parentOrgName;
    }

    public List<RosterBean> getUsers() {
        return users;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgs(List<OrganiseBean> orgs) {
        this.orgs = orgs;
    }

    public void setOrgsCount(int orgsCount) {
        this.orgsCount = orgsCount;
    }

    public void setParentOrgID(String parentOrgID) {
        this.parentOrgID = parentOrgID;
    }

    public void setParentOrgName(String parentOrgName) {
        this.parentOrgName = parentOrgName;
    }

    public void setUsers(List<RosterBean> users) {
        this.users = users;
    }
}
