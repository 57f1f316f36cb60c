/*
 * Lists recorded camera videos from two sources: files in the app's external movies folder whose
 * names contain the device DID, and recordings held on the camera's SD card, which are fetched one
 * day at a time through the bound WansViewService. A background thread scans the local folder and
 * posts each match to the main-thread handler. A final NOTIFY_UPDATE_ALL then sorts the shown
 * list, refreshes its adapter and hides the spinner; the service's end-of-list callback sends the
 * same message after its file callback has filled the SD list. The radio group swaps the ListView
 * between two adapters and loads a list only when it is empty. The service reference exists only
 * after the binding connects, so an SD query made before then just stops the spinner.
 */
package com.cydeno.safemate.UI;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.p2p.REC_FILE_INFO;
import com.cydeno.safemate.Adapter.ImageVideoAdapter;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CalendarDialog;
import com.cydeno.safemate.Model.ImageVideoBean;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Service.WansViewService;
import com.cydeno.safemate.Util.FileSizeUtil;
import com.cydeno.safemate.Util.SortByVideoTime;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * @Deseription: IPC设备的视频列表界面（手机本地/SD卡）
 */
public class DeviceIPCameraVideoListActivity extends BaseUI implements View.OnClickListener {
    /**
     * Set in onCreate and scanned again whenever the phone tab is chosen while the local list is
     * empty.
     */
    private String path; //本地视频路径

    /**
     * Stays null until onServiceConnected runs; getSDFiles and onDestroy test it before use.
     */
    private WansViewService wansviewservice; //威威锐播放服务

    private ImageView ivProgress; //加载图片
    private RadioButton rbtnPhone; //手机
    private RadioButton rbtnSD; //SD卡
    private RadioGroup radioGroup; //单选组
    private ListView listView; //视频列表
    private ImageButton ibtnBack; //返回
    private ImageButton ibtnSearch; //搜索按钮

    /**
     * Changed only on the main thread, through NOTIFY_UPDATE_LISTVIEW, so the adapter is never
     * handed a list that the scanning thread is still writing to.
     */
    private ArrayList<ImageVideoBean> imageVideoLists_local = new ArrayList<>(); //本地视频的列表
    /**
     * Filled by onGetCameraFile and cleared before each day picked in the calendar.
     */
    private ArrayList<ImageVideoBean> imageVideoLists_sd = new ArrayList<>(); //IPC远程的SD按天查询列表

    /**
     * Each adapter wraps its list object directly, so changing a list and calling
     * notifyDataSetChanged is enough to update the view.
     */
    private ImageVideoAdapter adapterLocal;
    private ImageVideoAdapter adapterSD;

    /**
     * Decides which list NOTIFY_UPDATE_ALL sorts and refreshes, and which list item clicks index
     * into.
     */
    private boolean isLocal = true; //是否是本地列表
    /**
     * Refreshed in every onResume and used as the day for the first SD query.
     */
    private int nYearMonDay = 0; //YYYYMMDD
    /**
     * A new dialog is built each time the search button is pressed; the days listener writes into
     * whichever one is current.
     */
    private CalendarDialog calendarDialog; //日历显示
    /**
     * Set by updateMonth and used to date the day numbers from onGetDaysByMonth, which carry no
     * year or month of their own.
     */
    private int currentYear; //当前年
    private int currentMon; //当前月

    private String deviceDID;
    private String devicemac;

    private static final int NOTIFY_UPDATE_LISTVIEW = 0x65;//更新列表
    private static final int NOTIFY_UPDATE_ALL = 0x66;//更新所有

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case NOTIFY_UPDATE_LISTVIEW:
                    ImageVideoBean imageVideoBean = (ImageVideoBean) msg.obj;
                    // Added without a refresh; the view is updated only once, when
                    // NOTIFY_UPDATE_ALL arrives.
                    imageVideoLists_local.add(imageVideoBean);

                    break;
                case NOTIFY_UPDATE_ALL:
                    // Sorts with SortByVideoTime whichever list isLocal selects when the message
                    // arrives, not the list whose load sent it.
                    if(isLocal) {
                        Collections.sort(imageVideoLists_local, new SortByVideoTime());
                        adapterLocal.notifyDataSetChanged();
                    }else{
                        Collections.sort(imageVideoLists_sd, new SortByVideoTime());
                        adapterSD.notifyDataSetChanged();
                    }
                    stopAnimation();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_ipcamera_video_list);
        // Local recordings are looked for in "<external movies dir>/yet/ipcamera/video".
        path = this.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath()+"/yet/ipcamera/video";
        // initView has to run first, because it reads deviceDID, which getLocalFiles filters on,
        // and it starts the spinner that the scan's final message stops.
        initView();
        initWansViewService();
        getLocalFiles(path);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyyMMdd");
        // The date is formatted as yyyyMMdd and parsed to an 8-digit int in the same form that
        // getSDRecordDay is given.
        nYearMonDay = Integer.parseInt(simpleDateformat.format(new Date(System.currentTimeMillis())));
    }

    private void setIPCameraFileListener() {
        wansviewservice.setIPCameraFileListener(new WansViewService.OnIPCameraFileListener() {
            @Override
            public void onGetCameraFile(REC_FILE_INFO stRecFileInfo) {
                String filename = stRecFileInfo.getchFilePath();
                // Keeps the text after the last '/', so "a/b/c.mp4" gives "c.mp4"; with no '/'
                // lastIndexOf returns -1 and the whole path is kept.
                String name = filename.substring(filename.lastIndexOf("/") + 1);
                //按照File.length()来进行格式化的
                String size = FileSizeUtil.FormetFileSize(stRecFileInfo.getnFileSize_KB()*1024L);
                int nTimeLen_sec = stRecFileInfo.getnTimeLen_sec();
                // The size arrives in KB and is multiplied by 1024L as a long, so 2048 KB becomes
                // 2097152 bytes before formatting; the bean gets a null first argument and the
                // length in seconds.
                imageVideoLists_sd.add(new ImageVideoBean(null, name, filename, size, nTimeLen_sec));
            }

            @Override
            public void onGetCameraFileOver() {
                // Sent once the service reports the end of the list, so the sort and refresh see
                // every file added above.
                handler.sendEmptyMessage(NOTIFY_UPDATE_ALL);
            }
        });
    }

    private void setIPCameraSDPlaybackDaysListener() {
        wansviewservice.setIPCameraSDPlaybackDaysListener(new WansViewService.OnIPCameraSDPlaybackDaysListener() {
            @Override
            public void onGetDaysByMonth(String days) {
                // A null or empty days string leaves the calendar's earlier marks in place; every
                // entry must parse as an int or parseInt throws.
                if (!TextUtils.isEmpty(days)) {
                    //返回特定的长度：例如{1,3,5,6,8,9,27}
                    String[] timeArrays = days.split(",");
                    //先清空数据再进行重新添加
                    calendarDialog.clearData();
                    for (String s : timeArrays) {
                        // Each day is dated with the year and month stored by the most recent
                        // updateMonth call.
                        calendarDialog.addData(currentYear, currentMon, Integer.parseInt(s));
                    }
                }
            }
        });
    }

    //初始化威威锐播放服务
    private void initWansViewService() {
        Intent wansviewservice = new Intent(this, WansViewService.class);
        // Binding is asynchronous, so the service can be used only from onServiceConnected onward.
        bindService(wansviewservice, wansviewserviceconnection,  Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection wansviewserviceconnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            WansViewService.WansViewServiceBinder wansviewservicebinder = (WansViewService.WansViewServiceBinder)service;
            // Starting the camera and registering both listeners happen here because this is the
            // first point where the service reference exists.
            wansviewservice = wansviewservicebinder.getService();
            //开启IPC设备
            wansviewservice.startIPCamera(devicemac);
            setIPCameraFileListener();
            setIPCameraSDPlaybackDaysListener();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    };

    private void initView() {
        Intent deviceipcameravideolist = getIntent();
        // This extra must be present: getLocalFiles passes deviceDID to String.contains, and the
        // SD player receives it too.
        deviceDID = deviceipcameravideolist.getStringExtra("ipcamera_player_did");
        devicemac = deviceipcameravideolist.getStringExtra("device_mac");
        ivProgress = (ImageView) findViewById(R.id.iv_progress);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        rbtnPhone = (RadioButton) findViewById(R.id.rbtn_phone);
        rbtnSD = (RadioButton) findViewById(R.id.rbtn_sd);

        ibtnBack = (ImageButton) findViewById(R.id.device_ipcamera_video_list_back_btn);
        ibtnBack.setOnClickListener(this);
        ibtnSearch = (ImageButton) findViewById(R.id.device_ipcamera_video_list_search_btn);
        ibtnSearch.setOnClickListener(this);
        ((View) ibtnSearch.getParent()).setVisibility(View.GONE);

        listView = (ListView) findViewById(R.id.listview);

        radioGroup.setOnCheckedChangeListener(checkedListener);

        adapterLocal = new ImageVideoAdapter(this, imageVideoLists_local,false);
        adapterSD = new ImageVideoAdapter(this, imageVideoLists_sd,false);
        // The list starts on the local adapter, matching isLocal's initial value of true.
        listView.setAdapter(adapterLocal);

        listView.setOnItemClickListener(listItemClick);
        listView.setOnItemLongClickListener(listItemLongClick);
        // The spinner runs until the first NOTIFY_UPDATE_ALL, which the local scan always sends.
        startAnimation();
    }

    /**
     * 开启加载动画
     */
    private void startAnimation(){
        ivProgress.setVisibility(View.VISIBLE);
        // While loading, the list is hidden and only the rotating image is visible.
        listView.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.configuring_waiting_rotate);
        animation.setInterpolator(new AccelerateInterpolator());
        // This overrides the interpolator and duration that the animation resource sets, giving
        // one accelerating 1000 ms turn.
        animation.setDuration(1000);
        ivProgress.startAnimation(animation);

    }

    /***
     * 关闭加载动画
     */
    private void stopAnimation(){
        // The animation is cleared before the view is hidden so it stops running.
        ivProgress.clearAnimation();
        ivProgress.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * 获取本地的文件列表
     */
    private void getLocalFiles(final String path){
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                // listFiles returns null when the folder does not exist; the loop is then skipped,
                // but NOTIFY_UPDATE_ALL is still sent so the spinner stops on an empty list.
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        String filepath = files[i].getAbsolutePath();
                        String filename = files[i].getName();
                        // The size is worked out for every file, including files the filter below
                        // drops.
                        String videosize = FileSizeUtil.getAutoFileOrFilesSize(filepath);
                        if(filename.contains(deviceDID) && filename.contains("!")) {
                            // Only names containing the DID and a '!' are kept, and the shown name
                            // is the text after the first '!', so "X!clip.mp4" shows as
                            // "clip.mp4".
                            String realname = filename.substring(filename.indexOf("!")+1);
                            ImageVideoBean imageVideoBean = new ImageVideoBean(null, realname, filepath, videosize, 0);
                            Message message = new Message();
                            message.obj = imageVideoBean;
                            message.what = NOTIFY_UPDATE_LISTVIEW;
                            // Each match is sent as its own message, and the messages are handled
                            // in the order they were sent.
                            handler.sendMessage(message);
                        }
                    }
                }
                // Because it is queued after every NOTIFY_UPDATE_LISTVIEW from this thread, the
                // sort runs after all matches have been added.
                handler.sendEmptyMessage(NOTIFY_UPDATE_ALL);
            }
        }).start();
    }

    /**
     * Deletes a file, or a directory tree by calling itself on each child; every call starts its
     * own thread, so the caller does not wait for the deletion.
     */
    private void deleteFile(final File file) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A path that no longer exists is a no-op.
                if (!file.exists()) {
                    return;
                } else {
                    if (file.isFile()) {
                        // 判断是否是文件
                        file.delete(); // 删除文件
                    } else if (file.isDirectory()) {
                        // 否则如果它是一个目录
                        File[] files = file.listFiles(); // 声明目录下所有的文件 files[];
                        if (files != null && files.length != 0) {
                            for (File file1: files) { // 遍历目录下所有的文件
                                deleteFile(file1); // 把每个文件用这个方法进行迭代
                            }
                            file.delete(); // 删除文件夹
                        } else {
                            file.delete(); // 删除文件夹
                        }
                    }
                }
            }
        }).start();
    }

    private void getSDFiles(int nYearMonDay) {
        // Without a bound, connected service nothing is requested, so NOTIFY_UPDATE_ALL is sent
        // here to stop the spinner.
        if (wansviewservice != null && wansviewservice.getConnectedStatus()) {
            // Results come back through onGetCameraFile and onGetCameraFileOver, and the latter
            // stops the spinner.
            wansviewservice.getSDRecordDay(nYearMonDay);
        } else {
            handler.sendEmptyMessage(NOTIFY_UPDATE_ALL);
        }
    }

    RadioGroup.OnCheckedChangeListener checkedListener =new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch(checkedId){
                case R.id.rbtn_phone:
                    isLocal = true;
                    listView.setAdapter(adapterLocal);
                    // A list is loaded only when it is empty, so switching tabs keeps what was
                    // already found.
                    if(imageVideoLists_local.size() <= 0) {
                        startAnimation();
                        getLocalFiles(path);
                    }
                    ((View) ibtnSearch.getParent()).setVisibility(View.GONE);
                    break;

                case R.id.rbtn_sd:
                    isLocal = false;
                    listView.setAdapter(adapterSD);
                    // An SD list left empty by a failed or empty query is requested again each
                    // time the SD tab is chosen.
                    if(imageVideoLists_sd.size() <= 0 ) {
                        startAnimation();
                        getSDFiles(nYearMonDay);
                    }
                    ((View) ibtnSearch.getParent()).setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
        }
    };

    AdapterView.OnItemClickListener listItemClick =new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            // position indexes into the list of the current tab; local items open a player with
            // their file path.
            if(isLocal) {
                intent.putExtra("Url", imageVideoLists_local.get(position).getUrl());
                intent.setClass(DeviceIPCameraVideoListActivity.this, DeviceIPCameraShowVideoActivity.class);
            }
            else {
                intent.putExtra("ipcamera_player_did", deviceDID);
                intent.putExtra("device_mac", devicemac);
                // The cast requires ImageVideoBean to be Serializable at runtime, or it throws
                // ClassCastException.
                intent.putExtra("IMAGEVIDEOBEAN", (Serializable) imageVideoLists_sd.get(position));
                intent.setClass(DeviceIPCameraVideoListActivity.this, DeviceIPCameraShowSDVideoActivity.class);
            }
            startActivity(intent);
        }
    };

    AdapterView.OnItemLongClickListener listItemLongClick =new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

            // Only local items can be deleted; returning true consumes the long press on both
            // tabs.
            if (isLocal) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DeviceIPCameraVideoListActivity.this);
                builder.setTitle(getResources().getString(R.string.device_operation_timer_delete_btn));
                builder.setMessage(String.format(getResources().getString(R.string.is_delete_file), imageVideoLists_local.get(position).getName()));
                builder.setNegativeButton(getResources().getString(R.string.custom_dialog_cancel_btn_text), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton(getResources().getString(R.string.device_operation_timer_delete_btn), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The position comes from when the dialog was built; the row is removed at
                        // once while the file is deleted on a background thread.
                        deleteFile(new File(imageVideoLists_local.get(position).getUrl()));
                        imageVideoLists_local.remove(position);
                        adapterLocal.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
            return true;
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.device_ipcamera_video_list_back_btn:
                finish();
                break;
            case R.id.device_ipcamera_video_list_search_btn:
                showCalendarDialog();
                break;
            default:
                break;
        }
    }

    private void showCalendarDialog() {
        // Each call builds a fresh dialog, and the SD day listener fills in its marked days.
        calendarDialog = new CalendarDialog();
        calendarDialog.setCallback(new CalendarDialog.Callback() {
            @Override
            public void updateMonth(int year_month) {
                // The month is split arithmetically, so for 123411 currentYear is 1234 and
                // currentMon is 1234 hundredths subtracted, giving 11.
                wansviewservice.getSDRecordMonth(year_month);
                currentYear = year_month / 100;
                currentMon = year_month - currentYear * 100;
            }

            @Override
            public void clickSpecificDate(int year_month_day) {
                imageVideoLists_sd.clear();
                // The list is emptied and refreshed at once; it fills again when
                // onGetCameraFileOver triggers NOTIFY_UPDATE_ALL, but the spinner is not started
                // here.
                wansviewservice.getSDRecordDay(year_month_day);
                adapterSD.notifyDataSetChanged();
            }
        });
        calendarDialog.show(getSupportFragmentManager(),"calendarDialog");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A non-null service means the binding connected, and only then is it unbound.
        if(wansviewservice != null)
            unbindService(wansviewserviceconnection);
    }
}
