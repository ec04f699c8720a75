package com.garnedor.mp.uicore.crossmodule

import com.garnedor.mp.sdk.core.net.model.TodoBaseResponse

interface ITodoService {

    /**
     * Suspends, so call it from a coroutine. The count comes back directly.
     */
    suspend fun getTodoCount(executeStatus: String?, userId: String?, systemId2: String?): TodoBaseResponse<Int>
}
