/*
 * Lists recorded videos for one camera from two sources: files in the app's movies folder on the
 * phone, and recordings on the camera's SD card found through a GlnkChannel remote search. The
 * local listing runs on a background thread and posts each matching file to the handler; a final
 * message then sorts the list, refreshes it and hides the spinner. An SD search runs as a chain.
 * The Search button sends CONNECT, connectTo opens the channel, and MyGlnkVodSearchDataSource
 * turns each SDK callback into a handler message. A successful login queues SEARCH, and item
 * messages then fill imageVideoLists_sd. isLocal, set by the radio group, decides which list the
 * clicks use, and stop() releases the channel on back, finish, failed login and destroy.
 */
package com.cydeno.safemate.UI;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cydeno.safemate.Adapter.IPCameraNeyeSDVideoListAdapter;
import com.cydeno.safemate.Adapter.ImageVideoAdapter;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Model.ImageVideoBean;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.FileSizeUtil;
import com.cydeno.safemate.Util.SortByVideoTimeNeye;
import com.cydeno.smarteye_neye.utils.Encrypt;
import com.cydeno.smarteye_neye.utils.PlayBackTime;
import com.cydeno.smarteye_neye.utils.VersionManager;

import glnk.client.DataSourceListener2;
import glnk.client.GlnkChannel;
import glnk.utils.DateUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public class DeviceIPCameraVideoListNeyeActivity extends BaseUI implements View.OnClickListener {

    /**
     * Read from the same intent extra as deviceDID; used to look up login data in connectTo and
     * passed on to the SD playback screens.
     */
    private String ipCameraDid = null;
    /**
     * Changed only inside the handler, so every change happens on the handler's thread;
     * adapterLocal wraps this same list object, so notifyDataSetChanged shows edits directly.
     */
    private ArrayList<ImageVideoBean> imageVideoLists_local = new ArrayList<ImageVideoBean>();

    /**
     * Each map holds "fileName" and "recordtype". "fileName" is a String from the version 0 search
     * and a PlayBackTime from the version 1 search, and the click listener casts it to match.
     * adapterSD wraps this list.
     */
    private ArrayList<HashMap<String, Object>> imageVideoLists_sd = new ArrayList<>();

    private ListView listView;
    private ImageVideoAdapter adapterLocal;
    private IPCameraNeyeSDVideoListAdapter adapterSD;

    private ImageButton ibtnBack;
    private ImageView ivProgress;
    private RadioGroup radioGroup;
    private RadioButton rbtnPhone;
    private RadioButton rbtnSD;
    private LinearLayout llSDDate;
    private TextView tvBeginDate, tvEndDate;
    private Button btnSearch;

    /**
     * Used only to prefill the two date fields: the end is now and the begin is 24*60*60*1000 =
     * 86,400,000 ms earlier, one day back.
     */
    long defaultBeginTime;
    long defaultEndTime;

    private String path;
    private String devicemac;
    /**
     * Selects the list that clicks index and whether a long press offers deletion; kept in step
     * with the radio group by checkedListener.
     */
    private boolean isLocal = true;// 默认是local
    
    /**
     * The handler's own message codes (101 to 104); the SMARTEYE event codes further down use 16
     * to 46, so the two sets never collide in handleMessage.
     */
    private static final int NOTIFY_UPDATE_LISTVIEW = 101;
    private static final int NOTIFY_UPDATE_ALL = 102;
    private static final int CONNECT = 103;
    private static final int SEARCH = 104;
    private static final String TAG = "DevIPCamVidListNeyAct";
    private String deviceDID;

    /**
     * Written only by the date pickers to build the field text; the SEARCH case parses the text
     * views instead of reading these ints.
     */
    private int             nSearchBegYear = 0;
    private int             nSearchBegMonth = 0;
    private int             nSearchBegDay = 0;

    private int             nSearchEndYear = 0;
    private int             nSearchEndMon = 0;
    private int             nSearchEndDay = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_ipcamera_video_list_neye);
        ipCameraDid = getIntent().getStringExtra("ipcamera_player_did");

        // Local recordings live in a fixed subfolder of the app-specific external movies
        // directory; getLocalFiles scans it and the same path is rescanned when the phone tab is
        // picked with an empty list.
        path = this.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/yet/ipcamera/video_neye";

        // initView must come first: it sets deviceDID, which getLocalFiles uses to filter file
        // names, and it finds ivProgress and listView, which startAnimation and the handler use.
        initView();
        startAnimation();
        getLocalFiles(path);

        // Sets the shared VersionManager to type 1, so the SEARCH case and the item click take
        // their getVersionType() == 1 branches unless other code changes the type later.
        VersionManager.getInstance().setVersionType(1);
    }

    private void initView() {
        // Both adapters are built here around the two list fields, and the local one is attached
        // first to match the default isLocal = true.
        deviceDID = getIntent().getStringExtra("ipcamera_player_did");
        devicemac = getIntent().getStringExtra("device_mac");
        ivProgress = (ImageView) findViewById(R.id.iv_progress);//进度图标
        ibtnBack = (ImageButton) findViewById(R.id.device_ipcamera_video_list_back_btn);
        ibtnBack.setOnClickListener(this);
        
        listView = (ListView) findViewById(R.id.listview);
        adapterLocal = new ImageVideoAdapter(this,imageVideoLists_local,false);
        adapterSD = new IPCameraNeyeSDVideoListAdapter(this, imageVideoLists_sd);

        listView.setAdapter(adapterLocal);
        listView.setOnItemClickListener(listItemClick);
        listView.setOnItemLongClickListener(listItemLongClick);

        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        radioGroup.setOnCheckedChangeListener(checkedListener);

        llSDDate = (LinearLayout) findViewById(R.id.ll_sd_date);
        // The date row stays hidden until the SD tab is picked.
        llSDDate.setVisibility(View.GONE);
        tvBeginDate = (TextView) findViewById(R.id.tv_begin_date);
        tvBeginDate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvBeginDate.getPaint().setAntiAlias(true);//抗锯齿
        tvEndDate = (TextView) findViewById(R.id.tv_end_date);
        tvEndDate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvEndDate.getPaint().setAntiAlias(true);//抗锯齿
        btnSearch = (Button) findViewById(R.id.btn_search);

        tvBeginDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        defaultEndTime = new Date().getTime();
        defaultBeginTime = defaultEndTime - 24 * 60 * 60 * 1000;

        // The defaults are zero-padded (a day 5 becomes "05"). The pickers write unpadded numbers
        // such as year-3-5, and the SEARCH case parses either text with this same pattern.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        tvBeginDate.setText(formatter.format(new Date(defaultBeginTime)));
        tvEndDate.setText(formatter.format(new Date(defaultEndTime)));

        startAnimation();
    }
    
    /**
     * Hides the list and spins the progress icon. Only stopAnimation brings the list back; it runs
     * on NOTIFY_UPDATE_ALL and on the version 1 search response.
     */
    private void startAnimation() {
        ivProgress.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.configuring_waiting_rotate);// 加载动画
        AccelerateInterpolator micro = new AccelerateInterpolator();// 加速动画
        anim.setInterpolator(micro);
        anim.setDuration(1000);// 动画持续时间
        ivProgress.startAnimation(anim);// 执行动画
    }

    private void stopAnimation() {
        ivProgress.clearAnimation();// 停止动画
        ivProgress.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * 根据本地地址查找所有视频
     */
    private void getLocalFiles(final String path){
        new Thread(new Runnable() {
            @Override
            public void run(){
                File avi_files = new File(path);
                File[] videofiles = avi_files.listFiles();
                // listFiles returns null when the folder does not exist or is not a directory;
                // that case and an empty folder skip the loop and still reach the final message.
                if (videofiles != null && videofiles.length > 0){
                    for (int j = 0; j < videofiles.length; j++) {
                        String videoPath = videofiles[j].getAbsolutePath();
                        String videoName = videofiles[j].getName();
                        String videoSize = FileSizeUtil.getAutoFileOrFilesSize(videoPath);
                        //如果文件名含设备ID，才添加
                        if (videoName.contains(deviceDID) && videoName.contains("Neye_")) {
                            ImageVideoBean mImageBean = new ImageVideoBean(null, videoName, videoPath, videoSize, 0);
                            Message message = new Message();
                            message.obj = mImageBean;
                            message.what = NOTIFY_UPDATE_LISTVIEW;
                            // Adding is left to the handler's NOTIFY_UPDATE_LISTVIEW case, which
                            // does not refresh the view; the refresh comes once, after all files
                            // are posted.
                            handler.sendMessage(message);
                        }
                    }
                }
                // Sent in every case, even with no matches, so the sort, refresh and stopAnimation
                // always run after a scan.
                handler.sendEmptyMessage(NOTIFY_UPDATE_ALL);
            }
        }).start();
    }

    /**
     * 执行删除文件的业务
     */
    private void deleteFile(final File file) {
        // 开启一个线程删除文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                /**
                 * 首先判断文件存不存在
                 */
                if (!file.exists()){
                    return;
                }else{
                    if (file.isFile()) {// 判断是不是文件
                        file.delete();
                    } else if (file.isDirectory()) {
                        File[] files = file.listFiles();
                        /**
                         * 遍历所有listFile进行操作：目的删除操作
                         */
                        if (files == null || files.length == 0){
                            file.delete();
                        }else{
                            for (File f : files) {
                                deleteFile(f);
                            }
                            file.delete();// 删除剩下的文件或者空文件夹
                        }
                    }
                }
            }
        }).start();// 调用了开启线程
    }

    @Override
    public void onBackPressed() {
        // Releases the search channel before the screen closes.
        stop();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.device_ipcamera_video_list_back_btn:
                // The back button does the same as onBackPressed: it releases the channel, then
                // finishes.
                stop();
                finish();
                break;
            case R.id.tv_begin_date:
                getBegDate();
                break;
            case R.id.tv_end_date:
                getEndDate();
                break;
            case R.id.btn_search:
                // The search only shows the spinner and opens a connection here; the remote search
                // itself starts after the login callback reports success.
                startAnimation();
                handler.sendEmptyMessage(CONNECT);
                break;
        }
    }

    /**
     * 获取查询结束日期
     */
    private void getEndDate() {
        //时间选择器默认当前系统时间
        Calendar cal = Calendar.getInstance();
        int curYear = cal.get(Calendar.YEAR);
        int curMonth = cal.get(Calendar.MONTH);
        int curDay = cal.get(Calendar.DAY_OF_MONTH);
        //显示日期选择弹窗
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                 nSearchEndYear = year;
                 nSearchEndMon = monthOfYear + 1;
                 nSearchEndDay = dayOfMonth;
                tvEndDate.setText(nSearchEndYear + "-" + nSearchEndMon + "-" + nSearchEndDay);
            }
        }, curYear, curMonth, curDay).show();
    }

    /**
     * 获取查询开始日期
     */
    private void getBegDate() {
        //时间选择器默认当前系统时间
        Calendar cal = Calendar.getInstance();
        int curYear = cal.get(Calendar.YEAR);
        int curMonth = cal.get(Calendar.MONTH);
        int curDay = cal.get(Calendar.DAY_OF_MONTH);
        //显示日期选择弹窗
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                nSearchBegYear = year;
                nSearchBegMonth = monthOfYear + 1;
                nSearchBegDay = dayOfMonth;
                tvBeginDate.setText(nSearchBegYear + "-" + nSearchBegMonth + "-" + nSearchBegDay);
            }
        }, curYear, curMonth, curDay).show();
    }

    /**
     * RadioGroup 选择手机存储还是SD存储 Listener
     */
    RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rbtn_phone:
                    isLocal = true;
                    llSDDate.setVisibility(View.GONE);
                    listView.setAdapter(adapterLocal);
                    // A non-empty list is shown as it is, without a rescan.
                    if (imageVideoLists_local.size()>0){
                        //视频列表
                    }else{
                        //视频列表为空
                        startAnimation();
                        getLocalFiles(path);
                    }
                    break;
                case R.id.rbtn_sd:
                    isLocal = false;
                    llSDDate.setVisibility(View.VISIBLE);
                    listView.setAdapter(adapterSD);
                    break;
            }
        }
    };

    /**
     * Play Video, Listener
     */
     AdapterView.OnItemClickListener listItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (isLocal) {
                Intent intent = new Intent();
                intent.putExtra("Url", imageVideoLists_local.get(position).getUrl());
                intent.setClass(DeviceIPCameraVideoListNeyeActivity.this, DeviceIPCameraShowVideoActivity.class);
                startActivity(intent);
            } else {//跳转到 SD卡 回放 Activity
                Intent intent;
                if (VersionManager.getInstance().getVersionType() == 0) {
                    intent = new Intent(DeviceIPCameraVideoListNeyeActivity.this, DeviceIPCameraShowSDVideoNeye1Activity.class);
                } else {
                    intent = new Intent(DeviceIPCameraVideoListNeyeActivity.this, DeviceIPCameraShowSDVideoNeye2Activity.class);
                }
                HashMap<String, Object> map = imageVideoLists_sd.get(position);
                // Version 0 passes the tapped file name plus the names of all listed SD items, in
                // list order. Version 1 passes start and end times, and any other type passes
                // neither.
                if (VersionManager.getInstance().getVersionType() == 0) {
                    ArrayList<String> arrayList = new ArrayList<String>();
                    for (int i = 0; i < imageVideoLists_sd.size(); i++) {
                        // Concatenating with "" turns each stored value into text; a missing entry
                        // becomes "null".
                        String key = imageVideoLists_sd.get(i).get("fileName") + "";
                        arrayList.add(key);
                    }
                    intent.putExtra("_vodfile", map.get("fileName") + "");
                    intent.putExtra("list", arrayList);
                }  else if(VersionManager.getInstance().getVersionType() == 1) {
                    // The cast holds because version 1 items are stored by the
                    // ONREMOTEFILESEARCHITEM2 case with a PlayBackTime as "fileName".
                    PlayBackTime mPlayBackTime = (PlayBackTime) map.get("fileName");
                    // Fields are joined with colons and no zero padding, e.g. a start of year Y,
                    // month 3, day 5 at 14:07:09 gives "Y:3:5:14:7:9".
                    String vodTime = mPlayBackTime.getStartYear() + ":" + mPlayBackTime.getStartMonth() + ":" + mPlayBackTime.getStartDay() + ":"
                            + mPlayBackTime.getStartHour() + ":" + mPlayBackTime.getStartMin() + ":" + mPlayBackTime.getStartSecond();
                    String endTime = mPlayBackTime.getEndYear() + ":" + mPlayBackTime.getEndMonth() +
                            ":" + mPlayBackTime.getEndDay() + ":" + mPlayBackTime.getEndHour() + ":"
                            + mPlayBackTime.getEndMin()
                            + ":" + mPlayBackTime.getEndSecond();
                    intent.putExtra("_vodTime", vodTime);
                    intent.putExtra("_endTime",endTime);
                }
                intent.putExtra("ipcamera_player_did", ipCameraDid);
                startActivity(intent);
            }
        }
    };

    /**
     * Delete Video, Listener
     */
    AdapterView.OnItemLongClickListener listItemLongClick = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
            if (isLocal){
                new AlertDialog.Builder(DeviceIPCameraVideoListNeyeActivity.this).setTitle(getResources().getString(R.string.device_operation_timer_delete_btn))
                        .setMessage(String.format(getResources().getString(R.string.is_delete_file),imageVideoLists_local.get(position).getName()))
                        .setNegativeButton(getResources().getString(R.string.custom_dialog_cancel_btn_text), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositiveButton(getResources().getString(R.string.device_operation_timer_delete_btn), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The path is read before remove(position), because removal shifts
                                // later items down and the index would then point at the next
                                // file. The list entry goes away even though the file is deleted
                                // later on another thread.
                                deleteFile(new File(imageVideoLists_local.get(position).getUrl()));
                                imageVideoLists_local.remove(position);
                                adapterLocal.notifyDataSetChanged();
                                dialogInterface.dismiss();
                            }
                        }).create().show();
            }
            return true;
        }
    };

    /**
     * 连接长连
     */
    private void connectTo(String did) {
        if (vodChannel != null) {
            vodChannel.stop();
            vodChannel.release();
        }
        vodSource = new MyGlnkVodSearchDataSource();
        vodChannel = new GlnkChannel(vodSource);
        boolean ifEnc = VersionManager.getInstance().getIfEnc();
        int channelNo = VersionManager.getInstance().getChannelNo();
        int dataType = VersionManager.getInstance().getDataType();
        Database database = new Database(this);
        // The database is opened only for this single query and closed again.
        database.open();
        String[] login = database.queryIPCameraLogin(did);
        database.close();
        // Without encryption the strings are passed as they are. With it, the id and first login
        // entry go in as default-charset bytes, and the second entry goes through
        // Encrypt.getEncryPwdByte.
        if (!ifEnc) {
            vodChannel.setMetaData(did, login[0], login[1],
                    channelNo, 2,
                    dataType);
        } else {
            byte[] password = Encrypt.getEncryPwdByte(login[1]);
            vodChannel.setMetaData(did.getBytes(), login[0].getBytes(), password,
                    channelNo, 2,
                    dataType);
        }
        // Starts the connection; progress arrives later through MyGlnkVodSearchDataSource and the
        // handler.
        vodChannel.start();
    }

    /**
     * 长连接 变量声明
     */
    private GlnkChannel vodChannel;
    private MyGlnkVodSearchDataSource vodSource;

    /**
     * All list and view changes happen here, on the handler's thread; the scan thread and the SDK
     * callbacks only post messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case NOTIFY_UPDATE_LISTVIEW://0x65
                    ImageVideoBean mImageBean = (ImageVideoBean)msg.obj;
                    // Added without a refresh; NOTIFY_UPDATE_ALL refreshes once after the whole
                    // scan.
                    imageVideoLists_local.add(mImageBean);
                    break;
                case NOTIFY_UPDATE_ALL://0x66
                    // Sorted with a comparator built from the device id, then shown, and the
                    // spinner is removed.
                    Collections.sort(imageVideoLists_local, new SortByVideoTimeNeye(deviceDID));
                    adapterLocal.notifyDataSetChanged();
                    stopAnimation();
                    break;
                case CONNECT:
                    connectTo(ipCameraDid);
                    break;
                case SEARCH:
                    // Searches whole days: the begin date from 00:00:00 and the end date to
                    // 23:59:59. Calendar months count from 0, so +1; begin day 5 and end day 6
                    // cover day 5 00:00:00 to day 6 23:59:59.
                    String bHttp0 = tvBeginDate.getText().toString();
                    String eHttp0 = tvEndDate.getText().toString();
                    Date dateBeg = DateUtil.getDateFromString(bHttp0, "yyyy-MM-dd");
                    Date dateEnd = DateUtil.getDateFromString(eHttp0, "yyyy-MM-dd");
                    Calendar begCal = Calendar.getInstance();
                    begCal.setTime(dateBeg);
                    Calendar endCal = Calendar.getInstance();
                    endCal.setTime(dateEnd);
                    // The version 0 search only toasts when its count is negative. This branch
                    // does not stop the spinner; only the ONREMOTEFILERESP2 case does.
                    if (VersionManager.getInstance().getVersionType() == 0) {
                        //旧的回放接口
                        int count = vodChannel.searchRemoteFile(0, 4,
                                begCal.get(Calendar.YEAR), begCal.get(Calendar.MONTH) + 1, begCal.get(Calendar.DAY_OF_MONTH), 0, 0, 0,
                                endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH) + 1, endCal.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                        if (count < 0) {
                            Toast.makeText(DeviceIPCameraVideoListNeyeActivity.this, getResources().getString(R.string.device_ipcamera_neye_search_failed_exit_and_retry), Toast.LENGTH_SHORT).show();
                        }
                    }  else if (VersionManager.getInstance().getVersionType() == 1) {
                        //搜索之前先清理一遍数据
                        imageVideoLists_sd.clear();
                        adapterSD.notifyDataSetChanged();
                        //新的回放接口
                        long sessionId = 1;
                        int ret = vodChannel.searchRemoteFile2(sessionId,
                                RECORD_TYPE_5,
                                begCal.get(Calendar.YEAR),
                                begCal.get(Calendar.MONTH) + 1,
                                begCal.get(Calendar.DAY_OF_MONTH),
                                0, 0, 0,
                                endCal.get(Calendar.YEAR),
                                endCal.get(Calendar.MONTH) + 1,
                                endCal.get(Calendar.DAY_OF_MONTH),
                                23, 59, 59
                        );
                        if (ret < 0) {
                            Toast.makeText(DeviceIPCameraVideoListNeyeActivity.this, getResources().getString(R.string.device_ipcamera_neye_search_failed_exit_and_retry), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;

                // Connecting and connected events only log; nothing waits on them.
                case SMARTEYE_ONVIDEO_EVENT_CONNECTING:
                    break;
                case SMARTEYE_ONVIDEO_EVENT_ONCONNECTED:
                    Bundle bundle = msg.getData();
                    int mode = bundle.getInt("mode");
                    String ip = bundle.getString("ip");
                    int port = bundle.getInt("port");
                    StringBuilder info = new StringBuilder();
                    info.append("\nonConnected:  ")
                            .append("mode: ").append(mode)
                            .append(", ip: ").append(ip)
                            .append(", port: ").append(port);
                    MainDefine.LOGE(TAG, "handleMessage: 连接成功:" + info.toString());
                    break;
                // The login result arrives in arg1. On 1 it requests the playback version, then
                // queues SEARCH 500 ms later. Any other value toasts and releases the channel.
                case SMARTEYE_ONVIDEO_EVENT_ONAUTH:
                    int result = msg.arg1;
                    // Reset for each login, so counts from an earlier search do not carry over.
                    fileCount = 0;
                    if (result == 1) {
                        MainDefine.LOGE(TAG, "handleMessage: VIDEO_ONAUTH:登录成功");
                        vodChannel.getPlayBackVersion();
                        //根据版本回到不同的SD卡查询接口
                        sendEmptyMessageDelayed(SEARCH, 500);
                    } else {
                        MainDefine.LOGE(TAG, "handleMessage: VIDEO_ONAUTH:登录失败");
                        Toast.makeText(DeviceIPCameraVideoListNeyeActivity.this, getResources().getString(R.string.device_ipcamera_neye_connect_failed_exit_and_retry), Toast.LENGTH_LONG).show();
                        stop();

                    }
                    break;
                // A disconnect only toasts; the channel is left for stop() to release.
                case SMARTEYE_ONVIDEO_EVENT_ONDISCONNECTED:
                    MainDefine.LOGE(TAG, "handleMessage: 连接断开：onDisconnected: " + msg.arg1);
                    Toast.makeText(DeviceIPCameraVideoListNeyeActivity.this, getResources().getString(R.string.device_ipcamera_neye_disconnect), Toast.LENGTH_LONG).show();
                    break;
                //老录像回放
                case SMARTEYE_ONVIDEO_EVENT_ONREMOTEFILESEARCHITEM:
                    HashMap<String, Object> fileMap = new HashMap<>();
                    fileMap.put("fileName", msg.obj);
                    fileMap.put("recordtype", msg.arg2);
                    imageVideoLists_sd.add(fileMap);
                    adapterSD.notifyDataSetChanged();
                    MainDefine.LOGE(TAG, "handleMessage:count,设备返回: " + msg.arg1 + ",真实: " + imageVideoLists_sd.size());
                    break;
                // On result 1, fileCount takes the count the camera reported; otherwise a retry
                // toast is shown.
                case SMARTEYE_ONVIDEO_EVENT_ONREMOTEFILERESP:
                    int result_lep = msg.arg1;
                    int count_lep = msg.arg2;
                    if (result_lep == 1) {
                        Toast.makeText(DeviceIPCameraVideoListNeyeActivity.this, getResources().getString(R.string.device_ipcamera_neye_search_SD_success), Toast.LENGTH_SHORT).show();
                        fileCount = count_lep;
                    } else {
                        //搜索失败
                        Toast.makeText(DeviceIPCameraVideoListNeyeActivity.this, getResources().getString(R.string.device_ipcamera_neye_search_SD_failed_retry), Toast.LENGTH_SHORT).show();

                    }
                    break;

                //新录像回放
                case SMARTEYE_ONVIDEO_EVENT_ONREMOTEFILESEARCHITEM2:
                    HashMap<String, Object> fileMap2 = new HashMap<>();
                    // 只添加录像类型为 RECORD_TYPE_3 的文件
                    if (msg.arg2 == RECORD_TYPE_3) {
                        fileMap2.put("fileName", msg.obj);
                        fileMap2.put("recordtype", msg.arg2);
                        imageVideoLists_sd.add(fileMap2);
                        adapterSD.notifyDataSetChanged();
                    }
                    MainDefine.LOGE(TAG, "handleMessage: count,设备返回: " + msg.arg1 + ",真实: " + imageVideoLists_sd.size());
                    break;
                // stopAnimation runs on success and failure, so the list comes back either way.
                case SMARTEYE_ONVIDEO_EVENT_ONREMOTEFILERESP2:
                    int result_lep2 = msg.arg1;
                    int count_lep2 = msg.arg2;
                    if (result_lep2 == 1) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.device_ipcamera_neye_search_SD_success), Toast.LENGTH_SHORT).show();
                        fileCount = count_lep2;
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.device_ipcamera_neye_search_SD_failed_retry), Toast.LENGTH_SHORT).show();
                    }
                    stopAnimation();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reset on login, set from a successful search response, and sent as arg1 with every item
     * message, where it is only logged.
     */
    public int fileCount = 0;
    /**
     * Can be called repeatedly: nulling the field after release makes later calls do nothing, and
     * connectTo does not release it twice.
     */
    private void stop() {
        if (vodChannel != null) {
            vodChannel.stop();
            vodChannel.release();
            vodChannel = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the channel if back or finish did not already do so.
        stop();

        super.onDestroy();
    }

    /**
     * RECORD_TYPE_1 to RECORD_TYPE_4 are single bits (0x01, 0x02, 0x04, 0x08); RECORD_TYPE_5 is
     * 0xFF, with all eight low bits set.
     */
    public static final int RECORD_TYPE_1 = 0x01;
    public static final int RECORD_TYPE_2 = 0x02;
    public static final int RECORD_TYPE_3 = 0x04;
    public static final int RECORD_TYPE_4 = 0x08;
    public static final int RECORD_TYPE_5 = 0xFF;

    /**
     * Codes used only between MyGlnkVodSearchDataSource and the handler; they must stay distinct
     * from each other and from 101 to 104.
     */
    private static final int SMARTEYE_ONVIDEO_EVENT_CONNECTING = 16;
    private static final int SMARTEYE_ONVIDEO_EVENT_ONCONNECTED = 17;
    private static final int SMARTEYE_ONVIDEO_EVENT_ONAUTH = 18;
    private static final int SMARTEYE_ONVIDEO_EVENT_ONDISCONNECTED = 20;
    private static final int SMARTEYE_ONVIDEO_EVENT_ONREMOTEFILESEARCHITEM = 35;
    private static final int SMARTEYE_ONVIDEO_EVENT_ONREMOTEFILERESP = 36;
    private static final int SMARTEYE_ONVIDEO_EVENT_ONREMOTEFILESEARCHITEM2 = 45;
    private static final int SMARTEYE_ONVIDEO_EVENT_ONREMOTEFILERESP2 = 46;

    /**
     * Turns channel callbacks into handler messages so no view or list is touched from the
     * callback. Callbacks that only call super, or have empty bodies, post nothing.
     */
    class MyGlnkVodSearchDataSource extends DataSourceListener2 {

        @Override
        public void onConnecting() {
            super.onConnecting();
            handler.sendEmptyMessage(SMARTEYE_ONVIDEO_EVENT_CONNECTING);
        }

        @Override
        public void onConnected(int mode, String ip, int port) {
            // A Message carries only two int fields, so mode, ip and port go into a Bundle that
            // the ONCONNECTED case reads back by the same keys.
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putInt("mode", mode);
            bundle.putString("ip", ip);
            bundle.putInt("port", port);
            message.setData(bundle);
            message.what = SMARTEYE_ONVIDEO_EVENT_ONCONNECTED;
            handler.sendMessage(message);
        }
        @Override
        public void onPermision(int permision) {
        }

        @Override
        public void onAuthorized(int result) {
            Message message = new Message();
            // The raw result goes in arg1; the handler treats only the value 1 as success.
            message.arg1 = result;
            message.what = SMARTEYE_ONVIDEO_EVENT_ONAUTH;
            handler.sendMessage(message);
        }

        @Override
        protected void onDevRecVersion(int version, int reserve) {
            super.onDevRecVersion(version, reserve);
        }

        @Override
        public void onDisconnected(int errcode) {
            Message message = new Message();
            message.arg1 = errcode;
            message.what = SMARTEYE_ONVIDEO_EVENT_ONDISCONNECTED;
            handler.sendMessage(message);
        }

        @Override
        public void onIOCtrlByManu(byte[] sMessage) {

        }

        /**
         * Logs every field, but only the file name and record type are passed on; the start and
         * end times go no further.
         */
        @Override
        public void onRemoteFileSearchItem(String szFileName, int nRecordtype, int startYear, int startMonth, int startDay,
                                           int startHour, int startMinute, int startSecond, int startMillSecond, int endYear, int endMonth, int endDay, int endHour,
                                           int endMinute, int endSecond, int endMillSecond) {
            MainDefine.LOGE(TAG,"旧录像回放文件"+String
                    .format("onRemoteFileSearchItem, fileName: %s, recordType:%x, " +
                                    "startTime:%d-%d-%d %d:%d:%d.%d, " +
                                    "endTime:%d-%d-%d %d:%d:%d.%d",
                            szFileName,nRecordtype,
                            startYear, startMonth, startDay, startHour, startMinute, startSecond, startMillSecond,
                            endYear, endMonth, endDay, endHour, endMinute, endSecond, endMillSecond));
            // obtainMessage(what, arg1, arg2, obj) puts fileCount in arg1, the record type in arg2
            // and the name in obj, the layout the ONREMOTEFILESEARCHITEM case reads.
            Message mess = handler.obtainMessage(SMARTEYE_ONVIDEO_EVENT_ONREMOTEFILESEARCHITEM, fileCount, nRecordtype, szFileName);
            handler.sendMessage(mess);
        }

        @Override
        public void onRemoteFileResp(int version, int result, int fileDuration) {
            super.onRemoteFileResp(version, result, fileDuration);
        }

        @Override
        public void onIOCtrl(int type, byte[] data) {
            super.onIOCtrl(type, data);
        }

        @Override
        protected void onRemoteFileSearchItem2(
                int recordType,
                int startYear, int startMonth, int startDay, int startHour, int startMinute, int startSecond, int startMillSecond,
                int endYear, int endMonth, int endDay, int endHour, int endMinute, int endSecond, int endMillSecond
        ) {
            MainDefine.LOGE(TAG,"新录像回放文件"+String
                    .format("onRemoteFileSearchItem2, recordType:%d, " +
                                    "startTime:%d-%d-%d %d:%d:%d.%d, " +
                                    "endTime:%d-%d-%d %d:%d:%d.%d",
                            recordType,
                            startYear, startMonth, startDay, startHour, startMinute, startSecond, startMillSecond,
                            endYear, endMonth, endDay, endHour, endMinute, endSecond, endMillSecond));
            // Version 1 items have no file name, so the start and end times (without milliseconds)
            // are packed into a PlayBackTime, later turned into the player's time strings.
            PlayBackTime playBackTime = new PlayBackTime(
                    startYear, startMonth, startDay, startHour, startMinute, startSecond,
                    endYear, endMonth, endDay, endHour, endMinute, endSecond);
            Message mess = handler.obtainMessage(SMARTEYE_ONVIDEO_EVENT_ONREMOTEFILESEARCHITEM2, fileCount, recordType, playBackTime);
            handler.sendMessage(mess);
        }

        @Override
        public void onEndOfFileCtrl(int lResume) {
            super.onEndOfFileCtrl(lResume);
        }

        @Override
        public void onRemoteFileCtrlResp(int lResume, int lSessionID) {
            super.onRemoteFileCtrlResp(lResume, lSessionID);
        }

        @Override
        public void onRemoteFileResp2(int version, int result, int fileDuration) {
            super.onRemoteFileResp2(version, result, fileDuration);
        }

        @Override
        protected void onRemoteFileCtrlResp2(int lResume, int lSessionID) {
            super.onRemoteFileCtrlResp2(lResume, lSessionID);
        }

        /**
         * 搜索回调
         * result 1 表示搜索成功
         * count 搜索到文件个数
         *
         * @param result
         * @param count
         */
        @Override
        public void onRemoteFileSearchResp(int result, int count) {
            Message message = new Message();
            message.arg1 = result;
            message.arg2 = count;
            message.what = SMARTEYE_ONVIDEO_EVENT_ONREMOTEFILERESP;
            handler.sendMessage(message);
        }

        @Override
        protected void onRemoteFileSearchResp2(int result, int count) {
            super.onRemoteFileSearchResp2(result, count);
            Message message = new Message();
            message.arg1 = result;
            message.arg2 = count;
            message.what = SMARTEYE_ONVIDEO_EVENT_ONREMOTEFILERESP2;
            handler.sendMessage(message);
        }
    }
}
