/*
 * Shows the signed-in user's saved items as a paged list, opens a type-specific screen when a row
 * is tapped, and forwards or deletes a saved item on long press. initDataView wires the views and
 * adapter, and onResume and pull-to-refresh reset paging and fetch page 1 through
 * getCollectionList. Later pages load as the adapter asks for more. Tap handlers parse each item's
 * assistInfo JSON to build the extras for the target screen. Forwarding runs in two steps: the
 * long-press menu stores collectID and opens a user picker, then onActivityResult reads that same
 * field to send the item.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.GsonUtils
import com.hjq.bar.TitleBar
import com.garnedor.commonkit.databinding.ActivityCollectionBinding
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
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.crossmodule.IContactService
import com.garnedor.mp.uicore.customview.EmptyDataView
import com.garnedor.mp.uicore.customview.dialog.SelectDialog
import com.garnedor.mp.uicore.ui.web.WebActivity
import com.therouter.TheRouter
import java.util.ArrayList

/**
 * Acts as the click listener for the category buttons in its own layout. CommonBaseActivity calls
 * layoutId, initExtras and initDataView, and initDataView needs the binding and layout in place.
 */
class CollectionListActivity : CommonBaseActivity<ActivityCollectionBinding>(), View.OnClickListener {


    /**
     * Backing list given to the adapter when the adapter is first created. A page-1 response
     * replaces it with the server's list, and later pages are added through the adapter only. Long
     * press reads the tapped row's id from this list.
     */
    var collectionBeans : MutableList<CollectionBean> = ArrayList()
    /**
     * Created once in initAdapter and reused. The callbacks below dereference it with !!, so they
     * depend on initDataView having run first.
     */
    var collectionListAdapter:CollectionListAdapter? = null
    /**
     * Category filter sent to the server; null is sent as an empty string. onClick sets it before
     * opening a category screen, and onResume and refresh reset it to empty before each reload.
     */
    private var collectType: String? = ""
    /**
     * Search text sent with every list request; in this screen it is always empty.
     */
    private val searchKey = ""
    /**
     * Rows requested per page. It also appears in the end-of-data test in getCollectionList.
     */
    private val pageSize = 10
    /**
     * Next page to request, starting at 1. It advances only after a successful non-null response,
     * so a failed request is retried with the same page number.
     */
    private var pageNum = 1
    private var rvCollectionList: RecyclerView? = null
    private var srlCollectionFresh: SwipeRefreshLayout? = null
    /**
     * Id of the item being viewed or forwarded. Tapping an image or choosing forward sets it, and
     * onActivityResult reads it when the picker returns, so it must be set before the picker
     * opens.
     */
    var collectID: String? = null
    /**
     * Built on the first long press and reused after that. Each long press installs a new button
     * listener, which captures that press's position and id.
     */
    private var selectDialog: SelectDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the screen title shown by the base activity.
        title = "我的收藏"
    }

    /**
     * Binds the RecyclerView to the adapter on the first call. A later call only swaps in
     * collectionBeans. Either way the load-more, click and long-press listeners are registered
     * again, and each replaces the previous one. rvCollectionList must already be set, as
     * initDataView ensures.
     */
    private fun initAdapter() {
        if (collectionListAdapter == null) {

            // Vertical list. Nested scrolling is turned off so that the RecyclerView does not pass
            // scroll deltas to a parent that handles nested scrolling.
            rvCollectionList!!.layoutManager = LinearLayoutManager(this)
            rvCollectionList!!.isNestedScrollingEnabled = false
            // The adapter is built from the row layout, the shared list and this activity.
            // bindToRecyclerView ties it to the list view so that load-more and the empty view can
            // attach.
            collectionListAdapter = CollectionListAdapter(com.garnedor.commonkit.R.layout.adapter_item_collection,collectionBeans, this)
            collectionListAdapter!!.bindToRecyclerView(rvCollectionList)
        }else {
            collectionListAdapter!!.setNewData(collectionBeans)
        }
        // Fires when the user scrolls to the end. getCollectionList then requests the current
        // pageNum, which was already advanced by the previous successful load.
        collectionListAdapter!!.setOnLoadMoreListener({ getCollectionList() }, rvCollectionList)
        // Routes a tap by comparing the item's collectType with the ordinal of each
        // CollectionBean.CollectType constant. A type that matches none of these branches does
        // nothing. Most branches read extra fields from the item's assistInfo JSON string.
        collectionListAdapter!!.setOnItemClickListener { _, _, position ->
            val item = collectionListAdapter!!.getItem(position)
            if (item != null) {
                // Text items open the text detail route, with the whole content as the extra.
                if (CollectionBean.CollectType.COLLECT_TEXT.ordinal == item.collectType) {
                    TheRouter.build("/im/textDetailActivity")
                            .withString("detail", item.content)
                            .navigation()
                }else if (CollectionBean.CollectType.COLLECT_IMAGE.ordinal == item.collectType
                    ) {
                    // The image id is stored in collectID as well as passed as an extra, so the
                    // shared field holds the last viewed image.
                    collectID = collectionListAdapter!!.getItem(position).collectID
                    val url: String? = item.imageURL
                    val imageInfo = item.assistInfo
                    var width = 0
                    var height = 0
                    if (!TextUtils.isEmpty(imageInfo)) {
                        // Gson turns a JSON object into a map. JSON numbers become Doubles, so the
                        // "is String" checks below read only values stored as JSON strings. A
                        // numeric or missing height or width leaves the default 0.
                        val infoMap: Map<String, Any> = GsonUtils.fromJson(imageInfo, MutableMap::class.java) as MutableMap<String, Any>
                        val sHeight = infoMap["height"]
                        if (sHeight != null && sHeight is String) {
                            if (!TextUtils.isEmpty(sHeight)) {
                                height = sHeight.toInt()
                            }
                        }
                        val sWidth = infoMap["width"]
                        if (sWidth != null && sWidth is String) {
                            if (!TextUtils.isEmpty(sWidth)) {
                                width = sWidth.toInt()
                            }
                        }
                    }
                    // The image screen receives the file id, size, url and collect id. The item
                    // itself goes in a Bundle as a one-element ArrayList under "collectBean".
                    val intent = Intent(
                        this,
                        CollectImgActivity::class.java
                    )
                    intent.putExtra("bid", item.fileID)
                    intent.putExtra("width", width)
                    intent.putExtra("height", height)
                    intent.putExtra("url", url)
                    intent.putExtra("collectId", collectID)

                    val data = Bundle()
                    val lists = arrayListOf<CollectionBean>(item)
                    data.putSerializable("collectBean",lists)
                    intent.putExtras(data)
                    startActivity(intent)


                } else if (CollectionBean.CollectType.COLLECT_AUDIO.ordinal === item.collectType) {
                    var length = 0
                    if (!TextUtils.isEmpty(item.assistInfo)) {
                        val map: Map<String, Any> = GsonUtils.fromJson(item.assistInfo, MutableMap::class.java) as MutableMap<String, Any>

                        val audioName = map["length"]
                        if (audioName != null && audioName is String) {
                            if (!TextUtils.isEmpty(audioName)) {
                                length = audioName.toDouble().toInt()
                            }
                        }
                    }
                    TheRouter.build("/im/voiceDetailActivity")
                            .withString("bid", item.fileID)
                            .withInt("length", length)
                            .navigation()

                } else if (CollectionBean.CollectType.COLLECT_VIDEO.ordinal === item.collectType) {
                    // Video size is read from the "fileSize" string and stays 0f when it is
                    // missing or not a JSON string.
                    var size = 0f
                    if (!TextUtils.isEmpty(item.assistInfo)) {
                        val map: Map<String, Any> = GsonUtils.fromJson(item.assistInfo, MutableMap::class.java) as MutableMap<String, Any>

                        val fileSize = map["fileSize"]
                        if (fileSize != null && fileSize is String) {
                            if (!TextUtils.isEmpty(fileSize)) {
                                size = fileSize.toFloat()
                            }
                        }
                    }
                    // Builds a file message that looks like a received chat message so that the
                    // shared file-download screen can show the video. The name comes from content,
                    // and the md5 and local path are empty.
                    val bean = FileMsgBean()
                    bean.body = item.content
                    bean.msgID = item.contentID
                    bean.senderCode = item.fromID
                    bean.senderName = item.fromName
                    bean.fileID = item.fileID
                    bean.msgType = BaseMsgBean.MsgType.FILETYPE
                    // The message is marked as receiving with an upload-success file status, and
                    // the company fields come from the current SDK user.
                    bean.status = BaseMsgBean.Status.RECEIVEING
                    bean.resource = SDKConst.ORIGIN
                    bean.read = BaseMsgBean.Read.ISREAD
                    bean.mode = ChatMode.CHAT
                    bean.compName = SDKInit.getUser().compName
                    bean.compID = SDKInit.getUser().compId
                    bean.filePath = ""
                    bean.setFileName(item.getContent())
                    bean.setFileStatus(FileStatus.UPLOADSUCCESS)
                    bean.setMd5("")
                    bean.setFileSize(size)
                    bean.setFileType(FileMsgBean.FileType.VIDEO)
                    TheRouter.build("/im/fileDownActivity")
                            .withParcelable("data", bean)
                            .navigation()

                } else if (CollectionBean.CollectType.COLLECT_FILE.ordinal === item.collectType) {
                    // Files read size, type index and md5 from assistInfo. Each value that is
                    // absent or not a string keeps its default of 0f, 0 or an empty md5.
                    var size = 0f
                    var fileType = 0
                    var md5 = ""
                    if (!TextUtils.isEmpty(item.assistInfo)) {

                        val map: Map<String, Any> = GsonUtils.fromJson(item.assistInfo, MutableMap::class.java) as MutableMap<String, Any>
                        val fileSize = map["fileSize"]
                        val type = map["fileType"]
                        val md5Value = map["md5"]
                        if (fileSize != null && fileSize is String) {
                            if (!TextUtils.isEmpty(fileSize)) {
                                size = fileSize.toFloat()
                            }
                        }
                        if (type != null && type is String) {
                            if (!TextUtils.isEmpty(type)) {
                                // fileType is used as an index into FileMsgBean.FileType.values().
                                // For example "2" picks the third constant, and a missing value
                                // picks the first.
                                fileType = type.toInt()
                            }
                        }
                        if (md5Value != null && md5Value is String) {
                            md5 = md5Value
                        }
                    }
                    // Builds the same download message as the video branch, but takes the md5 and
                    // file type from assistInfo.
                    val fileMsgBean = FileMsgBean()
                    fileMsgBean.body = item.content
                    fileMsgBean.msgID = item.contentID
                    fileMsgBean.senderCode = item.fromID
                    fileMsgBean.senderName = item.fromName
                    fileMsgBean.fileID = item.fileID
                    fileMsgBean.msgType = BaseMsgBean.MsgType.FILETYPE
                    fileMsgBean.status = BaseMsgBean.Status.RECEIVEING
                    fileMsgBean.resource = SDKConst.ORIGIN
                    fileMsgBean.read = BaseMsgBean.Read.ISREAD
                    fileMsgBean.mode = ChatMode.CHAT
                    fileMsgBean.compName = SDKInit.getUser().compName
                    fileMsgBean.compID = SDKInit.getUser().compId
                    fileMsgBean.filePath = ""
                    fileMsgBean.setFileName(item.getContent())
                    fileMsgBean.setFileStatus(FileStatus.UPLOADSUCCESS)
                    fileMsgBean.setMd5(md5)
                    fileMsgBean.setFileSize(size)
                    fileMsgBean.setFileType(FileMsgBean.FileType.values()[fileType])
                    TheRouter.build("/im/fileDownActivity")
                            .withParcelable("data", fileMsgBean)
                            .navigation()

                } else if (CollectionBean.CollectType.COLLECT_ZONE.ordinal == item.collectType) {
                    // Work-circle items open the zone detail route, passing the item's contentID
                    // as bid.
                    TheRouter.build("/zone/zonedetailactivity")
                            .withString("bid", item.contentID)
                            .navigation()

                } else if (CollectionBean.CollectType.COLLECT_LINK.ordinal === item.collectType) {
                    // Link items need assistInfo. When it is empty, a data-error toast is shown
                    // and the tap ends.
                    if (TextUtils.isEmpty(item.getAssistInfo())) {
                        ToastUtil.show(this@CollectionListActivity, "数据错误")
                        return@setOnItemClickListener
                    }
                    // linkType must be a non-empty JSON string holding an integer. Type 1 opens a
                    // web page and type 2 opens an in-app Activity by class name. Any other value
                    // does nothing.
                    if (item.getAssistInfo() != null) {
                        val map = GsonUtils.fromJson(item.getAssistInfo(), MutableMap::class.java) as MutableMap<String, Any>
                        val linkType = map["linkType"]
                        if (linkType == null || linkType !is String) {
                            ToastUtil.show(this@CollectionListActivity, "数据错误")
                            return@setOnItemClickListener
                        }
                        if (TextUtils.isEmpty(linkType)) {
                            ToastUtil.show(this@CollectionListActivity, "数据错误")
                            return@setOnItemClickListener
                        }
                        when (Integer.parseInt(linkType)) {
                            1 -> {
                                // For type 1, url must be a non-empty string. A bid, when present,
                                // is added as a query parameter, using "&" if the url already has
                                // a "?". For example "page/a" with bid "42" becomes
                                // "page/a?bid=42", and "page/a?x=1" becomes "page/a?x=1&bid=42".
                                var url = map["url"]
                                if (url == null || url !is String) {
                                    ToastUtil.show(this@CollectionListActivity, "数据错误")
                                    return@setOnItemClickListener
                                }
                                if (TextUtils.isEmpty(url)) {
                                    ToastUtil.show(this@CollectionListActivity, "数据错误")
                                    return@setOnItemClickListener
                                }
                                val bid = map["bid"]
                                if (bid != null) {
                                    url += if (url.contains("?")) {
                                        "&bid=" + (bid as String)
                                    } else {
                                        "?bid=" + (bid as String)
                                    }
                                }

                                val intent = Intent(this@CollectionListActivity, WebActivity::class.java)
                                intent.putExtra("url", url)
                                // The title is the item's content when that is not empty,
                                // otherwise the map's title, otherwise an empty string. subTitle
                                // falls back to an empty string.
                                intent.putExtra("title", if (TextUtils.isEmpty(item.content)) if (map["title"] == null) "" else map["title"] as String? else item.content)
                                intent.putExtra("subTitle", if (map["subTitle"] == null) "" else map["subTitle"] as String?)
                                startActivity(intent)
                            }
                            // For type 2, url holds a class name, optionally followed by "#" and
                            // more text. Only the part before the first "#" is used, so
                            // "a.b.DetailActivity#x" resolves to a.b.DetailActivity. The class is
                            // loaded by reflection and started with an optional bid extra.
                            2 -> try {
                                val url = map["url"]
                                if (url == null || url !is String) {
                                    ToastUtil.show(this@CollectionListActivity, "数据错误")
                                    return@setOnItemClickListener
                                }
                                val urlArray = url.split("#".toRegex()).toTypedArray()
                                var className = ""
                                if (urlArray.isNotEmpty()) {
                                    className = urlArray[0]
                                } else {
                                    ToastUtil.show(this@CollectionListActivity, "执行失败，请检查配置")
                                    return@setOnItemClickListener
                                }

                                val toCls = Class.forName(className)
                                val intentCol = Intent(this@CollectionListActivity, toCls)
                                val bidCol = map["bid"]
                                if (bidCol != null) {
                                    intentCol.putExtra("bid", bidCol as String?)
                                }
                                startActivity(intentCol)
                            } catch (e: Exception) {
                                // When the class is not found, two known class names are mapped to
                                // their names under the pluginkit library package before a second
                                // lookup. Any other class name is retried unchanged. Any failure
                                // in either attempt prints the stack trace and shows a
                                // configuration-failure toast.
                                if (e is ClassNotFoundException) {
                                    try {
                                        var url = map["url"]
                                        if (url == null || url !is String) {
                                            ToastUtil.show(this@CollectionListActivity, "数据错误")
                                            return@setOnItemClickListener
                                        }
                                        val urlArray = url.split("#".toRegex()).toTypedArray()
                                        var className = ""
                                        if (urlArray.isNotEmpty()) {
                                            className = urlArray[0]
                                        } else {
                                            ToastUtil.show(this@CollectionListActivity, "执行失败，请检查配置")
                                            return@setOnItemClickListener
                                        }
                                        if ("jxd.eim.activity.LibraryDetailActivity" == className) {
                                            className = "com.garnedor.mp.pluginkit.library.activity.LibraryDetailActivity"
                                        } else if ("jxd.eim.activity.ProductDetailActivity" == className) {
                                            className = "com.garnedor.mp.pluginkit.library.activity.ProductDetailActivity"
                                        }
                                        val toClsOld = Class.forName(className)
                                        val intentColOld = Intent(this@CollectionListActivity, toClsOld)
                                        val bidColOld = map["bid"]
                                        if (bidColOld != null) {
                                            intentColOld.putExtra("bid", bidColOld as String?)
                                        }
                                        startActivity(intentColOld)
                                    } catch (error: Exception) {
                                        error.printStackTrace()
                                        ToastUtil.show(this@CollectionListActivity, "执行失败，请检查配置")
                                    }
                                } else {
                                    e.printStackTrace()
                                    ToastUtil.show(this@CollectionListActivity, "执行失败，请检查配置")
                                }
                            }
                        }


                    }

                }else if (CollectionBean.CollectType.COLLECT_LOCATION.ordinal === item.collectType) {
                    // Location items need non-empty assistInfo that holds both longitude and
                    // latitude. If either is missing, a data-error toast is shown.
                    if (TextUtils.isEmpty(item.getAssistInfo())) {
                        ToastUtil.show(this@CollectionListActivity, "数据错误")
                        return@setOnItemClickListener
                    }
                    if (item.getAssistInfo() != null) {
                        val assistInfo = GsonUtils.fromJson(item.getAssistInfo(), MutableMap::class.java) as MutableMap<String, Any>
                        val longitude = assistInfo["longitude"]
                        val latitude = assistInfo["latitude"]
                        val locationInfo = assistInfo["locationInfo"]
                        if (longitude != null && latitude != null) {
                            // location is sent as "latitude,longitude", in that order. For example
                            // latitude 31.2 and longitude 121.5 give "31.2,121.5". detail is the
                            // locationInfo string, or empty when it is absent, and the item's
                            // content becomes the description.
                            TheRouter.build("/im/ShowLocationActivity")
                                    .withString("bid", item.contentID)
                                    .withString("location", "$latitude,$longitude")
                                    .withString("detail", if (locationInfo != null) locationInfo as String? else "")
                                    .withBoolean("navigation", true)
                                .withString("locationDescribe", item.content)
                                .navigation()
                        }else {
                            ToastUtil.show(this@CollectionListActivity, "数据错误")
                        }
                    }

                }else if (CollectionBean.CollectType.COLLECT_NEWS.ordinal === item.collectType) {
                    // News items open the web screen. The url must be a non-empty JSON string, and
                    // the item's content becomes the title.
                    if (TextUtils.isEmpty(item.getAssistInfo())) {
                        ToastUtil.show(this@CollectionListActivity, "数据错误")
                        return@setOnItemClickListener
                    }
                    if (item.getAssistInfo() != null) {

                        val assistInfo = GsonUtils.fromJson(item.getAssistInfo(), MutableMap::class.java) as MutableMap<String, Any>
                        val url = assistInfo["url"]
                        if (url != null && url is String) {
                            if (TextUtils.isEmpty(url)) {
                                ToastUtil.show(this@CollectionListActivity, "数据错误")
                                return@setOnItemClickListener
                            }
                            val intent = Intent(this@CollectionListActivity, WebActivity::class.java)
                            intent.putExtra("url", url)
                            intent.putExtra("title", item.getContent())
                            startActivity(intent)

                        }else {
                            ToastUtil.show(this@CollectionListActivity, "数据错误")
                        }

                    }


                } else if (CollectionBean.CollectType.COLLECT_VCARD.ordinal === item.collectType) {
                    // For business cards, recommendType "0" opens the contact-info route from
                    // IContactService, with the user name and id. If the service or its router is
                    // null, the tap does nothing. Any other recommendType, including a missing
                    // one, opens the phone-contact route keyed by contentID.
                    val bid = item.contentID
                    if (TextUtils.isEmpty(item.getAssistInfo())) {
                        ToastUtil.show(this@CollectionListActivity, "数据错误")
                        return@setOnItemClickListener
                    }
                    if (item.getAssistInfo() != null) {

                        val assistInfo = GsonUtils.fromJson(item.getAssistInfo(), MutableMap::class.java) as MutableMap<String, Any>
                        val userName = assistInfo["userName"]
                        val name = if (userName != null && userName is String) userName else ""
                        val userId = assistInfo["userId"]
                        val userIds = if (userId is String) userId else ""
                        val recommendType = assistInfo["recommendType"]

                        if ("0" == (if (recommendType is String) recommendType else "")) {
                            val contactService = TheRouter.get(IContactService::class.java)
                            if (contactService != null) {
                                val navigator = contactService.linkManInfoRouter
                                if (navigator != null) {
                                    navigator.withString("title", name).withString("userID", userIds).navigation()
                                }
                            }

                        }else {
                            TheRouter.build("/im/chatPhoneContactInfoActivity")
                                    .withString("title", name)
                                    .withString("bid", bid)
                                    .navigation()
                        }

                    }
                }


            }


        }
        // Long press shows a two-button dialog, with forward on the first button and delete on the
        // second. The lambda returns true so that the long press is consumed.
        collectionListAdapter!!.setOnItemLongClickListener { adapter, view, position ->
            if (selectDialog == null) {
                selectDialog = SelectDialog(this@CollectionListActivity, true)
                selectDialog!!.setSelectText1("转发")
                selectDialog!!.setSelectText2("删除")
            }
            // The id is taken when the dialog opens. Delete uses it later to find the row again,
            // whatever position the row has by then.
            val id = collectionBeans[position].collectID
            selectDialog!!.setButtonListener(object : SelectDialog.OnButtonListener {
                override fun onOneButtonClick(dialog: SelectDialog) {
                    dialog.cancel()
                    // Image items that have no file id cannot be forwarded. The toast is shown and
                    // the picker is never opened.
                    if (collectionListAdapter!!.getItem(position) != null && collectionListAdapter!!.getItem(position).collectType == CollectionBean.CollectType.COLLECT_IMAGE.ordinal) {
                        if (TextUtils.isEmpty(collectionListAdapter!!.getItem(position).getFileID())) {
                            ToastUtil.show(this@CollectionListActivity, "该图片类型暂不支持转发")
                            return
                        }
                    }
                    // collectID must be set here, before the picker opens, because
                    // onActivityResult reads it once the user has chosen recipients.
                    collectID = collectionListAdapter!!.getItem(position).collectID;
                    val pickParam = PickParam()
                    // The picker allows at most 9 recipients and is tagged with the
                    // transmit-message action. Its result comes back to onActivityResult under
                    // RESULT_SELCETPERSON.
                    pickParam.maxCount = 9
                    pickParam.actionType = "ACTION_TRANSMIT_MSG"
                    TheRouter.build("/contact/select_user")
                            .withSerializable("selectedpeopleparambean", pickParam)
                            .navigation(this@CollectionListActivity, RESULT_SELCETPERSON)
                }

                override fun onSecondButtonClick(dialog: SelectDialog) {
                    // The delete request goes to the server first. A false result or an error
                    // shows a failure toast and leaves the list unchanged.
                    CommonClient.cancelCollect(id, object : ResultCallback<Boolean> {
                        override fun onError(e: Exception) {
                            ToastUtil.show(this@CollectionListActivity, "删除失败" +e.message)
                        }

                        override fun onSuccess(data: Boolean) {
                            if (data) {
                                // The row is removed only when the server confirms, where it
                                // currently sits in the adapter.
                                val index = collectionListAdapter!!.data.indexOfFirst { it?.collectID == id }
                                if (index >= 0) {
                                    collectionListAdapter!!.remove(index)
                                }
                                ToastUtil.show(this@CollectionListActivity, "删除成功")
                            } else {
                                ToastUtil.show(this@CollectionListActivity, "删除失败")
                            }
                        }

                        override fun onStart() {}
                    })

                    // The dialog closes right away. The result arrives later through the callback.
                    dialog.cancel()
                }
            })
            selectDialog!!.onLyshow()
            true
            }
    }
    /**
     * Requests page pageNum of pageSize rows for collectType and searchKey. The callback updates
     * the refresh spinner, the adapter's load-more state and pageNum. Both onResume and refresh
     * reset pageNum to 1 before they call this.
     */
    private fun getCollectionList() {
        CommonClient.collectionList(collectType?:"", searchKey, pageSize.toString(), pageNum.toString(),
            object : ResultCallback<PageDTO<CollectionBean>> {
                override fun onError(e: Exception) {
                    // On error, the spinner stops, load-more is set to a failed but re-enabled
                    // state so the user can retry, and pageNum stays the same, so the retry asks
                    // for the same page.
                    srlCollectionFresh!!.isRefreshing = false
                    collectionListAdapter!!.isEnableLoadMore = true
                    collectionListAdapter!!.loadMoreFail()
                    ToastUtil.show(this@CollectionListActivity, e.message)
                }

                override fun onSuccess(data: PageDTO<CollectionBean>?) {
                    // A null response only stops the spinner and does not move paging forward.
                    srlCollectionFresh!!.isRefreshing = false
                    if (data != null) {
                        if (data.list != null && data.list.size > 0) {
                            // A non-empty page 1 replaces both the field and the adapter data.
                            // Later pages are appended to the adapter.
                            if (pageNum == 1) {
                                collectionBeans = data.list as MutableList<CollectionBean>
                                collectionListAdapter!!.setNewData(data.list)
                            } else {
                                collectionListAdapter!!.addData(data.list)
                            }
                        } else if (pageNum == 1) {
                            // An empty or missing list on page 1 clears every row and shows the
                            // empty view. Its retry calls getCollectionList with the current
                            // pageNum.
                            collectionListAdapter!!.setNewData(null)
                            collectionListAdapter!!.emptyView = EmptyDataView(this@CollectionListActivity) { getCollectionList() }
                        } else {
                            // An empty page after the first marks the end of data and returns
                            // before pageNum advances.
                            collectionListAdapter!!.loadMoreEnd()
                            return
                        }
                        // The end test compares pageCount with the rows requested so far. For
                        // example pageCount 25 on page 2 gives 25 > 20, so more pages are allowed
                        // and pageNum becomes 3. On page 3, 25 > 30 is false, so load-more ends.
                        if (data.pageCount > pageNum * pageSize) {
                            collectionListAdapter!!.loadMoreComplete()
                        } else {
                            collectionListAdapter!!.loadMoreEnd()
                        }
                        // This runs after both the non-empty branch and the empty page-1 branch,
                        // so an empty first page still moves pageNum to 2.
                        pageNum++
                    }
                }

                override fun onStart() {
                }
            })
    }



    /**
     * Layout inflated by the base activity for this screen.
     */
    override fun layoutId() = com.garnedor.commonkit.R.layout.activity_collection

    /**
     * The category buttons use this activity's onClick. The two views are looked up before
     * initAdapter because initAdapter dereferences rvCollectionList.
     */
    override fun initDataView() {
        binding.tvPicture.setOnClickListener(this)
        binding.tvText.setOnClickListener(this)
        binding.tvFile.setOnClickListener(this)
        binding.tvAudio.setOnClickListener(this)
        binding.tvLink.setOnClickListener(this)
        binding.tvLocation.setOnClickListener(this)
        binding.tvNews.setOnClickListener(this)
        binding.tvZone.setOnClickListener(this)

        srlCollectionFresh = findViewById(com.garnedor.commonkit.R.id.srl_fresh)
        rvCollectionList = findViewById(com.garnedor.commonkit.R.id.rv_list_collection)
        initAdapter()
        // The refresh listener and theme colours are set after the adapter exists, because a
        // refresh ends up calling the adapter.
        setSwipeRefreshLayout(srlCollectionFresh!!)

    }

    /**
     * The title-bar right action opens search across all categories, with an empty collectType.
     */
    override fun onRightClick(titleBar: TitleBar) {

        val intent = Intent(this, CollectSearchActivity::class.java)
        intent.putExtra("collectType",  "")
        startActivity(intent)

    }

    /**
     * Each category button stores its type's ordinal as a string in collectType, then opens a
     * screen filtered to that type with a display name. Pictures open ImageListCollectionActivity,
     * and every other category opens CollectTypeActivity.
     */
    override fun onClick(v: View) {
        if (v.id == com.garnedor.commonkit.R.id.tvPicture) {
            collectType = CollectionBean.CollectType.COLLECT_IMAGE.ordinal.toString()
            val intent = Intent(this, ImageListCollectionActivity::class.java)
            intent.putExtra("collectType",  collectType)
            intent.putExtra("name",  "图片")
            startActivity(intent)

        }else if (v.id == com.garnedor.commonkit.R.id.tvText) {
            collectType = CollectionBean.CollectType.COLLECT_TEXT.ordinal.toString()
            val intent = Intent(this, CollectTypeActivity::class.java)
            intent.putExtra("collectType",  collectType)
            intent.putExtra("name",  "文本")
            startActivity(intent)

        }else if (v.id == com.garnedor.commonkit.R.id.tvFile) {
            collectType = CollectionBean.CollectType.COLLECT_FILE.ordinal.toString()
            val intent = Intent(this, CollectTypeActivity::class.java)
            intent.putExtra("collectType",  collectType)
            intent.putExtra("name",  "文件")
            startActivity(intent)

        }else if (v.id == com.garnedor.commonkit.R.id.tvAudio) {
            collectType = CollectionBean.CollectType.COLLECT_AUDIO.ordinal.toString()
            val intent = Intent(this, CollectTypeActivity::class.java)
            intent.putExtra("collectType",  collectType)
            intent.putExtra("name",  "录音")
            startActivity(intent)

        }else if (v.id == com.garnedor.commonkit.R.id.tvLink) {
            collectType = CollectionBean.CollectType.COLLECT_LINK.ordinal.toString()
            val intent = Intent(this, CollectTypeActivity::class.java)
            intent.putExtra("collectType",  collectType)
            intent.putExtra("name",  "链接")
            startActivity(intent)

        }else if (v.id == com.garnedor.commonkit.R.id.tvLocation) {
            collectType = CollectionBean.CollectType.COLLECT_LOCATION.ordinal.toString()
            val intent = Intent(this, CollectTypeActivity::class.java)
            intent.putExtra("collectType",  collectType)
            intent.putExtra("name",  "位置")
            startActivity(intent)

        }else if (v.id == com.garnedor.commonkit.R.id.tvNews) {
            collectType = CollectionBean.CollectType.COLLECT_NEWS.ordinal.toString()
            val intent = Intent(this, CollectTypeActivity::class.java)
            intent.putExtra("collectType",  collectType)
            intent.putExtra("name",  "资讯")
            startActivity(intent)

        }else if (v.id == com.garnedor.commonkit.R.id.tvZone) {
            collectType = CollectionBean.CollectType.COLLECT_ZONE.ordinal.toString()
            val intent = Intent(this, CollectTypeActivity::class.java)
            intent.putExtra("collectType",  collectType)
            intent.putExtra("name","工作圈")
            startActivity(intent)
        }


    }

    /**
     * Every return to this screen reloads page 1 with no category filter, which also undoes any
     * collectType set by onClick.
     */
    override fun onResume() {
        super.onResume()

        collectType = ""
        pageNum = 1
        getCollectionList()
    }


    /**
     * Handles only the recipient picker's result. It forwards the item whose id is in collectID to
     * the chosen users, and only when at least one user was selected and an id was stored.
     * Cancelling or returning no users does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_SELCETPERSON) {
            if (data != null) {
                // The picker returns the same serializable PickParam under the key it was sent
                // with, and selectedUsers is filled in.
                val pickParam = data.getSerializableExtra("selectedpeopleparambean") as PickParam?
                if (pickParam != null) {
                    if (pickParam.selectedUsers != null && pickParam.selectedUsers?.size ?: 0 > 0) {
                        val id = collectID
                        if (id != null) {
                            CommonClient.sendCollection(id, pickParam.selectedUsers, object : ResultCallback<Boolean> {
                                override fun onError(e: Exception) {
                                    ToastUtil.show(this@CollectionListActivity, "转发失败" +e.message)
                                }

                                override fun onSuccess(data: Boolean) {
                                    if (data) {
                                        ToastUtil.show(this@CollectionListActivity, "转发成功")
                                    } else {
                                        ToastUtil.show(this@CollectionListActivity, "转发失败")
                                    }
                                }

                                override fun onStart() {}
                            })

                        }
                    }
                }
            }
        }

    }

    /**
     * Pull-to-refresh resets the filter and paging and then reloads page 1, the same steps
     * onResume takes.
     */
    private fun setSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout) {
        swipeRefreshLayout.setOnRefreshListener {
            collectType = ""
            pageNum = 1
            getCollectionList()
        }
        // The spinner colour follows the saved "theme" value. blueTheme and redTheme get matching
        // colours, and an empty or unknown value gets orange.
        val theme = SandboxUtil.getSaver("").getString("theme")
        if (TextUtils.isEmpty(theme)) {
            swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
        } else if (theme == "blueTheme") {
            swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_blue)
        } else if (theme == "redTheme") {
            swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_red)
        } else {
            swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
        }
    }

    companion object {
        /**
         * Request code that ties the picker opened from the long-press menu to onActivityResult.
         */
        private const val RESULT_SELCETPERSON = 8
    }

    override fun initExtras() {
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }
}
