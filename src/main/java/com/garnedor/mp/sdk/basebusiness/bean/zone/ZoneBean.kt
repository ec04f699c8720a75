package com.garnedor.mp.sdk.basebusiness.bean.zone

import com.garnedor.mp.sdk.basebusiness.bean.FileBean
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.utils.DateUtil
import com.garnedor.mp.sdk.core.utils.PublicTool
import java.io.Serializable

/**
 * Description  : 公司个人空间
 */

data class ZoneBean(

    var msgID: String, //消息ID
    var msgTime: String, //消息推送时间
    var body: String, //消息内容


    ) : Serializable {

    //类型
    enum class ZONETYPE {
        NORMAL,//普通
        ARTICLE//文章
    }

    // 是否收藏
    var collected :Boolean ?=null
        get() = field ?: false
    var modifyTime: String? = null
    var senderCode: String? = null //发送者编码
    var senderName //发送者名称
            : String? = null
    var deptID: String? = null //部门播报接收者ID
    var senderDeptID: String? = null //发送者所在部门ID
    var senderDeptName: String? = null
    var senderHeadFileID: String? = null //头像ID
    var typeID //类型ID
            : String? = null
    var typeName //类型名称
            : String? = null
    var deptName //部门播报接收者
            : String? = null
    var location //位置
            : String? = null
    var locationDescribe //位置描述
            : String? = null
    var url //链接
            : String? = null
    var zoneType: ZONETYPE? = null //个人空间类型
    var allowComment //允许评论
            = true
    var allowPraise //允许点赞
            = true
    /**
     * Stored as nullable, but the getter returns 0 when unset, so reads are never null; commentNum
     * does the same.
     */
    var praiseNum: Int? = null //点赞数量
        get() = field ?: 0
    var commentNum: Int? = null//评论数量
        get() = field ?: 0

    var fileList: List<FileBean> = ArrayList() //附件列表
    /**
     * Comments and praise users are mutable lists so entries can be added in place; fileList is
     * read-only.
     */
    var comments: MutableList<CommentBean> = ArrayList()//评论列表
    var praiseUser: MutableList<RosterBean> = ArrayList()//点赞用户列表

    var expand = false //false表示未展开
    var praise = false//false表示未点赞
    var top = false //是否置顶

    companion object {
        /**
         * 创建私发公用发布工作圈需要的ZoneBean
         * @param typeId 类型ID
         * @param content 内容
         * @param locationDescribe 位置描述
         * @param location 位置
         * @param sendtoDeptId 部门过滤ID
         * @param fileBeanList 附件列表
         * @param enableComment 是否允许评论
         * @param enablePraise 是否允许点赞
         * @return 新建的ZoneBean
         */
        fun create(
            typeId: String?, content: String, locationDescribe: String?,
            location: String?,
            sendtoDeptId: String?, fileBeanList: List<FileBean>,
            enableComment: Boolean, enablePraise: Boolean
        ): ZoneBean {
            // A fresh GUID and the current time make each created message distinct.
            val mGuid = PublicTool.generateGUID()
            val msgTime = DateUtil.getCurrentTime()
            val msg = ZoneBean(mGuid, msgTime, content)
            // Sender code and name come from SDKInit.getUser().
            msg.senderCode = SDKInit.getUser().uid
            msg.senderName = SDKInit.getUser().name
            // Sender department fields are set to empty strings, not left null.
            msg.senderDeptID = ""
            msg.senderDeptName = ""
            msg.deptID = sendtoDeptId
            msg.typeID = typeId
            msg.location = location
            msg.locationDescribe = locationDescribe
            // These override the true defaults of allowComment and allowPraise.
            msg.allowComment = enableComment
            msg.allowPraise = enablePraise
            msg.fileList = fileBeanList
            // zoneType, url, comments and praise fields keep their defaults.
            return msg
        }
    }
}
