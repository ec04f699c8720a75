/*
 * Sends the to-do service's requests and publishes each outcome to the UI through MutableLiveData.
 * Every public method starts one call on apiService through the request or requestNoCheck helper.
 * It then sets exactly one LiveData field: a success state on the success callback, or a failure
 * state with an error message on the error callback. The only shared state is pageNo, which
 * getTodoData reads and advances across calls to page through the list.
 */
package com.garnedor.mp.todokit.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.garnedor.mp.sdk.basebusiness.bean.im.ArticleMsgBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.ext.util.loge
import com.garnedor.mp.sdk.core.ext.util.toJson
import com.garnedor.mp.sdk.core.viewmodel.BaseViewModel
import com.garnedor.mp.sdk.todo.bean.TodoBean
import com.garnedor.mp.sdk.todo.bean.TodoPubplatBean
import com.garnedor.mp.sdk.todo.net.apiService
import me.hgj.jetpackmvvm.demo.app.network.stateCallback.ListDataUiState
import me.hgj.jetpackmvvm.demo.app.network.stateCallback.UpdateUiState
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck

/**
 * Observers should watch the field for the operation they start, because each method writes only
 * its own LiveData and a new result replaces the previous value.
 */
class RequestTodoViewModel : BaseViewModel() {
    //请求页码
    var pageNo = 1

    // 请求待办列表
    var todoListDataState: MutableLiveData<ListDataUiState<TodoBean>> = MutableLiveData()

    // 请求发布平台列表
    var todoPubplatDataState: MutableLiveData<UpdateUiState<ArrayList<TodoPubplatBean>>> = MutableLiveData()

    // 请求删除待办
    var deleleTodoState: MutableLiveData<UpdateUiState<String>> = MutableLiveData()

    //转发待办
    var forwardTodoState: MutableLiveData<UpdateUiState<Boolean>> = MutableLiveData()

    //待办办结
    var doneDataState: MutableLiveData<UpdateUiState<String>> = MutableLiveData()

    //参办执行状态
    var executeDataState: MutableLiveData<UpdateUiState<String>> = MutableLiveData()

    //请求待办详情
    var todoInfoDateState: MutableLiveData<UpdateUiState<TodoBean>> = MutableLiveData()

    //修改待办
    var updateTodoState: MutableLiveData<UpdateUiState<String>> = MutableLiveData()

    //新增待办
    var addTodoState: MutableLiveData<UpdateUiState<String>> = MutableLiveData()

    /**
     * @param isRefresh 是否刷新
     * @param systemId  系统id
     * @param subject  待办标题
     */
    fun getTodoData(isRefresh: Boolean, systemId: String, subject: String = "", userType: String = "", userId: String = "", createUserId: String = "", executeStatus: String = "0") {
        // A refresh restarts paging at page 1, while a load-more call reuses whatever page the
        // last successful load left behind.
        if (isRefresh) {
            pageNo = 1
        }
        // The arguments are passed in the service's own order, which differs from this method's
        // parameter order, so reorder with care; executeStatus defaults to "0" when the caller
        // omits it.
        request({ apiService.getTodoList(systemId, executeStatus, userId, subject, userType, createUserId, pageNo) }, {
            // The page advances only after a success, so a failed load-more requests the same page
            // again. For example, a refresh loads page 1 and leaves pageNo at 2; if loading page 2
            // then fails, pageNo stays 2.
            pageNo++
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.records
            )
            // isFirstEmpty is true only when a refresh returns no records; an empty load-more page
            // sets only isEmpty.
            todoListDataState.value = listDataUiState
        }, { it ->
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<TodoBean>()
            )
            // On failure the state carries an empty list rather than null, so observers can read
            // listData without a null check.
            todoListDataState.value = listDataUiState
        })
    }

    /**
     * 请求发布平台列表
     */
    fun getTodoPubplatList() {
        // This uses requestNoCheck, so the success block receives the whole response wrapper and
        // reads its data field itself.
        requestNoCheck({ apiService.getTodoPubplatList("") }, {
            it.toJson().loge()
            todoPubplatDataState.value = UpdateUiState(isSuccess = true, response = it.data)
        }, {
            // The failure handler here logs the throwable's message instead of an errorMsg field
            // and still posts an empty list.
            it.message?.loge()
            todoPubplatDataState.value = UpdateUiState(isSuccess = false, response = arrayListOf())
        })
    }

    /**
     * 删除待办
     */
    fun deleteTodo(taskIds: String, systemId: String) {
        // Both ids travel as single strings in one form map, so several task ids must already be
        // joined into taskIds by the caller.
        val map = HashMap<String, String>()
        map["taskIds"] = taskIds
        map["systemId"] = systemId
        request({ apiService.deleteTodo(map) },
            {
                val state = UpdateUiState(isSuccess = true, response = it)
                deleleTodoState.value = state
            },
            {
                val state = UpdateUiState(isSuccess = false, response = "", errMessage = it.errorMsg)
                deleleTodoState.value = state
            }, true)
    }

    /**
     * 转发待办
     */
    fun forwardTodo(receiverList: String, articleMsgBean: ArticleMsgBean) {
        request(
            { apiService.forwardTodo(receiverList, articleMsgBean) },
            {
                val state = UpdateUiState(isSuccess = true, response = it)
                forwardTodoState.value = state
            },
            {
                // The failure state sets response to false so observers get a non-null Boolean in
                // both outcomes.
                val state = UpdateUiState(isSuccess = false, response = false, errMessage = it.errorMsg)
                forwardTodoState.value = state
            }, true)
    }

    /**
     * 更新待办办结状态
     * @param taskStatus 状态值
     */
    fun updateTodoStatus(todoBean: TodoBean, taskStatus:String) {
        request(
            {
                // A null systemId or lastTime is sent as an empty string. The two link URLs are
                // passed through unchanged.
                apiService.updateTodoStatus(
                    taskId = todoBean.todoId,
                    systemId = todoBean.systemId ?: "",
                    taskStatus = taskStatus,
                    webLinkUrl = todoBean.webLinkurl,
                    mobileLinkUrl = todoBean.mobileLinkurl,
                    lastTime = todoBean.lastTime ?: ""
                )
            },
            {
                val state = UpdateUiState(isSuccess = true, response = it)
                doneDataState.value = state
            },
            {
                val state = UpdateUiState(isSuccess = false, response = "", errMessage = it.errorMsg)
                doneDataState.value = state
            }, true)
    }

    /**
     * 更新当前用户的待办执行状态
     */
    fun updateUserStatus(todoBean: TodoBean, userType:String){
        request(
            {
                // The JSON body is built inside the request block, so the current user's uid is
                // read when the request runs. executeStatus is always sent as "1".
                val `object` = JsonObject()
                `object`.addProperty("taskId", todoBean.todoId)
                `object`.addProperty("systemId", todoBean.systemId)
                `object`.addProperty("executeStatus", "1")
                `object`.addProperty("userId", SDKInit.getUser().uid)
                `object`.addProperty("userType", userType)
                apiService.updateUserStatus(`object`)
            },
            {
                // The success state echoes the userType that was passed in rather than the server
                // reply, so the observer can tell which role was updated.
                val state = UpdateUiState(isSuccess = true, response = userType)
                executeDataState.value = state
            },
            {
                val state = UpdateUiState(isSuccess = false, response = "", errMessage = it.errorMsg)
                executeDataState.value = state
            }, true)
    }

    /**
     * 新增待办
     */
    fun addTodo(todoBean: TodoBean) {
        request(
            { apiService.addTodo(todoBean) },
            {
                // The server's reply is dropped here, so success carries only an empty string.
                val state = UpdateUiState(isSuccess = true, response = "")
                addTodoState.value = state
            },
            {
                val state = UpdateUiState(isSuccess = false, response = "", errMessage = it.errorMsg)
                addTodoState.value = state
            }, true)
    }

    /**
     * 修改待办
     */
    fun updateTodo(todoBean: TodoBean) {
        request(
            { apiService.updateTodo(todoBean) },
            {
                val state = UpdateUiState(isSuccess = true, response = it)
                updateTodoState.value = state
            },
            {
                // The type argument is written out because no response is given for the compiler
                // to infer it from; response keeps UpdateUiState's default.
                val state = UpdateUiState<String>(isSuccess = false, errMessage = it.errorMsg)
                updateTodoState.value = state
            }, true)
    }

    /**
     * @param todoId 待办id
     */
    fun getTodoInfo(todoId: String) {
        request(
            { apiService.getTodoInfo(todoId) },
            {
                val state = UpdateUiState(isSuccess = true, response = it)
                todoInfoDateState.value = state
            },
            {
                // As in updateTodo, the failure state names its type explicitly and leaves
                // response at its default, so observers must check isSuccess before reading it.
                val state = UpdateUiState<TodoBean>(isSuccess = false, errMessage = it.errorMsg)
                todoInfoDateState.value = state
            }, true)
    }
}
