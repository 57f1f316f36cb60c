/*
 * Shows linkage rules as list rows. Each row pairs an initiating device with a passive device and
 * gives an image, name and action for both sides. getView reuses the convertview when one is
 * passed and keeps the looked-up child views in a ViewHolder on the row's tag. Both sides turn
 * their action code into text through the same mapping.
 */
package com.cydeno.safemate.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceLinkageListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Each map needs "i_image" and "p_image" as drawable resource ids, "i_name" and "p_name" as
     * strings, and "i_action" and "p_action" as Integers. The casts in getView fail on other
     * types.
     */
    private ArrayList<HashMap<String,Object>> linkagedata;
    static class ViewHolder {
        ImageView i_image;//主动节点图片
        TextView i_name;//主动节点名称
        TextView i_action;//主动节点状态
        ImageView p_image;//被动节点图片
        TextView p_name;//被动节点名称
        TextView p_action;//被动节点状态
    }
    //构造方法
    public DeviceLinkageListAdapter(Context context, ArrayList<HashMap<String,Object>> linkagedata){
        this.context = context;
        this.linkagedata = linkagedata;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return linkagedata.size();
    }

    @Override
    public Object getItem(int position) {
        return linkagedata.get(position);
    }

    /*
        将listview的item布局xml文件转换成view对象，并添加进adapter直接在listView上显示。
     */
    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in the tag, so only new rows pay for
        // inflation and findViewById.
        if(convertview == null){
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.device_linkage_listview_item,null);
            holder.i_image = (ImageView) view.findViewById(R.id.listview_initiative_image);
            holder.i_name = (TextView) view.findViewById(R.id.listview_initiative_name);
            holder.i_action = (TextView) view.findViewById(R.id.listview_initiative_action);
            holder.p_image = (ImageView) view.findViewById(R.id.listview_passive_image);
            holder.p_name = (TextView) view.findViewById(R.id.listview_passive_name);
            holder.p_action = (TextView) view.findViewById(R.id.listview_passive_action);
            view.setTag(holder);
        }
        else{
            view = convertview;
            holder = (ViewHolder) convertview.getTag();
        }
        // Every field is rewritten on each call because a recycled row may still show another
        // position's data.
        holder.i_image.setBackgroundResource((int)linkagedata.get(position).get("i_image"));
        holder.i_name.setText((String)linkagedata.get(position).get("i_name"));
        //i_action
        //动作对照表：0-关 1-开 2-停止，其他值直接显示数值
        int status = (int) linkagedata.get(position).get("i_action");
        //转换成实际指定的文本
        if(status == 0x00) {
            holder.i_action.setText(context.getResources().getString(R.string.device_smart_gateway_device_linkage_action_close_txt));
        }else if(status == 0x01){
            holder.i_action.setText(context.getResources().getString(R.string.device_smart_gateway_device_linkage_action_open_txt));
        }else if(status == 0x02){
            holder.i_action.setText(context.getResources().getString(R.string.device_smart_gateway_device_linkage_action_stop_txt));
        }else{
            // For example, a code of 5 matches none of the three cases and is shown as "5".
            holder.i_action.setText(String.valueOf(linkagedata.get(position).get("i_action")));
        }

        holder.p_image.setBackgroundResource((int)linkagedata.get(position).get("p_image"));
        holder.p_name.setText((String)linkagedata.get(position).get("p_name"));
        //p_action
        int status2 = (int) linkagedata.get(position).get("p_action");
        //转换成实际指定的文本
        if(status2 == 0x00) {
            holder.p_action.setText(context.getResources().getString(R.string.device_smart_gateway_device_linkage_action_close_txt));
        }else if(status2 == 0x01){
            holder.p_action.setText(context.getResources().getString(R.string.device_smart_gateway_device_linkage_action_open_txt));
        }else if(status2 == 0x02){
            holder.p_action.setText(context.getResources().getString(R.string.device_smart_gateway_device_linkage_action_stop_txt));
        }else{
            holder.p_action.setText(String.valueOf(linkagedata.get(position).get("p_action")));
        }

        return view;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

}
