/*
 * Parcelable record of one user's part in a to-do, with their role and handling status kept as
 * string codes.
 */
package com.garnedor.mp.sdk.basebusiness.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TodoUserBean(
	val userId : String,//人员id
	val userName : String,//人员名字
	val todoId : String = "", // 待办ID
	val systemId : String = "", // 系统ID
	var userType : String = "0", // 0:代办发起者 1:代办执行者
	var executeStatus : String = "0" // 人员代办处理状态：0:未处理(执行者默认) 1:同意(发起者默认)  2:拒绝
) : Parcelable {
	constructor(Userid: String, Name: String): this(Userid, Name, "", "", "0", "0")
}
