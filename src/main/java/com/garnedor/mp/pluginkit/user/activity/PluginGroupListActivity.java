/*
 * Shows the current user's group chats in two lists, rooms the user administers and rooms the user
 * only joined, and lets the user tick rooms into a horizontal selection bar. The bar's confirm
 * button either returns the picks to the caller or, in share mode, opens a chat with the first
 * pick. The list is fetched in onResume and split by admin ID in getGroupList. Each row click
 * toggles the room's checked flag and adds or removes a converted UserInfoBean in the bar's
 * adapter, whose callbacks clear flags and relabel the confirm button. The static paramBean
 * supplies select type, maximum count and earlier picks, and is overwritten with the selection
 * when sharing.
 */
package com.garnedor.mp.pluginkit.user.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.pluginkit.base.PluginBaseActivity;
import com.garnedor.mp.pluginkit.contactselect.callback.OnDataChange;
import com.garnedor.mp.pluginkit.databinding.PluginActivityGrouplistBinding;
import com.garnedor.mp.pluginkit.user.adapter.PluginAddMemberAdapter;
import com.garnedor.mp.pluginkit.user.adapter.PluginGroupListAdapter;
import com.garnedor.mp.pluginkit.user.callback.OnClickReturn;
import com.garnedor.mp.sdk.basebusiness.bean.ChatMode;
import com.garnedor.mp.sdk.basebusiness.bean.ModeFrameBean;
import com.garnedor.mp.sdk.basebusiness.bean.PickParam;
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean;
import com.garnedor.mp.sdk.basebusiness.bean.room.RoomBean;
import com.garnedor.mp.sdk.basebusiness.client.SDKInit;
import com.garnedor.mp.sdk.basebusiness.network.MPHttpClient;
import com.garnedor.mp.sdk.core.callback.HttpCallback;
import com.garnedor.mp.sdk.core.constant.SDKConst;
import com.garnedor.mp.sdk.core.net.error.MPError;
import com.garnedor.mp.sdk.core.net.http.exception.ApiException;
import com.garnedor.mp.sdk.core.net.model.Request;
import com.garnedor.mp.sdk.core.utils.PublicTool;
import com.garnedor.mp.sdk.core.utils.sandbox.Saver;
import com.garnedor.mp.uicore.customview.HttpNoticeView;
import com.garnedor.mp.uicore.customview.NoScrollListView;
import com.therouter.TheRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊列表页面
 */
public class PluginGroupListActivity extends PluginBaseActivity<PluginActivityGrouplistBinding>
        implements View.OnClickListener{
    /**
     * Starting selection for the bar; initExtras replaces it with the "addContainer" extra, so it
     * can be null when that extra is missing.
     */
    List<UserInfoBean> containers = new ArrayList<>();

    private TextView tvGroupInside;//我加入的
    private TextView tvGroupCreate;//我创建的
    private NoScrollListView groupListInside;
    private NoScrollListView groupListCreate;
    private HttpNoticeView httpNoticeView;
    private PluginGroupListAdapter groupListAdapter;//我创建的群
    private PluginGroupListAdapter groupInsideAdapter;//我加入的群

    /**
     * Chooses what confirm does: false returns the selection as a result, true opens a chat with
     * the first selected entry.
     */
    private boolean isShare = false;
    private String filePath = "";
    private String title;
    /**
     * Read from the "groupType" extra (default true); sent to the server as "0" when true and "1"
     * when false, and passed to both list adapters.
     */
    private boolean normal;
    private PluginAddMemberAdapter addadapter;
    private RecyclerView addMember;
    private TextView confirm;

    /**
     * Static, so it is shared by every instance of this screen; refreshConfirm and the isRouster
     * methods read it, and the share branch of onClick writes the bar's selection into it.
     */
    public static PickParam paramBean = new PickParam();

    @Override
    protected boolean onKeyMenu() {
        return false;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // Returning mode: the result carries isConfirm true so the caller can tell it apart
            // from the plain back press, which sends isConfirm false with the same selection.
            if (!isShare) {
                Intent intent = new Intent();

                intent.putExtra("isConfirm", true);

                PickParam param = new PickParam();

                param.setSelectedUsers(addadapter.getDatas());

                intent.putExtra("selectedpeopleparambean", param);

                setResult(RESULT_OK, intent);

                // Calls the superclass directly so this class's onBackPressed does not run and
                // overwrite the result with isConfirm false.
                super.onBackPressed();
            } else {
                // Matches refreshConfirm, which counts item count minus one as selections, so
                // sharing needs at least one selected entry; with a count of 1 nothing happens.
                if (addadapter.getItemCount() <= 1)
                    return;
                paramBean.setSelectedUsers(addadapter.getDatas());

                // Only the first selected entry is shared to; a type other than "user" or "group"
                // falls through both branches and the screen stays open.
                UserInfoBean bean = paramBean.getSelectedUsers().get(0);
                if ("user".equals(bean.getType())) {
                    ModeFrameBean modeFrameBean = new ModeFrameBean();

                    modeFrameBean.setSenderName(SDKInit.getUser().getName());
                    modeFrameBean.setSenderCode(SDKInit.getUser().getUid());
                    modeFrameBean.setReceiverName(bean.getName());
                    // For rooms the user ID holds the room ID, as the removal callback in
                    // initRecyclerView also assumes, so the chat is addressed by room ID.
                    modeFrameBean.setReceiverCode(bean.getUserid());
                    modeFrameBean.setMode(ChatMode.CHAT);
                    TheRouter.build("/im/chatActivity")
                            .withSerializable("modeFrameBean", modeFrameBean)
                            .withString("filepath",filePath)
                            .navigation();
                    finish();

                } else if ("group".equals(bean.getType())) {   //群聊
                    ModeFrameBean modeFrameBean = new ModeFrameBean();

                    modeFrameBean.setSenderName(SDKInit.getUser().getName());
                    modeFrameBean.setSenderCode(SDKInit.getUser().getUid());
                    modeFrameBean.setReceiverName(bean.getName());
                    modeFrameBean.setReceiverCode(bean.getUserid());
                    modeFrameBean.setMode(ChatMode.GROUPCHAT);
                    TheRouter.build("/im/chatActivity")
                            .withSerializable("modeFrameBean", modeFrameBean)
                            .withString("filepath",filePath)
                            .navigation();
                    finish();

                }
            }
        }
    }

    /**
     * Needs initDataView to have run first, because addMember and confirm are assigned there and
     * used here without null checks.
     */
    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        addMember.setLayoutManager(linearLayoutManager);
        if (addadapter == null) {
            addadapter = new PluginAddMemberAdapter(this, addMember);
        }

        // Called when an entry is removed from the bar: finds the room whose room ID equals the
        // entry's user ID in both lists, clears its checked flag and redraws both lists; only the
        // first match is cleared.
        addadapter.setOnClickReturn(new OnClickReturn() {
            @Override
            public void onClick(UserInfoBean bean, int position) {
                List<RoomBean> list = new ArrayList<>();
                list.addAll(groupListAdapter.getRoomBeanList());
                list.addAll(groupInsideAdapter.getRoomBeanList());

                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getRoomID().equals(bean.getUserid())) {
                        list.get(i).setChecked(false);
                        groupListAdapter.notifyDataSetChanged();
                        groupInsideAdapter.notifyDataSetChanged();
                        break;
                    }
                }

            }
        });
        // Keeps the confirm label in step with every change to the bar's contents.
        addadapter.setOnDataChange(new OnDataChange() {
            @Override
            public void refreshNum() {
                refreshConfirm();
            }
        });

        addMember.setAdapter(addadapter);

        addadapter.setDatas(containers);
        // Sets the initial label from the preloaded selection before any click happens.
        refreshConfirm();
    }

    /**
     * Counts selections as the bar's item count minus one, e.g. 4 items gives 3. Select type "1"
     * shows plain "确定"; otherwise an unlimited maximum (Integer.MAX_VALUE) gives "确定(3)" and a
     * maximum of 9 gives "确定(3/9)".
     */
    void refreshConfirm() {
        int num = addadapter.getItemCount() - 1;


        String temp;
        if (paramBean.getSelectType().equals("1")) {
            temp = "确定";
        } else {
            int amount = paramBean.getMaxCount();
            if (amount == Integer.MAX_VALUE) {
                temp = "确定" + "(" + num + ")";
            } else {
                temp = "确定" + "(" + num + "/" + amount + ")";
            }
        }
        // Both branches leave the button clickable and enabled; only the text color differs
        // between having selections and having none.
        if (num > 0) {

            confirm.setClickable(true);
            confirm.setEnabled(true);
            confirm.setText(temp);
            confirm.setTextColor(Color.parseColor("#FFFFFF"));
            confirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5);

        } else {
            confirm.setClickable(true);
            confirm.setText(temp);
            confirm.setEnabled(true);
            confirm.setTextColor(Color.parseColor("#D0D0D0"));
            confirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title is non-empty only if initExtras has already run by this point; otherwise the
        // default title is used.
        if (TextUtils.isEmpty(title)) {
            setTitle("群聊");
        } else {
            setTitle(title);
        }

        registerBoradcastReceiver();
        initRecyclerView();
    }

    @Override
    protected int layoutId() {
        return R.layout.plugin_activity_grouplist;
    }


    /**
     * 构建聊天消息广播的过滤器（未注册接收器）
     */
    public void registerBoradcastReceiver() {
        // The filter collects two action names but is not passed to any registration call here.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("chatmessage");
        myIntentFilter.addAction("groupchatmessage");
    }

    private void getGroupList() {

        // Clears any earlier empty or error view before each request, including retries started
        // from that view.
        httpNoticeView.hide();
        Request request = new Request(this);
        request.setBusinessID("J_T_0007");
        List<String> param = new ArrayList<>();
        param.add(SDKInit.getUser().getUid());//用户id
        param.add(normal ? "0" : "1");//群类型标记
        request.setParams(param);
        MPHttpClient.INSTANCE.post(request, new HttpCallback<List<RoomBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<RoomBean> model) {

                // A null or empty response shows the empty view and leaves both adapters with
                // their previous rooms.
                if (model == null || model.size() < 1) {
                    httpNoticeView.showEmptyView();
                } else {
                    List<RoomBean> roomBeans1 = new ArrayList<>();
                    List<RoomBean> roomBeans2 = new ArrayList<>();
                    // Records each room's modification time under its room ID in the
                    // SDKConst.HEAD_SPNAME store before splitting the rooms.
                    Saver saver = PublicTool.getSaver("", SDKConst.HEAD_SPNAME);
                    for (RoomBean bean : model) {
                        saver.putString(bean.getRoomID(),bean.getModifyTime());

                        // Rooms whose admin ID is the current user go to the "created" list and
                        // all others to the "joined" list; e.g. 2 such rooms out of 5 give headers
                        // "我创建的群聊（2）" and "我加入的群聊（3）".
                        if (SDKInit.getUser().getUid().equals(bean.getAdminID())) {
                            roomBeans1.add(bean);
                        } else {
                            roomBeans2.add(bean);
                        }
                    }


                    // An empty group hides both its header and its list rather than showing an
                    // empty section.
                    if (roomBeans1.size() < 1) {
                        tvGroupCreate.setVisibility(View.GONE);
                        groupListCreate.setVisibility(View.GONE);
                    } else {
                        tvGroupCreate.setText("我创建的群聊（" + roomBeans1.size() + "）");
                        tvGroupCreate.setVisibility(View.VISIBLE);
                        groupListCreate.setVisibility(View.VISIBLE);
                    }
                    groupListAdapter.setRoomBeanList(roomBeans1);

                    if (roomBeans2.size() < 1) {
                        tvGroupInside.setVisibility(View.GONE);
                        groupListInside.setVisibility(View.GONE);
                    } else {
                        tvGroupInside.setText("我加入的群聊（" + roomBeans2.size() + "）");
                        tvGroupInside.setVisibility(View.VISIBLE);
                        groupListInside.setVisibility(View.VISIBLE);
                    }
                    groupInsideAdapter.setRoomBeanList(roomBeans2);
                }
            }

            @Override
            public void onError(Exception exception) {

                // The error view appears when either adapter is null or has no rows, so one filled
                // list alone does not suppress it.
                if (groupListAdapter == null || groupListAdapter.getCount() < 1 ||
                        groupInsideAdapter == null || groupInsideAdapter.getCount() < 1) {
                    if (exception instanceof ApiException) {
                        ApiException apiError = (ApiException) exception;
                        // A no-connection code gets the load-error view; other API errors show the
                        // server's message; any other exception shows a fixed text. Each retry
                        // calls getGroupList again.
                        if (apiError.getCode() == MPError.NET_NO_CONNECT_ERROR.getCode()) {//网络出错了

                            httpNoticeView.showLoadError(v -> getGroupList());
                        } else {
                            httpNoticeView.showNetErrorView(v -> getGroupList(), apiError.getMessage());
                        }
                    } else {
                        httpNoticeView.showNetErrorView(v -> getGroupList(), "出错啦!");
                    }
                }
            }

        }, true, "groupList");
    }


    @Override
    protected void initExtras() {
        // Extras are read here and are used later by onCreate (title), initDataView (normal) and
        // initRecyclerView (containers).
        normal = getIntent().getBooleanExtra("groupType", true);
        title = getIntent().getStringExtra("title");
        containers = (List<UserInfoBean>) getIntent().getSerializableExtra("addContainer");

        isShare = getIntent().getBooleanExtra("isShare", false);

        filePath = getIntent().getStringExtra("filePath");
    }

    @Override
    protected void initDataView() {
        groupListCreate = findViewById(R.id.list_grroupList_create);
        groupListInside = findViewById(R.id.list_grroupList_inside);
        tvGroupCreate = findViewById(R.id.tv_grouplist_create);
        tvGroupInside = findViewById(R.id.tv_grouplist_inside);
        // The footer adds one extra row at position getCount() in each list, which is why both
        // click listeners ignore positions at or past the adapter count. On older Android versions
        // a ListView accepts footers only before setAdapter, hence this order.
        groupListCreate.addFooterView(new View(this));
        groupListInside.addFooterView(new View(this));

        groupListAdapter = new PluginGroupListAdapter(this, normal);
        groupListCreate.setAdapter(groupListAdapter);

        groupInsideAdapter = new PluginGroupListAdapter(this, normal);
        groupListInside.setAdapter(groupInsideAdapter);
        addMember = findViewById(R.id.member_container);
        confirm = findViewById(R.id.tv_confirm);
        httpNoticeView = findViewById(R.id.rl_http_notice);
        setListener();
    }

    /**
     * 判断是否可以选择这条数据
     */
    public boolean isRousterEnable(UserInfoBean roomBean) {
        // Cancelable entries can always be toggled, and so can entries already in the bar; a
        // non-cancelable entry that is not in the bar is locked when paramBean already lists its
        // user ID, and free otherwise.
        if (roomBean.isCancelable()) {
            return true;
        }

        if (getAddadapter().isAdded(roomBean))
            return true;

        for (int i = 0; i < paramBean.getSelectedUsers().size(); i++) {
            if (paramBean.getSelectedUsers().get(i).getUserid().equals(roomBean.getUserid())) {
                return false;
            }
        }

        return true;
    }

    /**
     * 判断是否被选择了
     */
    public boolean isRousterChecked(UserInfoBean roomBean) {

        // A cancelable entry counts as checked only while it is in the bar; a non-cancelable one
        // is also checked when paramBean's selection already lists its user ID.
        if (roomBean.isCancelable())
            return getAddadapter().isAdded(roomBean);


        if (getAddadapter().isAdded(roomBean))
            return true;

        for (int i = 0; i < paramBean.getSelectedUsers().size(); i++) {
            if (paramBean.getSelectedUsers().get(i).getUserid().equals(roomBean.getUserid())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Called from initDataView once the lists and confirm view exist.
     */
    protected void setListener() {
        confirm.setOnClickListener(this);
        groupListCreate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= groupListAdapter.getCount()) {
                    return;
                }
                // A click toggles the room: checked rooms are removed from the bar and unchecked
                // ones added, then both lists are redrawn since the bar is shared by both.
                RoomBean data = groupListAdapter.getRoomBeanList().get(position);
                if (data.isChecked()) {
                    addadapter.delete(UserInfoBean.parseFromRoomBean(data));
                    data.setChecked(false);
                    groupListAdapter.notifyDataSetChanged();
                    groupInsideAdapter.notifyDataSetChanged();
                } else {
                    addadapter.addData(UserInfoBean.parseFromRoomBean(data));
                    data.setChecked(true);
                    groupListAdapter.notifyDataSetChanged();
                    groupInsideAdapter.notifyDataSetChanged();
                }

            }
        });
        groupListInside.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= groupInsideAdapter.getCount()) {
                    return;
                }
                RoomBean data = groupInsideAdapter.getRoomBeanList().get(position);
                if (data.isChecked()) {
                    addadapter.delete(UserInfoBean.parseFromRoomBean(data));
                    data.setChecked(false);
                    groupInsideAdapter.notifyDataSetChanged();
                    groupListAdapter.notifyDataSetChanged();
                } else {
                    addadapter.addData(UserInfoBean.parseFromRoomBean(data));
                    data.setChecked(true);
                    groupInsideAdapter.notifyDataSetChanged();
                    groupListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads the rooms each time the screen returns to the foreground, not only on first
        // creation.
        getGroupList();
        super.onResume();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // RESULT_OK is sent even on back; the caller must use isConfirm false to tell a cancel
        // from a confirm.
        Intent intent = new Intent();

        intent.putExtra("isConfirm", false);

        // Back hands over the edited selection, as the search screen does (both answer request 5).
        PickParam param = new PickParam();
        param.setSelectedUsers(addadapter.getDatas());
        intent.putExtra("selectedpeopleparambean", param);

        setResult(RESULT_OK, intent);

        super.onBackPressed();
    }

    /**
     * Returns the bar adapter created in initRecyclerView, or null before it has run; the
     * isRouster methods depend on it being set.
     */
    public PluginAddMemberAdapter getAddadapter() {
        return addadapter;
    }
}
