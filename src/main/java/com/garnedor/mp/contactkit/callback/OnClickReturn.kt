/*
 * Callback that delivers a clicked user together with its list position.
 */
package com.garnedor.mp.contactkit.callback

import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean

interface OnClickReturn {
    fun onClick(user: UserInfoBean,position :Int)
}
