/*
 * Lists the user's companies, filters them by a search box and switches the active company.
 * compList fetches the list from CommonClient at startup, on pull-to-refresh and on each search
 * edit, and creates the CompanyAdapter when the first result arrives. Tapping a company other than
 * the saved one opens a confirm dialog. Confirming logs out, stores the new compId and reconnects
 * the IM service; on success it opens the main screen, and on failure it restores the old ID.
 * selectID, read once in onCreate, marks the current company.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.SettingsActivityCompBinding
import com.garnedor.mp.commonkit.ui.adapter.CompanyAdapter
import com.garnedor.mp.sdk.basebusiness.bean.CompanyBean
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.model.MobileUser
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.crossmodule.IIMService
import com.garnedor.mp.uicore.customview.dialog.TitleButtonDialog
import com.garnedor.mp.uicore.customview.pulltorefresh.BasePullToRefresh
import com.therouter.TheRouter
import java.util.ArrayList

class CompActivity : CommonBaseActivity<SettingsActivityCompBinding>() {
    var companyAdapter: CompanyAdapter? = null
    var searchKey: String? = null
    private var selectID: String? = null
    private var changCompDialog: TitleButtonDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "我的企业"
        // Read only here; it is not refreshed, and a successful switch closes this screen anyway.
        selectID = SandboxUtil.getSaver("").getString("compId")
        compList
    }

    override fun layoutId(): Int {
        return R.layout.settings_activity_comp
    }

    override fun initExtras() {
    }

    override fun initDataView() {
        // Only pull-to-refresh is active; onStartLoadmore is empty because compList always fetches
        // the whole list.
        binding.pullRefresh.setLoadmoreable(false)
        binding.pullRefresh.setOnStartListener(object : BasePullToRefresh.OnStartListener {
            override fun onStartRefresh(refresh: BasePullToRefresh) {
                compList
            }

            override fun onStartLoadmore(refresh: BasePullToRefresh) {}
        })
        // position indexes the adapter's current, possibly filtered list; tapping the company
        // already selected does nothing, and so does a tap before any data has arrived.
        binding.lvCompanyList.setOnItemClickListener { _, _, position, _ ->
            val companyBeen = companyAdapter!!.companyBeen
            val select = if (companyBeen != null) {
                companyBeen[position]
            } else {
                null
            }
            if (select != null && select.companyId != selectID) {
                showChangDialog(select)
            }
        }
        binding.companyQuit.setOnClickListener { finish() }
        binding.searchComp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                searchKey = s.toString()
                // Clearing the search text reloads the full list. Any other text triggers a
                // reload through compList, filtered by the search key.
                if (TextUtils.isEmpty(searchKey)) {
                    // The text can be cleared before the first load returns, so the adapter is
                    // created here if it is still missing.
                    if (companyAdapter == null) {
                        companyAdapter = CompanyAdapter(this@CompActivity, selectID)
                        binding.lvCompanyList.adapter = companyAdapter
                    }
                    compList
                } else {
                    compList
                }
            }
        })
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    private fun showChangDialog(companyBean: CompanyBean) {
        val sp = SandboxUtil.getSaver("")
        val currentTheme = sp!!.getString("theme")
        // The confirm button's colour follows the same theme key as CommonBaseActivity.setTheme:
        // blue, red, or orange for an empty or any other value.
        val colorRes: Int = if (TextUtils.isEmpty(currentTheme)) {
            resources.getColor(com.garnedor.mp.uicore.R.color.color1_orange)
        } else {
            if (currentTheme == "blueTheme") {
                resources.getColor(com.garnedor.mp.uicore.R.color.color1_blue)
            } else if (currentTheme == "redTheme") {
                resources.getColor(com.garnedor.mp.uicore.R.color.color1_red)
            } else {
                resources.getColor(com.garnedor.mp.uicore.R.color.color1_orange)
            }
        }
        // The dialog is built once and reused, so its title and button colour come from the first
        // call; only the text and the listener change each time.
        if (changCompDialog == null) {
            changCompDialog = TitleButtonDialog(this, false)
            changCompDialog!!.setRightButtonTextColor(colorRes)
            changCompDialog!!.setTitle("进入企业")
        }
        changCompDialog!!.setText(companyBean.companyName)
        // The listener is replaced on every call so confirming acts on the company tapped last.
        changCompDialog!!.setButtonListener(object : TitleButtonDialog.OnButtonListener {
            override fun onLeftButtonClick(dialog: TitleButtonDialog) {
                dialog.dismiss()
            }

            override fun onRightButtonClick(dialog: TitleButtonDialog) {
                changeCompany(companyBean)
                dialog.dismiss()
            }
        })
        changCompDialog!!.show()
    }

    /**
     * Logs out first, then stores the new compId before connect is called. If connect fails, the
     * previous selectID is written back, connect is called again with an empty callback, and a
     * failure toast is shown. If no IIMService is found, the new ID is still stored and nothing
     * else happens.
     */
    private fun changeCompany(select: CompanyBean) {
        logout()
        SandboxUtil.getSaver("").putString("compId", select.companyId)
        val iimService = TheRouter.get(IIMService::class.java)
        iimService?.connect(object : ResultCallback<MobileUser> {
            override fun onStart() {
                showProgressDialog("正在切换企业")
            }

            override fun onSuccess(o: MobileUser?) {
                cancelProgressDialogImmediately()
                // The main screen is opened with updateVersion and AUTOLOGIN both false, and then
                // this screen closes.
                TheRouter.build("/main/mainActivity")
                    .withBoolean("updateVersion", false)
                    .withBoolean("AUTOLOGIN", false)
                    .navigation()
                finish()
            }

            override fun onError(e: Exception?) {
                cancelProgressDialogImmediately()
                SandboxUtil.getSaver("").putString("compId", selectID)
                iimService?.connect(object : ResultCallback<MobileUser> {
                    override fun onStart() {}
                    override fun onSuccess(o: MobileUser?) {}
                    override fun onError(e: Exception?) {}
                })
                toastShort("切换企业失败")
            }
        })
    }

    fun logout() {
        val iimService = TheRouter.get(IIMService::class.java)
        iimService?.logout(this)
    }

    // Reloads the company list; exposed as a getter returning Unit
    val compList: Unit
        get() {
            // Each access sends a new request, and the result is filtered with searchKey as it is
            // when the reply arrives, not when the request was made.
            CommonClient.getCompanyList(object : ResultCallback<List<CompanyBean>> {
                override fun onSuccess(companyBeans: List<CompanyBean>?) {
                    if (companyAdapter == null) {
                        companyAdapter = CompanyAdapter(this@CompActivity, selectID)
                        binding.lvCompanyList.adapter = companyAdapter
                    }
                    val key = searchKey
                    companyAdapter!!.companyBeen = if (TextUtils.isEmpty(key)) {
                        companyBeans
                    } else {
                        // The match is case-sensitive and drops entries with a null name: key
                        // "Tech" keeps "Acme Tech" but not "acme tech". A null response leaves the
                        // adapter's list null.
                        companyBeans?.filter { it.companyName?.contains(key!!) == true }
                    }
                    binding.pullRefresh.refreshSuccess()
                }

                override fun onError(e: Exception?) {
                    // A failure only ends the refresh indicator; the list keeps its previous
                    // contents.
                    binding.pullRefresh.refreshFailed()
                }

                override fun onStart() {
                }
            })
        }
}
