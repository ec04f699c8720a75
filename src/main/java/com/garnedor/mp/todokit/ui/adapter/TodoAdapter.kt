package com.garnedor.mp.todokit.ui.adapter

import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.ext.util.loge
import com.garnedor.mp.sdk.core.utils.DateUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.todo.bean.Level0Item
import com.garnedor.mp.sdk.todo.bean.MobileLinkUrl
import com.garnedor.mp.sdk.todo.bean.TodoBean
import com.garnedor.mp.todokit.R
import com.garnedor.mp.todokit.ui.activity.TodoDetailActivity
import com.garnedor.mp.uicore.base.MPBaseActivity
import com.garnedor.mp.uicore.crossmodule.IPubPlatService
import com.therouter.TheRouter

class TodoAdapter(data: ArrayList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    var endPositions = ArrayList<Int>()

    init {
        addItemType(TodoBean.TYPE_LEVEL_0, R.layout.item_todo_typetitle)
        addItemType(TodoBean.TYPE_TODO, R.layout.item_todo)
    }

    /**
     * Recomputes endPositions after the base class has inserted every group's children, so the
     * bottom rows match the fully expanded list.
     */
    override fun expandAll() {
        super.expandAll()
        calcEndPositons(data)
    }

    /**
     * Walks the list and, for each expandable header, adds the position of its group's last row.
     * That row is the header plus its children if expanded, or the header alone if collapsed;
     * other entries are skipped. Example: A expanded with 3 children, B collapsed, C expanded with
     * 2 gives -1+4=3, then 4, then 4+3=7, so [3, 4, 7]. Position 4 is B's header, which convert
     * never checks against the list.
     */
    private fun calcEndPositons(data: MutableList<MultiItemEntity>) {
        endPositions.clear()
        var last  = -1
        data.forEach {
            if (it is AbstractExpandableItem<*>) {
                val item = it as AbstractExpandableItem<*>
                if (item.isExpanded) {
                    last += item.subItems.size + 1
                } else {
                    last += 1
                }
                endPositions.add(last)
            }
        }
        endPositions.toString().loge()
    }

    /**
     * Binds one row. Each branch casts by view type, so a model whose type doesn't match its class
     * throws ClassCastException.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            TodoBean.TYPE_LEVEL_0 -> {
                val level0Item = item as Level0Item
                holder.setText(R.id.tv_todotype, level0Item.title)
                // Expanded groups show the down arrow, collapsed ones the up arrow.
                holder.setImageResource(R.id.iv_todoarrow, if (level0Item.isExpanded==true) com.garnedor.mp.uicore.R.mipmap.zone_arrow_down else com.garnedor.mp.uicore.R.mipmap.zone_arrow_up)
                //点击事件
                holder.itemView.setOnClickListener {
                    // Reads the position at click time, not at bind time, since rows above may
                    // have been inserted or removed after binding.
                    val position: Int = holder.adapterPosition
                    if (item.isExpanded==true) {
                        collapse(position, true)
                    } else {
                        expand(position, true)
                    }
                    calcEndPositons(data)
                }
                // An expanded header rounds only its top corners so it joins the group's rows
                // below it; a collapsed header is rounded all round.
                if (level0Item.isExpanded==true) {
                    holder.itemView.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_white_corner5_top)
                } else {
                    holder.itemView.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_white_corner5)
                }
            }

            TodoBean.TYPE_TODO -> {
                val todoBean = item as TodoBean
                holder.setText(R.id.tv_todo_title, todoBean.subject)
                if (todoBean.todoState() == 4 || todoBean.todoState() == 5) {
                    holder.setTextColor(R.id.tv_todo_time, mContext.resources.getColor(com.garnedor.mp.uicore.R.color.color10))
                } else {
                    holder.setTextColor(R.id.tv_todo_time, mContext.resources.getColor(com.garnedor.mp.uicore.R.color.text_color2))
                }

                //点击事件
                holder.itemView.setOnClickListener {
                    //优先执行服务端配置
                    val todoBeanLocal = item as TodoBean
                    if (!TextUtils.isEmpty(todoBeanLocal.mobileLinkurl)) {
                        try {
                            val mobileLinkUrl: MobileLinkUrl =
                                GsonUtils.fromJson<MobileLinkUrl>(
                                    item.mobileLinkurl,
                                    MobileLinkUrl::class.java
                                )
                            if (mobileLinkUrl.type=="2") {
                                if (mobileLinkUrl.page==null) {
                                    //执行本地界面
                                    TheRouter.build("/todo/tododetailactivity").withString("bid", item.todoId)
                                        .navigation()
                                    return@setOnClickListener
                                } else {
                                    //配置的自己创建的类
                                    if (mobileLinkUrl.page.contains(TodoDetailActivity::class.java.name)) {
                                        //执行本地界面
                                        TheRouter.build("/todo/tododetailactivity").withString("bid", item.todoId)
                                            .navigation()
                                        return@setOnClickListener
                                    } else if (mobileLinkUrl.page.split("#").toTypedArray()[0].isBlank()) {
                                        //执行本地界面
                                        TheRouter.build("/todo/tododetailactivity").withString("bid", item.todoId)
                                            .navigation()
                                        return@setOnClickListener
                                    }
                                }
                            }
                            // Every other type and page is handed off here. Any throwable from
                            // this call or from the JSON parse falls into the catch and opens the
                            // local detail screen; one example is the !! on a null page for type
                            // "1".
                            openMobileLinkUrl(item, mobileLinkUrl)
                        } catch (e: Throwable) {
                            //执行本地界面
                            TheRouter.build("/todo/tododetailactivity").withString("bid", todoBeanLocal.todoId)
                                .navigation()
                        }
                    } else {
                        //执行本地界面
                        TheRouter.build("/todo/tododetailactivity").withString("bid", todoBeanLocal.todoId).navigation()
                    }
                }

                // The last row of each expanded group gets rounded bottom corners to close the
                // card; see calcEndPositons.
                if (endPositions.contains(holder.absoluteAdapterPosition)) {
                    holder.itemView.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_white_corner10_bottom)
                } else {
                    holder.itemView.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_white_corner0)
                }
                // setGone(id, true) shows the view. The deadline is parsed with the pattern
                // yyyy-MM-dd HH:mm:ss into millis and formatted by DateUtil.getTodoTime. Without a
                // deadline the time text is removed from the layout.
                if (!todoBean.deadLine.isNullOrEmpty()) {
                    holder.setGone(R.id.tv_todo_time, true)
                    val todoTime = DateUtil.getTodoTime(DateUtil.str2Date(todoBean.deadLine!!, "yyyy-MM-dd HH:mm:ss").time)
                    holder.setText(R.id.tv_todo_time, "$todoTime 截止")
                } else holder.setGone(R.id.tv_todo_time, false)
            }
        }
    }


    private fun openMobileLinkUrl(todoBean: TodoBean, mobileLinkUrl: MobileLinkUrl?) {
        if (null == mobileLinkUrl) {
            return
        }
        when (mobileLinkUrl.type) {
            "0" -> {
                // Type "0" needs a pubplatid and returns silently without one. The platform bean
                // is fetched asynchronously. A non-null result is marked as an applet home page
                // and opened through IPubPlatService, but only when mContext is an MPBaseActivity.
                val id1 = mobileLinkUrl.pubplatid ?: return
                val applistLoadSuccess = fun(aplist: PubPlatBean?) {
                    if (aplist != null) {
                        val pubPlatBean = aplist
                        TheRouter.get(IPubPlatService::class.java)?.let {
                            if (mContext is MPBaseActivity<*> && null != it) {
                                pubPlatBean.homePage = PubPlatBean.HOMEPAGE.APPLET
                                it.onPubplatClick(
                                    pubPlatBean,
                                    (mContext as MPBaseActivity<*>),
                                    mobileLinkUrl.bid,
                                    mobileLinkUrl.page
                                )
                            }
                        }
                    } else {
                        //找不到任务配置
                        ToastUtil.show(
                            mContext,
                            "菜单配置有误，请联系管理员"
                        )
                    }
                }

                // Fetch errors are shown as a toast with the exception's message.
                getPubPlatBean(id1, applistLoadSuccess, { e ->
                    ToastUtil.show(
                        mContext,
                        e?.message
                    )
                })
            }

            "1" -> {
                // Appends bid, taskId and businessId to the page, joined with '?' or '&' depending
                // on whether the page already has a query. For example, "p" becomes
                // "p?bid=B&taskId=T&businessId=U" and "p?x=1" becomes
                // "p?x=1&bid=B&taskId=T&businessId=U". A null page throws on the !!, and the click
                // handler catches it.
                TheRouter.build("/uicore/webactivity")
                    .withString(
                        "url",
                        mobileLinkUrl.page + (if (mobileLinkUrl.page!!.contains("?")) "&" else "?") + "bid=" + mobileLinkUrl.bid + "&taskId=" + todoBean.taskId + "&businessId=" + todoBean.businessId
                    )
                    .withString("title", "待办详情")
                    .withBoolean("app", false)
                    .navigation()
            }

            "2" -> try {
                // Launches the activity class named before the first '#', passing bid as an extra.
                val array = mobileLinkUrl.page!!.split("#").toTypedArray()
                if (array.isNotEmpty()) {
                    val cls = Class.forName(array[0])
                    val intent = Intent(mContext, cls)
                    intent.putExtra("bid", mobileLinkUrl.bid)
                    mContext.startActivity(intent)
                } else {
                    ToastUtil.show(mContext, "执行失败，请检查配置")
                }
            } catch (e: Exception) {
                // A missing class gets one more identical lookup before the failure toast. Other
                // exceptions are logged and toasted at once.
                if (e is ClassNotFoundException) {
                    try {
                        val array = mobileLinkUrl.page!!.split("#").toTypedArray()
                        if (array.isNotEmpty()) {
                            val cls = Class.forName(array[0])
                            val intent = Intent(mContext, cls)
                            intent.putExtra("bid", mobileLinkUrl.bid)
                            mContext.startActivity(intent)
                        } else {
                            ToastUtil.show(mContext, "执行失败，请检查配置")
                        }
                    } catch (ee: Exception) {
                        ee.printStackTrace()
                        ToastUtil.show(mContext, "执行失败，请检查配置")
                    }
                    return
                }
                e.printStackTrace()
                ToastUtil.show(mContext, "执行失败，请检查配置")
            }

            else -> ToastUtils.showLong("不支持的待办类型")
        }
    }

    /**
     * Adapts IPubPlatService's ResultCallback to the two lambdas; onStart is ignored. If the
     * service isn't registered, the ?. skips the call and neither lambda runs.
     */
    private fun getPubPlatBean(
        pubId: String,
        onLoadSuccess: (PubPlatBean?) -> Unit,
        onLoadError: (Exception?) -> Unit
    ) {
        TheRouter.get(IPubPlatService::class.java)?.getPubPlatInfo(
            pubId,
            object : ResultCallback<PubPlatBean> {
                override fun onSuccess(t: PubPlatBean?) {
                    onLoadSuccess.invoke(t)
                }

                override fun onError(e: Exception?) {
                    onLoadError.invoke(e)
                }

                override fun onStart() {}
            }
        )
    }


}
