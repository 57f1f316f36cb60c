/*
 * Backs a list of devices with a check box per row for choosing which ones report actively, with
 * at most five chosen at a time. The constructor reads each device map's "active" value to seed
 * three things: a list of checked flags by position, the count of checked rows, and a list of
 * type/mac maps for the chosen devices. Clicks on a row's check box then update all three
 * together. getCheckDataList hands out that list of choices, and the listener set through
 * setCheckActiveListener is told when a click would go past five.
 */
package com.cydeno.safemate.Adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.safemate.Interface.CheckActiveListener;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActiveDeviceListAdapter extends BaseAdapter{
    private CheckActiveListener activelistener;//主动上报的监听回调方法
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept in step with checkedlist. It rises on each check and falls on each uncheck, and also
     * falls when a check over the limit is undone.
     */
    private int checknumber = 0;//用户选择上报的设备数量，最多允许选择5个
    /**
     * Indexed by the same positions as devicedata. Its size is fixed in the constructor, so rows
     * added to devicedata later have no flag here.
     */
    private List<Boolean> checkedlist;//用于保存用户是否选择了上报
    /**
     * Holds one inflated row per position for the adapter's lifetime. getView reuses these rather
     * than the convertview it is given, so each row keeps its own click listener bound to its
     * position.
     */
    private SparseArray<View> viewmap;
    private ArrayList<HashMap<String,Object>> devicedata;
    /**
     * Each entry is a new map holding only "type" and "mac". Unchecking finds entries to remove by
     * matching mac.
     */
    private ArrayList<HashMap<String,Object>> checkdatalist;
    static class ViewHolder {
        ImageView image;
        TextView name;
        CheckBox checkbox;
    }
    //构造方法
    public ActiveDeviceListAdapter(Context context,ArrayList<HashMap<String,Object>> devicedata){
        this.context = context;
        this.devicedata = devicedata;
        this.checkedlist = new ArrayList<>();
        viewmap = new SparseArray<View>();//按位置缓存每一项的视图
        checkdatalist = new ArrayList<>();//用于保存上次用户有选择的设备

        //设置Item选择的数目和位置
        for(int i=0;i<devicedata.size();i++) {
            // "active" must be a boxed Integer, and any value other than 1 counts as unchecked.
            // Seeding here does not apply the five limit, so a list with more than five active
            // devices starts above it.
            if ((int) devicedata.get(i).get("active") == 1) {
                checkedlist.add(true);
                checknumber++;//每次记录一次已选上报的设备数量

                HashMap<String, Object> data = new HashMap<>();
                data.put("type", (int) devicedata.get(i).get("type"));
                data.put("mac", (String) devicedata.get(i).get("mac"));
                checkdatalist.add(data);
            } else {
                checkedlist.add(false);
            }
        }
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
            view = inflater.inflate(R.layout.active_device_listview_item,null);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.listview_typeimage);
            holder.name = (TextView) view.findViewById(R.id.listview_devicename);
            //复选框，用于选择设备是否需要上报
            holder.checkbox = (CheckBox)view.findViewById(R.id.listview_checkbox);
            viewmap.put(tposition,view);
        //设置checkbox点击监听
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox checkBox = (CheckBox)v;
                    // The flag and count first take the new state and are rolled back if the limit
                    // is exceeded. For example, with five checked, a sixth click makes checknumber
                    // 6, which is over 5, so the box, flag and count return to unchecked and 5.
                    checkedlist.set(tposition,checkBox.isChecked());
                    if(checkBox.isChecked())
                        checknumber++;
                    else
                        checknumber--;
                    //如果选中数量超过5个，不更新为用户新选择状态，并且通知监听
                    if(checknumber > 5){
                        checkBox.setChecked(false);
                        checkedlist.set(tposition,false);
                        checknumber--;
                        if(activelistener!=null){
                            activelistener.OnCheckActiveOverflowListener();
                        }
                    }
                    else if(checkBox.isChecked()){
                        //新增被选中的项
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("type", (int) devicedata.get(tposition).get("type"));
                        data.put("mac", (String) devicedata.get(tposition).get("mac"));
                        checkdatalist.add(data);
                    }else {
                        //去掉不被选中的项
                        for (int i=0;i<checkdatalist.size();i++) {
                            // Matches on the mac string, not on position.
                            if(((String) checkdatalist.get(i).get("mac")).equals(devicedata.get(tposition).get("mac")))
                                checkdatalist.remove(i);
                        }
                    }
                }
            });
            view.setTag(holder);
        }
        else{
            view = viewmap.get(tposition);
            holder = (ViewHolder)view.getTag();
        }
        holder.image.setBackgroundResource((int)devicedata.get(tposition).get("image"));
        holder.name.setText((String)devicedata.get(tposition).get("name"));
        // setChecked does not fire the OnClickListener, so restoring the state here leaves
        // checknumber and checkdatalist unchanged.
        holder.checkbox.setChecked(checkedlist.get(tposition));
        return view;
    }
    /**
     * *********************************************************************************************
     * 方法
     * *********************************************************************************************
     */
    //选择设备控制
    public void setCheckActiveListener(CheckActiveListener listener){
        this.activelistener = listener;
    }
    //获得选择列表
    public ArrayList<HashMap<String, Object>> getCheckDataList(){
        // Returns the adapter's own list rather than a copy, so later clicks change what the
        // caller holds.
        return checkdatalist;
    }
}
