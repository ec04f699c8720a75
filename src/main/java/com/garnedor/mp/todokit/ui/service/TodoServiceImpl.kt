package com.garnedor.mp.todokit.ui.service

import com.garnedor.mp.sdk.core.net.model.TodoBaseResponse
import com.garnedor.mp.sdk.todo.net.apiService
import com.garnedor.mp.uicore.crossmodule.ITodoService
import com.therouter.inject.ServiceProvider

@ServiceProvider
class TodoServiceImpl : ITodoService {




    override suspend fun getTodoCount(executeStatus: String?,userId:String?,systemId:String?): TodoBaseResponse<Int> {
      // All three filters pass through unchanged, nulls included, and the response wrapper is
      // returned as is.
      return  apiService.getTodoCount(executeStatus,userId,systemId)
    }


}
