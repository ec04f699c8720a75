/*
 * Shows a searchable, paged list of the user's saved collection items of one type, and opens,
 * forwards or deletes an item. The type comes from the launching intent. A search from the
 * keyboard, the confirm button or pull-to-refresh resets to page 1 and calls getCollectionList,
 * which replaces or appends adapter rows and advances pageNum for the adapter's load-more
 * callback. A tap parses the item's assistInfo JSON and routes to a detail screen by collectType.
 * A long press opens a dialog that deletes through CommonClient, or stores collectID and opens a
 * user picker whose result comes back in onActivityResult.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.ActivityCollectionSearchBinding
import com.garnedor.mp.commonkit.ui.adapter.CollectionListAdapter
import com.garnedor.mp.sdk.basebusiness.bean.ChatMode
import com.garnedor.mp.sdk.basebusiness.bean.CollectionBean
import com.garnedor.mp.sdk.basebusiness.bean.FileStatus
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.bean.im.BaseMsgBean
import com.garnedor.mp.sdk.basebusiness.bean.im.FileMsgBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.constant.SDKConst
import com.garnedor.mp.sdk.core.net.model.PageDTO
import com.garnedor.mp.sdk.core.utils.SoftKeyboardUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.sdk.core.utils.system.NetworkUtil
import com.garnedor.mp.uicore.R as UR
import com.garnedor.mp.uicore.crossmodule.IContactService
import com.garnedor.mp.uicore.customview.HttpNoticeView
import com.garnedor.mp.uicore.customview.dialog.SelectDialog
import com.garnedor.mp.uicore.ui.web.WebActivity
import com.therouter.TheRouter

/**
 * The activity owns all list state: the current search key, the next page to request and the item
 * picked for forwarding. The three search triggers, the load-more callback and the picker result
 * all read and change these fields on the main thread.
 */
class CollectSearchActivity : CommonBaseActivity<ActivityCollectionSearchBinding>(), View.OnClickListener{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is set after super.onCreate so that it applies to the window the base class
        // has built.
        this@CollectSearchActivity.setTitle("收藏搜索")
    }
    /**
     * Set through setHttpNoticeView in initDataView; getCollectionList uses it for the empty and
     * error states, so both stay silent if it is null.
     */
    private var httpNoticeView: HttpNoticeView? = null
    private var srlCollectionFresh:SwipeRefreshLayout? = null
    private var rvCollectionList:RecyclerView? = null
    private var etSearch:EditText? = null
    private var noMsg:LinearLayout? = null
    /**
     * Written by the image tap and by the forward button, then read in onActivityResult; a later
     * tap or forward replaces it before the picker returns.
     */
    var collectID:String? = null
    private var selectDialog:SelectDialog? = null
    /**
     * Created once in initAdapter; a null adapter makes every list update in getCollectionList a
     * no-op through the safe calls.
     */
    var collectionListAdapter:CollectionListAdapter? = null
    /**
     * Starts as an empty string but is overwritten in initExtras with the intent extra, which may
     * be null; getCollectionList unwraps it with !!, so the activity must be started with a
     * "collectType" extra.
     */
    private var collectType:String? = ""
    /**
     * Handed to the adapter at construction and indexed by the long-press handler;
     * getCollectionList reassigns it to each first page's list.
     */
    var collectionBeans:MutableList<CollectionBean> =
        ArrayList<CollectionBean>()
    /**
     * Trimmed text of the last accepted search; a pull-to-refresh reuses it, so refreshing before
     * any search sends an empty key.
     */
    private var searchKey:String = ""
    private val pageSize = 10
    /**
     * The next page to request; searches and refreshes reset it to 1, and each successful response
     * sets it to the server's page plus one.
     */
    private var pageNum = 1
    companion object{
        /**
         * Request code for the user picker, matched in onActivityResult to pick out the forwarding
         * result.
         */
        private const val RESULT_SELCETPERSON = 8
    }

    /**
     * Builds the adapter once and wires load-more, tap and long-press handlers. The handlers are
     * assigned outside the null check, so calling this again replaces them without creating a
     * second adapter.
     */
    private fun initAdapter(){
        if (collectionListAdapter == null) {
            val manager = LinearLayoutManager(mContext)
            rvCollectionList?.layoutManager = manager
            // Nested scrolling is turned off for the RecyclerView inside the SwipeRefreshLayout.
            rvCollectionList?.isNestedScrollingEnabled = false
            collectionListAdapter = CollectionListAdapter(
                R.layout.adapter_item_collection,
                collectionBeans,
                mContext
            )
            collectionListAdapter?.bindToRecyclerView(rvCollectionList)
        }
        // The adapter calls getCollectionList when the list end is reached; it uses the pageNum
        // left by the last success, so page 2 follows page 1 without any other bookkeeping.
        collectionListAdapter?.setOnLoadMoreListener({ getCollectionList() }, rvCollectionList)
        // Dispatches on collectType compared with CollectionBean.CollectType ordinals, so the
        // stored integer must match the enum order. Most branches parse assistInfo, a JSON object,
        // into a Map with Gson and read string fields. A null item, or a type matching no branch,
        // does nothing.
        collectionListAdapter?.setOnItemClickListener { adapter, view, position -> val collectionBean =
            collectionListAdapter!!
                .getItem(position)
            if (collectionBean != null) {
                // Text items carry their whole body in content, so it is passed to the text detail
                // route with no parsing.
                if (CollectionBean.CollectType.COLLECT_TEXT.ordinal == collectionBean.collectType) {
                    TheRouter.build("/im/textDetailActivity").withString("detail", collectionBean.content).navigation()
                } else if (CollectionBean.CollectType.COLLECT_IMAGE.ordinal == collectionBean.collectType) {
                    // This also sets collectID, the same field that forwarding reads, to the
                    // tapped image.
                    collectID = collectionBean.collectID
                    val url = collectionBean.imageURL
                    var width = 0
                    var height = 0
                    val tempInfo = collectionBean.assistInfo
                    // With a null or empty assistInfo, width and height stay 0 and the image
                    // screen still opens.
                    if (!TextUtils.isEmpty(tempInfo)) {
                        // Gson parses JSON numbers into Double inside a raw Map, so only
                        // string-valued entries pass the is String checks below; any other value
                        // leaves the default of 0.
                        val tempMap: Map<*, *> = GsonUtils.fromJson(tempInfo, MutableMap::class.java)
                        var temp = tempMap["height"]
                        if (temp is String) {
                            height = if (TextUtils.isEmpty(temp)) 0 else temp.toInt()
                        }
                        temp = tempMap["width"]
                        if (temp is String) {
                            width = if (TextUtils.isEmpty(temp)) 0 else temp.toInt()
                        }
                    }
                    val intent = Intent(mContext, CollectImgActivity::class.java)
                    intent.putExtra("bid", collectionBean.fileID)
                    intent.putExtra("width", width)
                    intent.putExtra("height", height)
                    intent.putExtra("url", url)
                    intent.putExtra("collectId", collectID)
                    val bundle = Bundle()
                    // The bean is wrapped in a one-item ArrayList so it can go into the Bundle
                    // through putSerializable.
                    val collects = ArrayList<CollectionBean?>()
                    collects.add(collectionBean)
                    bundle.putSerializable("collectBean", collects)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else if (CollectionBean.CollectType.COLLECT_VIDEO.ordinal == collectionBean.collectType) {
                    // A video item is rebuilt as a received chat file message with an empty local
                    // path and UPLOADSUCCESS status, then sent as a Parcelable to the file
                    // download route.
                    val fileMsgBean: FileMsgBean = FileMsgBean()
                    fileMsgBean.body = collectionBean.content
                    fileMsgBean.msgID = collectionBean.contentID
                    fileMsgBean.senderCode = collectionBean.fromID
                    fileMsgBean.senderName = collectionBean.fromName
                    fileMsgBean.fileID = collectionBean.fileID
                    fileMsgBean.msgType = BaseMsgBean.MsgType.FILETYPE
                    fileMsgBean.status = BaseMsgBean.Status.RECEIVEING
                    fileMsgBean.resource = SDKConst.ORIGIN
                    fileMsgBean.read = BaseMsgBean.Read.ISREAD
                    fileMsgBean.mode = ChatMode.CHAT
                    fileMsgBean.compName = SDKInit.getUser().compName
                    fileMsgBean.compID = SDKInit.getUser().compId
                    fileMsgBean.filePath = ""
                    fileMsgBean.fileName = collectionBean.content
                    fileMsgBean.fileStatus = FileStatus.UPLOADSUCCESS
                    val tempInfo = collectionBean.assistInfo
                    // fileSize is read from assistInfo as a string; "2048.5" becomes 2048.5f, and
                    // an absent or empty value leaves 0.
                    var size = 0f
                    if (!TextUtils.isEmpty(tempInfo)) {
                        val tempMap: Map<*, *> =
                            GsonUtils.fromJson(tempInfo, MutableMap::class.java)
                        val tempSize = tempMap["fileSize"]
                        if (tempSize is String) {
                            size = if (TextUtils.isEmpty(tempSize)) 0f else tempSize.toFloat()
                        }
                    }
                    // The md5 is left empty for videos, while the file branch below copies md5
                    // from assistInfo.
                    fileMsgBean.md5 = ""
                    fileMsgBean.fileSize = size
                    fileMsgBean.fileType = FileMsgBean.FileType.VIDEO
                    TheRouter.build("/im/fileDownActivity").withParcelable("data", fileMsgBean).navigation()
                } else if (CollectionBean.CollectType.COLLECT_AUDIO.ordinal == collectionBean.collectType) {
                    // A string length is parsed as a Double and then truncated, so "12.7" becomes
                    // 12; a missing value sends 0 to the voice detail route.
                    var length = 0
                    val tempInfo = collectionBean.assistInfo
                    if (!TextUtils.isEmpty(tempInfo)) {
                        val tempMap: Map<*, *> =
                            GsonUtils.fromJson(tempInfo, MutableMap::class.java)
                        val voiceLength = tempMap["length"]
                        if (voiceLength is String) {
                            length =
                                if (TextUtils.isEmpty(voiceLength)) 0 else voiceLength.toDouble()
                                    .toInt()
                        }
                    }
                    TheRouter.build("/im/voiceDetailActivity").withString("bid", collectionBean.fileID)
                        .withInt(
                            "length",
                            length
                        ).navigation()
                } else if (CollectionBean.CollectType.COLLECT_FILE.ordinal == collectionBean.collectType) {
                    // The same message rebuild as the video branch, except that fileType and md5
                    // come from assistInfo instead of being fixed.
                    val fileMsgBean: FileMsgBean = FileMsgBean()
                    fileMsgBean.body = collectionBean.content
                    fileMsgBean.msgID = collectionBean.contentID
                    fileMsgBean.senderCode = collectionBean.fromID
                    fileMsgBean.senderName = collectionBean.fromName
                    fileMsgBean.fileID = collectionBean.fileID
                    fileMsgBean.msgType = BaseMsgBean.MsgType.FILETYPE
                    fileMsgBean.status = BaseMsgBean.Status.RECEIVEING
                    fileMsgBean.resource = SDKConst.ORIGIN
                    fileMsgBean.read = BaseMsgBean.Read.ISREAD
                    fileMsgBean.mode = ChatMode.CHAT
                    fileMsgBean.compName = SDKInit.getUser().compName
                    fileMsgBean.compID = SDKInit.getUser().compId
                    fileMsgBean.filePath = ""
                    fileMsgBean.fileName = collectionBean.content
                    fileMsgBean.fileStatus = FileStatus.UPLOADSUCCESS
                    val tempInfo = collectionBean.assistInfo
                    var size = 0f
                    // fileType defaults to 0, so with no assistInfo the first FileMsgBean.FileType
                    // constant is chosen.
                    var fileType = 0
                    var md5 = ""
                    if (!TextUtils.isEmpty(tempInfo)) {
                        val tempMap: Map<*, *> =
                            GsonUtils.fromJson(tempInfo, MutableMap::class.java)
                        val tempSize = tempMap["fileSize"]
                        val fileTypeStr = tempMap["fileType"]
                        val md5Data = tempMap["md5"]
                        if (tempSize is String) {
                            size = if (TextUtils.isEmpty(tempSize)) 0f else tempSize.toFloat()
                        }
                        if (fileTypeStr is String) {
                            fileType = if (TextUtils.isEmpty(fileTypeStr)) 0 else fileTypeStr.toInt()
                        }
                        if (md5Data is String) {
                            md5 = md5Data
                        }
                    }
                    fileMsgBean.md5 = md5
                    fileMsgBean.fileSize = size
                    // The parsed number is used as an ordinal index into FileMsgBean.FileType, so
                    // "2" selects the third constant.
                    fileMsgBean.fileType = FileMsgBean.FileType.values()[fileType]
                    TheRouter.build("/im/fileDownActivity").withParcelable("data", fileMsgBean).navigation()
                } else if (CollectionBean.CollectType.COLLECT_ZONE.ordinal == collectionBean.collectType) {
                    // Moment items open the zone detail route keyed only by contentID; assistInfo
                    // is not read.
                    TheRouter.build("/zone/zonedetailactivity")
                        .withString("bid", collectionBean.contentID)
                        .navigation()
                } else if (CollectionBean.CollectType.COLLECT_LOCATION.ordinal == collectionBean.collectType) {
                    // Location items need assistInfo holding both longitude and latitude; if
                    // either is missing, a toast is shown and no route is built.
                    val tempInfo = collectionBean.assistInfo
                    if (TextUtils.isEmpty(tempInfo)) {
                        ToastUtils.showShort("数据错误")
                    } else {
                        val tempMap: Map<*, *> =
                            GsonUtils.fromJson(tempInfo, MutableMap::class.java)
                        val longitude = tempMap["longitude"]
                        val latitude = tempMap["latitude"]
                        val locationInfo = tempMap["locationInfo"]
                        if (longitude == null || latitude == null) {
                            ToastUtils.showShort("数据错误")
                        } else {
                            // The location extra is latitude first, joined with a comma; with
                            // latitude 31.2 and longitude 121.5 parsed as Doubles it reads
                            // "31.2,121.5". A missing locationInfo becomes an empty detail string.
                            TheRouter.build("/im/ShowLocationActivity")
                                .withString("bid", collectionBean.contentID)
                                .withString(
                                    "location",
                                    "" + latitude + "," + longitude
                                )
                                .withString(
                                    "detail",
                                    if (locationInfo != null)
                                        locationInfo as String?
                                    else ""
                                )
                                .withBoolean("navigation", true)
                                .withString("locationDescribe", collectionBean.content)
                                .navigation()
                        }
                    }
                } else if (CollectionBean.CollectType.COLLECT_LINK.ordinal == collectionBean.collectType) {
                    val tempInfo = collectionBean.assistInfo
                    if (TextUtils.isEmpty(tempInfo)) {
                        ToastUtils.showShort("数据错误")
                    } else {
                        val tempMap: Map<*, *> =
                            GsonUtils.fromJson(
                                tempInfo,
                                MutableMap::class.java
                            )
                        // linkType must be a non-empty string; a missing, non-string or empty
                        // value shows a toast. A numeric string other than 1 or 2 matches no case
                        // and nothing happens.
                        var temp = tempMap["linkType"]
                        if (temp is String) {
                            if (!TextUtils.isEmpty(temp)) {
                                // Case 1 opens a web page in WebActivity; case 2 starts an
                                // activity whose class name is stored in the url field.
                                when (temp.toInt()) {
                                    1 -> {
                                        temp = tempMap["url"]
                                        if (temp is String) {
                                            val url = temp as String?
                                            if (TextUtils.isEmpty(url)) {
                                                ToastUtils.showShort("数据错误")
                                            } else {
                                                val bid = tempMap["bid"]
                                                // bid is appended as a query parameter, using & when
                                                // the url already has a query: "page?a=1" with bid
                                                // "7" becomes "page?a=1&bid=7", and "page" becomes
                                                // "page?bid=7".
                                                val urlWithBid: String? = if (bid != null)
                                                    url + (if (url!!.contains("?")) "&" else "?") + "bid=" + (bid as String)
                                                else url
                                                val intent =
                                                    Intent(mContext, WebActivity::class.java)
                                                intent.putExtra("url", urlWithBid)
                                                // The title is the item's content when that is
                                                // non-empty, otherwise the title from assistInfo,
                                                // otherwise an empty string.
                                                intent.putExtra(
                                                    "title",
                                                    if (TextUtils.isEmpty(collectionBean.content)) ((if (tempMap["title"]
                                                            == null
                                                        ) "" else tempMap["title"]) as String) else collectionBean.content
                                                )
                                                intent.putExtra(
                                                    "subTitle",
                                                    if (tempMap["subTitle"] != null) tempMap["subTitle"] as String else ""
                                                )
                                                mContext.startActivity(intent)
                                            }
                                        } else {
                                            ToastUtils.showShort("数据错误")
                                        }
                                    }
                                    // The url holds a fully qualified class name, optionally
                                    // followed by # and more text; only the part before the first
                                    // # is used.
                                    2 -> {
                                        try {
                                            val temp = tempMap["url"]
                                            if (temp is String) {
                                                val splitArry: Array<String> =
                                                    temp.split("#").toTypedArray()
                                                if (splitArry.isNotEmpty()) {
                                                    val clsName: kotlin.String = splitArry[0]
                                                    // Class.forName throws ClassNotFoundException for an
                                                    // unknown name; that exception is caught below so
                                                    // the name can be remapped and tried once more.
                                                    val cls = Class.forName(clsName)
                                                    val intent = Intent(mContext, cls)
                                                    // bid is passed as an extra only when present, so
                                                    // the started activity must cope without it.
                                                    val bid = tempMap["bid"]
                                                    if (bid != null) {
                                                        intent.putExtra(
                                                            "bid",
                                                            bid as String?
                                                        )
                                                    }
                                                    mContext.startActivity(intent)
                                                } else {
                                                    ToastUtils.showShort("执行失败，请检查配置")
                                                }
                                            } else {
                                                ToastUtils.showShort("数据错误")
                                            }
                                        } catch (e: Exception) {
                                            // Only ClassNotFoundException leads to the retry; any
                                            // other failure, including a failed startActivity,
                                            // goes straight to the error toast.
                                            if (e is ClassNotFoundException) {
                                                // retry with the legacy class names mapped to their current packages
                                                try {
                                                    val temp = tempMap["url"]
                                                    if (temp is String) {
                                                        val splitArry: Array<String> =
                                                            temp.split("#").toTypedArray()
                                                        if (splitArry.isNotEmpty()) {
                                                            var clsName: kotlin.String = splitArry[0]
                                                            // Only these two exact names are rewritten; any
                                                            // other name is loaded again unchanged, fails the
                                                            // same way and ends in the toast of the inner catch.
                                                            if (clsName == "jxd.eim.activity.LibraryDetailActivity") {
                                                                clsName =
                                                                    "com.garnedor.mp.pluginkit.library.activity.LibraryDetailActivity"
                                                            } else if (clsName == "jxd.eim.activity.ProductDetailActivity") {
                                                                clsName =
                                                                    "com.garnedor.mp.pluginkit.library.activity.ProductDetailActivity"
                                                            }
                                                            val cls = Class.forName(clsName)
                                                            val intent = Intent(mContext, cls)
                                                            val bid = tempMap["bid"]
                                                            if (bid != null) {
                                                                intent.putExtra(
                                                                    "bid",
                                                                    bid as String?
                                                                )
                                                            }
                                                            mContext.startActivity(intent)
                                                        } else {
                                                            ToastUtils.showShort("执行失败，请检查配置")
                                                        }
                                                    } else {
                                                        ToastUtils.showShort("数据错误")
                                                    }
                                                } catch (ee: Exception) {
                                                    ee.printStackTrace()
                                                    ToastUtils.showShort("执行失败，请检查配置")
                                                }
                                            } else {
                                                e.printStackTrace()
                                                ToastUtils.showShort("执行失败，请检查配置")
                                            }
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showShort("数据错误")
                            }
                        } else {
                            ToastUtils.showShort("数据错误")
                        }
                    }
                } else if (CollectionBean.CollectType.COLLECT_NEWS.ordinal == collectionBean.collectType) {
                    // News items open their url in WebActivity with content as the title; an empty
                    // assistInfo, a missing or non-string url, or an empty url gives a toast.
                    val tempInfo = collectionBean.assistInfo
                    if (TextUtils.isEmpty(tempInfo)) {
                        ToastUtils.showShort("数据错误")
                    } else {
                        val tempMap: Map<*, *> =
                            GsonUtils.fromJson(
                                tempInfo,
                                MutableMap::class.java
                            )
                        val url = tempMap["url"]
                        if (url is String) {
                            if (TextUtils.isEmpty(url)) {
                                ToastUtils.showShort("数据错误")
                            } else {
                                val intent = Intent(mContext, WebActivity::class.java)
                                intent.putExtra("url", url)
                                intent.putExtra("title", collectionBean.content)
                                mContext.startActivity(intent)
                            }
                        } else {
                            ToastUtils.showShort("数据错误")
                        }
                    }
                } else if (CollectionBean.CollectType.COLLECT_VCARD.ordinal == collectionBean.collectType) {
                    // contentID is used as bid on the phone-contact route, while the userId read
                    // from assistInfo is used as userID on the contact-service route.
                    val userID = collectionBean.contentID
                    val tempInfo = collectionBean.assistInfo
                    if (TextUtils.isEmpty(tempInfo)) {
                        ToastUtils.showShort("数据错误")
                    } else {
                        if (collectionBean.assistInfo != null) {
                            val tempMap: Map<*, *> =
                                GsonUtils.fromJson(
                                    collectionBean.assistInfo,
                                    HashMap::class.java
                                )
                            val userNameData = tempMap["userName"]
                            val userName = if (userNameData is String) {
                                userNameData
                            } else {
                                ""
                            }
                            val temp3 = tempMap["userId"]
                            val code = if (temp3 is String) {
                                temp3
                            } else {
                                ""
                            }
                            // Only a string recommendType equal to "0" selects the contact-service
                            // route; a non-string value is compared as an empty string and so
                            // takes the phone-contact route.
                            val recommendType = tempMap["recommendType"]
                            val type = recommendType is String
                            val `is`: String = "0"
                            if (`is` == if (type) recommendType else "") {
                                // The contact service is looked up through TheRouter; when none is
                                // registered, or it gives no route, the tap does nothing.
                                val service: IContactService? = TheRouter.get(IContactService::class.java)
                                if (service != null) {
                                    service.linkManInfoRouter?.withString("title", userName)?.withString("userID", code)?.navigation()
                                }
                            } else {
                                TheRouter.build("/im/chatPhoneContactInfoActivity").withString("title", userName).withString("bid", userID).navigation()
                            }
                        }
                    }
                }
            }
        }
        // The long-press handler returns true, which consumes the event so the tap handler does
        // not also fire.
        collectionListAdapter?.setOnItemLongClickListener { adapter, view, position ->
            if (selectDialog == null) {
                selectDialog = SelectDialog(mContext, true)
                selectDialog?.setSelectText1("转发")
                selectDialog?.setSelectText2("删除")
            }
            // The id is captured now so that deletion targets this item even if the list changes
            // while the dialog is open or the request is running.
            val deletedID = collectionBeans[position]!!.collectID
            selectDialog?.setButtonListener(object : SelectDialog.OnButtonListener {
                // The first button forwards the item: the item's collectID is saved in the field,
                // and the user picker is opened for a result that onActivityResult handles.
                override fun onOneButtonClick(dialog: SelectDialog) {
                    dialog.cancel()
                    val collection = collectionListAdapter!!.getItem(position) as CollectionBean
                    val type = collection.collectType
                    // Images with no fileID cannot be forwarded; the handler returns before
                    // collectID is changed or the picker opens.
                    if (type == CollectionBean.CollectType.COLLECT_IMAGE.ordinal && collection.collectType != null && type == CollectionBean.CollectType.COLLECT_IMAGE.ordinal) {
                        val collectionBean = collectionListAdapter!!.getItem(position) as CollectionBean?
                        if (TextUtils.isEmpty(collectionBean!!.fileID)) {
                            ToastUtils.showShort("该图片类型暂不支持转发")
                            return
                        }
                    }
                    collectID = (collectionListAdapter!!.getItem(position) as CollectionBean).collectID
                    val pickParam = PickParam()
                    // Up to nine recipients can be picked, and the action type tells the picker
                    // that the selection is for forwarding.
                    pickParam.maxCount = 9
                    pickParam.actionType = "ACTION_TRANSMIT_MSG"
                    // The PickParam goes out and comes back under the same
                    // "selectedpeopleparambean" key, which onActivityResult reads.
                    TheRouter.build("/contact/select_user").withSerializable("selectedpeopleparambean", pickParam)
                        .navigation(
                            mContext,
                            RESULT_SELCETPERSON
                        )
                }

                // The second button deletes the item on the server; the row is removed locally
                // only after the server reports true.
                override fun onSecondButtonClick(dialog: SelectDialog) {
                    CommonClient.cancelCollect(deletedID, object : ResultCallback<Boolean> {
                        override fun onSuccess(data: Boolean) {
                            if (data) {
                                // The row is found again by collectID rather than by the captured
                                // position, because the list may have been refreshed or paged
                                // during the request; if it is gone, nothing is removed but the
                                // success toast still shows.
                                val index = collectionListAdapter!!.data.indexOfFirst { it?.collectID == deletedID }
                                if (index >= 0) {
                                    collectionListAdapter!!.remove(index)
                                }
                                ToastUtils.showShort("删除成功")
                            } else {
                                ToastUtils.showShort("删除失败")
                            }
                        }

                        override fun onError(exception: Exception?) {
                            ToastUtils.showShort("删除失败" + exception?.message)
                        }

                        override fun onStart() {
                        }
                    })

                    // The dialog is closed as soon as the request is sent, without waiting for the
                    // result.
                    dialog.cancel()
                }
            })
            // The dialog is shown only after the listener is set, so the buttons always act on the
            // current row.
            selectDialog?.onLyshow()
            true
        }
    }

    /**
     * Requests one page for the current collectType, searchKey and pageNum. Page 1 replaces the
     * adapter data and later pages are appended. The load-more footer is ended or re-armed from
     * the response's counters.
     */
    private fun getCollectionList(){
        // Page size and page number are sent as strings; collectType!! throws if the launch intent
        // had no "collectType" extra.
        CommonClient.collectionList(collectType!!, searchKey, pageSize.toString(), pageNum.toString(), object : ResultCallback<PageDTO<CollectionBean>> {
            override fun onStart() {

            }

            override fun onSuccess(data: PageDTO<CollectionBean>?) {
                // The refresh spinner is stopped on every success, whether or not the response is
                // null.
                srlCollectionFresh?.isRefreshing = false
                if(data != null){
                    // An empty page hides the no-message layout and shows the notice view's empty
                    // state, but does not clear rows already in the adapter.
                    if(!data.list.isNullOrEmpty() && data.list.size >0){
                        httpNoticeView?.hide()
                        noMsg?.visibility = View.GONE
                        // The server's pageNum, not the local one, decides replace or append, so a
                        // refresh answered as page 1 always replaces the rows.
                        if(data.pageNum == 1){
                            collectionBeans = data.list
                            collectionListAdapter?.setNewData(data.list)
                        }else{
                            collectionListAdapter?.addData(data.list)
                        }
                    }else{
                        noMsg?.visibility = View.GONE
                        httpNoticeView?.showEmptyView()
                    }
                    // pageCount is compared with the rows covered so far: with pageCount 25 and
                    // pageSize 10, page 2 gives 25 > 20 and load-more stays on, while page 3 gives
                    // 25 <= 30 and loading ends.
                    if(data.pageCount <= data.pageNum* data.pageSize){
                        collectionListAdapter?.loadMoreEnd()
                        collectionListAdapter?.setEnableLoadMore(false)
                    }else{
                        collectionListAdapter?.setEnableLoadMore(true)
                        collectionListAdapter?.loadMoreComplete()
                    }
                    // The next page is taken from the server's page number, so load-more keeps
                    // counting from what the server actually returned.
                    pageNum = data.pageNum + 1
                }
            }

            // Each failure shows the message as a toast; the full-screen notice is used only when
            // there are no rows to keep showing.
            override fun onError(exception: Exception) {
                ToastUtils.showShort(exception.message)
                // When there are no rows, the notice view replaces the list and its retry button
                // calls getCollectionList again with the same pageNum.
                if(collectionListAdapter==null || collectionListAdapter?.data.isNullOrEmpty()) {

                    // Which notice is shown depends on NetworkUtil's connection status; the
                    // connected case also displays the exception message.
                    if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
                        httpNoticeView?.showLoadError() { v: View? ->
                            getCollectionList()
                        }
                    } else {
                        httpNoticeView?.showNetErrorView({ v: View? ->
                            getCollectionList()
                        }, exception.message)
                    }
                } else {
                    // With rows already shown, only the load-more footer is marked as failed, so
                    // the user can retry that page without losing the list.
                    collectionListAdapter?.loadMoreFail()
                }
            }

        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_collection_search
    }

    override fun initExtras() {
        // Called by the base class to read the collection type; getStringExtra returns null when
        // the extra is missing.
        collectType = intent.getStringExtra("collectType")
    }

    /**
     * Looks up the views, wires both search triggers and then builds the adapter and the refresh
     * layout. No request is made here, so the list stays empty until a search or a
     * pull-to-refresh.
     */
    override fun initDataView() {
        srlCollectionFresh = findViewById(R.id.srl_fresh)
        rvCollectionList = findViewById(R.id.rv_list_collection)
        setHttpNoticeView(findViewById(R.id.rl_http_notice))
        noMsg = findViewById(R.id.ll_no_msg)
        etSearch = binding.searchBar.etSearch
        // Only the keyboard's search action is handled; any other action returns false so the
        // EditText keeps its default behaviour.
        binding.searchBar.etSearch.setOnEditorActionListener { v, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SoftKeyboardUtil.hideSoftKeyboard(mContext as Activity)
                // trim with it <= ' ' strips spaces and control characters from both ends, so "
                // abc " becomes "abc" and a blank-only entry counts as empty.
                searchKey = binding.searchBar.etSearch.getText().toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.showShort("请输入搜索关键字")
                    // Returning false on an empty key leaves the action unconsumed, and no request
                    // is sent.
                    return@setOnEditorActionListener false
                }
                // pageNum is reset before the request so the response arrives as page 1 and
                // replaces the previous results.
                pageNum = 1
                getCollectionList()
                return@setOnEditorActionListener true
            }
            false
        }
        // The confirm button repeats the keyboard-search rules but does not hide the soft
        // keyboard.
        binding.searchBar.tvSearchConfirm.setOnClickListener { v -> searchKey = etSearch!!.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(searchKey)) {
                ToastUtils.showShort("请输入搜索关键字")
                return@setOnClickListener
            }
            pageNum = 1
            getCollectionList() }
        // The adapter needs rvCollectionList, which was looked up above, so this call must come
        // after the findViewById calls.
        initAdapter()
        setSwipeRefreshLayout(srlCollectionFresh!!)
    }

    /**
     * Handles the picker result: when request code 8 returns a PickParam with at least one
     * selected user, the item whose id is stored in collectID is sent to those users.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked; any result with data for this request code is processed.
        if (requestCode == RESULT_SELCETPERSON && data != null) {
            val checkbox = data.getSerializableExtra("selectedpeopleparambean") as PickParam?
            if (null != checkbox) {
                if (checkbox.selectedUsers != null && checkbox.selectedUsers.isNotEmpty()) {
                    val usersId = checkbox.selectedUsers
                    // collectID is copied to a local so the callback uses the value read here; a
                    // null id means nothing was chosen, and nothing is sent.
                    val id = collectID
                    if(id != null){
                        CommonClient.sendCollection(id, usersId, object :ResultCallback<Boolean>{
                            override fun onSuccess(data: Boolean) {
                                if(data){
                                    ToastUtils.showShort("转发成功")
                                }else{
                                    ToastUtils.showShort("转发失败")
                                }
                            }

                            override fun onError(exception: Exception?) {
                                ToastUtils.showShort("转发失败" + exception?.message)
                            }

                            override fun onStart() {

                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Sets the pull-to-refresh action and the spinner colour for the saved theme.
     */
    private fun setSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout) {
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A refresh restarts at page 1 with the current searchKey, so it reloads the last
                // search instead of clearing it.
                pageNum = 1
                getCollectionList()
            }
        })
        val saver = SandboxUtil.getSaver("")
        val theme = saver.getString("theme")
        // An empty theme or any value other than "blueTheme" or "redTheme" gives the orange
        // spinner colour.
        if (TextUtils.isEmpty(theme)) {
            swipeRefreshLayout.setColorSchemeResources(UR.color.color1_orange)
        } else if (theme == "blueTheme") {
            swipeRefreshLayout.setColorSchemeResources(UR.color.color1_blue)
        } else if (theme == "redTheme") {
            swipeRefreshLayout.setColorSchemeResources(UR.color.color1_red)
        } else {
            swipeRefreshLayout.setColorSchemeResources(UR.color.color1_orange)
        }
    }

    /**
     * Returns the notice view stored by setHttpNoticeView; it is null until initDataView has run.
     */
    override fun getHttpNoticeView(): HttpNoticeView? {
        return httpNoticeView
    }

    override fun onClick(v: View?) {

    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    /**
     * Stores the notice view that getCollectionList uses for empty and error states.
     */
    override fun setHttpNoticeView(httpNoticeView: HttpNoticeView?,) {
        this.httpNoticeView = httpNoticeView
    }
}
