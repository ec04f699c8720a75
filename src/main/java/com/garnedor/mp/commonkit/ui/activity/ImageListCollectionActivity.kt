/*
 * Shows the user's collected images in a four-column grid and lets them open, forward or delete
 * each one. The list comes from CommonClient.collectionList with fixed paging values, and
 * pull-to-refresh repeats the same request. A tap opens CollectionShowImgActivity with the image's
 * file id, URL, a size read from its assistInfo JSON and the whole adapter list. A long press
 * opens a SelectDialog: forwarding stores the item's collectID, starts a contact picker and
 * finishes in onActivityResult with CommonClient.sendCollection, while deleting calls
 * cancelCollect and removes the item by collectID. The mutable collectID field is the state that
 * carries the chosen item from the dialog to the picker result.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.ActivityCollectionImageBinding
import com.garnedor.mp.commonkit.ui.adapter.CollectionImageAdapter
import com.garnedor.mp.sdk.basebusiness.bean.CollectionBean
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.model.PageDTO
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.sdk.core.utils.system.NetworkUtil
import com.garnedor.mp.uicore.customview.HttpNoticeView
import com.garnedor.mp.uicore.customview.dialog.SelectDialog
import com.therouter.TheRouter

class ImageListCollectionActivity : CommonBaseActivity<ActivityCollectionImageBinding>() {

    /**
     * The refresh layout and list stay null until initDataView looks them up, and every later use
     * force-unwraps them, so nothing may touch them before that call.
     */
    private var srlCollectionFresh: SwipeRefreshLayout? = null
    private var rvCollectionList: RecyclerView? = null
    var collectionListAdapter: CollectionImageAdapter? = null
    /**
     * Backing list handed to the adapter; getCollectionList replaces it with the server list, and
     * the long-press handler indexes into it by adapter position.
     */
    var collectionBeans: MutableList<CollectionBean> = ArrayList()
    /**
     * Both values are sent as strings; with -1 and 1 the end-of-list check in getCollectionList
     * compares pageCount against -1 * 1 = -1.
     */
    private val pageSize = -1
    private val pageNum = 1
    /**
     * Built lazily on the first long press and reused; only its button listener is replaced on
     * each press.
     */
    private var selectDialog: SelectDialog? = null
    private var httpNoticeView: HttpNoticeView? = null
    /**
     * collectID of the item last tapped or chosen for forwarding; onActivityResult reads it after
     * the contact picker returns.
     */
    var collectID: String? = null
    private var titleName: String? = null

    companion object {
        // Request code for the contact picker
        private const val RESULT_SELCETPERSON = 8
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kotlin string concatenation turns a null titleName into the text "null", so the title is
        // correct only if initExtras has already run inside super.onCreate.
        title = titleName + "收藏"
    }

    override fun layoutId(): Int {
        return R.layout.activity_collection_image
    }

    override fun initExtras() {
        titleName = intent.getStringExtra("name")
    }

    /**
     * Views must be found before initAdapter and setSwipeRefreshLayout force-unwrap them, and the
     * adapter must exist before getCollectionList's callbacks use it.
     */
    override fun initDataView() {
        srlCollectionFresh = findViewById(R.id.srl_fresh)
        rvCollectionList = findViewById(R.id.rv_list_collection)
        httpNoticeView = findViewById(R.id.rl_http_notice)

        initAdapter()
        setSwipeRefreshLayout(srlCollectionFresh!!)
        getCollectionList()
    }

    private fun initAdapter() {
        // The adapter and layout manager are created once; the click listeners below are
        // reassigned on every call.
        if (collectionListAdapter == null) {
            val gridLayoutManager = GridLayoutManager(this, 4)
            rvCollectionList!!.layoutManager = gridLayoutManager
            collectionListAdapter = CollectionImageAdapter(R.layout.adapter_item_collection_image, collectionBeans)
            rvCollectionList!!.adapter = collectionListAdapter
        }

        collectionListAdapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val collectionBean = collectionListAdapter!!.getItem(position)
                // getItem returns null for a position outside the data, in which case the tap is
                // ignored.
                if (collectionBean != null) {
                    collectID = collectionListAdapter!!.getItem(position)!!.collectID
                    val imgUrl = collectionBean.imageURL
                    val extra = collectionBean.assistInfo
                    var height = 0
                    var width = 0
                    // Gson maps a JSON object to a Map, so only string values are parsed here;
                    // {"height":"480","width":"640"} gives 480 and 640, while a numeric JSON value
                    // arrives as a Double and leaves the size at 0, and a string such as "12.5"
                    // makes toInt throw.
                    if (!TextUtils.isEmpty(extra)) {
                        val assistInfo = GsonUtils.fromJson(extra, Map::class.java)!!
                        var h = assistInfo["height"]
                        var w = assistInfo["width"]
                        if (h is String) {
                            if (!TextUtils.isEmpty(h)) {
                                height = h.toInt()
                            }
                        }
                        if (w is String) {
                            if (!TextUtils.isEmpty(w)) {
                                width = w.toInt()
                            }
                        }
                    }
                    val intent = Intent(this@ImageListCollectionActivity, CollectionShowImgActivity::class.java)
                    intent.putExtra("id", collectionBean.fileID)
                    intent.putExtra("width", width)
                    intent.putExtra("height", height)
                    intent.putExtra("url", imgUrl)
                    intent.putExtra("collectId", collectID)
                    val bundle = Bundle()
                    // The complete list goes to the viewer as one serializable ArrayList along
                    // with the tapped item's own extras.
                    if (collectionListAdapter!!.data != null) {
                        bundle.putSerializable("collectBean", collectionListAdapter!!.data as ArrayList<*>)
                    }
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }

        collectionListAdapter!!.onItemLongClickListener = object : BaseQuickAdapter.OnItemLongClickListener {
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
                if (selectDialog == null) {
                    selectDialog = SelectDialog(this@ImageListCollectionActivity, true)
                    selectDialog!!.setSelectText1("转发")
                    selectDialog!!.setSelectText2("删除")
                }

                // The bean is captured when the dialog opens, so the delete button acts on this
                // item even if the list changes while the dialog is showing.
                val deletedBean = collectionBeans[position]
                selectDialog!!.setButtonListener(object : SelectDialog.OnButtonListener {
                    override fun onOneButtonClick(dialog: SelectDialog?) {
                        dialog!!.cancel()
                        val bean = collectionListAdapter!!.getItem(position)!!
                        // Forwarding needs a fileID; items without one only get a toast.
                        if (TextUtils.isEmpty(bean.fileID)) {
                            ToastUtil.show(this@ImageListCollectionActivity, "该图片类型暂不支持转发")
                        } else {
                            collectID = collectionListAdapter!!.getItem(position)!!.collectID
                            val pickParamBean = PickParam()
                            // The picker allows up to 9 recipients and returns its result to
                            // onActivityResult under RESULT_SELCETPERSON.
                            pickParamBean.maxCount = 9
                            pickParamBean.actionType = "ACTION_TRANSMIT_MSG"
                            TheRouter.build("/contact/select_user")
                                .withSerializable("selectedpeopleparambean", pickParamBean)
                                .navigation(this@ImageListCollectionActivity, RESULT_SELCETPERSON)
                        }
                    }

                    override fun onSecondButtonClick(dialog: SelectDialog?) {
                        // The request runs asynchronously; the dialog is cancelled right after it
                        // starts, and the result only shows as a toast.
                        CommonClient.cancelCollect(deletedBean.collectID, object : ResultCallback<Boolean> {
                            override fun onSuccess(data: Boolean?) {
                                if (data!!) {
                                    // Removes the item where it currently sits in the adapter.
                                    val index = collectionListAdapter!!.data.indexOfFirst { it?.collectID == deletedBean.collectID }
                                    // indexOfFirst yields -1 when no item with that collectID is
                                    // left, for example after a refresh, and then nothing is
                                    // removed.
                                    if (index >= 0) {
                                        collectionListAdapter!!.remove(index)
                                    }
                                    ToastUtil.show(this@ImageListCollectionActivity, "删除成功")
                                } else {
                                    ToastUtil.show(this@ImageListCollectionActivity, "删除失败")
                                }
                            }

                            override fun onError(exception: Exception?) {
                                ToastUtil.show(this@ImageListCollectionActivity, "删除失败" + exception!!.message)
                            }

                            override fun onStart() {}
                        })
                        dialog!!.cancel()
                    }
                })

                selectDialog!!.onLyshow()
                return true
            }
        }
    }

    /**
     * Each call re-requests the whole image collection; the callbacks switch between the list and
     * the notice view.
     */
    private fun getCollectionList() {
        CommonClient.collectionList(CollectionBean.CollectType.COLLECT_IMAGE.ordinal.toString(),
            "", pageSize.toString(), pageNum.toString(), object : ResultCallback<PageDTO<CollectionBean>> {
                override fun onStart() {
                    srlCollectionFresh!!.visibility = View.VISIBLE
                }

                override fun onSuccess(data: PageDTO<CollectionBean>?) {
                    srlCollectionFresh!!.isRefreshing = false

                    if (data != null) {
                        if (data.list != null && data.list.size > 0) {
                            httpNoticeView!!.hide()
                            // pageNum is fixed at 1, so every success replaces collectionBeans and
                            // the adapter data instead of appending.
                            if (pageNum == 1) {
                                collectionBeans = data.list
                                collectionListAdapter!!.setNewData(data.list)
                                collectionListAdapter!!.loadMoreComplete()
                            } else {
                                collectionListAdapter!!.addData(data.list)
                                collectionListAdapter!!.loadMoreComplete()
                            }
                        } else {
                            // An empty list hides the refresh layout and shows the empty view
                            // instead.
                            httpNoticeView!!.showEmptyView()
                            srlCollectionFresh!!.visibility = View.GONE
                        }

                        // With pageNum 1 and pageSize -1 the right side is -1, so loading more is
                        // switched off only when pageCount is -1 or lower; otherwise it is
                        // enabled.
                        if (data.pageCount <= pageNum * pageSize) {
                            collectionListAdapter!!.loadMoreEnd()
                            collectionListAdapter!!.setEnableLoadMore(false)
                        } else {
                            collectionListAdapter!!.setEnableLoadMore(true)
                        }
                    } else {
                        httpNoticeView!!.showEmptyView()
                    }
                }

                override fun onError(exception: Exception?) {
                    srlCollectionFresh!!.isRefreshing = false
                    ToastUtil.show(this@ImageListCollectionActivity, exception!!.message)
                    // The error view replaces the list only when nothing is shown yet; with data
                    // already on screen the user just sees a toast and keeps the old list.
                    if (collectionListAdapter == null || collectionListAdapter!!.data.isNullOrEmpty()) {
                        srlCollectionFresh!!.visibility = View.GONE
                        // Both error views retry by calling getCollectionList again; the connected
                        // case also shows the exception message.
                        if (!NetworkUtil.getNetworkConnectionStatus(this@ImageListCollectionActivity)) {
                            httpNoticeView!!.showLoadError { getCollectionList() }
                        } else {
                            httpNoticeView!!.showNetErrorView({ getCollectionList() }, exception.message)
                        }
                    }
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the picker request that carry an Intent are handled; resultCode is not
        // checked.
        if (requestCode == RESULT_SELCETPERSON && data != null) {
            val pickParamBean = data.getSerializableExtra("selectedpeopleparambean") as PickParam?
            if (pickParamBean != null && pickParamBean.selectedUsers != null && pickParamBean.selectedUsers.size > 0) {
                // Copying the mutable field into a local lets the null check smart-cast it for
                // sendCollection.
                val collectID = this.collectID
                if (collectID == null) {
                    return
                }
                CommonClient.sendCollection(collectID, pickParamBean.selectedUsers, object : ResultCallback<Boolean> {
                    override fun onSuccess(data: Boolean?) {
                        if (data!!) {
                            ToastUtil.show(this@ImageListCollectionActivity, "转发成功")
                        } else {
                            ToastUtil.show(this@ImageListCollectionActivity, "转发失败")
                        }
                    }

                    override fun onError(exception: Exception?) {
                        ToastUtil.show(this@ImageListCollectionActivity, "转发失败" + exception!!.message)
                    }

                    override fun onStart() {}
                })
            }
        }
    }

    /**
     * Pull-to-refresh reloads the whole list, and the spinner colours follow the stored theme
     * name: "blueTheme" and "redTheme" pick blue and red, while an empty or any other value falls
     * back to orange.
     */
    private fun setSwipeRefreshLayout(view: SwipeRefreshLayout) {
        view.setOnRefreshListener { getCollectionList() }
        val theme = SandboxUtil.getSaver("").getString("theme")
        if (TextUtils.isEmpty(theme)) {
            view.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
        } else if (theme == "blueTheme") {
            view.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_blue)
        } else if (theme == "redTheme") {
            view.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_red)
        } else {
            view.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
        }
    }

    /**
     * Both key hooks return false.
     */
    override fun onKeyBack(): Boolean = false

    override fun onKeyMenu(): Boolean = false

    /**
     * The base class reaches the notice view through this setter and getter, and initDataView
     * overwrites the field with the view found in the layout.
     */
    override fun setHttpNoticeView(httpNoticeView: HttpNoticeView?) {
        this.httpNoticeView = httpNoticeView
    }

    override fun getHttpNoticeView(): HttpNoticeView? {
        return httpNoticeView
    }
}
