/*
 * Shows a list of devices, each row with an image, a name and a checkbox, and tracks which devices
 * are ticked, up to a maximum count. The constructor pre-ticks rows whose "mac" value appears in
 * the given list of MAC strings. It builds three pieces of shared state: a boolean list indexed
 * like the device list, a running count, and a list of maps holding only "mac" for each ticked
 * device. A checkbox click updates all three together, undoing the tick and notifying the listener
 * when the count would pass the maximum. Callers read the selection through getCheckDataList,
 * which returns the live list field itself.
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

import com.cydeno.safemate.Interface.CheckDeviceListener;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectDeviceListAdapter extends BaseAdapter {
    /**
     * Told when a tick is refused for passing the maximum; may stay null, in which case the
     * refusal is silent.
     */
    private CheckDeviceListener checklistener;
    private ArrayList<HashMap<String, Object>> devicedata;
    private ArrayList<HashMap<String, Object>> checkdatalist;
    /**
     * Entry i holds the tick state of devicedata row i, and is the source the checkbox is reset
     * from on every bind.
     */
    private List<Boolean> checkedlist;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Keeps one inflated row per position, so each position keeps its own view and its own click
     * listener bound to that position; convertView is not used.
     */
    private SparseArray<View> viewmap;
    /**
     * Counts ticks: raised for each pre-ticked device, then moved by one on each click.
     */
    private int checknumber = 0;
    private int selectmax;

    static class ViewHolder
    {
        ImageView image;
        TextView name;
        CheckBox checkbox;
    }

    /**
     * A null or empty checkdata pre-ticks nothing. Every device map needs a "mac" value, since
     * equals is called on it. For example, devices with macs A, B, C and checkdata [C, A] give
     * checkedlist [true, false, true], checknumber 2 and checkdatalist [{mac=A}, {mac=C}].
     */
    public SelectDeviceListAdapter(Context context, ArrayList<HashMap<String, Object>> list, ArrayList<String> checkdata, int max)
    {
        this.context = context;
        this.devicedata = list;
        this.selectmax = max;
        checkedlist = new ArrayList<Boolean>();
        viewmap = new SparseArray<View>();
        checkdatalist = new ArrayList<HashMap<String, Object>>();
        for(int i = 0; i < list.size(); i++) {
            boolean check = false;
            if(checkdata != null && checkdata.size() > 0) {
                for (int j = 0; j < checkdata.size(); j++) {
                    if (list.get(i).get("mac").equals(checkdata.get(j))) {
                        // Stops at the first match, so a MAC repeated in checkdata still ticks and
                        // counts its device once.
                        check = true;
                        break;
                    }
                }
            }

            if(check) {
                checkedlist.add(true);
                checknumber++;
                HashMap<String, Object> checkmap = new HashMap<String, Object>();
                checkmap.put("mac", (String)list.get(i).get("mac"));
                checkdatalist.add(checkmap);
            }
            else {
                checkedlist.add(false);
            }
        }

        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
     return devicedata.size();
    }

    public Object getItem(int position) {
     return devicedata.get(position);
    }

    public long getItemId(int position) {
     return position;
    }

    public View getView(final int tposition, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View tview;
        if(viewmap.get(tposition) == null) {
            tview = inflater.inflate(R.layout.select_device_listview_item, null);
            holder = new ViewHolder();
            holder.image = (ImageView) tview.findViewById(R.id.listview_typeimage);
            holder.name = (TextView) tview.findViewById(R.id.listview_devicename);
            holder.checkbox = (CheckBox) tview.findViewById(R.id.listview_checkbox);
            viewmap.put(tposition, tview);
            holder.checkbox.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    CheckBox checkbox = (CheckBox)v;
                    // The click has already toggled the box, so isChecked is the new state; the
                    // list and count are updated first and rolled back below if the limit is
                    // passed.
                    checkedlist.set(tposition, checkbox.isChecked());
                    if(checkbox.isChecked())
                        checknumber++;
                    else
                        checknumber--;

                    // With max 3 and three rows ticked, ticking a fourth makes the count 4, so the
                    // box, list entry and count are put back to unticked and 3, and checkdatalist
                    // is left unchanged.
                    if(checknumber > SelectDeviceListAdapter.this.selectmax) {
                        checkbox.setChecked(false);
                        checkedlist.set(tposition, false);
                        checknumber--;

                        if(checklistener != null) {
                            checklistener.OnCheckDeviceOverflowListener();
                        }
                    }
                    else {
                        if(checkbox.isChecked()) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("mac", (String)devicedata.get(tposition).get("mac"));
                            checkdatalist.add(map);
                        }
                        else {
                            // Unticking removes the entry or entries whose "mac" equals this
                            // row's.
                            for(int i = 0; i < checkdatalist.size(); i++) {
                                String mac = (String)checkdatalist.get(i).get("mac");
                                if(mac.equals((String)devicedata.get(tposition).get("mac"))) {
                                    checkdatalist.remove(i);
                                }
                            }
                        }
                    }
                }
            });
            tview.setTag(holder);
        }
        else{
            tview = viewmap.get(tposition);   //获取该position上的View
            holder = (ViewHolder)tview.getTag();
        }

        // "image" must hold an Integer resource id, since the cast unboxes it.
        holder.image.setBackgroundResource((int) devicedata.get(tposition).get("image"));
        holder.name.setText((String)devicedata.get(tposition).get("name"));
        // Refreshes the box from the stored state on each bind; setChecked does not fire the
        // OnClickListener, so the count is not touched here.
        holder.checkbox.setChecked(checkedlist.get(tposition));

        return tview;
    }

    public void setCheckDeviceListener(CheckDeviceListener listener) {
        checklistener = listener;
    }

    /**
     * The list itself is returned, so later clicks keep changing what the caller holds.
     */
    public ArrayList<HashMap<String, Object>> getCheckDataList() {
        return checkdatalist;
    }
}
