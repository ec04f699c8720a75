/*
 * Backs the ListView of contacts in PluginSelectContactActivity, grouped under first-letter
 * headers. get inflates a contact row and stores a ViewHolder under the R.id.TAG tag; setData
 * reads that holder and fills the name, avatar, first phone number and checkbox. A letter header
 * is shown only on a row whose first letter differs from the row above it. When the Context is
 * PluginSelectContactActivity, the checked and enabled states come from it on every bind;
 * otherwise the checkbox stays enabled and shows the bean's own checked flag.
 */
package com.garnedor.mp.pluginkit.contactselect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.pluginkit.contactselect.activity.PluginSelectContactActivity;
import com.garnedor.mp.uicore.customview.AvatarImageView;

import java.util.ArrayList;
import java.util.List;

import org.calbetor.contactselect.bean.ContactBean;

public class PluginChooseListAdapter extends BaseAdapter {
    private final Context mContext;
    private List<ContactBean> users = new ArrayList<>();
    /**
     * getViewTypeCount reports two types, but getItemViewType always returns VIEWTYPE_USER, so no
     * row is ever built as VIEWTYPE_DEPART.
     */
    public static final int VIEWTYPE_DEPART = 0;
    public static final int VIEWTYPE_USER = VIEWTYPE_DEPART + 1;
    private int count;

    public PluginChooseListAdapter(Context context, List<ContactBean> users) {
        this.mContext = context;
        this.users = users;
    }

    @Override
    public boolean isEmpty() {
        return this.users == null || this.users.size() == 0;
    }

    public int getCount() {
        return this.users != null && this.users.size() != 0 ? this.users.size() : 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Whatever convertView holds, the returned row is a newly inflated view from get(type).
        int type = this.getItemViewType(position);
        if (convertView == null) {
            View inflate = get(type);
            inflate.setTag(type);
        }

        convertView = this.get(type);
        this.setData(convertView, position);
        return convertView;
    }

    private void setData(View convertView, final int position) {
        // The holder sits under the R.id.TAG key set in get. The plain setTag(type) call writes a
        // different slot and does not replace it.
        PluginChooseListAdapter.ViewHolder holder_user = (PluginChooseListAdapter.ViewHolder) convertView.getTag(R.id.TAG);

        // The header is hidden first and then shown for row 0 or on a change of letter. For
        // example, letters A, A, B give headers on rows 0 and 2. getFirstLetter must not be null,
        // since equals is called on it.
        holder_user.v_firstletter.setVisibility(View.GONE);
        ContactBean ruleBean = this.users.get(position);
        holder_user.tv_firstletter.setText(ruleBean.getFirstLetter());
        if (position == 0) {
            holder_user.v_firstletter.setVisibility(View.VISIBLE);
        } else {
            if (!ruleBean.getFirstLetter().equals(users.get(position - 1).getFirstLetter())) {
                holder_user.v_firstletter.setVisibility(View.VISIBLE);
            }
        }
        holder_user.avaster.loadImage(this.users.get(position).getId(), true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, this.users.get(position).getName(), false);
        holder_user.realname.setText(this.users.get(position).getName());
        // Despite its name, this holds the enabled state. It defaults to true when the Context is
        // not PluginSelectContactActivity.
        boolean isChecked=true;
        if (mContext instanceof PluginSelectContactActivity){
            PluginSelectContactActivity mActivity = (PluginSelectContactActivity) mContext;
            this.users.get(position).setChecked(mActivity.isContactChecked(this.users.get(position)));
            isChecked=mActivity.isContactEnable(this.users.get(position));
        }
        // Each contact must have at least one phone entry; the first number is shown.
        holder_user.mContent.setText(this.users.get(position).getPhone().get(0).getNumber());
        holder_user.checkBox.setChecked(this.users.get(position).isChecked());
        holder_user.checkBox.setEnabled(isChecked);
    }

    private class OnSearchClickListener implements View.OnClickListener {
        private final int position;

        public OnSearchClickListener(int mPosition) {
            this.position = mPosition;
        }

        @Override
        public void onClick(View view) {
        }

    }

    static class ViewHolder {
        LinearLayout llAvatar;//头像
        TextView org_name;

        AvatarImageView avaster;//头像
        TextView realname;//姓名

        CheckBox checkBox;
        TextView mContent;
        TextView tv_firstletter;
        View v_firstletter;
    }

    private void findViewUser(PluginChooseListAdapter.ViewHolder holder_user, View convertView) {
        holder_user.v_firstletter = (View) convertView.findViewById(R.id.v_firstletter);
        holder_user.tv_firstletter = (TextView) convertView.findViewById(R.id.tv_firstletter);
        holder_user.llAvatar = (LinearLayout) convertView.findViewById(R.id.parent);
        holder_user.avaster = (AvatarImageView) convertView.findViewById(R.id.aiv);
        holder_user.realname = (TextView) convertView.findViewById(R.id.tvName);
        holder_user.checkBox = (CheckBox) convertView.findViewById(R.id.person_checkbox);
        holder_user.mContent = (TextView) convertView.findViewById(R.id.content);
    }

    /**
     * Returns null for any type other than VIEWTYPE_USER. Since getItemViewType only returns
     * VIEWTYPE_USER, setData always receives an inflated row.
     */
    private View get(int type) {
        View inflate = null;
        if (type == VIEWTYPE_USER) {
            inflate = LayoutInflater.from(this.mContext).inflate(R.layout.plugin_contactselect_item_contact, null);
            PluginChooseListAdapter.ViewHolder holder_user = new PluginChooseListAdapter.ViewHolder();
            findViewUser(holder_user, inflate);
            inflate.setTag(R.id.TAG, holder_user);
        }
        return inflate;
    }

    public int getViewTypeCount() {
        return 2;
    }

    public boolean hasStableIds() {
        return false;
    }

    /**
     * The argument is a row position, not a type, and every position maps to VIEWTYPE_USER.
     */
    public int getItemViewType(int viewType) {
        return VIEWTYPE_USER;
    }

    public List<ContactBean> getUsers() {
        return users;
    }

    /**
     * Always returns null, so contacts must be read through getUsers() instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Ids are only positions, which matches hasStableIds returning false.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
