package com.garnedor.mp.sdk.todo.bean

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garnedor.mp.sdk.basebusiness.bean.TodoUserBean
import com.garnedor.mp.sdk.core.utils.DateUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**** 
 * description：待办
 */
data class TodoBean(
        var createTime: String? = DateUtil.date2Str(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss"),
        var createUserId:String = "",
        var createUserName :String= "",
        var deadLine:String ?= "",
        var executors:List<TodoUserBean> ?= ArrayList(),
        var followers:List<TodoUserBean> = ArrayList(),
        var gategory:String = "",
        var lastTime:String ?= "",
        var mobileLinkurl:String = "",
        var sendUserId:String = "",
        var sendUserName:String = "",
        var subject:String = "",
        var systemId:String ?= "",
        var systemName:String = "",
        var todoId:String = "",
        var webLinkurl:String =  "",
        var taskDefinitionkey:String ?= "",
        var taskId:String ?= "",
        var taskName:String ?= "",
        var taskStatus:String ?= "",
        var businessId:String ?= "",
        var processDefinitionkey:String ?= "",
        var processInstanceid:String ?= "",
        var processName:String ?= "",
        var executeStatus:String ?= "",
        var extra1:String ?= "",
        var extra2:String ?= "",
        var extra3:String ?= ""
): Parcelable,MultiItemEntity {

    class Creator : Parcelable.Creator<TodoBean> {
        override fun createFromParcel(parcel: Parcel): TodoBean {
            // Fields that are non-null in the constructor use readString()!!, so a parcel holding
            // null there throws. The executors block reads a 0/1 flag and, only if it is 1, a
            // count, mirroring the writer. An empty list is written as count 0, giving IntRange(0,
            // -1), so the loop adds nothing.
            return TodoBean(parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                    if (parcel.readInt() == 0) null else ArrayList<TodoUserBean>().apply { for (i in IntRange(0, parcel.readInt()-1))  this.add(parcel.readParcelable(TodoBean::class.java.classLoader)) },
                    ArrayList<TodoUserBean>().apply { for (i in IntRange(0, parcel.readInt()-1))  this.add(parcel.readParcelable(TodoBean::class.java.classLoader)) },
                    parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TodoBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(createTime)
            writeString(createUserId)
            writeString(createUserName)
            writeString(deadLine)
            // Writes 0 for a null executors list. Otherwise it writes 1, then the size, then each
            // item, so the reader can restore null and empty as different values.
            if (executors == null) this.writeInt(0) else {
                this.writeInt(1)
                this.writeInt(executors!!.size)
                for (item in executors!!)  this.writeParcelable(item,flags)
            }
            // followers cannot be null, so only its size and items are written, with no flag.
            this.writeInt(followers.size)
            for (item in followers)  this.writeParcelable(item,flags)
            writeString(gategory)
            writeString(lastTime)
            writeString(mobileLinkurl)
            writeString(sendUserId)
            writeString(sendUserName)
            writeString(subject)
            writeString(systemId)
            writeString(systemName)
            writeString(todoId)
            writeString(webLinkurl)
            writeString(taskDefinitionkey)
            writeString(taskId)
            writeString(taskName)
            writeString(taskStatus)
            writeString(businessId)
            writeString(processDefinitionkey)
            writeString(processInstanceid)
            writeString(processName)
            writeString(executeStatus)
            writeString(extra1)
            writeString(extra2)
            writeString(extra3)
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**** 待办状态
     */
    fun todoState(): Int {
        // A null or empty deadline skips every date check and falls through to 4.
        if (deadLine!=null&&deadLine!!.isNotEmpty()){
            // The deadline must match yyyy-MM-dd HH:mm:ss, the same pattern the isToday check
            // uses.
            val dateTime = DateUtil.str2Date(deadLine!!, "yyyy-MM-dd HH:mm:ss")
            val time = dateTime.time

            val now: Long = System.currentTimeMillis()
            // Any deadline already past returns 5 before the today check runs, so a passed
            // deadline from earlier today still counts as 5.
            if (now > time){
                //超期
                return 5
            }else{
                if (TimeUtils.isToday(deadLine,SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))){
                    //今日到期
                    return 3
                }
            }
            // 86400000L * 6 is 518,400,000 ms, or six days. A deadline exactly that far after
            // getTimesmorning() returns 2, because the upper bound is inclusive; one millisecond
            // later it returns 1.
            if (time <= DateUtil.getTimesmorning() + (86400000L * 6) && time> DateUtil.getTimesmorning()){
                //六天内到期
                return 2
            }

            //六天后到期
            if (time> DateUtil.getTimesmorning()+ (86400000L * 6))
                return 1

            // Reached only when the deadline is at or before getTimesmorning() but not before now.
            return 0
        }
        //无截至时间
        return 4
    }

    override fun getItemType(): Int {
        return if (todoId != null&&todoId!!.isNotEmpty()) TYPE_TODO else TYPE_LEVEL_0
    }

    companion object {
        @JvmStatic
        val TYPE_LEVEL_0 = 0
        @JvmStatic
        val TYPE_TODO = 2

        @JvmField
        val CREATOR: Parcelable.Creator<TodoBean> = Creator()
    }

}
