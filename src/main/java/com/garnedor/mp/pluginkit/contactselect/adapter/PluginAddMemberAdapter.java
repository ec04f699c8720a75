/*
 * Keeps the ordered strip of picked contacts shown in a horizontal RecyclerView, plus one extra
 * trailing cell that shows an add icon. The list datas gives display order, and linkedHashMap,
 * keyed by contact id, answers membership and duplicate checks; addData, delected, setDatas and
 * deleteById update both. Most changes end in overNotify, which asks OnDataChange to refresh the
 * count, redraws every cell and then scrolls to the last cell. Tapping an avatar removes it
 * through notifyNoScro instead, so the strip stays where it is. When the activity's select type is
 * "1", a new pick replaces the list instead of being appended.
 */
package com.garnedor.mp.pluginkit.contactselect.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.pluginkit.contactselect.activity.PluginSelectContactActivity;
import com.garnedor.mp.pluginkit.contactselect.callback.OnClickReturn;
import com.garnedor.mp.pluginkit.contactselect.callback.OnDataChange;
import com.garnedor.mp.uicore.customview.AvatarImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.calbetor.contactselect.bean.ContactBean;

public class PluginAddMemberAdapter extends RecyclerView.Adapter<PluginAddMemberAdapter.ViewHolder>{

    private final Context mContext;
    private List<ContactBean> datas=new ArrayList<>();
    private OnClickReturn onClickReturn;
    private OnDataChange onDataChange;
    /**
     * Mirrors datas by contact id. deleteById rebuilds datas from this map's insertion order, so
     * the two must hold the same contacts.
     */
    private LinkedHashMap<String,ContactBean> linkedHashMap=new LinkedHashMap<>();
    /**
     * The view that overNotify scrolls. It is passed in by the caller rather than found through
     * the adapter.
     */
    private final RecyclerView scrollRecycler;


    public PluginAddMemberAdapter(Context context, RecyclerView scrollRecycler) {
        this.mContext = context;
        this.scrollRecycler = scrollRecycler;
    }

    public void addData(ContactBean data) {
        // Single-select mode: both collections are cleared, so only the new contact remains.
        if (PluginSelectContactActivity.paramBean.getSelectType().equals("1")){
            datas.clear();
            linkedHashMap.clear();
            datas.add(data);
            notifyDataSetChanged();
            overNotify();
            // refreshNum has already run inside overNotify when this line runs. At that moment
            // datas holds the contact but the map does not yet.
            linkedHashMap.put(data.getId(),data);
        }else {
            int current=datas.size();
            int maxCount= PluginSelectContactActivity.paramBean.getMaxCount();
            // The limit is checked by equality before the null check. For example, with maxCount 5
            // and five contacts picked, a toast says the limit is reached and nothing is added.
            if (maxCount==current){
                Toast.makeText(mContext, "人员数目已达到选择上限", Toast.LENGTH_SHORT).show();
                return;
            }
            if (data==null){
                return;
            }
            // A contact whose id is already picked is ignored, so each id appears at most once.
            if (linkedHashMap.containsKey(data.getId())){
                return;
            }
            datas.add(data);
            // current is the old size, which is also the new item's index. With 3 picked the
            // contact goes in at 3, and the add cell moves to 4.
            notifyItemInserted(current);
            overNotify();
            linkedHashMap.put(data.getId(),data);
        }
    }



    public boolean isAdded(ContactBean data){
        if (data==null)
            return false;
        return linkedHashMap.containsKey(data.getId());
    }

    public void delected(ContactBean data) {
        if (data==null)
            return;
        // Searches datas by id because the map gives no index; -1 means the contact was not in the
        // strip.
        int position=-1;
        for (int i = 0; i < datas.size(); i++) {
            ContactBean bean = datas.get(i);
            if (bean.getId().equals(data.getId())){
                position=i;
                break;
            }
        }
        if (position>=0){ //不一定包含它
            datas.remove(position);
            notifyItemRemoved(position);
            overNotify();
            linkedHashMap.remove(data.getId());
        }
    }

    /**
     * Replaces both collections with new empty ones. overNotify's full notifyDataSetChanged then
     * redraws the strip as the add cell alone.
     */
    public void delectdeAll(){
        int maxCount= datas.size();
        datas=new ArrayList<>();
        notifyItemMoved(0,maxCount);
        overNotify();
        linkedHashMap=new LinkedHashMap<>();
    }

    /**
     * Removes each given contact's id from the map, then rebuilds datas from the remaining map
     * entries in insertion order. Every element of the list must be non-null.
     */
    public void deleteById(List<ContactBean> id){
        if (id==null)
            return;
        for (ContactBean contactBean:id){
            linkedHashMap.remove(contactBean.getId());
        }
        datas=new ArrayList<>();
        for (Map.Entry<String, ContactBean> contactBeanEntry : linkedHashMap.entrySet()) {
            datas.add(contactBeanEntry.getValue());
        }
        overNotify();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.plugin_contactselect_item_addmen,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The listener keeps the position it was bound with. A tap on the last cell, the add icon,
        // returns at once. For an avatar, OnClickReturn hears about the contact before it is
        // removed from both collections.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                if (position==getItemCount()-1){
                    return;
                }
                if (onClickReturn !=null)
                    onClickReturn.onClick(datas.get(position),position);
                linkedHashMap.remove(datas.get(position).getId());// LinkedHashMap移除操作
                datas.remove(position);
                notifyItemRemoved(position);
                notifyNoScro();
            }
        });

        // The last cell is the add button. Its name view is made INVISIBLE, not GONE, so the cell
        // keeps the same size as avatar cells.
        if (position==getItemCount()-1){
            Glide.with(mContext).load(R.mipmap.plugin_icon_add_member).into(holder.imageView);
            holder.name.setVisibility(View.INVISIBLE);
        }else {
            // The placeholder is set first so that a recycled cell does not keep showing the
            // previous contact while loadImage runs.
            holder.imageView.setImageResource(com.garnedor.mp.uicore.R.mipmap.uicore_peopicon);
            holder.name.setText(datas.get(position).getName());
            holder.name.setVisibility(View.VISIBLE);
            holder.imageView.loadImage(datas.get(position).getId(), true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, datas.get(position).getName(), false);
        }

    }

    @Override
    public int getItemCount() {
        // One more than the number of contacts, for the add cell. A null list still gives 1, so
        // the add cell always shows.
        return datas==null?1:datas.size()+1;
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        AvatarImageView imageView;
        TextView name;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.ima_addmember);
            name=itemView.findViewById(R.id.add_name);
        }
    }


    /**
     * Stores the caller's list reference itself and refreshes before the null check. On null the
     * old map is kept. Otherwise the map is rebuilt, and for duplicate ids the first occurrence
     * wins.
     */
    public void setDatas(List<ContactBean> datas) {
        this.datas = datas;
        overNotify();
        if (datas==null)
            return;
        this.linkedHashMap=new LinkedHashMap<>();
        for (ContactBean data : datas) {
            if (!linkedHashMap.containsKey(data.getId())){
                linkedHashMap.put(data.getId(),data);
            }
        }
    }



    public void overNotify() {
        if (onDataChange !=null)
            onDataChange.refreshNum();
        notifyDataSetChanged();
        // getItemCount is at least 1, so this always posts. After 200 ms a Handler on the calling
        // thread's looper scrolls to the add cell at the end.
        if (getItemCount()>0){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollRecycler.smoothScrollToPosition(getItemCount()-1);
                }
            },200);
        }
    }

    /**
     * Same count refresh and redraw as overNotify, without the delayed scroll.
     */
    public void notifyNoScro() {
        if (onDataChange !=null)
            onDataChange.refreshNum();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made by the caller affect what the adapter shows.
     */
    public List<ContactBean> getDatas() {
        return datas;
    }

    public void setOnClickReturn(OnClickReturn onClickReturn) {
        this.onClickReturn = onClickReturn;
    }

    public void setOnDataChange(OnDataChange onDataChange) {
        this.onDataChange = onDataChange;
    }
}
