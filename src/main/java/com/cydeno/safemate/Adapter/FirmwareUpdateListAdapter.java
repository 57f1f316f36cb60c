/*
 * Lists devices with an upgrade button per row and reports button taps, by row position, to the
 * listener set through setFirmwareUpdateListener. Rows are inflated once per position and cached
 * in a SparseArray, and convertview is ignored. That keeps each button's listener bound to the
 * position it was created for. On each getView call the image and name are refreshed, and the
 * button is enabled only when "online" is non-zero and "firmware_update" is 1.
 */
package com.cydeno.safemate.Adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.safemate.Interface.FirmwareUpdateListener;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FirmwareUpdateListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Keyed by list position, and entries are never removed. If devicedata changes, the view built
     * for a position is still reused, with its data refreshed.
     */
    private SparseArray<View> viewmap;
    private ArrayList<HashMap<String,Object>> devicedata;
    private FirmwareUpdateListener firmwareupgradelistener;//固件更新的监听回调

    static class ViewHolder {
        ImageView image;
        TextView name;
        Button button;
    }
    //构造方法
    public FirmwareUpdateListAdapter(Context context,ArrayList<HashMap<String,Object>> devicedata){
        this.context = context;
        this.devicedata = devicedata;
        viewmap = new SparseArray<View>();//按位置缓存每一项的视图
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int tposition, View convertview, ViewGroup parent) {
        View view;
        final ViewHolder holder;
        if(viewmap.get(tposition) == null){
            view = inflater.inflate(R.layout.firmware_update_listview_item,null);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.listview_typeimage);
            holder.name = (TextView) view.findViewById(R.id.listview_devicename);
            //固件升级按钮
            holder.button = (Button)view.findViewById(R.id.listview_button);
            viewmap.put(tposition,view);
            //设置升级按钮点击监听
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the captured position is passed; no device data goes to the listener
                    // from here.
                    firmwareupgradelistener.OnFirmwareUpgradeClickListener(tposition);
                }
            });
            view.setTag(holder);
        }
        else{
            view = viewmap.get(tposition);
            holder = (ViewHolder)view.getTag();
        }
        //在线状态及是否有可用升级
        int active_value = (int)devicedata.get(tposition).get("online");
        // Both "online" and "firmware_update" must be boxed Integers.
        int firmwarevalue = (int)devicedata.get(tposition).get("firmware_update");
        //设置界面图片和名称显示
        holder.image.setBackgroundResource((int)devicedata.get(tposition).get("image"));
        holder.name.setText((String)devicedata.get(tposition).get("name"));
        //只有在线且有可用升级的设备才能点击升级
        if(active_value == 0x00){
            // Clickable and enabled are both set in every branch so a cached row does not keep its
            // earlier state.
            holder.button.setClickable(false);
            holder.button.setEnabled(false);
        }
        else if(firmwarevalue == 0x01){
            holder.button.setClickable(true);
            holder.button.setEnabled(true);
        }
        else{
            holder.button.setClickable(false);
            holder.button.setEnabled(false);
        }
        return view;
    }

    //更新固件升级监听
    public void setFirmwareUpdateListener(FirmwareUpdateListener listener){
        this.firmwareupgradelistener = listener;
    }
}
