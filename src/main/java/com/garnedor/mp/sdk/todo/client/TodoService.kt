package com.garnedor.mp.sdk.todo.client

import com.google.gson.JsonObject
import com.garnedor.mp.sdk.basebusiness.bean.im.ArticleMsgBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.net.model.PageDTO2
import com.garnedor.mp.sdk.core.net.model.TodoBaseResponse
import com.garnedor.mp.sdk.todo.bean.TodoBean
import com.garnedor.mp.sdk.todo.bean.TodoPubplatBean

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 待办 Service
 */
interface TodoService {
    /**
     * 根据创建人，执行人来查询我的待办或我的已办
     * @param executeStatus 状态：0-待办，1-已办，3-待阅，4-已阅，5-待领取，6-已领取
     * @param userId 用户id
     * @param userType 用户类型：1：创建人；2：执行人；3：关注人
     * @param current 页码，从 1 开始
     */
    @GET("unifiedtodo/listTask")
    suspend fun getTodoList(
        @Query("systemId") systemId: String,
        @Query("executeStatus") executeStatus: String? = "",
        @Query("userId") userId: String? = SDKInit.getUser().uid,
        @Query("subject") subject: String? = "",
        @Query("userType") userType: String? = "",
        @Query("createUserId") createUserId: String? = "",
        @Query("current") current: Int = 1,
    ): TodoBaseResponse<PageDTO2<ArrayList<TodoBean>>>

    /**
     * 根据ID查询代办详细信息
     * @param todoId 待办ID
     */
    @GET("unifiedtodo/queryTaskDetail")
    suspend fun getTodoInfo(
        @Query("todoId") todoId: String?,
    ): TodoBaseResponse<TodoBean>

    /**
     * 根据用户id，执行状态，系统id，查询待办任务数量
     * @param executeStatus 状态：0-待办，1-已办，3-待阅，4-已阅，5-待领取，6-已领取
     * @param userId 用户id
     * @param systemId 系统id
     */
    @GET("unifiedtodo/countTotal")
    suspend fun getTodoCount(
        @Query("executeStatus") executeStatus: String?,
        @Query("userId") userId: String?,
        @Query("systemId") systemId: String?,
    ): TodoBaseResponse<Int>

    /**
     * 修改任务用户信息
     * @param taskId 任务ID
     * @param systemId 系统标识，一个系统就是一个独立的标识
     * @param executeStatus  状态：0-待办，1-已办，3-待阅，4-已阅，5-待领取，6-已领取
     * @param excutors  执行人(用户id逗号隔开),只用于待领取状态下
     * @param followers 关注人
     */
    @FormUrlEncoded
    @POST("unifiedtodo/updateTaskUser")
    suspend fun updateTaskUser(
        @Field("taskId") taskId: String?,
        @Field("systemId") systemId: String?,
        @Field("executeStatus") executeStatus: String?,
        @Field("excutors") excutors: String?,
        @Field("followers") followers: String?,

    ): TodoBaseResponse<String>


    /**
     * 新增待办事项
     */
    @POST("unifiedtodo/saveTask")
    suspend fun addTodo(@Body todoBean: TodoBean): TodoBaseResponse<String>

    /**
     * 任务状态更新
     * @param taskId 任务ID
     * @param systemId 系统标识，一个系统就是一个独立的标识
     * @param taskStatus  状态：0-待办，1-已办，3-待阅，4-已阅，5-待领取，6-已领取
     * @param webLinkUrl Web端跳转连接
     * @param mobileLinkUrl 移动端跳转连接
     * @param lastTime 任务最近修改时间
     */
    @GET("unifiedtodo/updateTaskStatus")
    suspend fun updateTodoStatus(
        @Query("taskId") taskId: String,
        @Query("systemId") systemId: String,
        @Query("taskStatus") taskStatus: String,
        @Query("webLinkUrl") webLinkUrl: String,
        @Query("mobileLinkUrl") mobileLinkUrl: String,
        @Query("lastTime") lastTime: String,
    ): TodoBaseResponse<String>

    /**
     * 用户状态更新
     * @param todoUserState todoUserState 待办任务实体
     */
    @POST("unifiedtodo/updateUserStatus")
    suspend fun updateUserStatus(@Body todoUserState: JsonObject): TodoBaseResponse<String>

    /**
     * 待办信息编辑
     * @param todoBean  待办信息
     */
    @POST("unifiedtodo/updateTask")
    suspend fun updateTodo(@Body todoBean: TodoBean): TodoBaseResponse<String>

    /**
     * 删除待办信息
     * @param deleteTodoBean  待办信息
     */
    @POST("unifiedtodo/deleteTask")
    suspend fun deleteTodo(@Body deleteTodoBean: HashMap<String, String>): TodoBaseResponse<String>

    /**
     * 查询系统列表名称
     * @param tenantId  租户ID
     */
    @GET("unifiedToDoSystem/querySystemNameList")
    suspend fun getTodoPubplatList(
        @Query("tenantId") tenantId: String?,
    ): TodoBaseResponse<ArrayList<TodoPubplatBean>>

    /**
     * 查询系统列表
     * @param tenantId  租户ID
     */
    @GET("unifiedtodo/listSystem")
    suspend fun getTodoPubplatList2(
        @Query("tenantId") tenantId: String?,
    ): TodoBaseResponse<TodoBean>

    /**
     * 待办信息转发
     * @param receiverList  接收人列表
     * @param articalMsgBean  文章实体消息
     */
    @FormUrlEncoded
    @POST("forward/msg")
    suspend fun forwardTodo(
        @Field("receiverList") receiverList: String?,
        @Field("articleMsgBean") articalMsgBean: ArticleMsgBean?,
    ): TodoBaseResponse<Boolean>


}
