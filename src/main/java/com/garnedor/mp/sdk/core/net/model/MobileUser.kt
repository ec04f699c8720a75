/*
 * A parcelable user record whose identity is its uid alone: equals, hashCode and toString read
 * only uid, and writeToParcel writes only uid. So every other property, token and password
 * included, is dropped when the object crosses a Parcel. The nested Creator rebuilds an instance
 * from that one string, and is exposed through the static CREATOR field that Android's Parcelable
 * lookup needs.
 */
package com.garnedor.mp.sdk.core.net.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户模型类，记录用户的登录信息.
 *
 * @param uid 用户ID
 */
data class MobileUser(
    var uid: String
) : Parcelable {

    /** 用户名. */
    var name: String = ""

    /** 用户所属部门. */
    var deptId: String = ""

    /** 部门名称. */
    var deptName: String = ""

    /** 是否是最高管理员 */
    var topManager: Int? = null

    var userType: String? = null
    var jobNum: String? = null

    var code: String? = null

    var accessToken: String? = null
    var compId: String? = null
    var compName: String? = null
    private var dataStatus: String? = null

    @Deprecated("")
    var id: String? = null
    var nEED_CHANGE_PASSWORD: String? = null
    var nEED_REGISTER_MOBILE: String? = null
    var password: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 默认序列化工具，序列化用户ID.
     *
     * @param out 写入目标
     * @param flags 写入标志
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
    }

    /**
     * Two users with the same uid but different names or tokens compare equal, which keeps
     * hash-based collections consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileUser) return false

        if (uid != other.uid) return false

        return true
    }

    override fun hashCode(): Int {
        return uid.hashCode()
    }

    override fun toString(): String {
        return "MobileUser(uid=$uid)"
    }


    /**
     * 默认序列化类.
     */
    class Creator : Parcelable.Creator<MobileUser> {
        override fun createFromParcel(parcel: Parcel): MobileUser {
            // Reads back the single string that writeToParcel wrote; the non-null assertion throws
            // if that slot held null, and every other property starts at its default.
            return MobileUser(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MobileUser?> {
            return arrayOfNulls(size)
        }

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileUser> = Creator()
    }
}
