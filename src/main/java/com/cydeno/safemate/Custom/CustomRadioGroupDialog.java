/*
 * Builds a titleless dialog that lists choices as a single-select radio list under a title, with
 * OK and Cancel buttons. The caller supplies the items and the starting index through
 * setOnRadioGroupListener, which builds the list adapter and routes the adapter's selection
 * callback to the caller's listener. Picking a row reports its index through that listener, while
 * OK and Cancel, routed through onClick, pass only the dialog, so a caller that needs the chosen
 * index on OK must keep it from the selection callback.
 */
package com.cydeno.safemate.Custom;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cydeno.safemate.Adapter.CustomUtils;
import com.cydeno.safemate.Adapter.RadioGroupDialogAdapter;
import com.cydeno.safemate.Interface.OnCancelCustomRadioDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomRadioDialogListener;
import com.cydeno.safemate.Interface.OnRadioGroupDialogListener;
import com.cydeno.safemate.R;

import java.util.ArrayList;

public class CustomRadioGroupDialog extends Dialog implements View.OnClickListener {

    protected Context mcontext;
    private View dialogview;
    private TextView dialogtitle;
    private ListView dialoglist;
    private Button dialogokbtn;
    private Button dialogcancelbtn;

    private OnOKCustomRadioDialogListener okclicklistener;
    private OnCancelCustomRadioDialogListener cancelclicklistener;

    /**
     * Rebuilt on every setOnRadioGroupListener call; it is both the list's data source and its
     * item click listener.
     */
    private RadioGroupDialogAdapter<SparseArray<Object>> radiogroupadapter;
    /**
     * Holds the caller's own list reference; setRadioGroup makes no copy.
     */
    private ArrayList<SparseArray<Object>> radiogrouplist;
    /**
     * Read when a row is picked, so the listener from the most recent setOnRadioGroupListener call
     * receives each selection.
     */
    private OnRadioGroupDialogListener radiogrouplistener;

    public CustomRadioGroupDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above has to come before this call, and initView after it, since
        // the views only exist once the layout is installed.
        setContentView(R.layout.custom_radio_group_dialog_layout);
        mcontext = context;
        initView(mcontext);
    }

    @Override
    public void onClick(View v) {

        // Neither case dismisses the dialog; the listener gets this instance and must close it
        // itself. Both listeners are used unchecked, so their setters must run before the buttons
        // can be tapped.
        switch (v.getId()) {
            case R.id.custom_radio_group_dialog_ok_btn:
                okclicklistener.onClick(this);

                break;
            case R.id.custom_radio_group_dialog_cancel_btn:
                cancelclicklistener.onClick(this);

                break;

            default:
                break;
        }
    }

    protected void initView(Context context) {
        dialogview = (View) findViewById(R.id.custom_radio_group_dialog_view);
        dialogtitle = (TextView) findViewById(R.id.custom_radio_group_dialog_title_text);
        // The list is the only content view besides the title; there is no message view in this
        // dialog.
        dialoglist = (ListView) findViewById(R.id.dialog_radio_group_dialog_listView);
        dialogokbtn = (Button) findViewById(R.id.custom_radio_group_dialog_ok_btn);
        dialogokbtn.setOnClickListener(this);
        dialogcancelbtn = (Button) findViewById(R.id.custom_radio_group_dialog_cancel_btn);
        dialogcancelbtn.setOnClickListener(this);

    }

    /**
     * Shows the OK button, labels it and replaces any earlier OK listener.
     */
    public void setOnOKButtonListener(String button, OnOKCustomRadioDialogListener onClickListener) {
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(button);
        okclicklistener = onClickListener;
    }

    public void setOnOKButtonListener(CharSequence button, OnOKCustomRadioDialogListener onClickListener) {
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(button);
        okclicklistener = onClickListener;
    }

    /**
     * An int label is taken as a string resource id.
     */
    public void setOnOKButtonListener(int button, OnOKCustomRadioDialogListener onClickListener) {
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(button);
        okclicklistener = onClickListener;
    }

    /**
     * Same show, label and store steps for Cancel; the last listener set wins.
     */
    public void setOnCancelButtonListener(String button, OnCancelCustomRadioDialogListener onClickListener) {
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(button);
        cancelclicklistener = onClickListener;
    }

    public void setOnCancelButtonListener(CharSequence button, OnCancelCustomRadioDialogListener onClickListener) {
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(button);
        cancelclicklistener = onClickListener;
    }

    public void setOnCancelButtonListener(int button, OnCancelCustomRadioDialogListener onClickListener) {
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(button);
        cancelclicklistener = onClickListener;
    }

    /**
     * Setting a title also makes its view visible.
     */
    public void setTitle(String title) {
        dialogtitle.setVisibility(View.VISIBLE);
        dialogtitle.setText(title);
    }

    public void setTitle(CharSequence title) {
        dialogtitle.setVisibility(View.VISIBLE);
        dialogtitle.setText(title);
    }

    public void setTitle(int title) {
        dialogtitle.setVisibility(View.VISIBLE);
        dialogtitle.setText(title);
    }

    /**
     * Private, so it is reached only through setOnRadioGroupListener. Every call builds a fresh
     * adapter, dropping the previous one along with its selection listener.
     */
    private void setRadioGroup(ArrayList<SparseArray<Object>> list, int selectedItem) {
        radiogrouplist = list;

        dialoglist.setVisibility(View.VISIBLE);
        radiogroupadapter = new RadioGroupDialogAdapter<SparseArray<Object>>(mcontext, radiogrouplist, R.drawable.dialog_radio_group_selecter);
        // The starting selection goes to the adapter before it is attached to the list.
        radiogroupadapter.setSelectItem(selectedItem);
        dialoglist.setAdapter(radiogroupadapter);
        // Registering the adapter as item click listener sends row taps to it rather than to this
        // dialog.
        dialoglist.setOnItemClickListener(radiogroupadapter);

        // Runs last, once the adapter holding the new rows is attached to the list.
        CustomUtils.setListViewHeightBasedOnChildren(dialoglist);
    }

    /**
     * setRadioGroup must run first, since it creates the adapter the next call is made on;
     * swapping them would leave the callback on the previous adapter, or on null the first time.
     */
    public void setOnRadioGroupListener(ArrayList<SparseArray<Object>> list, int selectedItem, OnRadioGroupDialogListener onClickListener) {
        radiogrouplistener = onClickListener;
        setRadioGroup(list, selectedItem);
        radiogroupadapter.setOnSingleAdapterListener(new RadioGroupDialogAdapter.OnSingleAdapterListener() {
            @Override
            public void onClick(int Index) {
                // Passes the outer dialog, not the anonymous listener, and the adapter's index
                // unchanged.
                radiogrouplistener.onClick(CustomRadioGroupDialog.this, Index);
            }
        });
    }
}
