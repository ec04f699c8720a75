package com.garnedor.mp.sdk.todo.net

import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.callback.livedata.event.EventLiveData
import com.garnedor.mp.sdk.todo.bean.TodoPubplatBean
import com.garnedor.mp.sdk.todo.client.TodoService

//网络请求对象
val apiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    // The webUrl is read only when first accessed; later changes to sdkOptions do not reach this
    // service.
    NetworkApi.INSTANCE.getApi(TodoService::class.java, "${SDKInit.sdkOptions.webUrl}pubplat/v1/")
}

/**
 * 到达的todo
 *
 */
var currentTodoPubplat:  EventLiveData<TodoPubplatBean>  = EventLiveData<TodoPubplatBean>()
