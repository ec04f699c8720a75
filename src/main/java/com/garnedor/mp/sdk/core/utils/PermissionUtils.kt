/*
 * Requests runtime permissions through XXPermissions on the activity at the top of
 * ActivityStackManager, and reports the outcome to a HandleListener as a Boolean. A needGrantMode
 * value decides which grant and denial results count as success or as failure. The Array overloads
 * copy into an ArrayList. The ProceedListener overloads wrap a HandleListener that calls proceed
 * only on success, so every path ends in the first requestPermissions.
 */
package com.garnedor.mp.sdk.core.utils

import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.XXPermissions
import com.garnedor.mp.sdk.core.R
import com.garnedor.mp.sdk.core.manager.ActivityStackManager
import com.garnedor.mp.sdk.core.other.PermissionCallback

import timber.log.Timber

object PermissionUtils {
    /** 全部授权才算权限申请成功  */
    const val NEED_GRANT_ALL = 0

    /** 部分授权就算权限申请成功  */
    const val NEED_GRANT_PART = 2

    /** 全部拒绝才算权限申请失败  */
    const val NEED_GRANT_NULL = 1

    /**
     * 基础申请权限
     * listener:HandleListener 权限申请回调
     * 可额外设置 needGrantMode
     */
    @JvmStatic
    fun requestPermissions(
        permissionList: ArrayList<String>,
        needGrantMode: Int = NEED_GRANT_ALL,
        listener: HandleListener
    ) {
        val activity = ActivityStackManager.getInstance().topActivity
        // Without a live top activity no request is made, and the listener is never called.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            Timber.e("The activity has been destroyed and permission requests cannot be made")
            return
        }

        Timber.e("requestPermission: $permissionList")
        // An empty list shows a failure toast and returns without calling the listener.
        if (permissionList.isEmpty()) {
            ToastUtils.showLong(R.string.common_permission_fail_2)
            return
        }

        XXPermissions.with(activity)
            .permission(permissionList)
            .request(object : PermissionCallback() {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    Timber.d("onGranted")
                    try {
                        // Under NEED_GRANT_ALL a partial grant (all false) reports nothing here,
                        // and the denial path reports the failure. NEED_GRANT_PART and
                        // NEED_GRANT_NULL report success on any grant.
                        when (needGrantMode) {
                            NEED_GRANT_ALL -> if (all) {
                                listener.callback(true)
                            }

                            NEED_GRANT_NULL, NEED_GRANT_PART -> {
                                listener.callback(true)
                            }

                            else -> if (all) {
                                listener.callback(true)
                            }
                        }
                    } catch (e: Throwable) {
                        // Exceptions thrown by the listener are logged and do not leave the
                        // callback.
                        Timber.e("onGranted: ${e.message}")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    Timber.d("onDenied")
                    try {
                        when (needGrantMode) {
                            // Under NEED_GRANT_ALL every denial goes to PermissionCallback's
                            // default handling.
                            NEED_GRANT_ALL -> super.onDenied(permissions, never)
                            // Under NEED_GRANT_PART a denial only counts when the denied list is
                            // at least as long as the request, meaning nothing was granted. For
                            // example, with 3 requested and 1 denied, nothing happens here because
                            // onGranted already reported true.
                            NEED_GRANT_PART -> if (permissionList.size <= permissions.size) super.onDenied(
                                permissions,
                                never
                            )

                            // Under NEED_GRANT_NULL false is reported directly, and only when
                            // every requested permission was denied. Other mode values get no
                            // denial handling at all.
                            NEED_GRANT_NULL -> if (permissions.size == permissionList.size) listener.callback(
                                false
                            )
                        }
                    } catch (e: Throwable) {
                        Timber.e("onDenied: ${e.message}")
                    }
                }

                // Reached after the default denial handling; reports false to the listener.
                override fun onDenied() {
                    listener.callback(false)
                    return
                }
            })
    }


    @JvmStatic
    fun requestPermissions(
        permissionList: Array<String>,
        needGrantMode: Int = NEED_GRANT_ALL,
        callback: HandleListener
    ) {
        // Copies the array into an ArrayList and forwards it to the ArrayList overload.
        requestPermissions(
            arrayListOf(
                *permissionList
            ), needGrantMode, callback
        )
    }
    /** ----------------------------------------------------------------------- 我是分割线 ----------------------------------------------------------------------- */
    /**
     * 简化版-多个权限申请，成功后才能进入回调
     * listener:ProceedListener 权限申请成功回调
     * 可额外设置 needGrantMode
     */
    @JvmStatic
    fun requestPermissions(
        permissionList: ArrayList<String>,
        needGrantMode: Int = NEED_GRANT_ALL,
        listener: ProceedListener
    ) {
        // Failures are dropped, so the ProceedListener only hears about success.
        requestPermissions(permissionList, needGrantMode, object : HandleListener {
            override fun callback(success: Boolean) {
                if (success) {
                    listener.proceed()
                }
            }
        })
    }

    @JvmStatic
    fun requestPermissions(
        permissionList: Array<out String>,
        needGrantMode: Int = NEED_GRANT_ALL,
        listener: ProceedListener
    ) {
        requestPermissions(arrayListOf(*permissionList), needGrantMode, listener)
    }

    /** ----------------------------------------------------------------------- 我是分割线 ----------------------------------------------------------------------- */
    //-------------权限申请回调------------//
    fun interface HandleListener {
        /**
         * success is true for a grant that satisfies needGrantMode and false for a denial that
         * counts. The method is not called at all when there is no live activity or the list is
         * empty.
         */
        fun callback(success: Boolean)
    }

    //-------------权限申请成功进入回调------------//
    interface ProceedListener {
        fun proceed()
    }
}
