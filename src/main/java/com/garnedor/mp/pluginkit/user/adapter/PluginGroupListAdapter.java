/*
 * Feeds an adapter-backed list with rooms, each shown with a name, an avatar and a check box. The
 * adapter stores no check state of its own. On each getView it turns the room into a UserInfoBean
 * and asks PluginGroupListActivity whether that room is checked and whether its box is enabled.
 * The context passed in must therefore be that activity, or the cast in getView fails.
 */
package com.garnedor.mp.pluginkit.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.pluginkit.user.activity.PluginGroupListActivity;
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean;
import com.garnedor.mp.sdk.basebusiness.bean.room.RoomBean;
import com.garnedor.mp.uicore.customview.AvatarImageView;

import java.util.List;

public class PluginGroupListAdapter extends BaseAdapter {
    private List<RoomBean> roomBeanList;

    private final Context context;
    /**
     * When true, the avatar is loaded by room id; when false, only the fixed department icon is
     * shown.
     */
    private final boolean normal;

    public PluginGroupListAdapter(Context context, boolean normal) {
        this.context = context;
        this.normal = normal;

    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so no rows are shown.
        if (roomBeanList == null)
            return 0;
        return roomBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return roomBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids do not follow a room when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RoomBean item = (RoomBean) getItem(i);

        ViewHolder vh;
        // A recycled row reuses the holder stored in its tag; only new rows are inflated and have
        // their child views looked up.
        if (view != null) {
            vh = (ViewHolder) view.getTag();
        } else {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.plugin_item_group, viewGroup, false);
            vh.icon = view.findViewById(R.id.aiv);
            vh.name = view.findViewById(R.id.tvName);
            vh.checkBox = view.findViewById(R.id.person_checkbox);
            view.setTag(vh);
        }

        vh.name.setText(roomBeanList.get(i).getRoomName());

        if (normal) {
            vh.icon.loadImage(roomBeanList.get(i).getRoomID(), true, null, R.mipmap.plugin_icon_department, null, false);
        } else {
            vh.icon.setImageResource(R.mipmap.plugin_icon_department);
        }

        // check
        PluginGroupListActivity context1 = (PluginGroupListActivity) context;
        UserInfoBean userInfoBean = UserInfoBean.parseFromRoomBean(item);
        // The checked state from the activity is written back onto the RoomBean before the box is
        // set, so after each bind the bean matches the activity's selection.
        item.setChecked(context1.isRousterChecked(userInfoBean));
        // enable
        vh.checkBox.setEnabled(context1.isRousterEnable(userInfoBean));

        vh.checkBox.setChecked(item.isChecked());

        return view;
    }

    public void setRoomBeanList(List<RoomBean> roomBeanList) {
        // Keeps the caller's list, not a copy, and redraws all rows.
        this.roomBeanList = roomBeanList;
        notifyDataSetChanged();
    }

    public List<RoomBean> getRoomBeanList() {
        return roomBeanList;
    }

    class ViewHolder {
        AvatarImageView icon;
        TextView name;
        CheckBox checkBox;
    }

}
