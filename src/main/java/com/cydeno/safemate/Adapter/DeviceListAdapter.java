/*
 * Shows device rows with a type image, name, mac, place and status text, coloured by the device's
 * "online" value. It uses the convertview-plus-ViewHolder pattern, so inflation and view lookups
 * happen once per new row. Colours are set in both branches on every call, which keeps a recycled
 * row from carrying another device's online colouring.
 */
package com.cydeno.safemate.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<HashMap<String,Object>> devicedata;
    private ArrayList<HashMap<Integer,Object>> placenamedata;
    private int[] placetypes;
    private Database mdatabase;
    static class ViewHolder {
        ImageView image;
        TextView name;
        TextView mac;
        TextView place;
        TextView status;
    }
    //构造方法
    public DeviceListAdapter(Context context, ArrayList<HashMap<String,Object>> devicedata){
        this.context = context;
        // The list is kept by reference, so getCount and getView always read its current contents.
        this.devicedata = devicedata;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return devicedata.size();
    }

    @Override
    public Object getItem(int position) {
        return devicedata.get(position);
    }

    /*
        将listview的item布局xml文件转换成view对象，并添加进adapter直接在listView上显示。
     */
    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if(convertview == null){
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.device_listview_item,null);
            holder.image = (ImageView) view.findViewById(R.id.listview_typeimage);
            holder.name = (TextView) view.findViewById(R.id.listview_devicename);
            holder.mac = (TextView) view.findViewById(R.id.listview_devicemac);
            holder.place = (TextView) view.findViewById(R.id.listview_deviceplace);
            holder.status = (TextView) view.findViewById(R.id.listview_devicestatus);
            view.setTag(holder);
        }
        else{
            view = convertview;
            holder = (ViewHolder) convertview.getTag();
        }
        // "online" must be a boxed Integer. Zero means offline, and any other value, such as 1 or
        // 2, means online.
        int online = (int)devicedata.get(position).get("online");//获取当前设备在线状态
        holder.image.setBackgroundResource((int)devicedata.get(position).get("image"));
        holder.name.setText((String)devicedata.get(position).get("name"));
        holder.mac.setText((String)devicedata.get(position).get("mac"));
        holder.place.setText((String)devicedata.get(position).get("place"));

        // The status text is shown exactly as stored. Only its colour depends on the online value.
        holder.status.setText((String)devicedata.get(position).get("status"));
        //根据设备在线状态控制文字显示颜色
        if(online != 0) {
            //在线则为黑色
            holder.name.setTextColor(context.getResources().getColor(R.color.base_text_black));
            holder.mac.setTextColor(context.getResources().getColor(R.color.base_text_black));
            holder.place.setTextColor(context.getResources().getColor(R.color.base_text_black));
            // Status gets its own online colour instead of the black used for name, mac and place.
            holder.status.setTextColor(context.getResources().getColor(R.color.base_device_online_status));
        }
        else{
            //离线则为灰色
            holder.name.setTextColor(context.getResources().getColor(R.color.base_text_offline));
            holder.mac.setTextColor(context.getResources().getColor(R.color.base_text_offline));
            holder.place.setTextColor(context.getResources().getColor(R.color.base_text_offline));
            // Offline rows use one grey for name, mac and place and a separate offline colour for
            // status.
            holder.status.setTextColor(context.getResources().getColor(R.color.base_device_offline_status));
        }
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
