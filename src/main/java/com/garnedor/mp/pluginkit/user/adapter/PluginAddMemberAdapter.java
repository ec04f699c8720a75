/*
 * Shows the selected members as a RecyclerView list followed by one extra trailing item that acts
 * as an add button. The selection lives in two structures that must stay in step: the ordered list
 * datas, which gives item positions, and linkedHashMap keyed by user id, which answers membership
 * checks and turns away duplicates. Each change updates both and then calls overNotify or
 * notifyNoScro. Both tell the OnDataChange listener to refresh its count and redraw every row, and
 * overNotify also scrolls scrollRecycler to its end. addData reads the select type and maximum
 * count from the static PluginGroupListActivity.paramBean, so that must be set before any add.
 */
package com.garnedor.mp.pluginkit.user.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.pluginkit.contactselect.callback.OnDataChange;
import com.garnedor.mp.pluginkit.user.activity.PluginGroupListActivity;
import com.garnedor.mp.pluginkit.user.callback.OnClickReturn;
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean;
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean;
import com.garnedor.mp.sdk.core.utils.ToastUtil;
import com.garnedor.mp.uicore.customview.AvatarImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PluginAddMemberAdapter extends RecyclerView.Adapter<PluginAddMemberAdapter.ViewHolder>{

    /**
     * Selected members in display order; index i here is adapter position i, and the add button
     * sits at index datas.size().
     */
    private List<UserInfoBean> datas=new ArrayList<>();
    private final Context mContext;
    /**
     * The same members keyed by user id, used for duplicate and isAdded checks; any change to
     * datas has to be made here too.
     */
    private LinkedHashMap<String,UserInfoBean> linkedHashMap=new LinkedHashMap();
    /**
     * Target of the delayed scroll in overNotify; the constructor does not attach this adapter to
     * it.
     */
    private final RecyclerView scrollRecycler;
    private OnClickReturn onClickReturn;
    private OnDataChange onDataChange;
    public PluginAddMemberAdapter(Context context, RecyclerView scrollRecycler) {
        mContext=context;
        this.scrollRecycler = scrollRecycler;

    }

    public void addData(UserInfoBean bean) {
        // In select type "1" the new bean replaces the whole selection, and the max-count and
        // duplicate checks below are skipped.
        if (PluginGroupListActivity.paramBean.getSelectType().equals("1")){
            datas.clear();
            linkedHashMap.clear();
            datas.add(bean);
            notifyDataSetChanged();
            overNotify();
            linkedHashMap.put(bean.getUserid(),bean);
            return;
        }
        int size=datas.size();
        // The limit test is an equality test run before the null and duplicate checks, so with a
        // max of 3 and three selected, a fourth add only shows a toast.
        if (PluginGroupListActivity.paramBean.getMaxCount() == size){
            ToastUtil.show(mContext,"人员数目已达到选择上限");
            return;
        }
        if (bean==null)return;
        // A user id already in the map is ignored, so adding the same member twice leaves a single
        // entry.
        if (linkedHashMap.containsKey(bean.getUserid()))return;
        datas.add(bean);

        // size was read before the add, so it is the new item's index, e.g. 2 when two members
        // were already selected.
        notifyItemInserted(size);
        overNotify();
        linkedHashMap.put(bean.getUserid(),bean);
    }

    /**
     * Membership goes by user id through the map, not by object identity, so a different bean with
     * the same id counts as added.
     */
    public boolean isAdded(UserInfoBean bean) {
        if (bean==null)return false;
        return linkedHashMap.containsKey(bean.getUserid());
    }

    public void delete(UserInfoBean bean) {
        if (bean==null)return;
        // Linear search by user id; removes only the first entry with that id, then stops.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getUserid().equals(bean.getUserid())) {
                datas.remove(i);
                notifyItemRemoved(i);
                overNotify();
                linkedHashMap.remove(bean.getUserid());
                return;
            }
        }
    }

    /**
     * 清空
     */
    public void delectdeAll(){
        // Replaces the list and the map with new empty ones instead of clearing them, so a list
        // earlier obtained from getDatas or passed to setDatas keeps its contents; afterwards only
        // the add button is shown.
        int size=datas.size();
        datas = new ArrayList<>();
        notifyItemMoved(0,size);
        overNotify();
        linkedHashMap=new LinkedHashMap<>();
    }

    /**
     * The map is the source of truth here: each roster's user id is removed from it, and datas is
     * rebuilt from what remains in insertion order, e.g. selected A, B, C and a list holding B
     * gives A, C.
     */
    public void  deleteById(List<RosterBean> list){
        if (list==null)return;
        for (RosterBean rosterBean : list) {
                linkedHashMap.remove(rosterBean.getUserID());

        }
        datas=new ArrayList<>();
        for (Map.Entry<String, UserInfoBean> stringUserInfoBeanEntry : linkedHashMap.entrySet()) {
            datas.add(stringUserInfoBeanEntry.getValue());
        }
        overNotify();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Member rows and the add button share one item layout; onBindViewHolder decides which
        // role a row plays.
        View view = LayoutInflater.from(mContext).inflate(R.layout.plugin_addmem_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener captures the bound position. Tapping the last item, the add button, does
        // nothing here. Tapping a member reports it to onClickReturn, removes it from the map and
        // the list, and refreshes without scrolling.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == getItemCount() - 1)
                    return;
                if(onClickReturn!=null){
                    onClickReturn.onClick(datas.get(position),position);
                }
                linkedHashMap.remove(datas.get(position).getUserid());
                datas.remove(position);
                notifyItemRemoved(position);
                notifyNoScro();
            }
        });
        // The last position always holds the add button, because getItemCount adds one. With three
        // members, position 3 shows the add icon, and its name is set to INVISIBLE so the row
        // keeps its space.
        if (position == getItemCount() - 1) {
            //添加按钮
            Glide.with(mContext).load(R.mipmap.plugin_icon_add_member)
                    .into(holder.imageView);
            holder.name.setVisibility(View.INVISIBLE);

        } else {

               // Resets the icon left by any earlier binding of this recycled holder before
               // loadImage runs.
               holder.imageView.setImageResource(com.garnedor.mp.uicore.R.mipmap.uicore_peopicon);
            holder.name.setText(datas.get(position).getName());
            holder.name.setVisibility(View.VISIBLE);

            // Entries whose type is "group" pass the department mipmap and no name to loadImage;
            // all others pass the person mipmap and their name.
            if ("group".equals(datas.get(position).getType())){
                holder.imageView.loadImage(datas.get(position).getUserid(), true, null, R.mipmap.plugin_icon_department, null,
                        false);

            }else {
                holder.imageView.loadImage(datas.get(position).getUserid(), true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, datas.get(position).getName(),
                        false);
            }
        }

    }

    @Override
    public int getItemCount() {
        /**
         * 末尾多一项为添加按钮,
         * 数据源为空时只显示添加按钮
         */
        if (datas == null)
            return 1;
        return datas.size() + 1;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes on either side are shared. A
     * duplicate id stays in datas, but the map keeps only its first bean.
     */
    public void setDatas( List<UserInfoBean> datas) {
        this.datas=datas==null?new ArrayList<>():datas;
        overNotify();
        if (datas==null)return;

        linkedHashMap=new LinkedHashMap();
        for (UserInfoBean data : datas) {
            if (!linkedHashMap.containsKey(data.getUserid())){
                linkedHashMap.put(data.getUserid(),data);
            }
        }
    }
    /**
     * Full refresh after changes made in code. It updates the listener's count and redraws all
     * rows, then after 200 ms smoothly scrolls scrollRecycler to the last item. getItemCount is at
     * least 1, so the scroll is always posted. new Handler() binds to the calling thread's looper,
     * so this must run on a thread that has one.
     */
    public void overNotify(){
        if(onDataChange!=null){
            onDataChange.refreshNum();
        }
        notifyDataSetChanged();
        if (getItemCount()>0){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollRecycler.smoothScrollToPosition(getItemCount() - 1);
                }
            }, 200);
        }
    }

    /**
     * Same as overNotify without the delayed scroll, so a tap-removal does not move the list.
     */
    public void notifyNoScro(){
        if(onDataChange!=null){
            onDataChange.refreshNum();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changing it bypasses the map and all notifications.
     */
    public List<UserInfoBean> getDatas() {
        return datas;
    }

    /**
     * Holds one item's avatar view, which is also its click target, and its name label.
     */
    class ViewHolder extends RecyclerView.ViewHolder{


        AvatarImageView imageView;
        TextView name;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ima_addmember);
            name = itemView.findViewById(R.id.add_name);

        }
    }
    /**
     * Listener told of each tap-removal, with the bean and position, before the item is taken out.
     */
    public void setOnClickReturn(OnClickReturn onClickReturn){
        this.onClickReturn = onClickReturn;
    }
    /**
     * Listener whose refreshNum runs on every overNotify and notifyNoScro.
     */
    public void setOnDataChange(OnDataChange onDataChange){
        this.onDataChange = onDataChange;
    }
}
