/*
 * Works on the org tree held in `OrgsLiveData` and keeps the shared full-select and half-select
 * `LiveData` up to date. `addAllOrgs` links a flat list into a tree under a root node.
 * `getSubOrgs` searches that tree, while the parent and sibling queries use
 * `OrgsLiveData.organiseMap`, which must already hold each org by ID. `handleFatherOrgs` climbs
 * from an org toward the root, marking each parent as fully, half or not selected from its
 * children's state.
 */
package com.garnedor.mp.contactkit.data;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.garnedor.mp.sdk.basebusiness.bean.OrganiseBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public class OrgsUtil {
    //缓存所有的子组织架构
    List<OrganiseBean> allSubOrgs=new ArrayList<>();
    //缓存所有的父组织架构
    List<OrganiseBean> allParentOrgs=new ArrayList<>();

    /**
     * 获取所有的子组织架构
     */
    public List<OrganiseBean> getSubOrgs(OrganiseBean node) {
        // Uses the tree root set by `addAllOrgs`, so that method must have run before this one.
        OrganiseBean organiseBean = OrgsLiveData.get().getValue();//从所有的组织架构中获取子组织架构
        // The results go into the instance field `allSubOrgs`. Clearing it here means the list
        // returned by an earlier call is emptied and refilled.
        allSubOrgs.clear();
        return calcSubOrgs(node, organiseBean);
    }

    /**
     * 递归计算所有的子组织架构
     */
    private List<OrganiseBean> calcSubOrgs(OrganiseBean node, OrganiseBean subOrg) {
        // A null target yields a fresh empty list and leaves `allSubOrgs` untouched.
        if (node == null) {
            return new ArrayList<>();
        }
        List<OrganiseBean> subOrgs = subOrg.getOrgs();//subOrgs这个组织架构里面的所有子部门
        if (subOrgs != null && subOrgs.size() > 0) {
            for (OrganiseBean part : subOrgs) {
                if (part == null) {
                    continue;
                }
                if (part.getOrgID().equals(node.getOrgID())) {//找到目标组织后收集其直属子组织，不再向下递归
                    if (part.getOrgs() != null) {
                        allSubOrgs.addAll(part.getOrgs());
                    }
                } else {
                    calcSubOrgs(node, part);
                }
            }
        }
        // Depth-first search by org ID. With root→A→{B, C} and B→D, asking for A returns [B, C]
        // but not D, because the match's children are added without descending further.
        return allSubOrgs;
    }

    /**
     * 递归获取所有的父组织架构
     *
     * @return 通过当前的组织架构的parentOrgID，查询组织架构的orgID是parentOrgID的部门
     */
    public List<OrganiseBean> getParentOrgs(OrganiseBean organiseBean) {
        // Walks up through organiseMap until an org has an empty parentOrgID. For C→B→A, it
        // appends B then A. The result is the shared allParentOrgs list, so a later call replaces its contents.
        allParentOrgs.clear();
        return calcParentOrgs(organiseBean);
    }

    /**
     * 递归计算所有的父组织架构
     */
    private List<OrganiseBean> calcParentOrgs(OrganiseBean organiseBean) {
        // The walk stops at the first org whose `parentOrgID` is empty. It relies on `organiseMap`
        // holding every ancestor ID on the way up.
        if (!TextUtils.isEmpty(organiseBean.getParentOrgID())) {
            OrganiseBean parentOrg = OrgsLiveData.organiseMap.get(organiseBean.getParentOrgID());
            allParentOrgs.add(parentOrg);
            calcParentOrgs(parentOrg);
        }
        return allParentOrgs;
    }


    /**
     * 获取所有的兄弟部门
     */
    public List<OrganiseBean> getBrotherOrgs(OrganiseBean organiseBean) {
        List<OrganiseBean> organiseBeans = new ArrayList<>();
        // 通过当前的组织架构的parentOrgID，
        // 遍历所有的组织架构，查询组织架构的parentOrgID是parentOrgID的部门
        Collection<OrganiseBean> values = OrgsLiveData.organiseMap.values();
        for (OrganiseBean value : values) {
            // Matches every org with the same parent, including `organiseBean` itself. The org's
            // own `parentOrgID` must be non-null.
            if (organiseBean.getParentOrgID().equals(value.getParentOrgID())) {
                organiseBeans.add(value);
            }
        }
        return organiseBeans;
    }

    /**
     * 把父部门加到选中里。父部门的逻辑（组织架构点击过程中）：
     * 1.获取当前部门的所有同级部门（即父部门的直属下级部门）
     * 2.判断这些部门是否都被选中了
     * 2.1 如果都被选中了则把父部门加入到 “选中的部门列表”
     * 2.2 如果没有完全选中但有选中或半选中的部门，则把父部门加入到 “半选中的部门列表”
     */
    public void handleFatherOrgs(OrganiseBean orgInfo) {
        // Nothing to climb from without an org ID, so selection state is left unchanged.
        if (orgInfo == null || TextUtils.isEmpty(orgInfo.getOrgID())) {
            return;
        }
        OrganiseBean organiseBean;
        // An org passed without a parent ID is looked up again in `organiseMap`. If the stored
        // record has no parent either, the org is top-level and the climb ends here.
        if (TextUtils.isEmpty(orgInfo.getParentOrgID())) {
            organiseBean = OrgsLiveData.organiseMap.get(orgInfo.getOrgID());
            if (organiseBean == null || TextUtils.isEmpty(organiseBean.getParentOrgID())) {
                return;
            }
        } else {
            organiseBean = orgInfo;
        }
        String parentOrgID = organiseBean.getParentOrgID();
        List<OrganiseBean> brothers = getBrotherOrgs(organiseBean);

        LinkedHashMap<String, OrganiseBean> allSelect = AllSelectLiveData.get().getValue();
        HashSet<String> halfSelect = HalfSelectLiveData.get().getValue();

        // The siblings include the org itself, so the check holds only when every child of the
        // parent is selected. For A with children B and C where both are selected, A is added to
        // the full set and removed from the half set.
        if (allSelect.values().containsAll(brothers)) {

            allSelect.put(parentOrgID, OrgsLiveData.organiseMap.get(parentOrgID));
            halfSelect.remove(parentOrgID);

        } else {

            // A child counts if it is fully or half selected. With B selected and C not, A becomes
            // half selected. With neither, A is removed from both sets.
            boolean isContain = false;
            for (OrganiseBean brother : brothers) {
                if (allSelect.containsKey(brother.getOrgID()) || halfSelect.contains(brother.getOrgID())) {
                    isContain = true;
                    break;
                }
            }

            if (isContain) {
                // 半选中
                halfSelect.add(parentOrgID);
                allSelect.remove(parentOrgID);
            } else {
                halfSelect.remove(parentOrgID);
                allSelect.remove(parentOrgID);
            }

        }

        //递归处理
        handleFatherOrgs(OrgsLiveData.organiseMap.get(parentOrgID));

        // Runs after the recursive call for the grandparent, so the update works from the bottom
        // up. Each level re-posts the same mutated instances, and observers are notified once per
        // level climbed.
        AllSelectLiveData.get().setValue(allSelect);
        HalfSelectLiveData.get().setValue(halfSelect);
    }

    /**
     * 把所有的组织架构加一个根节点，统一管理
     */
    public void addAllOrgs(List<OrganiseBean> list) {
        // The synthetic root takes every org whose `parentOrgID` matches its ID as a direct child,
        // which ties all top-level orgs under one node.
        OrganiseBean nullNode = new OrganiseBean();
        nullNode.setOrgID("");
        nullNode.setOrgs(new ArrayList<>());
        OrgsLiveData.get().setValue(nullNode);
        // The root is inserted into the caller's list, so that list must be mutable and comes back
        // one element longer.
        list.add(0, OrgsLiveData.get().getValue());
        // Compares every pair of orgs. When A's ID equals B's `parentOrgID`, B is appended to A's
        // children, so children keep their order from the list.
        for (OrganiseBean organiseBean : list) {
            for (OrganiseBean orgInfo : list) {
                if (organiseBean.getOrgID() == null) {
                    continue;
                }
                if (organiseBean.getOrgID().equals(orgInfo.getParentOrgID())) {
                    if (organiseBean.getOrgs() == null) {
                        organiseBean.setOrgs(new ArrayList<>());
                    }
                    organiseBean.getOrgs().add(orgInfo);
                }
            }
        }
        // Posts the root again, now holding its children. The first `setValue` call was made while
        // the root's child list was still empty.
        OrgsLiveData.get().setValue(list.get(0));
        Log.e("wz", "HahaL:" + GsonUtils.toJson(list.get(0)));
    }
}
