/*
 * Search screen of the contact picker: it filters the contact list held statically by
 * PluginSelectContactActivity by name or pinyin, and lets the user toggle hits into a horizontal
 * strip of chosen members backed by PluginAddMemberAdapter. Result rows and the strip stay in step
 * through the shared ContactBean checked flag and the strip's click and count callbacks. Confirm
 * returns result code 0 with ISCONFIRM true and the strip's list under "choosePeople". Back
 * returns code 2 with ISCONFIRM false and the list under ADDCONTAINER, so the caller gets the
 * selection either way.
 */
package com.garnedor.mp.pluginkit.contactselect.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.pluginkit.base.PluginBaseActivity;
import com.garnedor.mp.pluginkit.constant.PluginConst;
import com.garnedor.mp.pluginkit.contactselect.adapter.PluginAddMemberAdapter;
import com.garnedor.mp.pluginkit.contactselect.adapter.PluginAddSearchAdapter;
import com.garnedor.mp.pluginkit.contactselect.callback.OnClickReturn;
import com.garnedor.mp.pluginkit.contactselect.callback.OnDataChange;
import com.garnedor.mp.pluginkit.databinding.PluginContactselectActivityAddSearchBinding;
import com.garnedor.mp.uicore.customview.HttpNoticeView;
import com.garnedor.mp.uicore.customview.NewEditText;
import com.garnedor.mp.uicore.util.AppDialogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.calbetor.contactselect.bean.ContactBean;

/**
 * 添加成员搜索界面
 */
public class PluginAddSearchActivity extends PluginBaseActivity<PluginContactselectActivityAddSearchBinding> implements View.OnClickListener {
    /**
     * Members already chosen on the calling screen, read from the ADDCONTAINER extra; may be null.
     */
    private List<ContactBean> addContainer;
    private RecyclerView addMember;
    private LinearLayout editNoText;
    private NewEditText inputEdit;
    private TextView cancle;
    private ListView searchList;
    private TextView confirm;
    private TextView tip_msg2;
    private PluginAddSearchAdapter addSearchAdapter;
    private HttpNoticeView httpNoticeView;
    private PluginAddMemberAdapter addadapter;
    /**
     * Upper limit on chosen members; -1 when the extra is absent, and any value of 0 or less turns
     * the check in onClick off.
     */
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索");
        // Uses views and extras set in initDataView and initExtras, so those must have run by now;
        // initData must also precede initListener, which uses both adapters.
        initData();
        initListener();
    }

    @Override
    protected int layoutId() {
        return R.layout.plugin_contactselect_activity_add_search;
    }

    private void initListener() {
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Beans in the results are the same objects as in the static list, so flipping
                // checked here also changes them there.
                ContactBean contactBean = addSearchAdapter.getList().get(position);

                if (contactBean.isChecked()) {
                    // The strip is updated first, then the flag is flipped and the rows are
                    // redrawn.
                    addadapter.delected(contactBean);
                    contactBean.setChecked(false);

                    addSearchAdapter.notifyDataSetChanged();
                } else {
                    addadapter.addData(contactBean);
                    contactBean.setChecked(true);
                    addSearchAdapter.notifyDataSetChanged();
                }
            }
        });

        confirm.setOnClickListener(this);
        // The confirm button is hidden right after getting its listener; its text and enabled
        // state are still kept current.
        confirm.setVisibility(View.GONE);
        cancle.setOnClickListener(this);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the search on the full text; clearing it shows the no-text
                // hint and swaps in a new empty adapter.
                if (!TextUtils.isEmpty(inputEdit.getText().toString())) {
                    getPeople(inputEdit.getText().toString());

                } else {
                    editNoText.setVisibility(View.VISIBLE);
                    List<ContactBean> contactBeans = new ArrayList<ContactBean>();
                    addSearchAdapter = new PluginAddSearchAdapter(PluginAddSearchActivity.this, contactBeans);
                    searchList.setAdapter(addSearchAdapter);
                    addSearchAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    private void getPeople(String str) {
        AppDialogUtil.getInstance(this).showProgressDialog("检索中");
        // Only the query is upper-cased for the pinyin test, so stored pinyin must already be
        // upper case to match. Example: "zh" becomes "ZH", matching name "Zhao" by contains and
        // pinyin "ZHANGSAN" by prefix.
        str = str.toUpperCase();
        httpNoticeView.hide();
        editNoText.setVisibility(View.GONE);
        List<ContactBean> contactBeans = new ArrayList<ContactBean>();
        // Reads the static list directly, so it must be non-null before any text is typed.
        List<ContactBean> selectContacts = PluginSelectContactActivity.contactBeans;
        for (ContactBean bean : selectContacts) {
            if (bean.getName().toUpperCase().contains(str) || bean.getNamePinYin().startsWith(str)) {
                contactBeans.add(bean);
            }
        }
        if (contactBeans.size() < 1) {
            // With no match, the old adapter is kept and emptied and the empty view shown; with
            // matches, a fresh adapter is installed over the hits.
            addSearchAdapter.updateListView(contactBeans);//搜索无结果，刷数据
            httpNoticeView.showEmptyView();
            editNoText.setVisibility(View.GONE);
        } else {
            editNoText.setVisibility(View.GONE);
            addSearchAdapter = new PluginAddSearchAdapter(PluginAddSearchActivity.this, contactBeans);
            searchList.setAdapter(addSearchAdapter);
            addSearchAdapter.notifyDataSetChanged();
            httpNoticeView.hide();
        }
        // The search runs synchronously, so the dialog opens and closes within this one call.
        AppDialogUtil.getInstance(this).cancelProgressDialogImmediately();
    }

    private void initData() {
        initRecyclerView();
        initListView();
    }

    private void initListView() {
        if (addSearchAdapter == null) {

            addSearchAdapter = new PluginAddSearchAdapter(this, null);

        }
        searchList.setAdapter(addSearchAdapter);
    }

    /**
     * 检查一下这个联系人是否包含在自定义容器内，如果不在，返回他对应的操作
     *
     * @param childBean 联系人
     * @return 操作
     */
    public boolean isRousterEnable(ContactBean childBean) {
        // A contact is locked only when preselected contacts may not be removed, it is not in the
        // strip, and its id is in the caller's preselected list. Example: with cancelable false, a
        // preselected contact not in the strip returns false.
        if (PluginSelectContactActivity.paramBean.isCancelable())
            return true;
        if (getAddadapter().isAdded(childBean)) {
            return true;//已添加，可取消
        }
        for (int i = 0; i < PluginSelectContactActivity.paramBean.getSelectContacts().size(); i++) {
            if (PluginSelectContactActivity.paramBean.getSelectContacts().get(i).getId()
                    .equals(childBean.getId()))
                return false;
        }
        return true;
    }


    /**
     * 检查一下这个联系人是否包含在自定义容器内，如果在，返回他对应的操作
     *
     * @param childBean 联系人
     * @return 操作
     */
    public boolean isRousterChecked(ContactBean childBean) {
        // When cancelable, only the strip decides; otherwise a contact counts as checked if it is
        // in the strip or its id is preselected.
        if (PluginSelectContactActivity.paramBean.isCancelable())
            return getAddadapter().isAdded(childBean);
        if (getAddadapter().isAdded(childBean))
            return true;
        for (int i = 0; i < PluginSelectContactActivity.paramBean.getSelectContacts().size(); i++) {
            if (PluginSelectContactActivity.paramBean.getSelectContacts().get(i).getId()
                    .equals(childBean.getId()))
                return true;
        }
        return false;
    }


    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        addMember.setLayoutManager(linearLayoutManager);
        if (addadapter == null) {

            addadapter = new PluginAddMemberAdapter(this, addMember);
        }

        // On a click in the strip, the result row with the same id is unchecked and redrawn; the
        // loop stops at the first match and does nothing when the adapter holds no list.
        addadapter.setOnClickReturn(new OnClickReturn() {
            @Override
            public void onClick(ContactBean contactBean, int position) {
                List<ContactBean> datas = addSearchAdapter.getList();
                if (datas == null) {
                    return;
                }
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getId().equals(contactBean.getId())) {
                        datas.get(i).setChecked(false);
                        addSearchAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
        addadapter.setOnDataChange(new OnDataChange() {
            @Override
            public void refreshNum() {
                // The strip reports one item more than it holds contacts, so one is subtracted: an
                // item count of 3 shows "确定(2)", and 1 or less disables the button.
                int i = addadapter.getItemCount() - 1;
                if (i > 0) {
                    confirm.setClickable(true);
                    confirm.setEnabled(true);
                    confirm.setText("确定(" + i + ")");
                    confirm.setTextColor(Color.parseColor("#FFFFFF"));
                    confirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5);
                } else {
                    confirm.setClickable(false);
                    confirm.setEnabled(false);
                    confirm.setText("确定(0)");
                    confirm.setTextColor(Color.parseColor("#D0D0D0"));
                    confirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5);
                }
            }
        });
        addMember.setAdapter(addadapter);
        // The initial button state comes from the passed-in list size rather than from refreshNum.
        addadapter.setDatas(addContainer);
        if (addContainer == null || addContainer.size() <= 0) {
            confirm.setClickable(false);
            confirm.setEnabled(false);
            confirm.setText("确定(0)");
            confirm.setTextColor(Color.parseColor("#D0D0D0"));
            confirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5);
        } else {
            confirm.setClickable(true);
            confirm.setEnabled(true);
            confirm.setText("确定(" + addContainer.size() + ")");
            confirm.setTextColor(Color.parseColor("#FFFFFF"));
            confirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5);
        }
    }

    @Override
    protected void initExtras() {
        Intent intent = getIntent();
        // Unchecked cast of the serialized list; null when the extra is missing.
        this.addContainer = (List<ContactBean>) intent.getSerializableExtra(PluginConst.ADDCONTAINER);
        maxCount = intent.getIntExtra(PluginConst.MAX_SELECT_COUNT, -1);
    }

    @Override
    protected void initDataView() {
        editNoText = (LinearLayout) findViewById(R.id.ll_nomsg);
        inputEdit = (NewEditText) findViewById(R.id.et_search);
        cancle = (TextView) findViewById(R.id.tv_cancel);
        searchList = (ListView) findViewById(R.id.searchChatList);
        confirm = (TextView) findViewById(R.id.tv_confirm);
        tip_msg2 = (TextView) findViewById(R.id.tip_msg2);
        // The second tip line is hidden from the start on this screen.
        tip_msg2.setVisibility(View.GONE);
        httpNoticeView = (HttpNoticeView) findViewById(R.id.rl_http_notice);
        addMember = (RecyclerView) findViewById(R.id.member_container);
        confirm.setText("确定(0)");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_confirm) {
            // An item count of 1 or less means no contact is chosen, matching the minus-one count
            // in refreshNum.
            if (addadapter.getItemCount() <= 1) {
                return;
            }
            if (maxCount > 0) {
                // Example: maxCount 5 with 6 chosen shows the toast and keeps the screen open.
                if (addadapter.getDatas() != null && addadapter.getDatas().size() > maxCount) {
                    Toast.makeText(this, "最多只能选择" + maxCount + "人", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Intent intent2 = new Intent();
            intent2.putExtra(PluginConst.ISCONFIRM, true);
            Bundle bundle = new Bundle();
            // Cast to ArrayList so the list goes in as Serializable; the key equals
            // PluginConst.CHOOSEPEOPLE.
            bundle.putSerializable("choosePeople", (ArrayList) addadapter.getDatas());
            intent2.putExtras(bundle);
            setResult(0, intent2);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(PluginConst.ISCONFIRM, false);
        // Back still hands back the current strip contents, so the caller keeps edits made here.
        intent.putExtra(PluginConst.ADDCONTAINER, (Serializable) addadapter.getDatas());
        setResult(2, intent);
        super.onBackPressed();
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean onKeyMenu() {
        return false;
    }

    /**
     * Used by isRousterEnable and isRousterChecked to test membership in the strip.
     */
    public PluginAddMemberAdapter getAddadapter() {
        return addadapter;
    }
}
