package com.garnedor.mp.sdk.commonlib.constant

/**
 * 功能：  缓存key常量定义类
 *
 */
object CommonCacheConst {
    // 广告列表
    const val AD_LIST = "adList"

    // 收藏数量
    const val COLLECT_COUNT = "collectCount"

    // 收藏列表
    const val COLLECT_LIST = "collectList"
}
