/*
 * Exposes the contact-book operations as one singleton: each method builds a request, sends it
 * through MPHttpClient and relays onStart, onSuccess and onError to the caller's ResultCallback.
 * Most calls build a Request whose businessID picks the operation and whose ordered params list
 * often includes the current user's uid from SDKInit.getUser(); getLinkManInfoJXD and getAllOrgs
 * use restfulGet with a path instead. getLinkManList and getFriendListInGroup also record each
 * returned RosterBean locally, in the API cache or a saver respectively. init only stores options,
 * and none of the request methods read them.
 */
package com.garnedor.mp.sdk.contact.client

import com.blankj.utilcode.util.GsonUtils
import com.garnedor.mp.sdk.basebusiness.bean.OrganiseBean
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.RosterJXDBean
import com.garnedor.mp.sdk.basebusiness.client.BaseClient
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.basebusiness.network.MPHttpClient
import com.garnedor.mp.sdk.contact.client.options.ContactOptions
import com.garnedor.mp.sdk.core.base.getAppContext
import com.garnedor.mp.sdk.core.callback.HttpCallback
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.constant.SDKConst
import com.garnedor.mp.sdk.core.net.error.MPError
import com.garnedor.mp.sdk.core.net.http.HttpClient
import com.garnedor.mp.sdk.core.net.model.PageDTO
import com.garnedor.mp.sdk.core.net.model.Request
import com.garnedor.mp.sdk.core.utils.PublicTool

/**
 * 功能： 通讯录对外接口
 *
 */
object ContactClient : BaseClient<ContactOptions>() {
    /**
     * Holds whatever init last stored; it stays null until init is called, and nothing else in
     * this object reads it.
     */
    var options: ContactOptions? = null
    /**
     * A null argument is replaced by a default from ContactOptions.Builder, and the result is
     * always MPError.SDK_INIT_SUCCESS.code, so the return value never signals a failure.
     */
    override fun init(options: ContactOptions?): Int {
        if (options == null) {
            this.options = ContactOptions.Builder().build()
        } else {
            this.options = options
        }
        return MPError.SDK_INIT_SUCCESS.code
    }

    /**
     * 功能：  获取联系人列表

     */
    fun getLinkManList(resultCallback: ResultCallback<List<RosterBean>>) {
        // Every call builds a fresh Request from the application context, so separate calls never
        // share a Request.
        val request = Request(getAppContext())
        request.businessID = "J_U_0001"
        val params: MutableList<String> = ArrayList()
        // J_U_0001 carries a single param, the uid of the user SDKInit currently holds, so the
        // list returned belongs to that user.
        params.add(SDKInit.getUser().uid)
        request.params = params
        MPHttpClient.post(request, object : HttpCallback<List<RosterBean>>() {
            override fun onStart() {
                resultCallback.onStart()
            }

            // The caller is notified before caching, so if its onSuccess throws, the cache loop
            // below never runs.
            override fun onSuccess(data: List<RosterBean>) {
                resultCallback.onSuccess(data)
                for (r in data) {
                    // Each roster entry is put into the API cache under its userID; this callback
                    // ignores every outcome, so a failed put is silent and never reaches
                    // resultCallback.
                    HttpClient.getApiCache().put(r.userID, r, object : ResultCallback<Boolean?> {
                        override fun onStart() {}
                        override fun onSuccess(result: Boolean?) {}
                        override fun onError(exception: Exception) {}
                    })
                }
            }

            // Errors are only forwarded; nothing is cached when the request fails.
            override fun onError(exception: Exception) {
                resultCallback.onError(exception)
            }
        }, true, "linkManList")
    }

    /**
     * 功能：添加联系人

     */
    fun addLinkMan(userID: String, callback: ResultCallback<Boolean>) {
        val request = Request(getAppContext())
        request.businessID = "J_U_0002"
        val params: MutableList<String> = ArrayList()
        // Param order is fixed: current user's uid first, then the contact's userID; deleteLinkMan
        // and getLinkManInfo use the same layout under their own business ids.
        params.add(SDKInit.getUser().uid)
        params.add(userID)
        request.params = params
        MPHttpClient.post(request, object : HttpCallback<Boolean>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(data: Boolean) {
                callback.onSuccess(data)
            }

            override fun onError(exception: Exception) {
                callback.onError(exception)
            }
        })
    }

    /**
     * 功能：批量添加联系人
     */
    fun addLinkMen(
        rosterBeanList: List<RosterBean>?,
        callback: ResultCallback<Boolean>
    ) {
        val request = Request(getAppContext())
        request.businessID = "J_U_0020"
        val params: MutableList<String> = ArrayList()
        params.add(SDKInit.getUser().uid)
        // The whole list, not just the ids, is serialised by Gson into one string param; a null
        // list becomes the JSON text null.
        val userIdStr = GsonUtils.toJson(rosterBeanList)
        params.add(userIdStr)
        request.params = params
        MPHttpClient.post(request, object : HttpCallback<Boolean>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(result: Boolean) {
                callback.onSuccess(result)
            }

            override fun onError(exception: Exception) {
                callback.onError(exception)
            }
        })
    }

    /**
     * 功能：  删除联系人

     */
    fun deleteLinkMan(userID: String, callback: ResultCallback<Boolean>) {
        val request = Request(getAppContext())
        request.businessID = "J_U_0003"
        val params: MutableList<String> = ArrayList()
        params.add(SDKInit.getUser().uid)
        params.add(userID)
        request.params = params
        MPHttpClient.post(request, object : HttpCallback<Boolean>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(result: Boolean) {
                callback.onSuccess(result)
            }

            override fun onError(exception: Exception) {
                callback.onError(exception)
            }
        })
    }


    /**
     * 功能：  获取联系人资料
     @param userID       被查看资料的用户id (必传且不为空)

     */
    fun getLinkManInfo(userID: String, callback: ResultCallback<RosterBean>) {
        val request = Request(getAppContext())
        // J_U_0007 is the same value as CommonBIDConstant.GET_LINKMAN_INFO; the post below passes
        // userID as its last argument where getLinkManList passes a fixed string.
        request.businessID = "J_U_0007"
        val list: MutableList<String> = ArrayList()
        list.add(SDKInit.getUser().uid)
        list.add(userID)
        request.params = list
        MPHttpClient.post(request, object : HttpCallback<RosterBean>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(data: RosterBean) {
                callback.onSuccess(data)
            }

            override fun onError(exception: Exception) {
                callback.onError(exception)
            }
        }, true, userID)
    }

    /**
     * 功能：  获取联系人资料
     @param userID       被查看资料的用户id (必传且不为空)

     */
    fun getLinkManInfoJXD(userID: String, callback: ResultCallback<RosterJXDBean>) {
        // userID becomes the last path segment exactly as given, so u42 yields
        // organization/v1/linkMan/jxd/u42; restfulGet is given an empty map alongside the path.
        val path: String = "organization/v1/linkMan/jxd/" + userID
        MPHttpClient.restfulGet(path, HashMap(), object : HttpCallback<RosterJXDBean>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(result: RosterJXDBean) {
                callback.onSuccess(result)
            }

            override fun onError(exception: Exception) {
                callback.onError(exception)
            }
        })
    }

    /**
     * 功能：  获取组织架构中所有的组织
     */
    fun getAllOrgs(callback: ResultCallback<PageDTO<OrganiseBean>>) {
        // Neither a user id nor any entry in the map is sent, and the PageDTO of organisations is
        // relayed unchanged.
        MPHttpClient.restfulGet("organization/v1/contact/getAllContact",
            HashMap(), object : HttpCallback<PageDTO<OrganiseBean>>() {
                override fun onStart() {
                    callback.onStart()
                }

                override fun onSuccess(result: PageDTO<OrganiseBean>) {
                    callback.onSuccess(result)
                }

                override fun onError(exception: Exception) {
                    callback.onError(exception)
                }
            })
    }

    /** 功能：  根据组织id列出组织架构（包括组织和人）

     * @param pageNum   页码
     */
    fun getContactList(
        orgId: String?,
        pageSize: String?,
        pageNum: String?,
        callback: ResultCallback<PageDTO<OrganiseBean>>
    ) {
        // Delegates with type 0, so J_U_0008 is used and the empty roomId is never added to the
        // params.
        getContactList(orgId, pageSize, pageNum, 0, "", callback)
    }

    /**
     * 功能：获取群组中的人员列表
     */
    fun getFriendListInGroup(roomId: String, resultCallback: ResultCallback<List<RosterBean>>) {
        val request = Request(getAppContext())
        request.businessID = "J_T_0014"
        // Here roomId comes before the uid, the reverse of the contact calls above.
        val list: MutableList<String?> = ArrayList()
        list.add(roomId)
        list.add(SDKInit.getUser().uid)
        request.params = list
        MPHttpClient.post(request, object : HttpCallback<List<RosterBean>>() {
            override fun onStart() {
                resultCallback.onStart()
            }

            override fun onSuccess(rosterBeanList: List<RosterBean>) {
                // The saver is opened with an empty first argument and SDKConst.HEAD_SPNAME, and
                // each member's modifyTime is stored under their userID.
                val saver =
                    PublicTool.getSaver("", SDKConst.HEAD_SPNAME)
                for (r in rosterBeanList) {
                    saver.putString(r.userID, r.modifyTime)
                }
                // Unlike getLinkManList, all putString calls have returned before
                // resultCallback.onSuccess runs.
                resultCallback.onSuccess(rosterBeanList)
            }

            override fun onError(exception: Exception) {
                resultCallback.onError(exception)
            }
        })
    }

    /**
     * 功能：根据组织id列出组织架构（包括组织和人）

     * @param pageNum   页码
     * @param type        列表类型 0:组织架构 1:常用联系人列表 2:群成员列表 3：企业黑名单
     * @param roomId      类型2时为群id;其他传空
     */
    fun getContactList(
        orgId: String?,
        pageSize: String?,
        pageNum: String?,
        type: Int,
        roomId: String?,
        callback: ResultCallback<PageDTO<OrganiseBean>>
    ) {
        val request = Request(getAppContext())
        // String? elements let a null orgId, pageSize, pageNum or roomId go into the params as
        // null.
        val list: MutableList<String?> = ArrayList()
        // type picks the business id and an optional leading param: with orgId o1, pageSize 20 and
        // pageNum 1, type 1 sends J_U_0018 with [uid, o1, 20, 1], type 2 sends J_T_0012 with
        // [roomId, o1, 20, 1], and types 0 and 3 send just [o1, 20, 1]. Any other type leaves
        // businessID as the Request constructor set it.
        if (type == 0) {
            request.businessID = "J_U_0008"
        } else if (1 == type) {
            request.businessID = "J_U_0018"
            list.add(SDKInit.getUser().uid)
        } else if (2 == type) {
            request.businessID = "J_T_0012"
            list.add(roomId)
        } else if (3 == type) {
            request.businessID = "J_U_0041"
        }
        // These three always follow any type-specific prefix, in this order.
        list.add(orgId)
        list.add(pageSize)
        list.add(pageNum)
        request.params = list
        // Whatever type was chosen, the same callback relays the PageDTO page unchanged.
        MPHttpClient.post(request, object : HttpCallback<PageDTO<OrganiseBean>>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(data: PageDTO<OrganiseBean>) {
                callback.onSuccess(data)
            }

            override fun onError(exception: Exception) {
                callback.onError(exception)
            }
        })
    }

    /**
     * 功能：  搜索联系人
     @param searchKey 搜索的关键字
     @param orgId 组织机构id
     */
    fun searchContact(
        searchKey: String?,
        orgId: String?,
        callback: ResultCallback<List<RosterBean>?>
    ) {
        // Delegates with isLinkMan false, so J_U_0009 is used without the uid prefix.
        searchContact(searchKey, orgId, false, callback)
    }

    /**
     * @param isLinkMan 是否为常用联系人
     * 功能：  搜索联系人

     * @param searchKey 搜索的关键字
     * @param orgId 组织机构id
     */
    fun searchContact(
        searchKey: String?,
        orgId: String?, isLinkMan: Boolean,
        callback: ResultCallback<List<RosterBean>?>
    ) {
        val request = Request(getAppContext())
        val list: MutableList<String?> = ArrayList()
        // With isLinkMan true, J_U_0019 gets the current uid before searchKey and orgId; otherwise
        // J_U_0009 gets only searchKey and orgId.
        if (isLinkMan) {
            request.businessID = "J_U_0019"
            list.add(SDKInit.getUser().uid)
        } else {
            request.businessID = "J_U_0009"
        }
        // searchKey and orgId are added even when null, since the list holds String?.
        list.add(searchKey)
        list.add(orgId)
        request.params = list
        MPHttpClient.post(request, object : HttpCallback<List<RosterBean>>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(data: List<RosterBean>) {
                callback.onSuccess(data)
            }

            override fun onError(exception: Exception) {
                callback.onError(exception)
            }
        })
    }
}
