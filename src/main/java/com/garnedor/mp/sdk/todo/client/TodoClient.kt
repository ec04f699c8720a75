package com.garnedor.mp.sdk.todo.client

import com.garnedor.mp.sdk.basebusiness.client.BaseClient
import com.garnedor.mp.sdk.core.net.error.MPError
import com.garnedor.mp.sdk.todo.client.options.TodoOptions

/**
 * @description：待办客户端
 */
object TodoClient : BaseClient<TodoOptions>() {
    private var newsOptions: TodoOptions? = null

    /**
     * A null argument is replaced by default built options, and success is always returned.
     */
    override fun init(options: TodoOptions?): Int {
        newsOptions = if (options == null) {
            TodoOptions.Builder().build()
        } else {
            options
        }
        return MPError.SDK_INIT_SUCCESS.code
    }

    /**
     * Unlike init, null is stored as given.
     */
    fun setNewsOptions(options: TodoOptions?){
        this.newsOptions =options
    }

    fun getNewsOptions(): TodoOptions? {
        return newsOptions
    }
}
