/*
 * Shows a checkable contact list in a ListView backed by the static
 * PluginSelectContactActivity.contactBeans list, with a letter side bar that jumps to the first
 * contact whose first letter matches. Tapping a row of view type 1 toggles that contact's checked
 * flag and adds it to or removes it from the host activity's add adapter, so the list and the
 * activity's selection share the same ContactBean objects. onCreate reads the title and calls
 * getData, which hides the title bar's right view and then builds or refreshes the adapter.
 * freshData uses showList, so the views must already be bound when getData first runs from
 * onCreate.
 */
package com.garnedor.mp.pluginkit.contactselect.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.hjq.bar.TitleBar;
import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.pluginkit.base.BaseFragment;
import com.garnedor.mp.pluginkit.contactselect.activity.PluginSelectContactActivity;
import com.garnedor.mp.pluginkit.contactselect.adapter.PluginChooseListAdapter;
import com.garnedor.mp.pluginkit.contactselect.widget.PinYinSlideView;
import com.garnedor.mp.uicore.base.MPBaseActivity;

import java.util.List;

import org.calbetor.contactselect.bean.ContactBean;

public class PluginChooseListFragment extends BaseFragment {
    private PluginChooseListAdapter adapter;
    private final boolean loadMore = true;
    private ListView showList;
    private String titleString;
    private LinearLayout parent;
    PinYinSlideView pinYinSlideView;

    /**
     * Stores the title in the arguments under "title", which onCreate reads back.
     */
    public static PluginChooseListFragment newInstance(String title) {
        PluginChooseListFragment fragment = new PluginChooseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    public PluginChooseListFragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.plugin_fragment_contact_choose_list);
        super.onCreate(savedInstanceState);
        // With no arguments at all the title becomes "", but with arguments that lack the key
        // getString yields null.
        titleString = getArguments() == null ? "" : getArguments().getString("title");
        getData("");
    }


    @Override
    protected void findView() {
        showList = (ListView) findViewById(R.id.list_listdatafragment);
        parent = (LinearLayout) findViewById(R.id.lin_contact_parent);
        pinYinSlideView = (PinYinSlideView) findViewById(R.id.pinYinSlideView);
    }

    @Override
    protected void setListener() {
        pinYinSlideView.setOnShowTextListener(new PinYinSlideView.OnShowTextListener() {
            @Override
            public void showText(final String text) {
                if (text == null) {
                    return;
                }
                //查找首字母对应的位置，并滑动到该位置
                if ("↑".equals(text)) {
                    scrollToPosition(0);
                } else {
                    boolean isExit = false;
                    List<ContactBean> users = adapter.getUsers();
                    int item = 0;
                    for (int i = 0; i < users.size(); i++) {
                        // The side-bar text is upper-cased before comparing, and the first match
                        // in list order wins: for first letters [A, B, B] and text "b", item
                        // becomes 1.
                        if (users.get(i).getFirstLetter().equals(text.toUpperCase())) {
                            isExit = true;
                            item = i;
                            break;
                        }
                    }
                    // A letter with no matching contact leaves the list where it is.
                    if (isExit) {
                        scrollToPosition(item);
                    }
                }
            }
        });

        showList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only rows of view type 1 react to taps, and other view types are ignored.
                if (adapter.getItemViewType(i) == 1) {
                    // The row position indexes straight into getUsers, so adapter rows must line
                    // up one-to-one with the user list.
                    final ContactBean department = adapter.getUsers().get(i);
                    FragmentActivity activity = getActivity();
                    // If the host is not PluginSelectContactActivity, the tap changes nothing.
                    if (activity instanceof PluginSelectContactActivity) {
                        PluginSelectContactActivity psca = (PluginSelectContactActivity) activity;
                        // A checked contact is removed from the activity's add adapter and
                        // unchecked, while an unchecked one is added and checked, so both views
                        // stay in step.
                        if (department.isChecked()) {
                            psca.getAddadapter().delected(department);
                            department.setChecked(false);
                            adapter.notifyDataSetChanged();
                        } else {
                            psca.getAddadapter().addData(department);
                            department.setChecked(true);
                            PluginChooseListFragment.this.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取数据
     *
     * @param keyword
     */
    public void getData(String keyword) {

        // The title bar's right view is hidden only when the host is an MPBaseActivity whose title
        // bar is not null.
        FragmentActivity activity = getActivity();
        if (activity instanceof MPBaseActivity) {
            TitleBar titleBar = ((MPBaseActivity) activity).getTitleBar();

            if (titleBar!=null) titleBar.getRightView().setVisibility(View.GONE);
        }
        freshData();

    }

    /**
     * 根据查询的数据刷新adapter
     */
    public void freshData() {
        // 是第一次则直接创建adapter,否则直接更新数据
        if (adapter == null) {
            adapter = new PluginChooseListAdapter(getActivity(), PluginSelectContactActivity.contactBeans);
            showList.setAdapter(adapter);
            PluginChooseListFragment.this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            PluginChooseListFragment.this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Re-notifying on resume redraws check states that changed on the shared beans while the
     * fragment was in the background.
     */
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            PluginChooseListFragment.this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 滑动到指定位置
     *
     * @param position
     */
    private void scrollToPosition(final int position) {
        // Posting to the list's queue lets the refresh and setSelection run after any pending
        // layout pass.
        showList.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                showList.setSelection(position);
            }
        });
    }

    /**
     * Returns null until freshData has run once.
     */
    public PluginChooseListAdapter getAdapter() {
        return adapter;
    }

    public String getTitleString() {
        return titleString;
    }
}
