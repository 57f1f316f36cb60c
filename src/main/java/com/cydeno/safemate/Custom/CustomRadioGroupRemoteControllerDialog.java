/*
 * Shows a single-select radio list whose choices are Integer values, shown through their own
 * adapter, under a title with OK and Cancel buttons. It inflates the same layout and looks up the
 * same view ids as CustomRadioGroupDialog, so both dialogs depend on one layout file.
 * setOnRadioGroupListener builds the adapter from the list and starting index and forwards each
 * selection index to the caller's listener. OK and Cancel, routed through onClick, pass only the
 * dialog to their own listeners, so a caller that needs the chosen index on OK has to keep it from
 * the selection callback.
 */
package com.cydeno.safemate.Custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cydeno.safemate.Adapter.CustomUtils;
import com.cydeno.safemate.Adapter.RadioGroupRemoteControllerDialogAdapter;
import com.cydeno.safemate.Interface.OnCancelCustomRemoteControllerRadioDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomRemoteControllerRadioDialogListener;
import com.cydeno.safemate.Interface.OnRadioGroupRemoteControllerDialogListener;
import com.cydeno.safemate.R;

import java.util.ArrayList;

public class CustomRadioGroupRemoteControllerDialog extends Dialog implements View.OnClickListener {

    protected Context mcontext;
    private View dialogview;
    private TextView dialogtitle;
    private ListView dialoglist;
    private Button dialogokbtn;
    private Button dialogcancelbtn;

    private OnOKCustomRemoteControllerRadioDialogListener okclicklistener;
    private OnCancelCustomRemoteControllerRadioDialogListener cancelclicklistener;

    /**
     * Replaced on every setOnRadioGroupListener call; serves as both the list's adapter and its
     * item click listener.
     */
    private RadioGroupRemoteControllerDialogAdapter<Integer> radiogroupadapter;
    /**
     * The caller's list object itself; no copy is taken.
     */
    private ArrayList<Integer> radiogrouplist;
    /**
     * Looked up when a row is picked, so the listener from the latest setOnRadioGroupListener call
     * wins.
     */
    private OnRadioGroupRemoteControllerDialogListener radiogrouplistener;

    public CustomRadioGroupRemoteControllerDialog(Context context) {
        super(context);
        // Must come before setContentView; once content is set, window features can no longer be
        // requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_radio_group_dialog_layout);
        mcontext = context;
        // After setContentView, so the lookups in initView find the inflated views.
        initView(mcontext);
    }

    @Override
    public void onClick(View v) {

        // Neither button closes the dialog by itself; each listener gets this instance and
        // decides. Both are used without a null check, so their setters must have run before the
        // buttons can be tapped.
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
        // The ids match the other radio group dialog, as both inflate
        // custom_radio_group_dialog_layout.
        dialoglist = (ListView) findViewById(R.id.dialog_radio_group_dialog_listView);
        dialogokbtn = (Button) findViewById(R.id.custom_radio_group_dialog_ok_btn);
        dialogokbtn.setOnClickListener(this);
        dialogcancelbtn = (Button) findViewById(R.id.custom_radio_group_dialog_cancel_btn);
        dialogcancelbtn.setOnClickListener(this);

    }

    /**
     * Shows and labels OK, then stores the listener, replacing any earlier one.
     */
    public void setOnOKButtonListener(String button, OnOKCustomRemoteControllerRadioDialogListener onClickListener) {
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(button);
        okclicklistener = onClickListener;
    }

    public void setOnOKButtonListener(CharSequence button, OnOKCustomRemoteControllerRadioDialogListener onClickListener) {
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(button);
        okclicklistener = onClickListener;
    }

    /**
     * The int label is a string resource id passed to TextView.setText(int).
     */
    public void setOnOKButtonListener(int button, OnOKCustomRemoteControllerRadioDialogListener onClickListener) {
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(button);
        okclicklistener = onClickListener;
    }

    /**
     * Cancel setters follow the OK pattern: show, label, replace the listener.
     */
    public void setOnCancelButtonListener(String button, OnCancelCustomRemoteControllerRadioDialogListener onClickListener) {
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(button);
        cancelclicklistener = onClickListener;
    }

    public void setOnCancelButtonListener(CharSequence button, OnCancelCustomRemoteControllerRadioDialogListener onClickListener) {
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(button);
        cancelclicklistener = onClickListener;
    }

    public void setOnCancelButtonListener(int button, OnCancelCustomRemoteControllerRadioDialogListener onClickListener) {
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(button);
        cancelclicklistener = onClickListener;
    }

    /**
     * Showing the title is part of setting it.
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
     * Only setOnRadioGroupListener calls this; each call builds a new adapter and drops the old
     * one with its callback.
     */
    private void setRadioGroup(ArrayList<Integer> list, int selectedItem) {
        radiogrouplist = list;

        dialoglist.setVisibility(View.VISIBLE);
        radiogroupadapter = new RadioGroupRemoteControllerDialogAdapter<Integer>(mcontext, radiogrouplist, R.drawable.dialog_radio_group_selecter);
        // The starting index is given to the adapter before the list uses it.
        radiogroupadapter.setSelectItem(selectedItem);
        dialoglist.setAdapter(radiogroupadapter);
        // With the adapter as item click listener, row taps go to it, not to this dialog.
        dialoglist.setOnItemClickListener(radiogroupadapter);

        // Called last, with the new adapter already attached to the list.
        CustomUtils.setListViewHeightBasedOnChildren(dialoglist);
    }

    /**
     * The adapter only exists once setRadioGroup has run, so the callback is attached after it;
     * the other order would reach the previous adapter, or null on the first call.
     */
    public void setOnRadioGroupListener(ArrayList<Integer> list, int selectedItem,OnRadioGroupRemoteControllerDialogListener onClickListener)
    {
        radiogrouplistener = onClickListener;
        setRadioGroup(list,selectedItem);
        radiogroupadapter.setOnSingleAdapterListener(new RadioGroupRemoteControllerDialogAdapter.OnSingleAdapterListener() {
            @Override
            public void onClick(int Index) {
                // Forwards the adapter's index as is, paired with the outer dialog instance rather
                // than the anonymous listener.
                radiogrouplistener.onClick(CustomRadioGroupRemoteControllerDialog.this,Index);
            }
        });
    }
}
