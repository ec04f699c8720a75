/*
 * Implements the contact module's cross-module service. The three roster queries pass the caller's
 * callback straight to ContactClient, and results come back only through that callback. The
 * contact-detail route is chosen from an app metadata flag.
 */
package com.garnedor.mp.contactkit.service

import android.content.Context
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.RosterJXDBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.contact.client.ContactClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.utils.AppUtil
import com.garnedor.mp.uicore.crossmodule.IContactService
import com.therouter.TheRouter
import com.therouter.inject.ServiceProvider
import com.therouter.router.Navigator

/**
 *    desc  : 通讯录模块对外提供的接口实现
 */
@ServiceProvider
class ContactServiceImpl:IContactService {
    private var mContext: Context? = null

    override fun getLinkManList(resultCallback: ResultCallback<List<RosterBean>>) {
        ContactClient.getLinkManList(resultCallback)
    }

    override fun getLinkManInfo(userID: String, resultCallback: ResultCallback<RosterBean>) {
        ContactClient.getLinkManInfo(userID,resultCallback)
    }

    override fun getLinkManInfoJXD(
        userID: String,
        resultCallback: ResultCallback<RosterJXDBean>
    ) {
        ContactClient.getLinkManInfoJXD(userID,resultCallback)
    }

    override val linkManInfoRouter: Navigator get() {

        // The route is worked out again on each read. CONTACT_TYPE equal to 1 routes to the JXD
        // detail page. A missing key (default 0) or any other value, such as 2, routes to the
        // standard detail page.
        return if (AppUtil.getMetaDataInt(SDKInit.getContext(), "CONTACT_TYPE", 0) == 1
        ) TheRouter.build("/contact/contactinfojxdactivity") else TheRouter.build("/contact/contactInfoactivity")
    }

}
