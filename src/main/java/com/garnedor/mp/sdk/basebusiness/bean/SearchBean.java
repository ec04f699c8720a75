/*
 * Groups the results of one search into three categories: rooms, public platform entries and
 * roster entries. Each category is held in a separate PageDTO.
 */
package com.garnedor.mp.sdk.basebusiness.bean;

import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean;
import com.garnedor.mp.sdk.basebusiness.bean.room.RoomBean;
import com.garnedor.mp.sdk.core.net.model.PageDTO;

public class SearchBean {

    /**
     * Any of the three may be null when that category was never set.
     */
    private PageDTO<RoomBean> groupPageVO;
    private PageDTO<PubPlatBean> pubPlatPageVO;
    private PageDTO<RosterBean> rosterPageVO;

    public PageDTO<RoomBean> getGroupPageVO() {
        return groupPageVO;
    }

    public PageDTO<PubPlatBean> getPubPlatPageVO() {
        return pubPlatPageVO;
    }

    public PageDTO<RosterBean> getRosterPageVO() {
        return rosterPageVO;
    }

    public void setGroupPageVO(PageDTO<RoomBean> groupPageVO) {
        this.groupPageVO = groupPageVO;
    }

    public void setPubPlatPageVO(PageDTO<PubPlatBean> pubPlatPageVO) {
        this.pubPlatPageVO = pubPlatPageVO;
    }

    public void setRosterPageVO(PageDTO<RosterBean> rosterPageVO) {
        this.rosterPageVO = rosterPageVO;
    }
}
