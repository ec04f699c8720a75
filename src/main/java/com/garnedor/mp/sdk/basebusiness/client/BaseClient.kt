/*
 * Declares a client whose init takes optional IOptions-typed settings and returns an Int status.
 */
package com.garnedor.mp.sdk.basebusiness.client

import com.garnedor.mp.sdk.basebusiness.client.options.IOptions

/**
 * 用于SDK初始化使用
 */
abstract class BaseClient<T: IOptions> {

    abstract fun init(options: T?): Int

}
