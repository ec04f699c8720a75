package com.garnedor.mp.sdk.todo.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述：待办列表实体数据
 */

data class TodoPubplatBean(
    var createTime: String,
    var creator: String,
    var lastEditor: String,
    var lastTime: String,
    var systemAddres: String,
    var systemCipher: String,
    var systemId: String,
    var systemName: String,
    var systemRemark: String
) : Parcelable {
    /**
     * Every readString result is forced non-null with !!, so a parcel carrying a null field throws
     * NullPointerException here.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(createTime)
        writeString(creator)
        writeString(lastEditor)
        writeString(lastTime)
        writeString(systemAddres)
        writeString(systemCipher)
        writeString(systemId)
        writeString(systemName)
        writeString(systemRemark)
    }

    /**
     * Compares the same nine fields the data class would. The generated hashCode is kept and uses
     * those same fields, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TodoPubplatBean) return false
        if (createTime != other.createTime) return false
        if (creator != other.creator) return false
        if (lastEditor != other.lastEditor) return false
        if (lastTime != other.lastTime) return false
        if (systemAddres != other.systemAddres) return false
        if (systemCipher != other.systemCipher) return false
        if (systemId != other.systemId) return false
        if (systemName != other.systemName) return false
        if (systemRemark != other.systemRemark) return false

        return true
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TodoPubplatBean> = object : Parcelable.Creator<TodoPubplatBean> {
            override fun createFromParcel(source: Parcel): TodoPubplatBean = TodoPubplatBean(source)
            override fun newArray(size: Int): Array<TodoPubplatBean?> = arrayOfNulls(size)
        }
    }
}
