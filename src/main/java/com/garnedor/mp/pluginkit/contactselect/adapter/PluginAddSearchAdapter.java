/*
 * Backs the ListView of search results in PluginAddSearchActivity. Each row shows an avatar, the
 * name, the first phone number and a checkbox. On every bind the checkbox's checked and enabled
 * states are asked from the hosting activity, so the Context passed in must be that activity,
 * because getView casts it.
 */
package com.garnedor.mp.pluginkit.contactselect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.pluginkit.contactselect.activity.PluginAddSearchActivity;
import com.garnedor.mp.uicore.customview.AvatarImageView;

import java.util.List;

import org.calbetor.contactselect.bean.ContactBean;

public class PluginAddSearchAdapter extends BaseAdapter {

    private List<ContactBean> list;
    private final Context mContext;

    public PluginAddSearchAdapter(Context context, List<ContactBean> list){
        this.mContext=context;
        this.list=list;
    }

    /**
     * Swaps in a new result list and redraws. A null list is accepted, since getCount then reports
     * 0.
     */
    public void updateListView(List<ContactBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list==null||list.size()==0?0:list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        // Inflates a fresh row on every call instead of reusing v. The tagged ViewHolder is not
        // read back.
        ContactBean contactBean = list.get(i);

        ViewHolder viewHolder = new ViewHolder();
        v = LayoutInflater.from(mContext).inflate(R.layout.plugin_contactselect_item_add_search,null);
        viewHolder.realname= v.findViewById(R.id.tvName);
        viewHolder.mContent= v.findViewById(R.id.content);
        viewHolder.mAvaster= v.findViewById(R.id.aiv);
        viewHolder.checkBox= v.findViewById(R.id.person_checkbox);
        v.setTag(viewHolder);

        viewHolder.mAvaster.loadImage(contactBean.getId(), true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, contactBean.getName(), false);

        // An empty name leaves the text from the layout unchanged.
        if (!TextUtils.isEmpty(contactBean.getName()))
            viewHolder.realname.setText(contactBean.getName());
        // Each contact needs at least one phone entry, and only the first number is shown.
        viewHolder.mContent.setText(contactBean.getPhone().get(0).getNumber());
        PluginAddSearchActivity activity = (PluginAddSearchActivity) mContext;
        // The checked state is written back into the bean on each bind, so it follows
        // isRousterChecked rather than any earlier value.
        contactBean.setChecked(activity.isRousterChecked(contactBean));
        viewHolder.checkBox.setEnabled(activity.isRousterEnable(contactBean));
        viewHolder.checkBox.setChecked(contactBean.isChecked());

        return v;
    }
    static final class  ViewHolder {
        TextView realname;
        AvatarImageView mAvaster;
        CheckBox checkBox;
        TextView mContent;

    }

    public List<ContactBean> getList() {
        return list;
    }

}
