/*
 * Shows the user's saved collection items of one type, taken from the launching intent, as a paged
 * list with pull-to-refresh and load-more. getCollectionList fetches pages through CommonClient
 * and either replaces or appends the adapter data, keeping pageNum one ahead of the last page
 * received. A tap on a row is routed by the item's collectType ordinal to a detail screen, using
 * values parsed from the item's JSON assistInfo. A long press opens a dialog to forward or delete
 * the item. Forwarding stores collectID, opens a user picker, and finishes in onActivityResult by
 * sending the stored collectID to the picked users.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.TitleBar
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.ActivityTypeCollectionBinding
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
import com.garnedor.mp.uicore.customview.HttpNoticeView
import com.garnedor.mp.uicore.customview.dialog.SelectDialog
import com.garnedor.mp.uicore.ui.web.WebActivity
import com.therouter.TheRouter
import java.io.Serializable

/**
 * Screen for one collection category; the category code and title text arrive as intent extras and
 * drive both the list query and the search screen.
 */
class CollectTypeActivity : CommonBaseActivity<ActivityTypeCollectionBinding>() {
    private var rvCollectionList: RecyclerView? = null
    var collectionListAdapter: CollectionListAdapter? = null
    /**
     * Display name from the "name" extra, used only to build the screen title.
     */
    private var titleName: String? = null
    private var httpNoticeView: HttpNoticeView? = null
    private var srlCollectionFresh: SwipeRefreshLayout? = null
    /**
     * Category code from the "collectType" extra, or an empty string when that extra is missing;
     * getCollectionList and onRightClick both read it, so initExtras must have run before either
     * of them.
     */
    lateinit var collectType: String
    var collectID: String? = null
    /**
     * List handed to the adapter on creation; it is reassigned only when page 1 arrives, and the
     * long-press handler indexes into it by row position.
     */
    var collectionBeans: List<CollectionBean> = ArrayList()
    /**
     * Sent unchanged as the search argument of every list request, so this screen never filters by
     * keyword.
     */
    private val searchKey = ""
    private val pageSize = 10
    /**
     * Page to request next; success sets it to the returned page plus one, and a pull-to-refresh
     * resets it to 1.
     */
    private var pageNum = 1
    /**
     * Built on the first long press and then reused; its button listener is replaced on every long
     * press so that it captures that press's row.
     */
    private var selectDialog: SelectDialog? = null

    override fun layoutId(): Int {
        return R.layout.activity_type_collection
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Title is the display name followed by a fixed suffix.
        title = "${titleName}收藏"
    }

    override fun initExtras() {
        // The elvis fallback keeps the lateinit property initialised even when the extra is
        // absent.
        collectType = intent.getStringExtra("collectType") ?: ""
        titleName = intent.getStringExtra("name")
    }

    /**
     * The views must be looked up before initAdapter and setSwipeRefreshLayout, because both
     * dereference them with !!; the first page request is made last, once the adapter exists to
     * receive it.
     */
    override fun initDataView() {
        setHttpNoticeView(findViewById(R.id.rl_http_notice))
        srlCollectionFresh = findViewById(R.id.srl_fresh)
        rvCollectionList = findViewById<RecyclerView>(R.id.rv_list_collection)
        initAdapter()
        setSwipeRefreshLayout(srlCollectionFresh!!)
        // pageNum is still 1 here, so this request fills the list from the first page.
        getCollectionList()
    }

    /**
     * The title bar's right action opens the search screen scoped to the same category.
     */
    override fun onRightClick(titleBar: TitleBar) {
        val intent = Intent(this, CollectSearchActivity::class.java)
        intent.putExtra("collectType", collectType)
        startActivity(intent)
    }

    /**
     * Sets up the list adapter the first time and later just swaps in the current data; the click,
     * long-click and load-more listeners are attached again on every call.
     */
    private fun initAdapter() {
        if (collectionListAdapter == null) {
            val layoutManager = LinearLayoutManager(this)
            rvCollectionList!!.layoutManager = layoutManager
            rvCollectionList!!.isNestedScrollingEnabled = false
            collectionListAdapter = CollectionListAdapter(
                R.layout.adapter_item_collection,
                collectionBeans,
                this
            )
            // Binding attaches the adapter to the RecyclerView, which the load-more listener below
            // needs.
            collectionListAdapter!!.bindToRecyclerView(rvCollectionList)
        } else {
            // The adapter already exists, so only its data is replaced; the layout manager is not
            // set a second time.
            collectionListAdapter!!.setNewData(collectionBeans)
        }
        // Load-more asks for pageNum, which the previous success has already moved past the last
        // page received.
        collectionListAdapter!!.setOnLoadMoreListener({ getCollectionList() }, rvCollectionList)
        // Each branch compares the item's collectType with the ordinal of a
        // CollectionBean.CollectType constant, so the numeric codes from the server must follow
        // the enum's declaration order. An item with a null type or an unmatched code does
        // nothing.
        collectionListAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = collectionListAdapter!!.getItem(position)
            if (null != item) {
                // Text items need no parsing; the content itself is passed as "detail".
                if (null != item.collectType && CollectionBean.CollectType.COLLECT_TEXT.ordinal == item.collectType) {
                    TheRouter.build("/im/textDetailActivity")
                        .withString("detail", item.content).navigation()
                } else if (null != item.collectType && CollectionBean.CollectType.COLLECT_IMAGE.ordinal == item.collectType) {
                    // Stores the tapped item's collectID in the shared field, the same field the
                    // forward flow later reads in onActivityResult.
                    val itemCollect = collectionListAdapter!!.getItem(position)
                    collectID = itemCollect!!.collectID
                    val imgUrl = item!!.imageURL
                    var width = 0
                    var height = 0

                    // Gson turns the JSON object into a map whose numbers come back as Double, so
                    // only string values pass the is String checks. For example, {"height":"480"}
                    // gives 480, while {"height":480} leaves height at 0.
                    if (!TextUtils.isEmpty(item.assistInfo)) {
                        val stringHashMap = GsonUtils.fromJson(
                            item.assistInfo,
                            HashMap::class.java
                        ) as HashMap<String, Any>
                        val heightStr = stringHashMap["height"]
                        // A non-numeric string such as "abc" makes toInt throw, and nothing here
                        // catches that exception.
                        if (heightStr is String && !TextUtils.isEmpty(heightStr)) {
                            height = heightStr.toInt()
                        }

                        val widthStr = stringHashMap["width"]
                        if (widthStr is String && !TextUtils.isEmpty(widthStr)) {
                            width = widthStr.toInt()
                        }
                    }
                    // The file ID is sent as "bid", together with the parsed size, the image URL
                    // and the collect ID.
                    val intent = Intent(this@CollectTypeActivity, CollectImgActivity::class.java)
                    intent.putExtra("bid", item.fileID)
                    intent.putExtra("width", width)
                    intent.putExtra("height", height)
                    intent.putExtra("url", imgUrl)
                    intent.putExtra("collectId", collectID)
                    val bundle = Bundle()
                    val collectionBeans: MutableList<CollectionBean> = ArrayList()
                    collectionBeans.add(item)
                    // The item is wrapped in a one-element list so the bundle carries it as
                    // Serializable under "collectBean".
                    bundle.putSerializable("collectBean", collectionBeans as Serializable?)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else if (null != item.collectType && CollectionBean.CollectType.COLLECT_AUDIO.ordinal == item.collectType) {
                    // Duration defaults to 0 when assistInfo is empty or has no string "length".
                    var length = 0
                    val assistStr = item.assistInfo
                    if (!TextUtils.isEmpty(assistStr)) {
                        val stringHashMap = GsonUtils.fromJson(
                            assistStr,
                            HashMap::class.java
                        ) as HashMap<String, Any>
                        val lengthStr = stringHashMap["length"]
                        if (lengthStr is String && !TextUtils.isEmpty(lengthStr)) {
                            // Parsed as a double first so decimal text works: "12.7" becomes 12.7,
                            // then truncates to 12.
                            length = lengthStr.toDouble().toInt()
                        }
                    }
                    TheRouter.build("/im/voiceDetailActivity").withString("bid", item.fileID)
                        .withInt("length", length).navigation()
                } else if ((null != item.collectType
                            && CollectionBean.CollectType.COLLECT_FILE.ordinal == item.collectType) // 文件
                ) {
                    // A file message bean is rebuilt from the collection item so the file download
                    // screen can open it. The item's content serves as both body and file name,
                    // and the company fields come from SDKInit's current user.
                    val bean = FileMsgBean()
                    bean.body = item.content
                    bean.msgID = item.contentID
                    bean.senderCode = item.fromID
                    bean.senderName = item.fromName
                    bean.fileID = item.fileID
                    bean.msgType = BaseMsgBean.MsgType.FILETYPE
                    // Status, read flag and an upload-success file status are set as constants;
                    // filePath is left empty, so the path comes from nowhere local.
                    bean.status = BaseMsgBean.Status.RECEIVEING
                    bean.resource = SDKConst.ORIGIN
                    bean.read = BaseMsgBean.Read.ISREAD
                    bean.mode = ChatMode.CHAT
                    bean.compName = SDKInit.getUser().compName
                    bean.compID = SDKInit.getUser().compId
                    bean.filePath = ""
                    bean.fileName = item.content
                    bean.fileStatus = FileStatus.UPLOADSUCCESS
                    val assistStr = item.assistInfo
                    var size = 0f
                    var type = 0
                    var md5 = ""
                    // Size, type index and md5 default to 0f, 0 and empty when assistInfo is empty
                    // or its values are not strings.
                    if (!TextUtils.isEmpty(assistStr)) {
                        val stringHashMap = GsonUtils.fromJson(
                            assistStr,
                            HashMap::class.java
                        ) as HashMap<String, Any>
                        val sizeStr = stringHashMap["fileSize"]
                        val typeStr = stringHashMap["fileType"]
                        val md5Str = stringHashMap["md5"]
                        if (sizeStr is String && !TextUtils.isEmpty(sizeStr)) {
                            size = sizeStr.toFloat()
                        }
                        if (typeStr is String && !TextUtils.isEmpty(typeStr)) {
                            type = typeStr.toInt()
                        }
                        // md5 is copied only when it is a string; any other JSON value keeps the
                        // empty default.
                        if (md5Str is String) md5 = md5Str
                    }
                    bean.md5 = md5
                    bean.fileSize = size
                    // The parsed number indexes FileMsgBean.FileType by position: "0" selects the
                    // first constant, and an index outside the enum's range throws.
                    bean.fileType = FileMsgBean.FileType.values()[type]
                    TheRouter.build("/im/fileDownActivity").withParcelable("data", bean).navigation()
                } else if (null != item.collectType && CollectionBean.CollectType.COLLECT_VIDEO.ordinal == item.collectType
                ) {
                    // Videos reuse the file-message setup, but only fileSize is read from
                    // assistInfo; md5 is set empty and the type is fixed to VIDEO.
                    val bean = FileMsgBean()
                    bean.body = item.content
                    bean.msgID = item.contentID
                    bean.senderCode = item.fromID
                    bean.senderName = item.fromName
                    bean.fileID = item.fileID
                    bean.msgType = BaseMsgBean.MsgType.FILETYPE
                    bean.status = BaseMsgBean.Status.RECEIVEING
                    bean.resource = SDKConst.ORIGIN
                    bean.read = BaseMsgBean.Read.ISREAD
                    bean.mode = ChatMode.CHAT
                    bean.compName = SDKInit.getUser().compName
                    bean.compID = SDKInit.getUser().compId
                    bean.filePath = ""
                    bean.fileName = item.content
                    bean.fileStatus = FileStatus.UPLOADSUCCESS
                    val assistStr = item.assistInfo
                    var size = 0f
                    if (!TextUtils.isEmpty(assistStr)) {
                        val stringHashMap = GsonUtils.fromJson(
                            assistStr,
                            HashMap::class.java
                        ) as HashMap<String, Any>
                        val sizeStr = stringHashMap["fileSize"]
                        if (sizeStr is String && !TextUtils.isEmpty(sizeStr)) {
                            size = sizeStr.toFloat()
                        }
                    }
                    bean.fileSize = size
                    // Unlike the file branch, md5 is never taken from assistInfo for videos.
                    bean.md5 = ""
                    bean.fileType = FileMsgBean.FileType.VIDEO
                    TheRouter.build("/im/fileDownActivity").withParcelable("data", bean).navigation()
                } else if (null != item.collectType && CollectionBean.CollectType.COLLECT_ZONE.ordinal == item.collectType) { // 空间
                    // Zone posts open by their contentID, passed as "bid".
                    TheRouter.build("/zone/zonedetailactivity").withString("bid", item.contentID)
                        .navigation()
                } else if (null != item.collectType && CollectionBean.CollectType.COLLECT_VCARD.ordinal == item.collectType
                ) { // 名片
                    val bid = item.contentID
                    // An empty assistInfo shows the data-error toast; otherwise the JSON gives the
                    // name, user ID and recommendType used to choose a contact screen.
                    if (TextUtils.isEmpty(item.assistInfo)) ToastUtils.showShort("数据错误") else {
                        if (item.assistInfo != null) {
                            val assistInfo = item.assistInfo
                            val map = GsonUtils.fromJson(
                                assistInfo,
                                HashMap::class.java
                            ) as HashMap<String, Any>
                            val userName = map["userName"]
                            val name = if (userName is String) userName else ""
                            var userId = map["userId"]
                            val id = if (userId is String) userId else ""
                            // The userId variable is reused to hold recommendType; only string
                            // values count, and anything else becomes an empty string.
                            userId = map["recommendType"]
                            val type = if (userId is String) userId else ""
                            // Only recommendType "0" opens the contact-service profile by userID.
                            // Any other value, including a missing one, opens the phone-contact
                            // screen with the item's contentID as "bid".
                            if ("0" == type) {
                                TheRouter.get(IContactService::class.java)?.linkManInfoRouter
                                    ?.withString("title", name)
                                    ?.withString("userID", id)
                                    ?.navigation()
                            } else {
                                // This route gets the collection's contentID rather than the
                                // userId parsed from assistInfo.
                                TheRouter.build("/im/chatPhoneContactInfoActivity")
                                    .withString("title", name).withString("bid", bid).navigation()
                            }
                        }
                    }
                } else if (null != item.collectType && CollectionBean.CollectType.COLLECT_LOCATION.ordinal == item.collectType
                ) { // 位置
                    // Latitude and longitude must both be present in assistInfo, or the data-error
                    // toast is shown.
                    val content = item.assistInfo
                    if (TextUtils.isEmpty(content)) ToastUtils.showShort("数据错误") else {
                        val map = GsonUtils.fromJson(
                            content,
                            HashMap::class.java
                        ) as HashMap<String, Any?>
                        val longitude = map["longitude"]
                        val latitude = map["latitude"]
                        val locationInfo = map["locationInfo"]
                        // The location string puts latitude first: latitude 31.2 and longitude
                        // 121.5 give "31.2,121.5". Numbers read by Gson are Doubles, so they are
                        // printed in Double form. locationInfo is cast to String when present.
                        if (null == longitude || null == latitude) ToastUtils.showShort("数据错误") else TheRouter.build("/im/ShowLocationActivity")
                            .withString("bid", item.contentID)
                            .withString("location", "${latitude},${longitude}")
                            .withString("detail", if (null != locationInfo) locationInfo as String else "")
                            .withBoolean("navigation", true)
                            .withString("locationDescribe", item.content).navigation()
                    }
                } else if (null != item.collectType && CollectionBean.CollectType.COLLECT_LINK.ordinal == item.collectType
                ) { // 连接
                    // Link items carry a linkType string in assistInfo; a missing, non-string or
                    // empty linkType shows the data-error toast.
                    val assistInfo = item.assistInfo
                    if (TextUtils.isEmpty(assistInfo)) ToastUtils.showShort("数据错误") else {
                        val map = GsonUtils.fromJson(
                            assistInfo,
                            HashMap::class.java
                        ) as HashMap<String, Any?>
                        val linkType = map["linkType"]
                        // linkType.toInt is called only on a non-empty string. A non-numeric value
                        // throws; in this branch only linkType 2 has its own try/catch, and the
                        // toInt call sits outside it.
                        if (linkType is String) {
                            if ("" != linkType && !TextUtils.isEmpty(linkType as String?)) {
                                // 1: web link, 2: in-app page given by class name
                                when (linkType.toInt()) {
                                    // Type 1 opens the URL in WebActivity; a missing, non-string
                                    // or empty url shows the data-error toast.
                                    1 -> {
                                        val url = map["url"]
                                        if (url is String) {
                                            if (TextUtils.isEmpty(url)) {
                                                ToastUtils.showShort("数据错误")
                                            } else {
                                                var newUrl = url
                                                val bid = map["bid"]
                                                if (null != bid) {
                                                    val s = if (url.contains("?")) "&" else "?"
                                                    newUrl = url + s + "bid=" + bid as String?
                                                }
                                                val intent =
                                                    Intent(this@CollectTypeActivity, WebActivity::class.java)
                                                intent.putExtra("url", newUrl)
                                                // Title falls back from the item's content to
                                                // assistInfo's "title", then to an empty string;
                                                // subTitle comes only from assistInfo.
                                                intent.putExtra(
                                                    "title",
                                                    if (TextUtils.isEmpty(item.content)) {
                                                        if (map["title"] == null) "" else map["title"] as String?
                                                    } else {
                                                        item.content
                                                    }
                                                )
                                                intent.putExtra(
                                                    "subTitle",
                                                    if (map["subTitle"] != null) map["subTitle"] as String? else ""
                                                )
                                                startActivity(intent)
                                            }
                                        } else {
                                            ToastUtils.showShort("数据错误")
                                        }
                                    }
                                    // Type 2 treats the text before the first "#" in url as a
                                    // fully qualified Activity class name. "a.b.DetailActivity#x"
                                    // loads a.b.DetailActivity, and bid is passed along when
                                    // present.
                                    2 -> try {
                                        val url = map["url"]
                                        if (url is String) {
                                            // split always returns at least one element, so
                                            // bundle[0] exists even when url has no "#".
                                            val bundle: MutableList<String> = url.split("#").toTypedArray().toMutableList()
                                            if (bundle.size > 0) {
                                                try {
                                                    // Reflection resolves the class at run time; a name
                                                    // that does not resolve raises
                                                    // ClassNotFoundException, which is handled below.
                                                    val jumpClass: Class<*> = Class.forName(bundle[0])
                                                    val intent =
                                                        Intent(this@CollectTypeActivity, jumpClass)
                                                    val bid = map["bid"]
                                                    if (null != bid) {
                                                        intent.putExtra("bid", bid as String?)
                                                    }
                                                    startActivity(intent)
                                                } catch (e: Exception) {
                                                    // Only a missing class is retried; any other
                                                    // failure, such as a start failure, just logs and
                                                    // shows the configuration-failure toast.
                                                    if (e is ClassNotFoundException) {
                                                        try {
                                                            // Two specific class names are mapped to the
                                                            // pluginkit library Activities and retried. Any
                                                            // other name is retried unchanged, fails again, and
                                                            // ends in the configuration-failure toast.
                                                            var jumpClassPath = bundle[0]
                                                            if (("jxd.eim.activity.LibraryDetailActivity" == jumpClassPath)) {//资料库
                                                                jumpClassPath = "com.garnedor.mp.pluginkit.library.activity.LibraryDetailActivity"
                                                            } else if (("jxd.eim.activity.ProductDetailActivity" == jumpClassPath)) {//产品库
                                                                jumpClassPath = "com.garnedor.mp.pluginkit.library.activity.ProductDetailActivity"
                                                            }

                                                            // The retry passes "bid" the same way as the first
                                                            // attempt.
                                                            val jumpClass: Class<*> = Class.forName(jumpClassPath)
                                                            val intent = Intent(
                                                                this@CollectTypeActivity, jumpClass
                                                            )
                                                            val bid = map["bid"]
                                                            if (null != bid) {
                                                                intent.putExtra("bid", bid as String?)
                                                            }
                                                            startActivity(intent)
                                                        } catch (exception: java.lang.Exception) {
                                                            // The retry's failure is logged and reported with a
                                                            // toast, so the tap never crashes here.
                                                            exception.printStackTrace()
                                                            ToastUtil.show(
                                                                this@CollectTypeActivity,
                                                                "执行失败，请检查配置"
                                                            )
                                                        }
                                                    } else {
                                                        e.printStackTrace()
                                                        ToastUtils.showShort("执行失败，请检查配置")
                                                    }
                                                }
                                            } else {
                                                ToastUtil.show(
                                                    this@CollectTypeActivity,
                                                    "执行失败，请检查配置"
                                                )
                                            }
                                        } else {
                                            ToastUtils.showShort("数据错误")
                                        }
                                    } catch (e: java.lang.Exception) {
                                        // Catches failures from reading the map or splitting url
                                        // in type 2 and reports them with the same
                                        // configuration-failure toast.
                                        e.printStackTrace()
                                        ToastUtil.show(this@CollectTypeActivity, "执行失败，请检查配置")
                                    }
                                }
                            } else {
                                ToastUtils.showShort("数据错误")
                            }
                        } else {
                            ToastUtils.showShort("数据错误")
                        }
                    }
                } else if (null != item.collectType && CollectionBean.CollectType.COLLECT_NEWS.ordinal == item.collectType
                ) { // 新闻
                    // News items need a non-empty string url in assistInfo and open it in
                    // WebActivity under the item's content as title.
                    val assistInfo = item.assistInfo
                    if (TextUtils.isEmpty(assistInfo)) ToastUtils.showShort("数据错误") else {
                        val map = GsonUtils.fromJson(
                            assistInfo,
                            HashMap::class.java
                        ) as HashMap<String, Any?>
                        // Unlike links, news URLs get no bid appended and no subtitle.
                        val url = map["url"]
                        if (url is String) {
                            if (TextUtils.isEmpty(url)) {
                                ToastUtils.showShort("数据错误")
                            } else {
                                val intent = Intent(this@CollectTypeActivity, WebActivity::class.java)
                                intent.putExtra("url", url)
                                intent.putExtra("title", item.content)
                                startActivity(intent)
                            }
                        } else {
                            ToastUtils.showShort("数据错误")
                        }
                    }
                }
            }
        }
        collectionListAdapter!!.setOnItemLongClickListener { adapter, view, position ->
            if (selectDialog == null) {
                // The dialog is built once with its two labels, forward first and delete second,
                // and reused on later long presses.
                selectDialog = SelectDialog(this@CollectTypeActivity, true)
                selectDialog!!.setSelectText1("转发")
                selectDialog!!.setSelectText2("删除")
            }
            // The collectID is captured now, so the delete works on the item that was pressed even
            // if the list changes before the button is tapped.
            val deletedID = collectionBeans[position].collectID
            // Setting a new listener on each long press replaces the previous one, so the buttons
            // always refer to the current position.
            selectDialog!!.setButtonListener(object : SelectDialog.OnButtonListener {
                override fun onOneButtonClick(dialog: SelectDialog) {
                    dialog.cancel()
                    // The first button is forward. Images without a fileID stop here with a toast;
                    // every other item goes on to the user picker.
                    val item = collectionListAdapter!!.getItem(position)
                    if (null != item) {
                        if (null != item.collectType && CollectionBean.CollectType.COLLECT_IMAGE.ordinal == item.collectType
                        ) {
                            // Only image items are checked for a fileID; other types are forwarded
                            // whatever their fields hold.
                            if (TextUtils.isEmpty(item.fileID)) {
                                ToastUtils.showShort("该图片类型暂不支持转发")
                                return
                            }
                        }
                    }
                    // collectID must be stored before the picker opens, because onActivityResult
                    // reads this field with !! to send the forward.
                    collectID = item!!.collectID
                    val pickParam = PickParam()
                    // The picker allows up to 9 users and is tagged with the transmit action; its
                    // result returns under RESULT_SELCETPERSON.
                    pickParam.maxCount = 9
                    pickParam.actionType = "ACTION_TRANSMIT_MSG"
                    TheRouter.build("/contact/select_user")
                        .withSerializable("selectedpeopleparambean", pickParam)
                        .navigation(this@CollectTypeActivity, RESULT_SELCETPERSON)
                }

                override fun onSecondButtonClick(dialog: SelectDialog) {
                    // The second button cancels the collection on the server; the row is removed
                    // only when the callback reports true.
                    CommonClient.cancelCollect(deletedID, object : ResultCallback<Boolean?> {
                        override fun onStart() {
                        }

                        override fun onSuccess(data: Boolean?) {
                            if (data == true) {
                                // The row is looked up by collectID rather than by the pressed
                                // position, since the adapter data may have changed during the
                                // request; if it is gone (index -1) nothing is removed, but the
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

                        override fun onError(e: Exception?) {
                            ToastUtil.show(this@CollectTypeActivity, "删除失败" + e?.message)
                        }
                    })
                    // The dialog closes right after the request starts, without waiting for its
                    // result.
                    dialog.cancel()
                }
            })
            // Returning true consumes the long press, so no normal click follows it.
            selectDialog!!.onLyshow()
            true
        }
    }

    /**
     * Requests one page of this category with pageNum and pageSize sent as strings. Success
     * updates the list, the empty view and the load-more state; error only stops the spinners.
     */
    private fun getCollectionList() {
        CommonClient.collectionList(
            collectType,
            searchKey,
            pageSize.toString(),
            pageNum.toString(),
            object : ResultCallback<PageDTO<CollectionBean>> {

                override fun onStart() {

                }

                // The refresh spinner stops on any success, even when data is null; a null page
                // changes nothing else, and pageNum stays the same.
                override fun onSuccess(data: PageDTO<CollectionBean>?) {
                    srlCollectionFresh!!.isRefreshing = false
                    if (data != null) {
                        if (data.list != null && data.list.size > 0) {
                            httpNoticeView!!.hide()
                            // A first page replaces both the field and the adapter data. Later
                            // pages are appended, and the pending load-more is marked complete.
                            if (data.pageNum == 1) {
                                collectionBeans = data.list
                                collectionListAdapter!!.setNewData(collectionBeans)
                            } else {
                                collectionListAdapter!!.addData(data.list)
                                collectionListAdapter!!.loadMoreComplete()
                            }
                        } else if (data.pageNum == 1) {
                            // An empty first page shows the empty view; an empty later page leaves
                            // the list as it is.
                            httpNoticeView!!.showEmptyView()
                        }
                        // Load-more ends when pageCount ≤ pageNum × pageSize. With pageCount 25
                        // and pageSize 10, page 2 gives 25 > 20 and stays enabled, while page 3
                        // gives 25 ≤ 30 and disables it.
                        if (data.pageCount <= data.pageNum * data.pageSize) {
                            collectionListAdapter!!.loadMoreEnd()
                            collectionListAdapter!!.setEnableLoadMore(false)
                        } else {
                            collectionListAdapter!!.setEnableLoadMore(true)
                        }
                        // The next request uses the page after the one the server reported, not
                        // after the one requested.
                        pageNum = data.pageNum + 1
                    }
                }

                // pageNum is not advanced on error, so the next load-more or refresh asks for the
                // same page again.
                override fun onError(e: Exception?) {
                    srlCollectionFresh?.isRefreshing = false
                    collectionListAdapter?.loadMoreFail()
                    ToastUtils.showShort(e?.message)
                }
            })
    }

    /**
     * Finishes the forward started from the long-press dialog: it reads the picked users and sends
     * the stored collectID to them.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this screen's picker request is handled; any other result is left to the
        // superclass.
        if (requestCode == RESULT_SELCETPERSON) {
            if (null != data) {
                // A missing PickParam or an empty selectedUsers list ends the flow quietly, with
                // no request and no toast.
                val pickParam: PickParam? = data.getSerializableExtra("selectedpeopleparambean") as PickParam?
                if (pickParam == null) {
                    return
                }
                if (pickParam.selectedUsers != null && pickParam.selectedUsers.size > 0) {
                    // collectID was set when the forward button was tapped; the callback only
                    // reports success or failure, and the list does not change.
                    CommonClient.sendCollection(
                        collectID!!,
                        pickParam.selectedUsers,
                        object : ResultCallback<Boolean?> {
                            override fun onStart() {

                            }

                            override fun onSuccess(data: Boolean?) {
                                if (data == true) {
                                    ToastUtils.showShort("转发成功")
                                } else {
                                    ToastUtils.showShort("转发失败")
                                }
                            }

                            override fun onError(e: Exception?) {
                                ToastUtil.show(this@CollectTypeActivity, "转发失败" + e?.message)
                            }
                        })
                }
            }
        }
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun getHttpNoticeView(): HttpNoticeView? {
        return httpNoticeView
    }

    override fun setHttpNoticeView(httpNoticeView: HttpNoticeView?) {
        this.httpNoticeView = httpNoticeView
    }

    /**
     * Pull-to-refresh resets paging to page 1, so that success replaces the data instead of
     * appending to it.
     */
    private fun setSwipeRefreshLayout(swipeFresh: SwipeRefreshLayout) {
        swipeFresh.setOnRefreshListener {
            pageNum = 1
            getCollectionList()
        }

        // The saved "theme" string picks the spinner color: "blueTheme" gives blue, "redTheme"
        // gives red, and an empty or any other value gives orange.
        val stringHashMap = SandboxUtil.getSaver("").getString("theme")
        if (TextUtils.isEmpty(stringHashMap)) {
            swipeFresh.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
        } else if (stringHashMap == "blueTheme") {
            swipeFresh.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_blue)
        } else if (stringHashMap == "redTheme") {
            swipeFresh.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_red)
        } else {
            swipeFresh.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
        }
    }

    companion object {
        /**
         * Request code used both to start the user picker and to recognise its result in
         * onActivityResult.
         */
        private const val RESULT_SELCETPERSON = 8
    }
}
