/*
 * Feeds a list of strings to a ListView, one text row per entry. Row views are recycled through a
 * ViewHolder stored in each view's tag. Item ids come from matching each label against three fixed
 * strings.
 */
package com.garnedor.mp.uicore.customview.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnedor.mp.uicore.R;

import java.util.List;

public class ListDialogAdapter extends BaseAdapter {

    /**
     * Null until setDatas is called; getCount then returns 0, so the list draws no rows.
     */
    private List<String> datas;
    private final Context context;

    public ListDialogAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    /**
     * 根据菜单项名称返回对应的id
     */
    @Override
    public long getItemId(int position) {
        // Returns 0, 1 or 2 for the three fixed labels, in the order they are checked, and -1 for
        // any other label; duplicate labels share an id.
        if ("复制".equals(datas.get(position))) {
            return 0;
        } else if ("撤回".equals(datas.get(position))) {
            return 1;
        } else if ("转发".equals(datas.get(position))) {
            return 2;
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in its tag, so findViewById runs only once
        // per inflated row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // Passing the parent with attach set to false gives correct layout params while
            // letting the ListView do the attaching.
            convertView = LayoutInflater.from(context).inflate(R.layout.mp_uicore_item_list_dialog, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.text_list_dialog);
            convertView.setTag(holder);
        }
        holder.title.setText(datas.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView title;
    }
}
