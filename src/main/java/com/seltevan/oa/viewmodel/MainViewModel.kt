/*
 * Fetches the signed-in user's to-do count through a service found by the router at call time, and
 * posts it to observers through an event LiveData.
 */
package com.seltevan.oa.viewmodel

import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.callback.livedata.event.EventLiveData
import com.garnedor.mp.sdk.core.ext.util.loge
import com.garnedor.mp.sdk.core.viewmodel.BaseViewModel
import com.garnedor.mp.uicore.crossmodule.ITodoService
import com.therouter.TheRouter
import me.hgj.jetpackmvvm.ext.request

class MainViewModel : BaseViewModel() {
    //未读数
    var unreadTodoCount: EventLiveData<Int> = EventLiveData()

    /**
     * 获取待办数量
     */
    fun getTodoUnreadCount(systemId:String="") {
        // The lookup runs on every call, so a service registered later is still found; if none is
        // registered, nothing is requested and unreadTodoCount keeps its last value.
        val service: ITodoService? = TheRouter.get(ITodoService::class.java)
        if(service!=null){
            // Failures only log and print the error, so observers see no new value.
            request({
                val uid = SDKInit.getUser().uid
                service.getTodoCount("0", uid, systemId)
            },{
                loge("获取到待办数：$it")
                unreadTodoCount.value=it
            },{
                loge("获取待办数出错：${it.errorMsg}")
                it.printStackTrace()
            })
        }else{
            loge("获取待办数出错：service为空")
        }
    }
}
