/*
 * Declares contact lookups shared across modules, returning the whole RosterBean list or a single
 * contact by user ID in two bean forms, plus a Navigator property that implementations supply.
 */
package com.garnedor.mp.uicore.crossmodule

import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.RosterJXDBean
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.therouter.router.Navigator

interface IContactService {

    fun getLinkManList(resultCallback: ResultCallback<List<RosterBean>>)

    fun getLinkManInfo(userID: String, resultCallback: ResultCallback<RosterBean>)

    fun getLinkManInfoJXD(userID: String, resultCallback: ResultCallback<RosterJXDBean>)

    val linkManInfoRouter: Navigator

}
