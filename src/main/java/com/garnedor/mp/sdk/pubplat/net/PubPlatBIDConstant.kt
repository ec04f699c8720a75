/*
 * Holds request identifiers for public platform calls, both coded business IDs and relative
 * custom-list paths.
 */
package com.garnedor.mp.sdk.pubplat.net

/**
 * @Description 订阅的版本 bid
 */
object PubPlatBIDConstant {

    const val VERSION_PUBPLAT = "v1"

    const val GET_UNFOLLOWED_PS = "J_PUB_0001"

    const val GET_FOLLOWED_PS = "J_PUB_0002"

    const val FOLLOWED_PUBPLAT = "J_PUB_0003"

    const val UNFOCUS_PS = "J_PUB_0004"
    
    const val IF_NOTICE_PS = "J_PUB_0006"

    const val GET_CUSTOMIZE_LIST = "pubplat/v1/pubPlat/custom"

    /**
     * The trailing slash leaves room for an appended path segment.
     */
    const val DELETE_CUSTOMIZE_PUBPLAT = "pubplat/v1/pubPlat/custom/"

    const val ADD_CUSTOMIZE_PUBPLAT = "pubplat/v1/pubPlat/custom"

    const val PUBPLAT_INFO_PS = "J_PUB_0007"

}
