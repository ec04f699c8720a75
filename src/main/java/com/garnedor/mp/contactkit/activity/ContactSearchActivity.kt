/*
 * Screen that searches company contacts by a typed keyword and lists the matches. initExtras reads
 * the search type and organization ID from the intent. initDataView then binds the views and
 * routes the confirm button and the Enter key to doSearch. It installs the adapter and row click
 * listener only for the contacts type. searchContact shows a progress dialog, then either fills
 * the list or shows an empty view or an error view whose retry runs the same search again. Tapping
 * a row opens the contact's info page through TheRouter.
 */
package com.garnedor.mp.contactkit.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.adapter.ContactSearchAdapter
import com.garnedor.mp.contactkit.databinding.MpContactActivitySearchBinding
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.contact.client.ContactClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.error.MPError
import com.garnedor.mp.sdk.core.net.http.exception.ApiException
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.SoftKeyboardUtil
import com.garnedor.mp.uicore.comm.UICoreConst
import com.garnedor.mp.uicore.crossmodule.IContactService
import com.garnedor.mp.uicore.customview.HttpNoticeView
import com.garnedor.mp.uicore.util.AppDialogUtil
import com.therouter.TheRouter

class ContactSearchActivity :
    ContactBaseActivity<MpContactActivitySearchBinding>(),
    View.OnClickListener {
    lateinit var confirmBtn: TextView
    private var httpNoticeView: HttpNoticeView? = null
    lateinit var list: ListView
    lateinit var noMsg: LinearLayout
    lateinit var tip_msg1: TextView
    lateinit var tip_msg2: TextView

    /**
     * Search type taken from the "keytype" extra, defaulting to 0. Only SEARCH_TYPE_CONTACTS (101)
     * sets up an adapter and lets doSearch call searchContact; any other value makes searching do
     * nothing.
     */
    private var keytype = 0
    /**
     * Organization that scopes the contact search. A missing extra is stored as "", so a null
     * never reaches ContactClient from here.
     */
    private var orgId: String? = null

    /**
     * 联系人搜索Adapter
     */
    private var searchPeopeleAdapter: ContactSearchAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideNoticeView()
    }

    override fun layoutId(): Int {
        return R.layout.mp_contact_activity_search
    }

    override fun initExtras() {
        val intent = intent
        keytype = intent.getIntExtra("keytype", 0)
        orgId = if (intent.getStringExtra("orgId") == null) "" else intent.getStringExtra("orgId")
    }

    override fun initDataView() {
        confirmBtn = binding.searchBar.tvSearchConfirm
        // The stored notice view is later forced non-null by onSuccess, so this binding must
        // happen before any search can complete.
        setHttpNoticeView(findViewById(R.id.rl_http_notice))
        list = findViewById(R.id.searchChatList)
        noMsg = findViewById(R.id.ll_nomsg)
        tip_msg1 = findViewById(R.id.tip_msg1)
        tip_msg2 = findViewById(R.id.tip_msg2)
        list.setDivider(ColorDrawable(resources.getColor(com.garnedor.mp.uicore.R.color.color5)))
        list.dividerHeight = 1
        confirmBtn.setOnClickListener(this)
        // The search fires only on key release, so one Enter press searches once. Returning false
        // leaves the event to the EditText's own handling.
        binding.searchBar.etSearch.setOnKeyListener { view, i, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_ENTER) {
                // Casting mContext to Activity requires the context to be this activity or another
                // Activity.
                SoftKeyboardUtil.hideSoftKeyboard(mContext as Activity)
                doSearch()
            }
            false
        }
        // The adapter is created only in this branch. Callbacks that dereference
        // searchPeopeleAdapter with !! depend on keytype being SEARCH_TYPE_CONTACTS.
        when (keytype) {
            SEARCH_TYPE_CONTACTS -> {
                tip_msg1.setText("联系人搜索")
                tip_msg2.setText("搜索公司通讯录中的同事")
                searchPeopeleAdapter = ContactSearchAdapter(this)
                list.adapter = searchPeopeleAdapter
                list.onItemClickListener = ContactsItemClickListener()
            }
            else -> {
            }
        }
        title = "搜索"
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_search_confirm -> doSearch()
            else -> {
            }
        }
    }

    private fun doSearch() {
        // TextUtils.isEmpty only checks for length 0, so input made of spaces is still searched.
        if (!TextUtils.isEmpty(binding.searchBar.etSearch.text.toString())) {
            when (keytype) {
                SEARCH_TYPE_CONTACTS -> searchContact()
            }
        } else {
            Toast.makeText(mContext, "没有输入任何内容", Toast.LENGTH_SHORT).show()
        }
    }

    private fun searchContact() {
        // The current text of the search field is read again on each call, so a retry from an
        // error view searches whatever the field holds at that moment.
        ContactClient.searchContact(
            binding.searchBar.etSearch.text.toString(),
            orgId, false,
                object : ResultCallback<List<RosterBean>?> {
                    override fun onStart() {
                        AppDialogUtil.getInstance(mContext).showProgressDialog("搜索中...")
                    }

                    override fun onSuccess(e: List<RosterBean>?) {
                        AppDialogUtil.getInstance(mContext).cancelProgressDialogImmediately()
                        // A null result and an empty list both go to the else branch.
                        if (e != null && e.size >= 1) {
                            httpNoticeView!!.hide()
                            // On a background thread, each result's modifyTime is saved under its
                            // userID in the head preferences. For two results with userIDs "a" and
                            // "b", two entries are written. The list below is filled without
                            // waiting for this write.
                            object : AsyncTask<Void, Void, Void>() {
                                /**
                                 * Override this method to perform a computation on a background thread. The
                                 * specified parameters are the parameters passed to [.execute]
                                 * by the caller of this task.
                                 *
                                 * This method can call [.publishProgress] to publish updates
                                 * on the UI thread.
                                 *
                                 * @return A result, defined by the subclass of this task.
                                 *
                                 * @see .onPreExecute
                                 * @see .onPostExecute
                                 * @see .publishProgress
                                 */
                                @Deprecated("Deprecated in Java")
                                override fun doInBackground(vararg voids: Void): Void? {
                                    val headSaver = PublicTool.getSaver("", UICoreConst.HEAD_SPNAME)
                                    for (b in e) {
                                        headSaver.putString(b.userID, b.modifyTime)
                                    }
                                    return null
                                }
                            }.execute()
                            list.visibility = View.VISIBLE
                            noMsg.visibility = View.GONE
                            searchPeopeleAdapter!!.updateListView(e)
                            // Scrolls back to the first row, so a new result set is not shown at
                            // the old scroll position.
                            list.setSelection(0)
                        } else {
                            // The empty state comes from showEmptyView, so the local no-message
                            // layout and the list are both hidden.
                            showEmptyView()
                            noMsg.visibility = View.GONE
                            list.visibility = View.GONE
                        }
                    }

                    override fun onError(error: Exception) {
                        // If an earlier search already filled the adapter, those rows are left
                        // visible. Only the dialog is closed, and no error view replaces them.
                        if (searchPeopeleAdapter != null && searchPeopeleAdapter!!.count >= 1) {
                            AppDialogUtil.getInstance(mContext).cancelProgressDialogImmediately()
                            return
                        } else {
                            if (error is ApiException) {
                                // A no-connection ApiException shows the data error view, and any
                                // other ApiException shows the net error view with its message.
                                // Non-API exceptions show a fixed message. Every path offers a
                                // retry that calls searchContact again.
                                if (error.code == MPError.NET_NO_CONNECT_ERROR.code) {
                                    showDataErrorView { searchContact() }
                                }
                                else {
                                    showNetErrorView({ searchContact() }, error.message)
                                }
                            }
                            else {
                                showNetErrorView({ searchContact() }, "出错啦!")
                            }
                        }
                        // The progress dialog is closed after the error view is set up, on both
                        // ApiException and other paths.
                        AppDialogUtil.getInstance(mContext).cancelProgressDialogImmediately()
                    }
                }
        )
    }

    override fun onKeyMenu() = false
    override fun onKeyBack()  = false

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result delivered with a null Intent returns before reaching the superclass handler.
        if (null == data) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private inner class ContactsItemClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
            val bundle = Bundle()
            // Row position i indexes the adapter's list directly, so this relies on that list
            // being non-null and matching the rows shown.
            bundle.putString("title", searchPeopeleAdapter!!.list!![i].userName)
            bundle.putString("userID", searchPeopeleAdapter!!.list!![i].userID)
            // The ?. chain skips navigation entirely if TheRouter has no IContactService or it has
            // no linkManInfoRouter. When it runs, the "title" and "userID" values are copied into
            // the route parameters.
            TheRouter.get(IContactService::class.java)?.linkManInfoRouter?.fillParams { it.putAll(bundle) }?.navigation()
        }
    }

    override fun setHttpNoticeView(httpNoticeView: HttpNoticeView?) {
        this.httpNoticeView = httpNoticeView
    }

    override fun getHttpNoticeView() = httpNoticeView

    companion object {
        /**
         * Matches the value callers pass as the "keytype" extra to get contact search.
         */
        const val SEARCH_TYPE_CONTACTS = 101
    }
}
