/*
 * Keeps the current user's RosterBean in one process-wide instance; each getMyRosterBean call
 * returns what setMyRosterBean last stored, or null before the first set.
 */
package com.garnedor.mp.uicore.holder;

import com.garnedor.mp.sdk.basebusiness.bean.RosterBean;

/**
 * @ClassName MyInfoHolder
 * @Description 用户个人信息Holder
 */
public class MyInfoHolder {

    private RosterBean myRosterBean;

    private static class SingletonHolder{
        private static final MyInfoHolder INSTANCE=new MyInfoHolder();
    }

    private MyInfoHolder(){

    }

    public static MyInfoHolder getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public RosterBean getMyRosterBean() {
        return myRosterBean;
    }

    public void setMyRosterBean(RosterBean myRosterBean) {
        this.myRosterBean = myRosterBean;
    }
}
